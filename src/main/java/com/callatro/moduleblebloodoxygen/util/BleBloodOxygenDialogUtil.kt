/*
 * Shows one dialog at a time for an activity, with a transparent background, bottom animation and
 * a width of 85% of the screen, and keeps it in one shared field. Each public show method calls
 * build, which first dismisses and drops any earlier dialog. It then finds views by id and wires
 * their clicks, and show sizes the window. The rename dialog sets its keyboard listener before
 * show, so the keyboard opens once the dialog appears. changeAlertDialog edits the alert text of
 * whatever dialog is current.
 */
package com.callatro.moduleblebloodoxygen.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.callatro.moduleblebloodoxygen.R

object BleBloodOxygenDialogUtil {

    /**
     * The one dialog held here: each build replaces it and dismissAllDialog clears it, so
     * isShowing and changeAlertDialog only see the latest dialog.
     */
    private var mDialog: Dialog? = null

    private fun build(activity: Activity, @LayoutRes contentViewRes: Int) {
        // Returning here leaves any earlier dialog in mDialog untouched.
        if (activity.isFinishing || activity.isDestroyed) return
        // Dismissing first means at most one dialog from this object is open.
        dismissAllDialog(activity)
        mDialog = Dialog(activity)
        mDialog!!.setContentView(contentViewRes)
        // Hide the platform title divider, if the dialog theme has one
        val divideId = activity.resources.getIdentifier("android:id/titleDivider", null, null)
        val divider = mDialog!!.findViewById<View>(divideId)
        divider?.setBackgroundColor(Color.TRANSPARENT)
        // Both window settings are skipped when the dialog has no window.
        if (mDialog!!.window != null) {
            mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog!!.window!!.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    private fun show(activity: Activity) {
        if (mDialog == null || activity.isFinishing || activity.isDestroyed) return
        mDialog!!.show()
        // Tapping outside dismisses the dialog, but mDialog still holds it, so isShowing then
        // returns false until the next build or dismissAllDialog.
        mDialog!!.setCanceledOnTouchOutside(true)
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (mDialog!!.window != null) {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val wl = mDialog!!.window!!.attributes
            // Width is 85% of the display width, for example 1080 px wide gives 918 px.
            wl.width = (displayMetrics.widthPixels * 0.85).toInt()
            mDialog!!.window!!.attributes = wl
        }
    }

    private fun openKeyboard(activity: Activity, editText: EditText) {
        if (mDialog == null) return
        // Runs only if set before show(), as showRenameDialog does. post puts focus, cursor and
        // keyboard on the next pass of the view's queue, and the cursor goes to the end, for
        // example after 4 characters for a 4-letter text.
        mDialog!!.setOnShowListener {
            editText.post {
                editText.requestFocus()
                editText.setSelection(editText.text.toString().length)
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    fun isShowing(): Boolean {
        // Also false when the held dialog was closed another way, such as an outside touch.
        return if (mDialog != null) {
            mDialog!!.isShowing
        } else {
            false
        }
    }

    fun dismissAllDialog(activity: Activity) {
        if (mDialog == null) return
        // Also runs while the activity is finishing or destroyed, and drops the held dialog.
        if (mDialog!!.isShowing) mDialog!!.dismiss()
        mDialog = null
    }

    fun showAlertDialog(activity: Activity, alert: String, listener: DialogListener?) {
        if (activity.isFinishing || activity.isDestroyed) return
        build(activity, R.layout.dialog_ble_bloodoxygen_alert)
        val tvAlert = mDialog!!.findViewById<TextView>(R.id.tv_alert)
        mDialog!!.findViewById<TextView>(R.id.tv_close).setOnClickListener { dismissAllDialog(activity) }
        tvAlert.text = alert
        show(activity)
    }

    fun changeAlertDialog(alert: String) {
        if (mDialog != null){
            // The lookup is nullable because the current dialog may use a layout without tv_alert,
            // such as the rename layout, and then nothing changes.
            val tvAlert = mDialog!!.findViewById<TextView?>(R.id.tv_alert)
            if (tvAlert != null){
                tvAlert.text = alert
            }
        }
    }

    fun showRenameDialog(activity: Activity, hint: String, listener: DialogListener?) {
        if (activity.isFinishing || activity.isDestroyed) return
        build(activity, R.layout.dialog_ble_bloodoxygen_rename)
        val etText = mDialog!!.findViewById<EditText>(R.id.et_text)
        val tvConfirm = mDialog!!.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = mDialog!!.findViewById<TextView>(R.id.tv_cancel)
        // Passes the current text to onString; this handler does not dismiss the dialog.
        tvConfirm.setOnClickListener {
            if (listener != null)
                listener.onString(etText.text.toString())
        }
        tvCancel.setOnClickListener { dismissAllDialog(activity) }
        // The hint goes in as editable text, which openKeyboard then puts the cursor after.
        etText.setText(hint)
        openKeyboard(activity, etText)
        show(activity)
    }


    /**
     * Every method has an empty default body, so an implementer overrides only what it needs; this
     * object only calls onString.
     */
    interface DialogListener {
        fun onConfirm() {}

        fun onCancel() {}

        fun onInt(num: Int) {}

        fun onString(str: String) {}
    }
}
