/*
 * Plays a one-second alarm tone on the alarm stream through one shared ToneGenerator. init must
 * run before playerWarm makes any sound, and clear releases the generator so that a later init can
 * build a new one.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The alarm sound of measuring devices whose value passed a set limit.
 */
public class WarmSoundUnit {

    private static WarmSoundUnit instance;
    private ToneGenerator toneGenerator;

    public static synchronized WarmSoundUnit getInstance() {
        if (instance == null) {
            instance = new WarmSoundUnit();
        }
        return instance;
    }

    public void init(Context context) {
        if (toneGenerator == null) {
            try {
                // When the generator cannot be created, the failure is logged and the field stays
                // null, so playerWarm stays silent.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                L.e("WarmSoundUnit", "no tone generator: " + e);
            }
        }
    }

    public void playerWarm() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 1000);
        }
    }

    public void clear() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
