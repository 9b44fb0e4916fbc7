package com.solretro.ailink.modulecoffeescale.bean;

/**
 * One brew of the history list: the pot, strength (coffee as a percentage of water), coffee and
 * water with their unit, the time of the brew and its length in seconds.
 */
public class CoffeeRecordBean {
    private final CoffeePotBean pot;
    private final int tds;
    private final String coffeeWeight;
    private final String waterWeight;
    private final long time;
    private final int second;

    public CoffeeRecordBean(CoffeePotBean pot, int tds, String coffeeWeight, String waterWeight, long time, int second) {
        this.pot = pot;
        this.tds = tds;
        this.coffeeWeight = coffeeWeight;
        this.waterWeight = waterWeight;
        this.time = time;
        this.second = second;
    }

    public CoffeePotBean getPot() {
        return pot;
    }

    public int getTds() {
        return tds;
    }

    public String getCoffeeWeight() {
        return coffeeWeight;
    }

    public String getWaterWeight() {
        return waterWeight;
    }

    public long getTime() {
        return time;
    }

    public int getSecond() {
        return second;
    }
}
