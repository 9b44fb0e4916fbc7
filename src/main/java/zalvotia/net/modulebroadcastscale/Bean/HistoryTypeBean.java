package zalvotia.net.modulebroadcastscale.Bean;

/**
 * One metric of the history screen: its title, latest value with unit and status, the status
 * colour and the time of the record it comes from.
 */
public class HistoryTypeBean {
    private String title;
    private String value;
    private String unit;
    private String status;
    private int color;
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
