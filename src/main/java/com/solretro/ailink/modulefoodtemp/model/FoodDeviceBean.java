/*
 * Holds the state of one probe for display: connection, food type and doneness, temperature unit,
 * three temperatures each with its own show flag, two timer values, and the alert and completed
 * flags. It is a plain mutable holder in which each getter returns its field and each setter
 * replaces it. Nothing is checked or derived, so callers must keep any ranges or units consistent
 * themselves.
 */
package com.solretro.ailink.modulefoodtemp.model;

/**
 * One probe on the main screen. Temperatures are in the unit the device reported (tempUnit);
 * timing and deTiming are seconds (elapsed, and the timer length), isDeTiming is the countdown
 * flag.
 */
public class FoodDeviceBean {
    private int id;
    private boolean connect;
    private int type;
    private int degree;
    private int tempUnit;
    /**
     * Starts at -1 until a reading is set. The same holds for ambientTemp and targetTemp.
     */
    private float internalTemp = -1;
    private float ambientTemp = -1;
    private float targetTemp = -1;
    /**
     * The show flags are kept apart from the values, so a temperature can stay stored while it is
     * hidden.
     */
    private boolean showInternal;
    private boolean showAmbient;
    private boolean showTarget;
    private int timing;
    private int deTiming;
    private boolean isDeTiming;
    private boolean alert;
    private boolean completed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public float getInternalTemp() {
        return internalTemp;
    }

    public void setInternalTemp(float internalTemp) {
        this.internalTemp = internalTemp;
    }

    public float getAmbientTemp() {
        return ambientTemp;
    }

    public void setAmbientTemp(float ambientTemp) {
        this.ambientTemp = ambientTemp;
    }

    public float getTargetTemp() {
        return targetTemp;
    }

    public void setTargetTemp(float targetTemp) {
        this.targetTemp = targetTemp;
    }

    public boolean isShowInternal() {
        return showInternal;
    }

    public void setShowInternal(boolean showInternal) {
        this.showInternal = showInternal;
    }

    public boolean isShowAmbient() {
        return showAmbient;
    }

    public void setShowAmbient(boolean showAmbient) {
        this.showAmbient = showAmbient;
    }

    public boolean isShowTarget() {
        return showTarget;
    }

    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
    }

    public int getTiming() {
        return timing;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    public int getDeTiming() {
        return deTiming;
    }

    /**
     * The int overload sets the timer length, not the countdown flag.
     */
    public void setDeTiming(int deTiming) {
        this.deTiming = deTiming;
    }

    /**
     * Returns the countdown flag. The timer length comes from getDeTiming instead.
     */
    public boolean isDeTiming() {
        return isDeTiming;
    }

    /**
     * The boolean overload sets isDeTiming. The type of the argument alone decides which of the
     * two fields changes.
     */
    public void setDeTiming(boolean deTiming) {
        isDeTiming = deTiming;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
