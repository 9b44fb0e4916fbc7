/*
 * Shows a full-screen dialog with a "remind again" toggle and a close icon, over a transparent
 * background dimmed by half. Each tap on the toggle flips the state, redraws it and reports the
 * new value to the listener at once. Closing only dismisses and reports nothing. The icon mapping
 * is the reverse of Bm40TipDialog: false draws icon2 and true draws icon1.
 */
package zalvotia.net.eightscale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normevik.modulebase.dialog.BaseDialog;

/**
 * Describe: 无阻抗，如果有测量数据，此弹窗显示
 */
public class NoAdcTipDialog extends BaseDialog {
    /**
     * Defaults to true, so an instance from the no-arg constructor shows icon1.
     */
    private boolean isSelect = true;
    private TextView tv_remind_again;
    private OnItemClickListener onItemClickListener;
    private ImageView iv_back;

    public NoAdcTipDialog() {

    }

    @SuppressLint("ValidFragment")
    public NoAdcTipDialog(boolean isFirst, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        isSelect = isFirst;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_adc_tip, container, false);
        iv_back = view.findViewById(R.id.iv_close);
        tv_remind_again = view.findViewById(R.id.tv_remind_again);
        return view;
    }

    /**
     * Does not set cancel flags, so back presses and outside taps behave as BaseDialog configures
     * them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent background lets the layout draw its own shape while the 0.5 dim
                // darkens the screen behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0.5f;//设置屏幕暗度 0为不暗,1为全暗
                window.setAttributes(params);

                DisplayMetrics metrics = new DisplayMetrics();
                if (getActivity() != null) {
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws the state that may have been stored before the views were bound.
        setRemindAgain(isSelect);
        tv_remind_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip, redraw, then notify, so the listener receives the value now shown.
                isSelect = !isSelect;
                setRemindAgain(isSelect);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(isSelect);
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the listener.
                dismiss();
            }
        });
    }

    /**
     * Stores the state even when no view exists yet; onViewCreated then draws it.
     */
    public void setRemindAgain(boolean remindAgain) {
        isSelect = remindAgain;
        if (tv_remind_again == null) {
            return;
        }
        if (!isSelect) {
            tv_remind_again.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.eight_body_fat_home_no_tips_icon2, 0, 0, 0);
        } else {
            tv_remind_again.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.eight_body_fat_home_no_tips_icon1, 0, 0, 0);
        }
    }

    public interface OnItemClickListener {
        /**
         * 点击事件回调
         */
        void onItemClick(boolean isSelect);
    }

}
