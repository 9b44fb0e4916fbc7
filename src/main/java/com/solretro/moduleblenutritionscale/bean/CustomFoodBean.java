package com.solretro.moduleblenutritionscale.bean;

/**
 * One row of the custom food form: -2 the name, -1 the weight the values are for, 0 and up a
 * nutrient key ({@code TextUtil}), and the text typed.
 */
public class CustomFoodBean {
    private final int type;
    private String text;

    public CustomFoodBean(int type) {
        this(type, "");
    }

    public CustomFoodBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
