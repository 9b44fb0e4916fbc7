/*
 * Mutable point of the today curve read by GraphLineView: each series skips segments that touch
 * -100, and a point whose temp is -100 cannot be selected.
 */
package com.normevik.modulehygrothermograph.View;

/**
 * 首页今日曲线的一个点: 时间, 温度, 湿度; -100 表示该分钟没有数据
 */
public class GraphLineBean {
    private long time;
    private float temp;
    private float humiture;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public float getHumiture() {
        return humiture;
    }

    public void setHumiture(float humiture) {
        this.humiture = humiture;
    }
}
