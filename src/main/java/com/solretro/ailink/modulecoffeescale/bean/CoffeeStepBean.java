package com.solretro.ailink.modulecoffeescale.bean;

/**
 * One step of a brew recipe: title and text ("%@" stands for the weight, or the seconds of a wait),
 * its time as "mm:ss" (null for untimed steps), the brew type (0 bloom pour, 1 stir, 2 wait,
 * 3 pour, 4/5 press, 6 weigh coffee, 7 add coffee, 8 cook) and the target weight in weightUnit.
 */
public class CoffeeStepBean {
    private final String title;
    private final String text;
    private final String time;
    private int brewType;
    private float weight;
    private int weightUnit;

    public CoffeeStepBean(String title, String text, String time) {
        this.title = title;
        this.text = text;
        this.time = time;
    }

    public CoffeeStepBean(String title, String text, String time, int brewType) {
        this(title, text, time);
        this.brewType = brewType;
    }

    public CoffeeStepBean(String title, String text, String time, int brewType, float weight, int weightUnit) {
        this(title, text, time, brewType);
        this.weight = weight;
        this.weightUnit = weightUnit;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public int getBrewType() {
        return brewType;
    }

    public float getWeight() {
        return weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }
}
