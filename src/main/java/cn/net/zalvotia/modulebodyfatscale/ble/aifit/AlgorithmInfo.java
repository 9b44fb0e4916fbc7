/*
 * Carries one weight reading, its algorithm id, the adc value and its DecInfo between Android
 * components as a Parcelable. writeToParcel writes the fields and the Parcel constructor reads
 * them back in the same order. CREATOR lets the framework rebuild single instances and arrays.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

import android.os.Parcel;
import android.os.Parcelable;

public class AlgorithmInfo implements Parcelable {
    /**
     * 体重
     */
    private float weight;
    /**
     * 算法序列
     */
    private int algorithmId;
    /**
     * 阻抗
     */
    private int adc;

    /**
     * Neither constructor checks this for null, and the no-argument constructor leaves it null.
     */
    private DecInfo decInfo;

    public AlgorithmInfo(float weight, int algorithmId, int adc, DecInfo decInfo) {
        this.weight = weight;
        this.algorithmId = algorithmId;
        this.adc = adc;
        this.decInfo = decInfo;
    }

    public AlgorithmInfo() {
    }

    public int getAlgorithmId() {
        return algorithmId;
    }

    public void setAlgorithmId(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    public int getAdc() {
        return adc;
    }

    public void setAdc(int adc) {
        this.adc = adc;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public DecInfo getDecInfo() {
        return decInfo;
    }

    public void setDecInfo(DecInfo decInfo) {
        this.decInfo = decInfo;
    }

    @Override
    public String toString() {
        return "AlgorithmInfo{" +
                "weight=" + weight +
                ", algorithmId(算法序列)=" + algorithmId +
                ", adc(阻抗值)=" + adc +
                ", decInfo=" + decInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is float, int, int, then parcelable. The Parcel constructor must read in
        // exactly this order, or the fields shift.
        dest.writeFloat(this.weight);
        dest.writeInt(this.algorithmId);
        dest.writeInt(this.adc);
        dest.writeParcelable(this.decInfo, flags);
    }

    protected AlgorithmInfo(Parcel in) {
        this.weight = in.readFloat();
        this.algorithmId = in.readInt();
        this.adc = in.readInt();
        // DecInfo's class loader is passed so the nested Parcelable class can be found when the
        // object is read back.
        this.decInfo = in.readParcelable(DecInfo.class.getClassLoader());
    }

    /**
     * The static creator that the Android framework needs to rebuild AlgorithmInfo objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<AlgorithmInfo> CREATOR = new Parcelable.Creator<AlgorithmInfo>() {
        @Override
        public AlgorithmInfo createFromParcel(Parcel source) {
            return new AlgorithmInfo(source);
        }

        @Override
        public AlgorithmInfo[] newArray(int size) {
            return new AlgorithmInfo[size];
        }
    };
}
