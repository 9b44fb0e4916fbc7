/*
 * Builds a help dialog that fills the display's width, sits at the bottom of the screen, and is
 * shorter than the display by Tools.dp2px(activity, 50f). Its exit icon stores that the help
 * dialog should no longer be shown and then cancels the dialog, and touches outside the dialog do
 * not close it. The Builder's context must be an Activity, because that Activity's display sets
 * the window size.
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import zalvotia.net.modulebroadcastscale.Util.Tools
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

class UseHelpDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {

        fun create(): UseHelpDialog {
            val dialog = UseHelpDialog(context, R.style.CommonDialog)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, so the layout params given when the view is added decide
            // its size.
            var view = inflater.inflate(R.layout.dialog_use_help_broad, null)
            dialog.addContentView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            view.findViewById<ImageView>(R.id.iv_use_help_exit).setOnClickListener {
                SPBroadCastBodyFat.getInstance().setShowUseHelpDialog(false)
                dialog.cancel()
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(false)
            val dialogWindow: Window? = dialog.window
            // Throws ClassCastException when the Builder was given a context that is not an
            // Activity.
            val activity = this.context as Activity
            val d: Display = activity.windowManager.defaultDisplay
            val lp: WindowManager.LayoutParams = dialogWindow!!.attributes
            // Display width and height are in pixels, so the window width equals the full display
            // width.
            lp.width = d.width // 宽度
            lp.height = d.height - Tools.dp2px(activity, 50f) // 高度
            lp.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
            return dialog
        }

    }

}
