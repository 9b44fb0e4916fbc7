package com.solretro.ailink.modulecoffeescale.bean;

/**
 * A weight reading of the scale, sent as JSON in the BROADCAST_ACTION_RESULT broadcast: weight in
 * weightUnit (0 kg, 2 lb:oz, 3 oz, 5 g, 16 ml), with weightDecimal decimals; err 1 is an overload
 * or error reading.
 */
public class CoffeeMcuResultBean {
    private float weight;
    private int weightUnit;
    private int weightDecimal;
    private int err;

    public CoffeeMcuResultBean(float weight, int weightUnit, int weightDecimal, int err) {
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.weightDecimal = weightDecimal;
        this.err = err;
    }

    public float getWeight() {
        return weight;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public int getWeightDecimal() {
        return weightDecimal;
    }

    public int getErr() {
        return err;
    }
}
