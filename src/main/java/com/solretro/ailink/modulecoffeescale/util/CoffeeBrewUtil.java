package com.solretro.ailink.modulecoffeescale.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The brew in progress, filled by the brew screen once a second: coffee and water (in the user's
 * weight unit), the brew time in seconds and the curve of points (second, water so far, speed per
 * second). Points are taken only while receiving data is on. CoffeeDoneActivity reads and stores
 * it.
 */
public class CoffeeBrewUtil {
    private static boolean sIsReceiveData;
    private static float sCoffeeWeight;
    private static float sWaterWeight;
    private static int sBrewTime;
    private static final List<float[]> sList = new ArrayList<>();

    public static void init() {
        sCoffeeWeight = 0;
        sWaterWeight = 0;
        sBrewTime = 0;
        sList.clear();
    }

    public static void setIsReceiveData(boolean isReceiveData) {
        sIsReceiveData = isReceiveData;
    }

    public static boolean isReceiveData() {
        return sIsReceiveData;
    }

    public static void add(int second, float allWeight, float speed) {
        if (sIsReceiveData) {
            sList.add(new float[]{second, allWeight, speed});
        }
    }

    public static List<float[]> getList() {
        return sList;
    }

    public static void setCoffeeWeight(float coffeeWeight) {
        sCoffeeWeight = coffeeWeight;
    }

    public static float getCoffeeWeight() {
        return sCoffeeWeight;
    }

    public static void setWaterWeight(float waterWeight) {
        sWaterWeight = waterWeight;
    }

    public static float getWaterWeight() {
        return sWaterWeight;
    }

    public static void setBrewTime(int brewTime) {
        sBrewTime = brewTime;
    }

    public static int getBrewTime() {
        return sBrewTime;
    }
}
