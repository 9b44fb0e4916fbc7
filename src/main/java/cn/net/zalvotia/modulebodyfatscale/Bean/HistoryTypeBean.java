package cn.net.zalvotia.modulebodyfatscale.Bean;

/**
 * One value of a history record shown as a tile: its title, the record time, the value with unit, its status text and colour.
 */
public class HistoryTypeBean {
    private String title;
    private long time;
    private String value;
    private String unit;
    private String status;
    private int color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
