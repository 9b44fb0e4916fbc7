package com.normevik.sphygmometer

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

open class JsConfirmDialog : DialogFragment() {

    companion object {
        /**
         * All content comes from the chained setters and must be in place before the dialog is
         * shown. The setters keep the texts in the arguments too, so a re-created dialog has them.
         */
        fun newInstance(): JsConfirmDialog {
            return JsConfirmDialog()
        }
    }

    private var title: String? = null
    private var mesage: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveAction: ((dialog: DialogInterface, which: Int) -> Unit)? = null
    private var negativeAction: ((dialog: DialogInterface, which: Int) -> Unit)? = null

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
        // Always non-cancelable, so back and outside taps do nothing and only the two buttons
        // close it. Being set here, it overrides any earlier isCancelable.
        isCancelable = false
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(mesage)
            .setPositiveButton(positiveText ?: getString(R.string.ok_bt), positiveAction?.let {
                // With no action, the button only closes the dialog.
                DialogInterface.OnClickListener { dialog, which ->
                    it(dialog, which)
                }
            })
            .setNegativeButton(negativeText ?: getString(R.string.cancel_bt), negativeAction?.let {
                DialogInterface.OnClickListener { dialog, which ->
                    it(dialog, which)
                }
            })
            .create()
        return dialog
    }

    /**
     * title
     * @param title String?
     * @return JsConfirmDialog
     */
    fun setTitle(title: String?): JsConfirmDialog {
        // A null title leaves the dialog without a title bar.
        this.title = title
        args().putString("title", title)
        return this
    }

    /**
     * 消息内容
     * @param message String
     * @return JsConfirmDialog
     */
    fun setMessage(message: String): JsConfirmDialog {
        this.mesage = message
        args().putString("message", message)
        return this
    }

    /**
     * 确定按钮文字
     * @param text String
     * @return JsConfirmDialog
     */
    fun setPositiveText(text: String): JsConfirmDialog {
        this.positiveText = text
        args().putString("positiveText", text)
        return this
    }

    /**
     * 取消按钮文字
     * @param text String
     * @return JsConfirmDialog
     */
    fun setNegativeText(text: String): JsConfirmDialog {
        this.negativeText = text
        args().putString("negativeText", text)
        return this
    }

    /**
     * 确定回调
     * @param action (DialogInterface, Int) -> Unit
     * @return JsConfirmDialog
     */
    fun positiveAction(action: (dialog: DialogInterface, which: Int) -> Unit): JsConfirmDialog {
        this.positiveAction = action
        args().putBoolean("action", true)
        return this
    }

    /**
     * 取消回调
     * @param action (DialogInterface, Int) -> Unit
     * @return JsConfirmDialog
     */
    fun negativeAction(action: (dialog: DialogInterface, which: Int) -> Unit): JsConfirmDialog {
        this.negativeAction = action
        args().putBoolean("action", true)
        return this
    }
}
