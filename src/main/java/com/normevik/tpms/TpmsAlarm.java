/*
 * Speaks tire-pressure alarms through the platform text-to-speech engine. Alarm texts are held per
 * key in a SparseArray, and putAlarm, setOffOn and the engine's onInit callback all lead to speak,
 * which reads every stored text in one utterance. Nothing is spoken before onInit reports success,
 * while switched off, or when no alarm is stored. Alarms put before the engine is ready are
 * therefore spoken once it is.
 */
package com.normevik.tpms;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.SparseArray;

import java.util.Locale;

/**
 * 两轮胎压的语音报警: 每个轮胎(以 key 区分)保留最新的报警文字, 开启时朗读全部报警
 */
public class TpmsAlarm implements TextToSpeech.OnInitListener {
    private final TextToSpeech textToSpeech;
    private final SparseArray<String> alarms = new SparseArray<>();
    private boolean isTTSInit;
    private boolean offOn = true;

    public TpmsAlarm(Context context) {
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        isTTSInit = status == TextToSpeech.SUCCESS;
        if (isTTSInit) {
            textToSpeech.setLanguage(Locale.getDefault());
            speak();
        }
    }

    /**
     * @param key  轮胎
     * @param text 报警文字, null 为恢复正常
     */
    public void putAlarm(int key, String text) {
        // Clearing an alarm only drops it from the map; speech already playing goes on.
        if (text == null) {
            alarms.remove(key);
        } else if (!text.equals(alarms.get(key))) {
            alarms.put(key, text);
            speak();
        }
    }

    public void setOffOn(boolean offOn) {
        this.offOn = offOn;
        if (offOn) {
            speak();
        } else {
            // Switching off silences current speech but keeps the stored alarms, so switching back
            // on speaks them again.
            textToSpeech.stop();
        }
    }

    /**
     * Stops speech and forgets every alarm; the on/off flag and the engine stay as they are.
     */
    public void reset() {
        textToSpeech.stop();
        alarms.clear();
    }

    public void destroy() {
        reset();
        textToSpeech.shutdown();
    }

    private void speak() {
        if (!isTTSInit || !offOn || alarms.size() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // SparseArray iterates in ascending key order, so the texts are read by key, each followed
        // by ". ".
        for (int i = 0; i < alarms.size(); i++) {
            builder.append(alarms.valueAt(i)).append(". ");
        }
        // QUEUE_FLUSH drops any utterance in progress, so every change restarts the whole list.
        textToSpeech.speak(builder.toString(), TextToSpeech.QUEUE_FLUSH, null, "tpms");
    }
}
