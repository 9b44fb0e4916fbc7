/*
 * Holds the twelve nutrient values that sendElement in the scale protocol puts on the wire, as
 * plain floats with no checks. Fields never set stay 0 and are sent as 0. sendElement reads them
 * in field order, multiplies each by 10, rounds, and clamps to 0..16777215. Only one decimal
 * survives, and a negative value goes out as 0. For example, 12.34 becomes 123 and is sent as 00
 * 00 7B.
 */
package com.solretro.moduleblenutritionscale.bean;

/**
 * The nutrients of the food on the scale, for its weight, as sent to the scale.
 */
public class DeviceElementBean {
    /**
     * Energy, the first of the twelve values sent.
     */
    private float kcal;
    private float pro;
    private float fat;
    /**
     * Fat energy is kept apart from fat and sent fourth; nothing here derives it from fat.
     */
    private float fatCal;
    private float carbohydrate;
    private float fatSaturated;
    private float fatTrans;
    private float cholesterol;
    /**
     * Sodium, the ninth value sent.
     */
    private float na;
    /**
     * Potassium, the tenth value sent.
     */
    private float k;
    private float sugar;
    /**
     * Dietary fibre, the last of the twelve values sent.
     */
    private float dietary;

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public float getPro() {
        return pro;
    }

    public void setPro(float pro) {
        this.pro = pro;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getFatCal() {
        return fatCal;
    }

    public void setFatCal(float fatCal) {
        this.fatCal = fatCal;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public float getFatSaturated() {
        return fatSaturated;
    }

    public void setFatSaturated(float fatSaturated) {
        this.fatSaturated = fatSaturated;
    }

    public float getFatTrans() {
        return fatTrans;
    }

    public void setFatTrans(float fatTrans) {
        this.fatTrans = fatTrans;
    }

    public float getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public float getNa() {
        return na;
    }

    public void setNa(float na) {
        this.na = na;
    }

    public float getK() {
        return k;
    }

    public void setK(float k) {
        this.k = k;
    }

    public float getSugar() {
        return sugar;
    }

    public void setSugar(float sugar) {
        this.sugar = sugar;
    }

    public float getDietary() {
        return dietary;
    }

    public void setDietary(float dietary) {
        this.dietary = dietary;
    }
}
