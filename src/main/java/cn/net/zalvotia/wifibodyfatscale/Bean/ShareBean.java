/*
 * Plain holder for one indicator of the share picture, with every field at its default (null, 0,
 * false) until a setter runs. ShareAdapter drops entries whose valid flag is false, draws the icon
 * only when it is above 0, and hides the standard text when color is 0.
 */
package cn.net.zalvotia.wifibodyfatscale.Bean;

/**
 * 分享图上的一项指标：名称、图标、数值、标准及其颜色、是否有值
 */
public class ShareBean {
    private String name;
    private int icon;
    private int color;
    private String standard;
    private String value;
    private boolean valid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
