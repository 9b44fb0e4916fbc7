package com.solretro.ailink.modulefasciagun.bean;

/**
 * One step of a massage tutorial: what to do, the text shown with it and how long, in seconds.
 */
public class TutorialStepBean {
    private final String title;
    private final String text;
    private final int time;

    public TutorialStepBean(String title, String text, int time) {
        this.title = title;
        this.text = text;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getTime() {
        return time;
    }
}
