/*
 * Shows a two-button permission prompt as a dialog fragment. Each setter stores its value in a
 * field and, once the views exist, also applies it at once. onViewCreated replays the stored
 * fields through initData, so setters called before show still take effect. Dimming and bottom
 * placement are applied in onActivityCreated, and the width is set in onStart. mShow blocks a
 * second show while the dialog is up and is cleared by dismiss, onDismiss and onDestroyView.
 */
package com.solretro.modulepermission.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solretro.modulepermission.R;

public class PermissionDialogFragment extends DialogFragment {
    private final static String TAG = PermissionDialogFragment.class.getName();
    /**
     * These stay null until onViewCreated, which is why every setter checks them before touching a
     * view.
     */
    private TextView tvContent, tvCancel, tvOK;
    private Drawable okBackground;
    private int okDrawableColor = 0;
    /**
     * Null and empty differ for the buttons: null hides a button, while an empty string leaves its
     * visibility as the layout set it.
     */
    private CharSequence mContent = "", mOkStr = "", mCancel = "";
    /**
     * mCancelBlank is read only when the dialog is created, so it must be set before show.
     */
    private boolean isCenter = false, mCancelBlank;
    /**
     * Zero means no colour was chosen, so a colour value of exactly 0 can never be applied.
     */
    private int mCancelColor = 0, mOkColor = 0, mContentColor = 0;
    private boolean mBottom = false;
    private boolean mBackground = true;

    private OnDialogListener mOnDialogListener;
    /**
     * True from a show call until a dismiss path clears it.
     */
    private boolean mShow = false;
    private boolean mCancelGone = false;

