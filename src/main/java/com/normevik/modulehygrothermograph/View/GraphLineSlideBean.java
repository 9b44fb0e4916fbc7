/*
 * Mutable point of the history curve. GraphLineSlideNewView plots value, treats -100 as a gap,
 * compares value with the alarm limits when selecting, and draws showTime under the point when it
 * is not null; the other fields reach the listener with the selected bean.
 */
package com.normevik.modulehygrothermograph.View;

/**
 * 历史曲线的一个点: 时间, 值(温度°C), 华氏值, 辅助值(湿度), x轴上显示的时间文字; 值 -100 表示没有数据
 */
public class GraphLineSlideBean {
    private long time;
    private float value;
    private float valueF;
    private float valueAssist;
    private String showTime;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValueF() {
        return valueF;
    }

    public void setValueF(float valueF) {
        this.valueF = valueF;
    }

    public float getValueAssist() {
        return valueAssist;
    }

    public void setValueAssist(float valueAssist) {
        this.valueAssist = valueAssist;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
