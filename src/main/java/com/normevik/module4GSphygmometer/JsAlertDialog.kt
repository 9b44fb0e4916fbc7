/*
 * Shows an alert with an optional title, a message and one positive button as a DialogFragment.
 * Each chained setter writes both a field and a key in the fragment arguments. onCreate reads
 * those keys back into the fields, onCreateDialog builds the AlertDialog from the fields, and
 * onResume applies the cancel flag. The positive action lambda exists only in its field, so
 * setPositiveAction records an "action" flag instead.
 */
package com.normevik.module4GSphygmometer

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class JsAlertDialog : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    private var cancel = true
    private var positive: String? = null
    private var positiveAction: ((dialogInterface: DialogInterface, which: Int) -> Unit)? = null

    /**
     * Creates and attaches an empty arguments Bundle on first use, so setters can store keys even
     * when the fragment was made without arguments.
     */
    private fun args() = arguments ?: Bundle().also { arguments = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            title = getString("title"); message = getString("message"); positive = getString("positive")
            // Cancelable stays true when the key was never set.
            cancel = getBoolean("cancel", true)
        }
        // The action cannot be kept across re-creation: a re-created dialog that had one closes
        // itself rather than swallow the user's tap.
        if (savedInstanceState != null && arguments?.getBoolean("action") == true) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Settings come from the chained setters, which keep them in the arguments too, so a
        // re-created dialog has them.
        val alertDialog = AlertDialog.Builder(context)
        // The red, centered custom title with 10dp vertical padding is built only when there is a
        // non-empty title.
        if (!TextUtils.isEmpty(title)) {
            val titleView = TextView(context)
            titleView.text = title
            titleView.textSize = 20f
            val marginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            titleView.setPadding(0, marginTop, 0, marginTop)
            titleView.gravity = Gravity.CENTER
            titleView.setTextColor(resources.getColor(R.color.publicWarningRed))
            alertDialog.setCustomTitle(titleView)
        }
        // Without a positive text the button reads R.string.got_bt; without an action its listener
        // is null, and the button only closes the dialog.
        return alertDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive ?: getString(R.string.got_bt), positiveAction?.let { action ->
                    DialogInterface.OnClickListener { dialogInterface, which -> action.invoke(dialogInterface, which) }
                })
                .create()
    }

    override fun onResume() {
        super.onResume()
        // isCancelable is set from the cancel field on every resume, so a value restored from the
        // arguments takes effect.
        isCancelable = cancel
    }


    fun setTitle(title: String): JsAlertDialog {
        this.title = title;
        args().putString("title", title);
        return this;
    }

    fun setMessage(message: String): JsAlertDialog {
        this.message = message;
        args().putString("message", message);
        return this;
    }

    fun setPositive(positive: String): JsAlertDialog {
        this.positive = positive;
        args().putString("positive", positive);
        return this;
    }

    /**
     * Only the flag survives in the arguments, not the lambda; onCreate dismisses a re-created
     * dialog when the flag is set.
     */
    fun setPositiveAction(action: (dialogInterface: DialogInterface, which: Int) -> Unit): JsAlertDialog {
        positiveAction = action;
        args().putBoolean("action", true);
        return this;
    };

    fun setCancel(able: Boolean): JsAlertDialog {
        cancel = able;
        args().putBoolean("cancel", able);
        return this;
    }
}
