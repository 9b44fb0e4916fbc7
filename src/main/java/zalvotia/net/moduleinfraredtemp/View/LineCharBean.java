/*
 * An immutable chart point: a timestamp, the value the chart plots and scales by, and the text
 * LinecharView draws beside the newest point.
 */
package zalvotia.net.moduleinfraredtemp.View;

/**
 * 曲线上的一个点: 时间, 摄氏温度, 显示的读数
 */
public class LineCharBean {
    private final long time;
    private final float value;
    private final String label;

    public LineCharBean(long time, float value, String label) {
        this.time = time;
        this.value = value;
        this.label = label;
    }

    public long getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
