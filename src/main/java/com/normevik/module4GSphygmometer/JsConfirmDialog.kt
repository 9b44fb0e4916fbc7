/*
 * Shows a two-button confirmation DialogFragment that back presses and outside taps cannot cancel.
 * Chained setters store the title, message and button texts in fields and in the arguments.
 * onCreate restores them, and onCreateDialog builds the AlertDialog, using R.string.ok_bt and
 * R.string.cancel_bt when no text is set. Both action setters set the same "action" flag, since
 * the lambdas are held only in memory.
 */
package com.normevik.module4GSphygmometer

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

open class JsConfirmDialog : DialogFragment() {

    companion object {
        /**
         * Returns an instance with no arguments; the setters create the Bundle when first called.
         */
        fun newInstance(): JsConfirmDialog {
            return JsConfirmDialog();
        }

    }

    private var title: String? = null
    private var mesage: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveAction: ((dialogInterface: DialogInterface, which: Int) -> Unit)? = null
    private var negativeAction: ((dialogInterface: DialogInterface, which: Int) -> Unit)? = null

    private fun args() = arguments ?: Bundle().also { arguments = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            title = getString("title"); mesage = getString("message")
            positiveText = getString("positiveText"); negativeText = getString("negativeText")
        }
        // The actions cannot be kept across re-creation: a re-created dialog that had one closes
        // itself rather than swallow the user's choice.
        if (savedInstanceState != null && arguments?.getBoolean("action") == true) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is set on every dialog build, so no setter can make this dialog cancelable.
        isCancelable = false
        // A button with no action gets a null listener and only closes the dialog.
        return AlertDialog.Builder(context).setTitle(title)
                .setMessage(mesage)
                .setPositiveButton(positiveText ?: getString(R.string.ok_bt), positiveAction?.let { action ->
                    DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> action.invoke(dialog, which) }
                })
                .setNegativeButton(negativeText ?: getString(R.string.cancel_bt), negativeAction?.let { action ->
                    DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> action.invoke(dialog, which) }
                })
                .create();
    }

    /**
     * Unlike the other setters, this one accepts null and stores it under the key as is.
     */
    fun setTitle(title: String?): JsConfirmDialog {
        this.title = title;
        args().putString("title", title);
        return this;
    }

    fun setMessage(message: String): JsConfirmDialog {
        this.mesage = message;
        args().putString("message", message);
        return this;
    }

    fun setPositiveText(text: String): JsConfirmDialog {
        this.positiveText = text;
        args().putString("positiveText", text);
        return this;
    }

    fun setNegativeText(text: String): JsConfirmDialog {
        this.negativeText = text;
        args().putString("negativeText", text);
        return this;
    }

    fun positiveAction(action: (dialogInterface: DialogInterface, which: Int) -> Unit): JsConfirmDialog {
        this.positiveAction = action;
        args().putBoolean("action", true);
        return this;
    }

    /**
     * This shares the "action" key with positiveAction, so setting either one makes a re-created
     * dialog dismiss itself.
     */
    fun negativeAction(action: (dialogInterface: DialogInterface, which: Int) -> Unit): JsConfirmDialog {
        this.negativeAction = action;
        args().putBoolean("action", true);
        return this;
    }

}