    public static PermissionDialogFragment newInstance() {
        return new PermissionDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // While mCancelBlank is false the back key is consumed, so it cannot close the dialog.
        // When it is true the key passes on to the default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mCancelBlank) {
                return false;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.permission_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found before initData, because every setter skips its view work while
        // the views are null.
        initView(view);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears the show, cancel and dismiss listeners on the dialog. onStart sets the
            // dismiss listener back to this fragment, so onDismiss still resets mShow.
            this.getDialog().setOnShowListener(null);
            this.getDialog().setOnCancelListener(null);
            this.getDialog().setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics dp = new DisplayMetrics();
                //去掉灰色背景
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = window.getAttributes();
                //背景图片透明度
                if (mBackground) {
                    // 0.5 half-dims the content behind the dialog; 0 leaves it undimmed.
                    lp.dimAmount = 0.5f;
                } else {
                    lp.dimAmount = 0f;
                }
                if (mBottom) {
                    // With bottom gravity, y moves the dialog 10 pixels up from the bottom edge.
                    lp.y = 10;
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = (int) (dp.widthPixels * 0.6);
                }
                window.setAttributes(lp);
            }
        }
    }







    private void initView(View view) {
        tvContent = view.findViewById(R.id.tv_permission);
        tvCancel = view.findViewById(R.id.tv_reject);
        tvOK = view.findViewById(R.id.tv_allow);
        // A click calls the listener and then dismiss, which also calls the listener's onDismiss.
        // A cancel click therefore yields onCancelListener followed by onDismiss.
        tvCancel.setOnClickListener(v -> {
            if (mOnDialogListener != null) {
                mOnDialogListener.onCancelListener(v);
            }
            dismiss();
        });
        tvOK.setOnClickListener(v -> {
            if (mOnDialogListener != null) {
                mOnDialogListener.onSucceedListener(v);
            }
            dismiss();
        });
    }

    private void initData() {
        // Re-applies the text, gravity, visibility and colours stored by setters that ran before
        // the views existed.
        initData(mContent, isCenter, mCancel, mOkStr);
        initBtnTextColor(mCancelColor, mOkColor);
    }


    /**
     * A zero colour leaves that button's current text colour unchanged.
     */
    public PermissionDialogFragment initBtnTextColor(int cancelColor, int okColor) {
        mCancelColor = cancelColor;
        mOkColor = okColor;
        if (tvCancel != null && cancelColor != 0) {
            tvCancel.setTextColor(mCancelColor);
        }
        if (tvOK != null && mOkColor != 0) {
            tvOK.setTextColor(mOkColor);
        }
        return this;
    }

    public PermissionDialogFragment setContent(CharSequence content, boolean center) {
        return setContent(content, center, 0);
    }

    /**
     * Empty content leaves the text view's visibility as the layout set it. center true centres
     * the text both ways; false centres it only vertically.
     */
    public PermissionDialogFragment setContent(CharSequence content, boolean center, int contentColor) {
        mContent = content;
        isCenter = center;
        mContentColor = contentColor;
        if (tvContent != null) {
            if (!TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mContent);
            }
            if (isCenter) {
                tvContent.setGravity(Gravity.CENTER);
            } else {
                tvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
            if (contentColor != 0) {
                tvContent.setTextColor(contentColor);
            }
        }
        return this;
    }

    /**
     * Non-empty text shows the button, null hides it, and empty keeps its visibility.
     * setCancelGone overrides all of these because it is checked last.
     */
    public PermissionDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(mCancel)) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(mCancel);
            } else if (mCancel == null) {
                tvCancel.setVisibility(View.GONE);
            }
            if (mCancelColor != 0) {
                tvCancel.setTextColor(mCancelColor);
            }
            if (mCancelGone) {
                tvCancel.setVisibility(View.GONE);
            }
        }
        return this;
    }


    public PermissionDialogFragment setOk(CharSequence ok, int color) {
        return setOk(ok, color, 0);
    }

    /**
     * The third argument is passed on as the background tint, not as a text colour; color sets the
     * text colour.
     */
    public PermissionDialogFragment setOk(CharSequence ok, int color, int okTextColor) {
        return setOk(ok, color, okTextColor, null);
    }

    public PermissionDialogFragment setOk(CharSequence ok, int color, Drawable backgroundResource) {
        return setOk(ok, color, 0, backgroundResource);
    }

    /**
     * okDrawableColor tints the button's existing background, while a non-null backgroundResource
     * replaces the background outright.
     */
    private PermissionDialogFragment setOk(CharSequence ok, int color, int okDrawableColor, Drawable backgroundResource) {
        mOkStr = ok;
        mOkColor = color;
        okBackground = backgroundResource;
        this.okDrawableColor = okDrawableColor;
        if (tvOK != null) {
            if (!TextUtils.isEmpty(mOkStr)) {
                tvOK.setVisibility(View.VISIBLE);
                tvOK.setText(mOkStr);
            } else if (mOkStr == null) {
                tvOK.setVisibility(View.GONE);
            }
            if (mOkColor != 0) {
                tvOK.setTextColor(mOkColor);
            }
            if (okDrawableColor != 0) {
                DrawableCompat.setTint(tvOK.getBackground(), okDrawableColor);
            }
            if (backgroundResource != null) {
                tvOK.setBackground(backgroundResource);
            }
        }
        return this;
    }

    /**
     * Read only in onActivityCreated, so it has an effect only when set before show; setBackground
     * behaves the same way.
     */
    public PermissionDialogFragment setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    public PermissionDialogFragment setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    public PermissionDialogFragment setCancelBlank(boolean cancelBlank) {
        mCancelBlank = cancelBlank;
        return this;
    }


    /**
     * Takes effect at the next setCancel call, including the one initData makes when the view is
     * created.
     */
    public PermissionDialogFragment setCancelGone(boolean cancelGone) {
        mCancelGone = cancelGone;
        return this;
    }


    public boolean isShow() {
        return mShow;
    }

    /**
     * Colours, tint and background come from the stored fields, so only the texts and centering
     * change through this call.
     */
    public PermissionDialogFragment initData(CharSequence content, boolean center, CharSequence cancel, CharSequence ok) {
        setContent(content, center, mContentColor);
        setCancel(cancel, mCancelColor);
        setOk(ok, mOkColor, okDrawableColor, okBackground);
        return this;
    }


    public PermissionDialogFragment initData(CharSequence content, CharSequence cancel,
                                            CharSequence ok) {
        // Centres the content by default.
        return initData(content, true, cancel, ok);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                /*获取屏幕大小*/
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                /*设置对话框大小*/
                if (dialog.getWindow() != null) {
                    // Sets the width to three quarters of the screen, so a screen 1080 pixels wide
                    // gives 810. This runs on every start and replaces any width set in
                    // onActivityCreated.
                    dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // If the fragment is already added, only the flag is set. mShow is set after
            // super.show, so if show throws, for example after the state was saved, the flag stays
            // false and a later show can try again.
            if (!mShow) {
                Log.e(TAG, "显示");
                if (!isAdded()) {
                    super.show(manager, tag);
                }
                mShow = true;
            } else {
                Log.e(TAG, "不显示");
            }
        } catch (Exception e) {
            Log.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // Default tag used when the caller gives none.
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for dismissals that bypass dismiss(), such as a tap outside when mCancelBlank is
        // true, so the flag is still cleared.
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // The listener's onDismiss is called before the fragment is removed, and only on this
            // path; any exception is logged and swallowed.
            mShow = false;
            if (mOnDialogListener != null) {
                mOnDialogListener.onDismiss();
            }
            super.dismiss();
        } catch (Exception e) {
            Log.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }


    public PermissionDialogFragment setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
        return this;
    }

    /**
     * Every method has an empty default, so callers override only the events they need.
     */
    public interface OnDialogListener {
        default void onCancelListener(View view) {
        }

        default void onSucceedListener(View view) {
        }

        default void onDismiss() {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the flag when the view is torn down, so a later show is not blocked.
        mShow = false;
    }
}
