/*
 * Shows a device-finding dialog with a product image, an animated wave, a status text, a sound
 * toggle and a stop button. As in the other dialogs, setters store values and touch views only
 * when those exist, and initData replays everything after initView. The wave starts as soon as its
 * view is found. It stops when the stop button is tapped and again in onDismiss. Tapping the sound
 * icon flips isOpenSound, redraws the icon and reports the new state to the listener.
 */
package com.solretro.moduleview.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solretro.moduleview.R;
import com.solretro.moduleview.WaterWaveView;
import com.solretro.moduleview.utils.ShowImgUtil;

public class FindDeviceDialog extends BaseDialogFragment {

    private OnDialogListener onDialogListener;
    private ImageView ivIcon, ivSound;
    private TextView tvContent, tvStop;
    private WaterWaveView waterWaveView;
    private boolean isOpenSound = true;
    private CharSequence mContent = "正在寻找设备...", mStopStr = "停止寻找";
    /**
     * Colours of 0 keep the layout's colours; the size goes to setTextSize(float), which reads sp.
     */
    private int mContentColor, mStopColor, mContentSizeDp = 15;
    private int iconId;
    private String url;
    private Drawable mStopBtnDrawable;
    private int mStopBtnDrawableColor;
    /**
     * When false, the sound icon is made invisible and unclickable but still takes its space in
     * the layout.
     */
    private boolean isVisibleSound = true;
    private int waveColor = Color.GRAY;

    public static FindDeviceDialog newInstance() {
        return new FindDeviceDialog();
    }


    public interface OnDialogListener {
        void onCloseClick();

        void onSoundClick(boolean isOpen);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_dialog_find_device;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        tvStop = view.findViewById(R.id.tv_stop);
        ivIcon = view.findViewById(R.id.iv_icon);
        ivSound = view.findViewById(R.id.iv_sound);
        waterWaveView = view.findViewById(R.id.water_wave_view);
        // Starts before initData applies waveColor; setWaveColor then changes the colour of the
        // running wave.
        waterWaveView.start();
    }

    @Override
    protected void initData() {
        setSoundState(isOpenSound, isVisibleSound);
        setProduct(iconId, url);
        setWaveColor(waveColor);
        setContent(mContent, mContentColor, mContentSizeDp);
        setBottomBtn(mStopStr, mStopColor, mStopBtnDrawableColor, mStopBtnDrawable);
    }

    @Override
    protected void initListener() {
        tvStop.setOnClickListener(v -> {
            // Stops the wave, notifies the listener, then dismisses; onDismiss calls stop a second
            // time.
            waterWaveView.stop();
            if (onDialogListener != null) onDialogListener.onCloseClick();
            dismiss();
        });

        ivSound.setOnClickListener(view -> {
            // Toggles first, so the listener gets the new state: tapping while the sound is on
            // reports false.
            isOpenSound = !isOpenSound;
            setSoundState(isOpenSound, isVisibleSound);
            if (onDialogListener != null) onDialogListener.onSoundClick(isOpenSound);
        });
    }

    public FindDeviceDialog setSoundState(boolean isOpenSound, boolean visibleSound) {
        this.isOpenSound = isOpenSound;
        this.isVisibleSound = visibleSound;
        // Before initView, the state is only stored for initData to apply.
        if (ivSound == null) {
            return this;
        }
        if (!visibleSound) {
            // INVISIBLE rather than GONE keeps the surrounding layout from shifting.
            ivSound.setVisibility(View.INVISIBLE);
            ivSound.setClickable(false);
            return this;
        }
        ivSound.setVisibility(View.VISIBLE);
        ivSound.setClickable(true);
        if (this.isOpenSound) {
            ivSound.setImageResource(R.drawable.view_set_voice_open_ic);
        } else {
            ivSound.setImageResource(R.drawable.view_set_voice_close_ic);
        }
        return this;
    }

    public FindDeviceDialog setProduct(int resId, String url) {
        this.iconId = resId;
        this.url = url;
        if (ivIcon != null)
            ShowImgUtil.showDefaultImg(getContext(), iconId, url, ivIcon);
        return this;

    }

    public FindDeviceDialog setWaveColor(int color) {
        this.waveColor = color;
        if (waterWaveView != null) waterWaveView.setColor(color);
        return this;
    }

    public FindDeviceDialog setContent(CharSequence content) {
        return setContent(content, 0);
    }

    public FindDeviceDialog setContent(CharSequence content, int contentColor) {
        // Resets the text size to 15, whatever size was set earlier.
        return setContent(content, contentColor, 15);
    }

    public FindDeviceDialog setContent(CharSequence str, int contentColor, int contentSizeDp) {
        this.mContent = str;
        this.mContentColor = contentColor;
        this.mContentSizeDp = contentSizeDp;
        if (tvContent != null) {
            // Non-empty text shows the view and applies the size, and null hides it; "" leaves
            // text, size and visibility unchanged.
            if (str != null && !"".contentEquals(str)) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(this.mContent);
                tvContent.setTextSize(mContentSizeDp);
            } else if (this.mContent == null) {
                tvContent.setVisibility(View.GONE);
            }
            if (this.mContentColor != 0) {
                tvContent.setTextColor(this.mContentColor);
            }
        }
        return this;
    }

    public FindDeviceDialog setBottomBtn(CharSequence okStr, int okColor) {
        return setBottomBtn(okStr, okColor, 0);
    }

    public FindDeviceDialog setBottomBtn(CharSequence okStr, int okColor, int okBtnDrawableColor) {
        return setBottomBtn(okStr, okColor, okBtnDrawableColor, null);
    }

    public FindDeviceDialog setBottomBtn(CharSequence okStr, int okColor, int okDrawableColor, Drawable okDrawable) {
        this.mStopStr = okStr;
        this.mStopColor = okColor;
        this.mStopBtnDrawableColor = okDrawableColor;
        this.mStopBtnDrawable = okDrawable;
        if (tvStop != null) {
            if (mStopStr != null && !"".contentEquals(mStopStr)) {
                tvStop.setVisibility(View.VISIBLE);
                tvStop.setText(this.mStopStr);
            } else if (this.mStopStr == null) {
                tvStop.setVisibility(View.GONE);
            }
            if (this.mStopColor != 0) {
                tvStop.setTextColor(this.mStopColor);
            }
            // The drawable takes priority; without one, a non-zero colour tints the existing
            // background.
            if (okDrawable != null) {
                tvStop.setBackground(mStopBtnDrawable);
            } else if (this.mStopBtnDrawableColor != 0) {
                Drawable okDraw = tvStop.getBackground();
                DrawableCompat.setTint(okDraw, this.mStopBtnDrawableColor);
            }
        }
        return this;
    }

    public FindDeviceDialog setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            // waterWaveView is null if the view was never created; the resulting exception is
            // caught and printed.
            waterWaveView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
