package com.normevik.elink.utils;

import java.util.Locale;

/**
 * Sport durations for display.
 */
public class TimeUtil {

    /**
     * @param seconds duration in seconds
     * @return "hh:mm:ss"
     */
    public static String getSportTime(float seconds) {
        int s = (int) seconds;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
