/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

import java.util.ArrayList;
import java.util.List;

public class CallbackDisIm {
    private static final CallbackDisIm INSTANCE = new CallbackDisIm();
    private final List<OnCallbackDis> mListeners = new ArrayList<>();

    public static CallbackDisIm getInstance() {
        return INSTANCE;
    }

    public void addListListener(OnCallbackDis listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(OnCallbackDis listener) {
        mListeners.remove(listener);
    }

    public List<OnCallbackDis> getListeners() {
        return new ArrayList<>(mListeners);
    }
}
