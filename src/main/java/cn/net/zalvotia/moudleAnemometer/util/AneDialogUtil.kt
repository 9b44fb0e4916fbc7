/*
 * Keeps at most one dialog open through a shared field. build dismisses the current dialog before
 * making the next one. Each dialog only reports a choice through DialogListener and leaves closing
 * to the caller, through dismissAllDialog.
 */
package cn.net.zalvotia.moudleAnemometer.util

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import cn.net.zalvotia.moudleAnemometer.R

/**
 * 一次一个对话框：改名（回调输入的文字）与自动关机（回调选中的分钟数，0 不关机）
 */
object AneDialogUtil {
    private var mDialog: Dialog? = null
    private val SHUTDOWN_MINUTES = intArrayOf(0, 5, 10, 15, 30)

    fun showRenameDialog(activity: Activity, name: String?, listener: DialogListener) {
        val dialog = build(activity, R.layout.dialog_ane_rename)
        val etText = dialog.findViewById<EditText>(R.id.et_text)
        etText.setText(name)
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismissAllDialog(activity) }
        // Confirm reports the text but leaves the dialog open; cancel closes it without any
        // callback.
        dialog.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { listener.onString(etText.text.toString()) }
        dialog.show()
    }

    fun showAutoShutdownDialog(activity: Activity, minutes: Int, listener: DialogListener) {
        val dialog = build(activity, R.layout.dialog_ane_auto_shutdown)
        val list = dialog.findViewById<android.widget.LinearLayout>(R.id.ll_list)
        for (m in SHUTDOWN_MINUTES) {
            val item = TextView(activity)
            item.text = if (m == 0) activity.getString(R.string.anemometer_no_set)
            else m.toString() + activity.getString(R.string.anemometer_time_min)
            item.setPadding(24, 24, 24, 24)
            // Highlights the row that equals the current value; a value not in the list leaves no
            // row highlighted.
            item.isSelected = m == minutes
            item.setOnClickListener { listener.onInt(m) }
            list.addView(item)
        }
        dialog.show()
    }

    fun dismissAllDialog(activity: Activity) {
        // The field is cleared even when the activity is already finishing and dismiss is skipped.
        if (!activity.isFinishing && !activity.isDestroyed) {
            mDialog?.dismiss()
        }
        mDialog = null
    }

    private fun build(activity: Activity, layout: Int): Dialog {
        dismissAllDialog(activity)
        return Dialog(activity).also {
            it.setContentView(layout)
            mDialog = it
        }
    }

    interface DialogListener {
        /**
         * The empty defaults let each caller override only the callback its dialog uses.
         */
        fun onString(str: String) {}
        fun onInt(int: Int) {}
    }
}
