package com.solretro.smartscooter.Ota;

/**
 * One row of the scooter's upgrade list: type 0 an item (title, right text, tip, arrow and their
 * colours), other types a package step with its state (0 waiting, 1 upgrading, 2 done).
 */
public class OtaBean {
    private int type;
    private String title = "";
    private String right = "";
    private String tip = "";
    private int arrow;
    private int rightColor;
    private int tipColor;
    private int stepStatus;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public int getRightColor() {
        return rightColor;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    public int getTipColor() {
        return tipColor;
    }

    public void setTipColor(int tipColor) {
        this.tipColor = tipColor;
    }

    public int getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(int stepStatus) {
        this.stepStatus = stepStatus;
    }
}
