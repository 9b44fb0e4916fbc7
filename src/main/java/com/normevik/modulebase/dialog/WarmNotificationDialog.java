package com.normevik.modulebase.dialog;

import android.content.Context;

/**
 * The dialog form of a device alarm: the tip dialog with only an OK button.
 */
public class WarmNotificationDialog extends HintDataDialog {

    public WarmNotificationDialog(Context context, String title, String content) {
        super(context, title, content, true, null, "", null);
    }
}
