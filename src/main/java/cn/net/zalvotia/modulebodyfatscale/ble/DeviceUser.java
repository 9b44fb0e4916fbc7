/*
 * Plain holder for a user profile sent to the scale, storing height, weight, sex, age, mode and
 * impedance as ints. BodyFatBleUtils.setUserList reads the weight and impedance of each user
 * separately when it builds the per-user frames.
 */
package cn.net.zalvotia.modulebodyfatscale.ble;

public class DeviceUser {

    /**
     * 身高
     */
    private int mHeightCm;
    /**
     * 体重
     */
    private int mWeightKg;
    /**
     * 性别
     */
    private int mSex;
    /**
     * 年龄
     */
    private int mAge;
    /**
     * 模式:
     * 普通模式：Mode： 0
     * 运动员模式：Mode： 1                            MODE_ATHLETE
     * 孕妇模式：Mode： 3                              MODE_PREGNANT
     */
    private int mMode;

    /**
     * Impedance value that setUserList passes to the scale together with the weight.
     */
    private int mAdc;

    /**
     * Not set by the six-argument constructor and not printed by toString.
     */
    private long subUserid;

    private int targetWeightKg;

    private int initWeightKg;

    public int getInitWeightKg() {
        return initWeightKg;
    }

    public void setInitWeightKg(int initWeightKg) {
        this.initWeightKg = initWeightKg;
    }

    public long getSubUserid() {
        return subUserid;
    }

    public void setSubUserid(long subUserid) {
        this.subUserid = subUserid;
    }

    public int getTargetWeightKg() {
        return targetWeightKg;
    }

    public void setTargetWeightKg(int targetWeightKg) {
        this.targetWeightKg = targetWeightKg;
    }

    public DeviceUser() {
    }

    /**
     * Leaves subUserid, targetWeightKg and initWeightKg at zero.
     */
    public DeviceUser(int height, int weightKg, int sex, int age, int mode, int adc) {
        this.mHeightCm = height;
        this.mWeightKg = weightKg;
        this.mSex = sex;
        this.mAge = age;
        this.mMode = mode;
        this.mAdc = adc;
    }

    public int getHeightCm() {
        return mHeightCm;
    }

    public void setHeightCm(int height) {
        this.mHeightCm = height;
    }

    public int getWeightKg() {
        return mWeightKg;
    }

    public void setWeightKg(int weightKg) {
        this.mWeightKg = weightKg;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }

    public int getAge() {
        return mAge;
    }

    public void setAge(int age) {
        this.mAge = age;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public int getAdc() {
        return mAdc;
    }

    public void setAdc(int adc) {
        this.mAdc = adc;
    }

    @Override
    public String toString() {
        // Only the six constructor fields are printed; the sub-user id and the target and initial
        // weights are omitted.
        return "DeviceUser{" +
                "mHeightCm=" + mHeightCm +
                ", mWeightKg=" + mWeightKg +
                ", mSex=" + mSex +
                ", mAge=" + mAge +
                ", mMode=" + mMode +
                ", mAdc=" + mAdc +
                '}';
    }
}
