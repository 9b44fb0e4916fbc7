/*
 * Builds a full-width help dialog anchored to the bottom of the screen and 50dp shorter than the
 * display. Its exit icon records in SPbodyfat that the help should not be shown again, then
 * cancels the dialog. Closing it any other way leaves that preference unchanged.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.Util.Tools

class UseHelpDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(private val context: Context) {
        fun create(): UseHelpDialog {
            val dialog = UseHelpDialog(context, R.style.CommonDialog)
            val mInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = mInflater.inflate(R.layout.dialog_use_help, null)

            dialog.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val ivUseHelpExit = view.findViewById<ImageView>(R.id.iv_use_help_exit)
            ivUseHelpExit.setOnClickListener {
                SPbodyfat.getInstance().showUseHelpDialog = false
                dialog.cancel()
            }
            dialog.setContentView(view)

            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            // The builder's context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            val activity = context as Activity
            val d = activity.windowManager.defaultDisplay
            val lp = window!!.attributes
            lp.width = d.width
            // Height is the display height minus 50dp converted to pixels, so with gravity BOTTOM
            // a strip at the top of the screen stays uncovered.
            lp.height = d.height - Tools.dp2px(activity,50f)
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            return dialog
        }

    }
}
