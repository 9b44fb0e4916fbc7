/*
 * Shows a single-line text prompt as a DialogFragment and passes the typed text to a callback when
 * OK is pressed. newInstance puts the title and the hint text in the arguments, and onCreateDialog
 * builds the title view and input field from them.
 */
package com.normevik.sphygmometer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment

open class JsPromptDialog : DialogFragment() {

    companion object {
        fun newInstance(title: String, content: String): JsPromptDialog {
            val dialog = JsPromptDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * The callback lives only in this field, not in the arguments, so after re-creation pressing
     * OK just closes the dialog without calling it.
     */
    private var positiveAction: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside do not close the prompt; only its two buttons do.
        isCancelable = false

        val color = resources.getColor(R.color.blackTextColor)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()

        val title = TextView(context)
        title.text = arguments?.getString("title")
        title.textSize = 20f
        title.setTextColor(color)
        title.setPadding(0, padding, 0, padding)
        title.gravity = Gravity.CENTER

        val content = EditText(context)
        content.setPadding(padding, padding, padding, padding)
        content.textSize = 16f
        content.setTextColor(color)
        content.setSingleLine()
        // The content argument is shown as a hint, so the field starts empty and an untouched
        // field yields an empty string on OK.
        content.hint = arguments?.getString("content")

        val dialog = AlertDialog.Builder(context)
            .setCustomTitle(title)
            .setView(content)
            .setPositiveButton(getString(R.string.ok_bt)) { dialog, which ->
                positiveAction?.let { it(content.text.toString()) }
            }
            .setNegativeButton(getString(R.string.cancel_bt), null)
            .create()

        return dialog
    }

    fun positiveAction(action: (String) -> Unit): JsPromptDialog {
        this.positiveAction = action
        return this
    }

}
