package com.solretro.ailink.modulefoodtemp.model;

/**
 * A food type of the picker (1 beef ... 9 other), bound to food_item_type.
 */
public class FoodTypeBean {
    private int type;
    private String name;
    private boolean check;

    public FoodTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
