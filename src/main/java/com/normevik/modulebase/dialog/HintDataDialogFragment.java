/*
 * Subclasses ErrorDialogFragment without adding behaviour. Each override calls the parent setter
 * and casts the result to this type, so a chain of setters that starts at newInstance keeps the
 * subtype all the way. The nested OnDialogListener lets callers write one-argument callbacks: its
 * defaults turn the parent's two-argument calls into them and drop the info object.
 */
package com.normevik.modulebase.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.net.zalvotia.modulebodyfatscale.Dialog.ErrorDialogFragment;

/**
 * 提示对话框: ErrorDialogFragment under the name its callers use. The setters they chain return
 * this type, and its listener takes the view alone.
 */
public class HintDataDialogFragment extends ErrorDialogFragment {

    /**
     * A plain no-argument constructor; nothing is put into fragment arguments here.
     */
    public static HintDataDialogFragment newInstance() {
        return new HintDataDialogFragment();
    }

    @Override
    public HintDataDialogFragment setContent(CharSequence content, boolean center) {
        // The casts in these overrides hold only while the parent setter returns the object it was
        // called on; any other object would throw ClassCastException.
        return (HintDataDialogFragment) super.setContent(content, center);
    }

    @Override
    public HintDataDialogFragment setContent(CharSequence content, boolean center, int color) {
        return (HintDataDialogFragment) super.setContent(content, center, color);
    }

    @Override
    public HintDataDialogFragment setTitle(CharSequence title) {
        return (HintDataDialogFragment) super.setTitle(title);
    }

    @Override
    public HintDataDialogFragment setTitle(CharSequence title, int color) {
        return (HintDataDialogFragment) super.setTitle(title, color);
    }

    @Override
    public HintDataDialogFragment setTitleHint(CharSequence title) {
        return (HintDataDialogFragment) super.setTitleHint(title);
    }

    @Override
    public HintDataDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        return (HintDataDialogFragment) super.setCancel(cancel, cancelColor);
    }

    @Override
    public HintDataDialogFragment setOk(CharSequence okStr, int okColor) {
        return (HintDataDialogFragment) super.setOk(okStr, okColor);
    }

    @Override
    public HintDataDialogFragment setOk(CharSequence okStr, int okColor, Drawable background) {
        return (HintDataDialogFragment) super.setOk(okStr, okColor, background);
    }

    @Override
    public HintDataDialogFragment setBottom(boolean bottom) {
        return (HintDataDialogFragment) super.setBottom(bottom);
    }

    @Override
    public HintDataDialogFragment setBackground(boolean background) {
        return (HintDataDialogFragment) super.setBackground(background);
    }

    @Override
    public HintDataDialogFragment setCancelBlank(boolean background) {
        return (HintDataDialogFragment) super.setCancelBlank(background);
    }

    @Override
    public HintDataDialogFragment setCancelGone(boolean cancelGone) {
        return (HintDataDialogFragment) super.setCancelGone(cancelGone);
    }

    @Override
    public HintDataDialogFragment setTopAndBottomPaddingAdd(int topAddValue, int bottomAddValue) {
        return (HintDataDialogFragment) super.setTopAndBottomPaddingAdd(topAddValue, bottomAddValue);
    }

    /**
     * The parameter is the parent listener type, so both this class's OnDialogListener and a plain
     * parent listener are accepted.
     */
    @Override
    public HintDataDialogFragment setOnDialogListener(ErrorDialogFragment.OnDialogListener listener) {
        return (HintDataDialogFragment) super.setOnDialogListener(listener);
    }

    /**
     * The listener of ErrorDialogFragment without the attached data: both buttons report the view
     * alone.
     */
    public interface OnDialogListener extends ErrorDialogFragment.OnDialogListener {

        /**
         * Both one-argument callbacks default to empty, so an implementer overrides only the
         * button they need.
         */
        default void onSucceedListener(View view) {
        }

        default void onCancelListener(View view) {
        }

        /**
         * The parent calls this two-argument form. The default forwards to the one-argument method
         * and discards info, so an implementer who overrides this form directly bypasses that
         * forwarding.
         */
        @Override
        default void onSucceedListener(View view, Object info) {
            onSucceedListener(view);
        }

        @Override
        default void onCancelListener(View view, Object info) {
            onCancelListener(view);
        }
    }
}
