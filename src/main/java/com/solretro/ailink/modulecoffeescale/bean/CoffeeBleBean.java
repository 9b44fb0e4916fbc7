package com.solretro.ailink.modulecoffeescale.bean;

import android.graphics.drawable.Drawable;

/**
 * The Bluetooth banner of the brew screen: its text and icon, whether the icon spins (connecting)
 * and whether the scale is connected.
 */
public class CoffeeBleBean {
    private final String text;
    private final Drawable img;
    private final boolean rotate;
    private final boolean connect;

    public CoffeeBleBean(String text, Drawable img, boolean rotate, boolean connect) {
        this.text = text;
        this.img = img;
        this.rotate = rotate;
        this.connect = connect;
    }

    public String getText() {
        return text;
    }

    public Drawable getImg() {
        return img;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isConnect() {
        return connect;
    }
}
