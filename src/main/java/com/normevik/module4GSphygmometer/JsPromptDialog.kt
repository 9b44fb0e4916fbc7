/*
 * Asks for one line of text in a non-cancelable DialogFragment. newInstance puts the title and
 * hint into the arguments, and onCreateDialog builds a centered title view and a single-line
 * EditText from them. The OK button hands the typed text to the lambda set by positiveAction,
 * while Cancel only closes the dialog.
 */
package com.normevik.module4GSphygmometer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

open class JsPromptDialog : DialogFragment() {

    /**
     * Held only in memory and not saved in the arguments; when it is null, OK just closes the
     * dialog.
     */
    private var positiveAction: ((text: String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val textColor = resources.getColor(R.color.blackTextColor)
        // 10dp converted to pixels, used as padding for both the title and the input.
        val marginPX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        val titleView = TextView(context).apply {
            text = arguments?.getString("title")
            textSize = 20f
            setTextColor(textColor)
            setPadding(0, marginPX, 0, marginPX);
            gravity = Gravity.CENTER
        }
        val inputContent: EditText = EditText(context).apply {
            setPadding(marginPX, marginPX, marginPX, marginPX);
            textSize = 16f
            setTextColor(textColor)
            setSingleLine()
            // The "content" argument is shown as a hint, not as prefilled text.
            hint = arguments?.getString("content")
        }

        return AlertDialog.Builder(context).setCustomTitle(titleView)
                .setView(inputContent)
                .setPositiveButton(getString(R.string.ok_bt), { _, _ -> positiveAction?.run { this(inputContent.text.toString()) } })
                .setNegativeButton(getString(R.string.cancel_bt), null)
                .create();
    }

    companion object {

        fun newInstance(title: String, content: String): JsPromptDialog {
            val fragment = JsPromptDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            fragment.setArguments(args)
            return fragment
        }

    }

    fun positiveAction(action: (text: String) -> Unit): JsPromptDialog {
        this.positiveAction = action;
        return this;
    }

}
