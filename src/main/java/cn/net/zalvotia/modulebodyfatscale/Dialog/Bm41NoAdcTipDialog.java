/*
 * Full-screen, white dialog fragment that cannot be cancelled and offers three choices (save,
 * retry and close) plus a remind-again toggle whose state it reports to an OnItemClickListener.
 * Android calls onCreate, onCreateDialog, onCreateView, onViewCreated and onActivityCreated in
 * that order. onCreateView binds the views through initView, onViewCreated wires the clicks and
 * applies the stored toggle and theme colour, and onActivityCreated sizes the windows. The
 * isSelect field is shared by the constructor, the toggle click and setRemindAgain, and it is the
 * value passed to the save and retry callbacks.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.dialog.BaseDialog;

/**
 * BM41无ADC时的提示dialog
 */
public class Bm41NoAdcTipDialog extends BaseDialog {

    private OnItemClickListener onItemClickListener;
    /**
     * Holds the remind-again choice. The constructor seeds it, and both setRemindAgain and a click
     * on tvRemindAgain overwrite it.
     */
    private boolean isSelect = false;
    private TextView tvRemindAgain, tvSave, tvRetry;
    private ImageView imgClose;
    /**
     * A value of 0 means no tint, so the save button keeps the background from its layout. Because
     * 0 is the marker, fully transparent black can never be applied.
     */
    private int themeColor = 0;

    /**
     * The no-argument constructor leaves the listener null, isSelect false and themeColor 0. The
     * fragment system uses it when it re-creates the dialog, which is the case that onCreate
     * handles.
     */
    public Bm41NoAdcTipDialog() {
    }

    public Bm41NoAdcTipDialog(boolean isSelect, int themeColor, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.isSelect = isSelect;
        this.themeColor = themeColor;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system (e.g. after rotation) without its listener, none of its buttons
        // could close it, so it closes itself and the screen below is usable again.
        if (savedInstanceState != null && onItemClickListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bodyfat_bm41_no_adc_tip, container, false);
        initView(view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes both the press and the release, so the back key
        // never reaches the dialog. Every other key returns false and is handled normally.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A white background, MATCH_PARENT width and height, and zero dimming together
                // make the dialog cover the whole screen without a grey overlay.
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.CENTER;
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.dimAmount = 0f;
                window.setAttributes(wl);
                DisplayMetrics dm = new DisplayMetrics();
                Activity activity = getActivity();
                if (activity != null) {
                    //获取窗口管理器
                    WindowManager wm = activity.getWindowManager();
                    Display display = wm.getDefaultDisplay();
                    display.getMetrics(dm);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    if (getActivity().getWindow() != null) {
                        Window activityWindow = getActivity().getWindow();
                        // These calls change the host activity's window, not the dialog's.
                        // Translucent status must be cleared and system-bar drawing enabled for
                        // setStatusBarColor to have any effect.
                        activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        activityWindow.setStatusBarColor(Color.WHITE);
                    }
                }


            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the flag from the constructor now that tvRemindAgain exists, because an earlier
        // setRemindAgain call could only store it.
        setRemindAgain(isSelect);
        // Stores the flipped value in isSelect and passes it on. For example, false becomes true,
        // and the icon switches to the _ic2 drawable.
        tvRemindAgain.setOnClickListener(v ->
                setRemindAgain(isSelect = !isSelect)
        );

        // The save, retry and close handlers all do nothing, not even dismiss, when no listener is
        // set.
        tvSave.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                // Reports the toggle state at the moment of the click, then closes the dialog.
                onItemClickListener.onSave(isSelect);
                dismiss();
            }
        });

        tvRetry.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                onItemClickListener.onRetry(isSelect);
                dismiss();
            }
        });
        imgClose.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                // onClose takes no argument, so a toggle change made before closing reaches no
                // listener.
                onItemClickListener.onClose();
                dismiss();
            }
        });





        if (themeColor != 0) {
            // The tint is applied to the button's current background drawable in place.
            Drawable drawable = tvSave.getBackground();
            DrawableCompat.setTint(drawable, themeColor);
        }
    }

    private void initView(View view) {
        tvRemindAgain = (TextView) view.findViewById(R.id.tv_remind_again);
        tvSave = (TextView) view.findViewById(R.id.tv_save);
        tvRetry = (TextView) view.findViewById(R.id.tv_retry);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
    }

    /**
     * Can be called before the view exists: the null check stores the flag and returns, and
     * onViewCreated applies it later.
     */
    public void setRemindAgain(boolean isSelect) {
        this.isSelect = isSelect;
        if (tvRemindAgain == null) {
            return;
        }
        if (isSelect) {
            tvRemindAgain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ailink_000e_home_no_warn_ic2, 0, 0, 0);
        } else {
            tvRemindAgain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ailink_000e_home_no_warn_ic, 0, 0, 0);
        }

    }

    /**
     * onSave and onRetry each receive the remind-again flag as isRemind; onClose receives nothing.
     */
    public interface OnItemClickListener {
        void onSave(boolean isRemind);
        void onRetry(boolean isRemind);
        void onClose();
    }
}
