package com.solretro.moduleblenutritionscale.bean;

/**
 * One tab of the main screen: its icon and title.
 */
public class MainTabLayoutBean {
    private final int img;
    private final String title;

    public MainTabLayoutBean(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
