/*
 * Speaks tyre alarms aloud through Android TextToSpeech. Callers store one alarm per tyre position
 * with putAlarmStatusRes. speak builds one sentence from every non-normal entry by formatting its
 * string resource with the tyre's number name, then queues it. onDone queues the text again while
 * the switch is on, so alarms repeat until reset clears them or setOffOn(false) stops speech. Map
 * changes and speak share the object's lock, because the progress callbacks can run on another
 * thread.
 */
package com.normevik.tpms;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Locale;

public class TpmsManyAlarm extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    /**
     * Value stored for a tyre in normal state; speak skips it.
     */
    public static final int TPMS_normal = -1;
    private Context context;
    private TextToSpeech textToSpeech;
    private final HashMap<String, String> ttsOptions;

    /**
     * Number names for positions 0 to 11; positions outside this range are skipped when speaking.
     */
    private int[] noArr = new int[]{R.string.tpms_no_1, R.string.tpms_no_2, R.string.tpms_no_3, R.string.tpms_no_4, R.string.tpms_no_5, R.string.tpms_no_6,
            R.string.tpms_no_7, R.string.tpms_no_8, R.string.tpms_no_9, R.string.tpms_no_10, R.string.tpms_no_11, R.string.tpms_no_12};


    /**
     * Set in onInit whether or not the engine succeeded. Until then, putAlarmStatusRes only stores
     * alarms, and onInit speaks any that are pending.
     */
    private boolean isTTSInit = false;
    private boolean offOn = true;

    /**
     * Maps tyre position to an alarm string resource or TPMS_normal. A later put for the same
     * position replaces the earlier value.
     */
    private SparseIntArray sparseArray = new SparseIntArray();

    public TpmsManyAlarm(Context context) {
        this.context = context;
        textToSpeech = new TextToSpeech(context, this);
        String defaultEngine = textToSpeech.getDefaultEngine();
        ttsOptions = new HashMap<>();
        // Every utterance carries this id, so the progress callbacks, including onDone, fire for
        // it.
        ttsOptions.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utterance");
        Log.i("TAG", "TpmsManyAlarm: defaultEngine " + defaultEngine);


    }

    @Override
    public void onInit(int status) {
        if (textToSpeech != null) {
            Log.i("TAG", "TpmsManyAlarm onInit: status " + status);
            // 按地区设置语音语言
            String country = context.getResources().getConfiguration().locale.getCountry();
            Log.i("TAG", "onInit: country " + country);
            // Chinese is chosen for the listed regions and English for all others.
            if (country.equalsIgnoreCase("CN") || country.equalsIgnoreCase("TW") || country.equalsIgnoreCase("HK") || country.equalsIgnoreCase("MO")) {
                textToSpeech.setLanguage(Locale.CHINA);
            } else {
                Log.i("TAG", "onInit: setLanguage ENGLISH ");
                textToSpeech.setLanguage(Locale.ENGLISH);
            }
            // 设置语速和音调
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setSpeechRate(0.9f);
                textToSpeech.setPitch(0.9f);
                Log.i("TAG", "onInit: 初始化成功");
            } else {
                Log.i("TAG", "onInit: 初始化失败");
            }
            textToSpeech.setOnUtteranceProgressListener(this);
            isTTSInit = true;
            if (offOn && sparseArray.size() > 0) {
                speak();
            }
        }
    }

    /**
     * 报警
     *
     * @param position   轮胎序号
     * @param alarmStrId 报警文字资源
     */
    public void putAlarmStatusRes(int position, int alarmStrId) {
        synchronized (this) {
            sparseArray.put(position, alarmStrId);
        }
        // Speaks at once only when the engine is idle. Otherwise the new entry is picked up by the
        // speak call that onDone makes after the current utterance.
        if (isTTSInit && offOn) {
            if(!textToSpeech.isSpeaking()){
                Log.i("TAG", "putAlarmStatus: speak index " + position  );
                speak();
            }
        }
    }

    public void setOffOn(boolean offOn) {
        this.offOn = offOn;
        if (offOn) {
            // Turning the switch on speaks any stored alarms at once. Turning it off stops current
            // speech but keeps the alarms stored.
            speak();
        } else {
            textToSpeech.stop();
        }
    }

    public void destroy() {
        // After destroy the object cannot speak again, because speak reads its strings through
        // context.
        context = null;
        reset();
        ttsOptions.clear();
        textToSpeech.shutdown();
    }

    public void reset() {
        textToSpeech.stop();
        synchronized (this) {
            sparseArray.clear();
        }
    }

    private synchronized void speak() {
        int size = sparseArray.size();
        if (size == 0) {
            return;
        }
        int arrLen = noArr.length;
        int valueRes;
        int keyNo;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            valueRes = sparseArray.valueAt(i);
            if (valueRes != TPMS_normal) {
                keyNo = sparseArray.keyAt(i);
                if (keyNo >= 0 && keyNo < arrLen) {
                    // Each alarm resource is a format string whose argument is the tyre's number
                    // name. For example, position 1 uses tpms_no_2 as the argument, and ". "
                    // separates entries.
                    builder.append(context.getString(valueRes,context.getString(noArr[keyNo]))).append(". ");
                }
            }
        }
        if (builder.length() == 0) {
            return;
        }
        Log.i("TAG", "TpmsManyAlarm speak sb: " + builder);
        // QUEUE_ADD appends the text after anything already queued rather than interrupting it.
        textToSpeech.speak(builder.toString(), TextToSpeech.QUEUE_ADD, ttsOptions);
    }

    // 以下函数是UtteranceProgressListener抽象类的实现函数，用于跟踪语音播放进展
    @Override
    public void onStart(String utteranceId) {
        Log.i("TAG", "TpmsManyAlarm onStart: utteranceId " + utteranceId);
    }

    @Override
    public void onDone(String utteranceId) {
        Log.i("TAG", "TpmsManyAlarm onDone: utteranceId " + utteranceId);
        // Re-speaking on completion turns the stored alarms into a repeating announcement while
        // the switch is on.
        if (offOn) {
            speak();
        }
    }

    @Override
    public void onError(String utteranceId) {
        Log.i("TAG", "TpmsManyAlarm onError: utteranceId " + utteranceId);

    }
}
