package cn.net.zalvotia.modulebodyfatscale.ble;

/**
 * Mutable holder for one weight reading from a scale. It stores the device MAC, a data type code,
 * a display string, an integer weight, a unit code and its label, a point value and a temperature.
 * Only the type is set by the constructor; the other fields stay null or 0 until their setters are
 * called. toString prints every field, for logging.
 */
public class BleWeightDataBean {

    private String mMac;
    private int mWeightDataType;
    private String mWeightShow;
    private int mWeightInt;
    private int mWeightUnit;
    private String mWeightUnitStr;
    private int mWeightPoint;
    private double mTemp;

    /**
     * The type passed here can still be changed later through setWeightDataType.
     */
    public BleWeightDataBean(int type) {
        mWeightDataType = type;
    }

    public String getMac() {
        return mMac;
    }

    public void setMac(String mac) {
        mMac = mac;
    }

    public int getWeightDataType() {
        return mWeightDataType;
    }

    public void setWeightDataType(int weightDataType) {
        mWeightDataType = weightDataType;
    }

    public String getWeightShow() {
        return mWeightShow;
    }

    public void setWeightShow(String weightShow) {
        mWeightShow = weightShow;
    }

    public int getWeightInt() {
        return mWeightInt;
    }

    public void setWeightInt(int weightInt) {
        mWeightInt = weightInt;
    }

    public int getWeightUnit() {
        return mWeightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        mWeightUnit = weightUnit;
    }

    public String getWeightUnitStr() {
        return mWeightUnitStr;
    }

    public void setWeightUnitStr(String weightUnitStr) {
        mWeightUnitStr = weightUnitStr;
    }

    public int getWeightPoint() {
        return mWeightPoint;
    }

    public void setWeightPoint(int weightPoint) {
        mWeightPoint = weightPoint;
    }

    public double getTemp() {
        return mTemp;
    }

    public void setTemp(double temp) {
        mTemp = temp;
    }

    @Override
    public String toString() {
        return "BleWeightDataBean{" +
                "mMac='" + mMac + '\'' +
                ", mWeightDataType=" + mWeightDataType +
                ", mWeightShow='" + mWeightShow + '\'' +
                ", mWeightInt=" + mWeightInt +
                ", mWeightUnit=" + mWeightUnit +
                ", mWeightUnitStr='" + mWeightUnitStr + '\'' +
                ", mWeightPoint=" + mWeightPoint +
                ", mTemp=" + mTemp +
                '}';
    }
}
