/*
 * Immutable value for one pot: an int id, a display name and three drawables. All are final and
 * set only by the constructor, with getters and no setters.
 */
package com.solretro.ailink.modulecoffeescale.bean;

import android.graphics.drawable.Drawable;

/**
 * A filter pot or brewer (id 0 plain weighing, 1-9 brewers) with its pictures.
 */
public class CoffeePotBean {
    /**
     * CoffeePotAdapter compares this with SPCoffee.getCurPotId to mark the current pot, and it is
     * the value that adapter's OnSelectListener receives.
     */
    private final int id;
    private final String name;
    private final Drawable potImg;
    private final Drawable bannerImg;
    private final Drawable shareImg;

    public CoffeePotBean(int id, String name, Drawable potImg, Drawable bannerImg, Drawable shareImg) {
        this.id = id;
        this.name = name;
        this.potImg = potImg;
        this.bannerImg = bannerImg;
        this.shareImg = shareImg;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Drawable getPotImg() {
        return potImg;
    }

    public Drawable getBannerImg() {
        return bannerImg;
    }

    public Drawable getShareImg() {
        return shareImg;
    }
}
