package com.normevik.modulebase.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the modules' tip dialogs (DialogFragments that inflate their own layout).
 */
public class BaseDialog extends DialogFragment {
}
