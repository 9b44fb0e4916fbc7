/*
 * Immutable group of six decimal and graduation settings that can pass between Android components
 * as a Parcelable. The Parcel constructor reads the six ints in exactly the order writeToParcel
 * writes them. Changing the order in one without the other would swap the values with no error.
 * AifitBodyFatParseData builds it with all six set to 1.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the Aifit scale writes a weight: the decimals of the raw value it sends, the decimals shown
 * in kg, lb and st, and the kg and lb graduation (the step the shown value is rounded down to).
 */
public class DecInfo implements Parcelable {
    private final int sourceDecimal;
    private final int kgDecimal;
    private final int lbDecimal;
    private final int stDecimal;
    private final int kgGraduation;
    private final int lbGraduation;

    public DecInfo(int sourceDecimal, int kgDecimal, int lbDecimal, int stDecimal, int kgGraduation, int lbGraduation) {
        this.sourceDecimal = sourceDecimal;
        this.kgDecimal = kgDecimal;
        this.lbDecimal = lbDecimal;
        this.stDecimal = stDecimal;
        this.kgGraduation = kgGraduation;
        this.lbGraduation = lbGraduation;
    }

    /**
     * Java evaluates the arguments left to right, so the reads follow the write order field by
     * field.
     */
    protected DecInfo(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public int getSourceDecimal() {
        return sourceDecimal;
    }

    public int getKgDecimal() {
        return kgDecimal;
    }

    public int getLbDecimal() {
        return lbDecimal;
    }

    public int getStDecimal() {
        return stDecimal;
    }

    public int getKgGraduation() {
        return kgGraduation;
    }

    public int getLbGraduation() {
        return lbGraduation;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceDecimal);
        dest.writeInt(kgDecimal);
        dest.writeInt(lbDecimal);
        dest.writeInt(stDecimal);
        dest.writeInt(kgGraduation);
        dest.writeInt(lbGraduation);
    }

    public static final Creator<DecInfo> CREATOR = new Creator<DecInfo>() {
        @Override
        public DecInfo createFromParcel(Parcel source) {
            return new DecInfo(source);
        }

        @Override
        public DecInfo[] newArray(int size) {
            return new DecInfo[size];
        }
    };
}
