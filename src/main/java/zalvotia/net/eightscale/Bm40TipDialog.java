/*
 * Shows a full-screen tip dialog that cannot be dismissed and has a "remind again" toggle and a
 * confirm button. The toggle starts from the constructor argument, is redrawn by setRemindAgain
 * and flips on each tap. Its value reaches the listener only when confirm is pressed, just before
 * the dialog closes. onActivityCreated stretches the window over the screen on white with no
 * dimming, and also turns the host activity's status bar white.
 */
package zalvotia.net.eightscale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.normevik.modulebase.dialog.BaseDialog;

/**
 * Describe: bm41的使用说明弹窗
 */

public class Bm40TipDialog extends BaseDialog {
    /**
     * Remind-again state: true draws icon2 and false draws icon1.
     */
    private boolean isSelect = false;
    private TextView tvRemindAgain;
    private TextView tvKnown;
    private OnItemClickListener onItemClickListener;
    /**
     * 0 means no tint, so the confirm button keeps its drawable's own colour.
     */
    private int themeColor = 0;

    /**
     * Used when the framework re-creates the fragment. Such an instance has no listener and starts
     * with isSelect false.
     */
    public Bm40TipDialog() {

    }

    /**
     * The arguments are kept only in fields and are not put in the fragment's arguments Bundle.
     */
    @SuppressLint("ValidFragment")
    public Bm40TipDialog(boolean isFirst, int color, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        isSelect = isFirst;
        themeColor = color;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bm41_tip, container, false);
        tvRemindAgain = view.findViewById(R.id.tv_remind_again);
        tvKnown = view.findViewById(R.id.tv_known);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //设置Dialog点击外部区域时不会消失
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for BACK consumes the key, so it cannot close the dialog either. Other
        // keys return false and pass through.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
                window.setBackgroundDrawable(new ColorDrawable(-1));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0;//设置屏幕暗度 0为不暗,1为全暗
                window.setAttributes(params);

                DisplayMetrics metrics = new DisplayMetrics();
                if (getActivity() != null) {
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    if (dialog.getWindow() != null){
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                    }
                    if (getActivity().getWindow() != null){
                        //状态栏颜色
                        Window window1 = getActivity().getWindow();
                        window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window1.setStatusBarColor(Color.WHITE);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies any state stored before the views existed, because setRemindAgain returns early
        // while tvRemindAgain is null.
        setRemindAgain(isSelect);
        tvRemindAgain.setOnClickListener(v -> {
            // The assignment inside the call flips the field and redraws with the new value in one
            // step. The listener is not told here.
            setRemindAgain(isSelect = !isSelect);
        });
        tvKnown.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(isSelect);
            }
            // The listener sees the final toggle value before the dialog is dismissed.
            dismiss();
        });
        if (themeColor != 0) {
            DrawableCompat.setTint(tvKnown.getBackground(), themeColor);
        }
    }

    /**
     * Can be called before onCreateView: the value is stored, and it is drawn only once the view
     * is bound.
     */
    public void setRemindAgain(boolean remindAgain) {
        isSelect = remindAgain;
        if (tvRemindAgain == null) {
            return;
        }
        if (isSelect) {
            tvRemindAgain.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.eight_body_fat_home_no_tips_icon2, 0, 0, 0);
        } else {
            tvRemindAgain.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.eight_body_fat_home_no_tips_icon1, 0, 0, 0);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击事件回调
         */
        void onItemClick(boolean isSelect);
    }

}
