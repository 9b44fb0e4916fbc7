/*
 * Plain data holder for one member profile under an account: ids, name, photo, body measurements,
 * weight goals, integer codes and rope-skipping numbers. It appears in the login result, the
 * member list, the add-member response and the user lookup. Every field is boxed or a string, so
 * an absent value stays null instead of turning into 0, and callers must null-check before
 * unboxing.
 */
package com.normevik.httplib.app.bean;

/**
 * 子用户（家庭成员）
 */
public class HttpUser {

    /**
     * appUserId is the owning account and subUserId this member; device sharing in DeviceHttpUtils
     * likewise takes an account id and a member id as a pair.
     */
    private Long appUserId;
    private Long subUserId;
    private String nickname;
    private String photo;
    /**
     * sex is a numeric code; its values are not defined in this class.
     */
    private Integer sex;
    /**
     * birthday is text, so this class enforces no date format.
     */
    private String birthday;
    /**
     * Each measurement is text with its unit in a separate field, so a number cannot be compared
     * with another until the unit beside it is read.
     */
    private String height;
    private String heightUnit;
    private String weight;
    private String weightUnit;
    /**
     * The First pair holds a weight kept apart from the current one, and the Goal pair holds a
     * target. Each has its own unit field, and nothing here forces the three to share a unit.
     */
    private String weightFirst;
    private String weightUnitFirst;
    private String weightGoal;
    private String weightGoalUnit;
    private String relation;
    private String createTime;
    /**
     * userFlag, modeType and ageType are integer codes whose meanings are not given in this class.
     */
    private Integer userFlag;
    private Integer modeType;
    private Integer ageType;
    /**
     * skipRopeTargetNum and skipRopeTop are boxed like the codes above, so either may be null.
     */
    private Integer skipRopeTargetNum;
    private Integer skipRopeTop;

    public Long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }

    public Long getSubUserId() {
        return subUserId;
    }

    public void setSubUserId(Long subUserId) {
        this.subUserId = subUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getWeightFirst() {
        return weightFirst;
    }

    public void setWeightFirst(String weightFirst) {
        this.weightFirst = weightFirst;
    }

    public String getWeightUnitFirst() {
        return weightUnitFirst;
    }

    public void setWeightUnitFirst(String weightUnitFirst) {
        this.weightUnitFirst = weightUnitFirst;
    }

    public String getWeightGoal() {
        return weightGoal;
    }

    public void setWeightGoal(String weightGoal) {
        this.weightGoal = weightGoal;
    }

    public String getWeightGoalUnit() {
        return weightGoalUnit;
    }

    public void setWeightGoalUnit(String weightGoalUnit) {
        this.weightGoalUnit = weightGoalUnit;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(Integer userFlag) {
        this.userFlag = userFlag;
    }

    public Integer getModeType() {
        return modeType;
    }

    public void setModeType(Integer modeType) {
        this.modeType = modeType;
    }

    public Integer getAgeType() {
        return ageType;
    }

    public void setAgeType(Integer ageType) {
        this.ageType = ageType;
    }

    public Integer getSkipRopeTargetNum() {
        return skipRopeTargetNum;
    }

    public void setSkipRopeTargetNum(Integer skipRopeTargetNum) {
        this.skipRopeTargetNum = skipRopeTargetNum;
    }

    public Integer getSkipRopeTop() {
        return skipRopeTop;
    }

    public void setSkipRopeTop(Integer skipRopeTop) {
        this.skipRopeTop = skipRopeTop;
    }
}
