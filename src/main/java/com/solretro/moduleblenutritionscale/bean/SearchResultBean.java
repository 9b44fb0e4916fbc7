package com.solretro.moduleblenutritionscale.bean;

/**
 * A food found in the library: its id, name, energy per 100 g and whether it is collected.
 */
public class SearchResultBean {
    private final long foodId;
    private final String foodName;
    private final float kcal;
    private final boolean collect;

    public SearchResultBean(long foodId, String foodName, float kcal, boolean collect) {
        this.foodId = foodId;
        this.foodName = foodName;
        this.kcal = kcal;
        this.collect = collect;
    }

    public long getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public float getKcal() {
        return kcal;
    }

    public boolean isCollect() {
        return collect;
    }
}
