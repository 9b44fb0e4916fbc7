/*
 * A full-width popup where the user picks one of three body measuring modes and confirms or
 * cancels the choice. The constructor inflates the layout, reads the theme color, wires the
 * buttons, then calls init. init finds the mode icons and draws the starting selection through
 * initView. Tapping a mode icon only moves the highlight and updates the stored mode. Cancel and
 * confirm both close the popup, and only confirm hands the current mode to the OnChangeListener.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.modulebase.utils.ChangeIconColorUtil;

import java.lang.ref.WeakReference;

public class SetModePopupWindow_Body extends PopupWindow implements View.OnClickListener {
    private static String TAG = SetModePopupWindow_Body.class.getName();

    private Context context;
    /**
     * Mode code used for the highlight and reported to the listener: onClick only assigns 0
     * (general), 1 (athlete) or 3 (pregnancy), though the constructor copies whatever the caller
     * passes.
     */
    private int mode = 0;
    private ImageView general_mode;
    private ImageView athlete_mode;
    private ImageView pregnancy_mode;
    private WeakReference weakReference;
    private int color;
    private OnChangeListener listener;

    public SetModePopupWindow_Body(Context context, int mode, String title, OnChangeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_mode_body, null);
        weakReference = new WeakReference(view);
        setContentView((View) weakReference.get());
        // This must run before init, because initView tints the selected icon with this color; the
        // saved theme index picks one entry of the theme_color array.
        color = context.getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()];
        this.mode = mode;
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.BottomDialogAnimation);
        setBackgroundDrawable(null);

        ImageView btn_pop_cancel = (ImageView) view.findViewById(R.id.btn_pop_cancel);
        ImageView btn_pop_query = (ImageView) view.findViewById(R.id.btn_pop_query);
        // Only the confirm icon is tinted with the theme color, and the cancel icon keeps its own
        // drawable.
        btn_pop_query.setImageDrawable(ChangeIconColorUtil.getTintDrawable(context,
                R.drawable.edit_ok_bt, color));
        btn_pop_cancel.setOnClickListener(this);
        btn_pop_query.setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        tvTitle.setText(title);
        init((View) weakReference.get());
    }


    private void init(View view) {
        general_mode = (ImageView) view.findViewById(R.id.general_mode);
        athlete_mode = (ImageView) view.findViewById(R.id.athlete_mode);
        pregnancy_mode = (ImageView) view.findViewById(R.id.pregnancy_mode);
        general_mode.setOnClickListener(this);
        athlete_mode.setOnClickListener(this);
        pregnancy_mode.setOnClickListener(this);
        initView(mode);
    }

    /**
     * Resets all three icons to the "off" image, then tints the "on" image only for the matching
     * code, so at most one icon is ever highlighted.
     */
    private void initView(int position) {
        general_mode.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        athlete_mode.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        pregnancy_mode.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        // Codes are 0, 1 and 3, not 0, 1 and 2: a position of 2, or any other unlisted value, hits
        // default and leaves all three icons off.
        switch (position) {
            case 0:
                general_mode.setImageDrawable(ChangeIconColorUtil.getTintDrawable(context,
                        R.mipmap.wifi_data_arrow_select_user_on, color));
                break;
            case 1:
                athlete_mode.setImageDrawable(ChangeIconColorUtil.getTintDrawable(context,
                        R.mipmap.wifi_data_arrow_select_user_on, color));
                break;
            case 3:
                pregnancy_mode.setImageDrawable(ChangeIconColorUtil.getTintDrawable(context,
                        R.mipmap.wifi_data_arrow_select_user_on, color));
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.general_mode) {
            mode = 0;
            initView(mode);
        } else if (id == R.id.athlete_mode) {
            mode = 1;
            initView(mode);
        } else if (id == R.id.pregnancy_mode) {
            mode = 3;
            initView(mode);
        } else {
            // Reached only by the cancel or confirm buttons, since only those and the three mode
            // icons have this listener; the popup closes either way.
            this.dismiss();
            if (id == R.id.btn_pop_query) {
                // Reports the last tapped mode, or the constructor's mode if no icon was tapped.
                listener.onChanged(mode);
            }
        }

    }

    private static String getTwoBit(String str) {
        if (str.length() < 2) {
            str = "0" + str;
        }
        return str;
    }

    public interface OnChangeListener {
        void onChanged(int mode);
    }
}
