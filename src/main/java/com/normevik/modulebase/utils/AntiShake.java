package com.normevik.modulebase.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against double taps: a second click on the same view within the interval is refused.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> LAST_CLICK = new HashMap<>();

    /**
     * @return true when this click comes too soon after the last one on the same id
     */
    public static boolean check(Object id) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICK.get(id);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        LAST_CLICK.put(id, now);
        return false;
    }
}
