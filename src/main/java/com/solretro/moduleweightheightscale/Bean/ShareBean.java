/*
 * Holds one displayed row for MainAdapter and ShareAdapter. HealthStatusUtils fills it through the
 * setters, and the adapters read it back.
 */
package com.solretro.moduleweightheightscale.Bean;

/**
 * One row of a record's values: type 0 the height row, 1 a value with its status.
 */
public class ShareBean {
    private int type;
    private String name;
    /**
     * A drawable resource id, read only by ShareAdapter for rows whose type is not 0.
     */
    private int icon;
    /**
     * A colour int that stays 0 unless a status was worked out for the row.
     */
    private int color;
    private String standard;
    private String value;
    /**
     * When false, which is the default, the adapters show -- in place of the value or status.
     */
    private boolean valid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
