package com.solretro.ailink.modulefoodtemp.model;

/**
 * A doneness of the picker (0 custom, 1 rare ... 5 well done), bound to food_item_degree.
 */
public class FoodDegreeBean {
    private int type;
    private String name;
    private boolean check;

    public FoodDegreeBean(int type, String name) {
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
