/*
 * A plain holder for one metric row: a name, an int icon, value text, standard text, an int color
 * and a valid flag. Each field has its own getter and setter that store and return the value with
 * no checks.
 */
package zalvotia.net.modulebroadcastscale.Bean;

/**
 * One metric row of the share picture.
 */
public class ShareBean {
    private String name;
    private int icon;
    private String value;
    private String standard;
    private int color;
    /**
     * Defaults to false until setValid(true) is called, so a newly built row counts as not valid.
     */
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
