/*
 * Shows a one-button alert as a DialogFragment whose title, message, button text and cancelable
 * flag are set through chained setters. Each setter writes both the field and the arguments
 * bundle, and onCreate reads the bundle back, so those values survive re-creation. The click
 * action cannot be stored in the bundle. Only a flag records that an action was set, and a
 * re-created dialog with that flag dismisses itself.
 */
package com.normevik.sphygmometer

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
    private var positive: String? = null
    private var positiveAction: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    private var cancel: Boolean = true

    /**
     * Creates and attaches an arguments bundle on first use, so the setters work on an instance
     * built with the plain constructor.
     */
    private fun args() = arguments ?: Bundle().also { arguments = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            title = getString("title"); message = getString("message"); positive = getString("positive")
            cancel = getBoolean("cancel", true)
        }
        // The action cannot be kept across re-creation: a re-created dialog that had one closes
        // itself rather than swallow the user's tap.
        if (savedInstanceState != null && arguments?.getBoolean("action") == true) {
            // The state-loss variant is used because this runs during re-creation, when a normal
            // dismiss could be refused.
            dismissAllowingStateLoss()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context)
        // The red, centered custom title is added only for a non-empty title.
        if (!TextUtils.isEmpty(title)) {
            //自定义title
            val titleView = TextView(context)
            titleView.text = title
            titleView.textSize = 20f
            // 10 dp is converted to pixels for the current screen, for example 20 px at density 2.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                resources.displayMetrics
            ).toInt()
            titleView.setPadding(0, padding, 0, padding)
            titleView.gravity = Gravity.CENTER
            titleView.setTextColor(resources.getColor(R.color.publicWarningRed))
            builder.setCustomTitle(titleView)
        }
        return builder
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive ?: getString(R.string.got_bt), positiveAction?.let {
                // With no action set, the listener is null and the button only closes the dialog.
                DialogInterface.OnClickListener { dialog, which ->
                    it(dialog, which)
                }
            })
            .create()
    }

    override fun onResume() {
        super.onResume()
        // The cancelable flag is applied each time the dialog resumes, using the value from the
        // setter or the restored bundle.
        isCancelable = cancel
    }

    fun setTitle(title: String): JsAlertDialog {
        this.title = title
        args().putString("title", title)
        return this
    }

    fun setMessage(message: String): JsAlertDialog {
        this.message = message
        args().putString("message", message)
        return this
    }

    fun setPositive(positive: String): JsAlertDialog {
        this.positive = positive
        args().putString("positive", positive)
        return this
    }

    fun setPositiveAction(action: (dialog: DialogInterface, which: Int) -> Unit): JsAlertDialog {
        positiveAction = action
        args().putBoolean("action", true)
        return this
    }

    fun setCancel(able: Boolean): JsAlertDialog {
        cancel = able
        args().putBoolean("cancel", able)
        return this
    }
}
