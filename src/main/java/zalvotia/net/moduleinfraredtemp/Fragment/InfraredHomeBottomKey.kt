/*
 * Bottom key panel fragment: it inflates its layout, looks up thirteen buttons, image views and
 * text views, and gives every one of them the single click listener held in onClickListener. The
 * panel reacts to nothing itself, so all click handling belongs to whoever sets that listener, and
 * that must happen before initView runs.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.R

import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class InfraredHomeBottomKey : InfraredBaseFragment() {

    /**
     * Filled only by initView, so reading any of these views before then throws.
     */
    lateinit var tv_wakeup: Button
    lateinit var tv_measure: Button
    lateinit var tv_stop: Button
    lateinit var tv_reset: Button
    lateinit var iv_laser_lamp: ImageView
    lateinit var iv_mode: TextView
    lateinit var iv_emissivity: ImageView
    lateinit var iv_back_lamp: ImageView
    lateinit var iv_flashlight: ImageView
    lateinit var iv_up: ImageView
    lateinit var iv_down: ImageView
    lateinit var tv_f: TextView
    lateinit var tv_c: TextView

    /**
     * Shared by all thirteen views and read only once, inside initView, so assigning it later does
     * not reach views that are already wired.
     */
    var onClickListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_infrared_temp_key
    }

    override fun initView(view: View?) {
        if (view != null) {
            tv_wakeup = view.findViewById<Button>(R.id.tv_wakeup)
            tv_measure = view.findViewById<Button>(R.id.tv_measure)
            tv_stop = view.findViewById<Button>(R.id.tv_stop)
            tv_reset = view.findViewById<Button>(R.id.tv_reset)
            iv_laser_lamp = view.findViewById<ImageView>(R.id.iv_laser_lamp)
            iv_mode = view.findViewById<TextView>(R.id.iv_mode)
            iv_emissivity = view.findViewById<ImageView>(R.id.iv_emissivity)
            iv_back_lamp = view.findViewById<ImageView>(R.id.iv_back_lamp)
            iv_flashlight = view.findViewById<ImageView>(R.id.iv_flashlight)
            iv_up = view.findViewById<ImageView>(R.id.iv_up)
            iv_down = view.findViewById<ImageView>(R.id.iv_down)
            tv_f = view.findViewById<TextView>(R.id.tv_f)
            tv_c = view.findViewById<TextView>(R.id.tv_c)
        }
        // Requires a non-null view, because otherwise the lateinit fields are still unassigned and
        // this first access throws UninitializedPropertyAccessException.
        tv_wakeup.setOnClickListener(onClickListener)
        tv_measure.setOnClickListener(onClickListener)
        tv_stop.setOnClickListener(onClickListener)
        tv_reset.setOnClickListener(onClickListener)
        iv_laser_lamp.setOnClickListener(onClickListener)
        iv_mode.setOnClickListener(onClickListener)
        iv_emissivity.setOnClickListener(onClickListener)
        iv_back_lamp.setOnClickListener(onClickListener)
        iv_flashlight.setOnClickListener(onClickListener)
        iv_up.setOnClickListener(onClickListener)
        iv_down.setOnClickListener(onClickListener)
        tv_f.setOnClickListener(onClickListener)
        tv_c.setOnClickListener(onClickListener)
    }

    /**
     * Kept empty because this panel does no message, listener or data work beyond the click wiring
     * in initView.
     */
    override fun uiHandlerMessage(msg: Message?) {
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
