/*
 * A mutable holder with no logic of its own: each setter stores its argument unchanged and each
 * getter returns it. A row is filled one field at a time, and any field never set stays null (the
 * strings) or 0 (icon and colour).
 */
package zalvotia.net.eightscale.Bean;

/**
 * One metric row of the shared image: name, icon, shown value with unit, status text and colour.
 */
public class ShareBean {
    private String name;
    private int icon;
    private int color;
    /**
     * The status text is kept here under the name standard, and setStandard and getStandard carry
     * it.
     */
    private String standard;
    private String value;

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
}
