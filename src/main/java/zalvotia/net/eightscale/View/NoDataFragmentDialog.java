/*
 * Shows a modal dialog built from dialog_eight_nodata, with a title, one or two text blocks,
 * cancel and confirm buttons and a toggleable tip. Callers chain setters either before or after
 * show(). Each setter stores its value in a field and only touches a view if that view already
 * exists. onViewCreated finds the views and replays the stored values through initData(). Window
 * dimming and position are applied in onActivityCreated, and width in onStart. The mShow flag is
 * set by show() and cleared by dismiss, onDismiss and onDestroyView, and it keeps a second show()
 * from adding the fragment again.
 */
package zalvotia.net.eightscale.View;

import zalvotia.net.eightscale.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.utils.L;

/**
 * @Description 提示选择数据
 */
public class NoDataFragmentDialog extends DialogFragment {
    /**
     * Log tag for the L calls below.
     */
    private static String TAG =  "zalvotia.net.eightscale.View.NoDataFragmentDialog";
    /**
     * Assigned in onViewCreated from the inflated view.
     */
    private Context mContext;

    /**
     * These hold values given before the views exist, so that initData() can apply them later.
     */
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mContent_sub;
    private boolean isCenter = false;
    private boolean isCenterSub = false;
    private CharSequence mCancel;
    private CharSequence mOkStr;
    private Drawable okbackground;

    /**
     * Null until initView runs; each setter checks them before use.
     */
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView mTvSucceed;
    private TextView mTvContent;
    private TextView mTvContent_sub;
    private TextView mTvHintDataTip;
    /**
     * A color of 0 means none was chosen, so the layout's text color is kept.
     */
    private int mCancelColor = 0;
    private int mOkColor = 0;
    /**
     * Read only in onActivityCreated: mBottom anchors the window to the bottom, and mBackground
     * picks a dim amount of 0.5 or 0.
     */
    private boolean mBottom = false;
    private boolean mBackground = true;

    //点击空白区域是否取消
    private boolean mCancelBlank = true;

    /**
     * Callbacks from the buttons and the tip. cancel and confirm run before the dialog is
     * dismissed. nextshow receives the tip's new checked state after each tap.
     */
    public interface OnDialogListener {
        void cancel();

        void confirm();

        void nextshow(boolean isShow);
    }

    private OnDialogListener onDialogListener;

    /**
     * True from a successful show() until dismiss, onDismiss or onDestroyView.
     */
    private boolean mShow;

    /**
     * Takes no arguments bundle; all configuration comes from the chained setters, each of which
     * returns this.
     */
    public static NoDataFragmentDialog newInstance() {
        NoDataFragmentDialog fragmentDialog = new NoDataFragmentDialog();
        return fragmentDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog1");
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        // mCancelBlank is read once here for touch-outside closing, so setCancelBlank must be
        // called before the dialog is created.
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // Returning true consumes the key. With mCancelBlank false the back key is swallowed and
        // cannot close the dialog; with it true, returning false leaves key handling to the
        // dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (mCancelBlank) {
                return false;
            } else {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView2");
        // Inflates into the container the framework passes in.
        View view = inflater.inflate(R.layout.dialog_eight_nodata, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated3");
        // Views are looked up first, then the stored values are pushed onto them.
        mContext = view.getContext();
        initView(view);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The listeners are cleared here; onStart, which runs later, sets the dismiss listener
            // back to this fragment so that onDismiss can reset mShow.
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);

            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            // Fully transparent window background behind the inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (mBackground) {
                layoutParams.dimAmount = 0.5f;
            } else {
                layoutParams.dimAmount = 0f;
            }
            // Bottom placement uses gravity BOTTOM with a y offset of 10 px.
            if (mBottom) {
                layoutParams.y = 10;
                layoutParams.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(layoutParams);
        }
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = view.findViewById(R.id.tv_hint_data_cancel);
        mTvSucceed = view.findViewById(R.id.tv_hint_data_ok);
        mTvContent = view.findViewById(R.id.tv_hint_data_context);
        mTvHintDataTip = view.findViewById(R.id.tv_hint_data_tip);
        mTvContent_sub = view.findViewById(R.id.tv_hint_data_context_sub);
        // The tag holds the tip's Boolean checked state; selectTip(false) then makes the tip start
        // unchecked with the off icon.
        mTvHintDataTip.setTag(true);
        selectTip(false);
        // The listener runs first and dismiss second, so the callback fires while the dialog is
        // still attached.
        mTvCancel.setOnClickListener(view1 -> {
            if (onDialogListener != null) {
                onDialogListener.cancel();
            }
            dismiss();
        });
        mTvSucceed.setOnClickListener(view12 -> {
            if (onDialogListener != null) {
                onDialogListener.confirm();
            }
            dismiss();
        });
        mTvHintDataTip.setOnClickListener(view13 -> {
            // Flips the stored state, then reports the new value to the listener, if one is set.
            selectTip(!((boolean) mTvHintDataTip.getTag()));
            if (onDialogListener != null) {
                onDialogListener.nextshow((Boolean) mTvHintDataTip.getTag());
            }
        });
    }

    /**
     * Sets both the tag and the left icon, so the tag always matches the drawn state; there are 10
     * px between icon and text.
     */
    private void selectTip(boolean isSelect) {
        if (isSelect) {
            mTvHintDataTip.setTag(true);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room_on), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);// 设置图片和text之间的间距
        } else {
            mTvHintDataTip.setTag(false);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);// 设置图片和text之间的间距
        }
    }

    /**
     * Replays every stored value onto the new views. The five-argument initData passes the stored
     * colors and button background along, so they survive the replay.
     */
    private void initData() {
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        setContentSub(mContent_sub, isCenterSub);
        initColor(mCancelColor, mOkColor);
    }

    /**
     * 设置颜色
     *
     * @param cancelColor
     * @param okColor
     */
    public NoDataFragmentDialog initColor(int cancelColor, int okColor) {
        // Stores both colors for later replay; a 0 color or a missing view leaves that button's
        // current color unchanged.
        mCancelColor = cancelColor;
        mOkColor = okColor;
        if (mTvCancel != null && mCancelColor != 0) {
            mTvCancel.setTextColor(mCancelColor);
        }
        if (mTvSucceed != null && mOkColor != 0) {
            mTvSucceed.setTextColor(mOkColor);
        }
        return this;
    }

    /**
     * 设置内容是否居中
     *
     * @param content 内容
     * @param center  内容是否居中
     * @return
     */
    public NoDataFragmentDialog setContent(CharSequence content, boolean center) {
        // null hides the content view, "" leaves its layout text and visibility untouched, and any
        // other text is shown. A view hidden by null is not made visible again by later text
        // passed here.
        mContent = content;
        isCenter = center;
        if (mTvContent != null) {
            if (mContent != null && !mContent.equals("")) {
                mTvContent.setText(mContent);
            } else {
                if (mContent == null) {
                    mTvContent.setVisibility(View.GONE);
                }
            }
            // Gravity is applied on every call: CENTER for centered text, CENTER_VERTICAL
            // otherwise.
            if (isCenter) {
                mTvContent.setGravity(Gravity.CENTER);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    /**
     * 设置内容2是否居中
     *
     * @param content 内容
     * @param center  内容2是否居中
     * @return
     */
    public NoDataFragmentDialog setContentSub(CharSequence content, boolean center) {
        mContent_sub = content;
        isCenterSub = center;
        if (mTvContent_sub != null) {
            // The sub-text is made visible only for non-empty text; null or "" leaves it as the
            // layout has it. The center flag is stored and applied once the view exists.
            if (mContent_sub != null && !mContent_sub.equals("")) {
                mTvContent_sub.setVisibility(View.VISIBLE);
                mTvContent_sub.setText(mContent_sub);
            }
            if (center) {
                mTvContent_sub.setGravity(Gravity.CENTER);
            } else {
                mTvContent_sub.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    /**
     * 设置主题
     *
     * @param title 主题
     * @return
     */
    public NoDataFragmentDialog setTitle(CharSequence title) {
        // Same rule as setContent: null hides the title, "" keeps the layout's title, and other
        // text replaces it.
        mTitle = title;
        if (mTvTitle != null) {
            if (mTitle != null && !mTitle.equals("")) {
                mTvTitle.setText(mTitle);
            } else {
                if (mTitle == null) {
                    mTvTitle.setVisibility(View.GONE);
                }
            }
        }
        return this;
    }

    /**
     * 设置取消
     *
     * @param cancel 取消
     * @return
     */
    public NoDataFragmentDialog setCancel(CharSequence cancel, int cancelColor) {
        // The color is stored even when the view is absent; once the view exists, 0 keeps its
        // current color.
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel != null) {
            if (mCancel != null && !mCancel.equals("")) {
                mTvCancel.setText(mCancel);
            } else {
                if (mCancel == null) {
                    mTvCancel.setVisibility(View.GONE);
                }
            }

            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        return this;
    }

    /**
     * 设置提示框提示是否显示
     *
     * @param isshow 是否显示
     * @return
     */
    public NoDataFragmentDialog setHintShow(boolean isshow) {
        // Visibility is not stored, so a call made before the view exists has no effect and the
        // tip keeps its layout visibility.
        if (mTvHintDataTip != null) {
            if (isshow) {
                mTvHintDataTip.setVisibility(View.VISIBLE);
            } else {
                mTvHintDataTip.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 设置确认
     *
     * @param ok 确认
     * @return
     */
    public NoDataFragmentDialog setOk(CharSequence ok, int okColor) {
        // Passes a null drawable, which also clears any background stored by an earlier call.
        return setOk(ok, okColor, null);
    }

    /**
     * 设置确认
     *
     * @param ok 确认
     * @return
     */
    public NoDataFragmentDialog setOk(CharSequence ok, int okColor, Drawable drawable) {
        // The text follows setContent's null/"" rule. The drawable is stored for replay and
        // replaces the button background only when it is non-null.
        mOkStr = ok;
        mOkColor = okColor;
        okbackground = drawable;
        if (mTvSucceed != null) {
            if (mOkStr != null && !mOkStr.equals("")) {
                mTvSucceed.setText(mOkStr);
            } else {
                if (mOkStr == null) {
                    mTvSucceed.setVisibility(View.GONE);
                }
            }
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
            if (drawable != null) {
                mTvSucceed.setBackground(drawable);
            }
        }
        return this;
    }

    /**
     * 设置是否在底部
     *
     * @param bottom 是否在底部
     * @return
     */
    public NoDataFragmentDialog setBottom(boolean bottom) {
        // Only stored; onActivityCreated reads it, so it must be set before the dialog is shown.
        mBottom = bottom;
        return this;
    }

    /**
     * 是否拥有背景
     *
     * @param background 是否拥有背景
     * @return
     */
    public NoDataFragmentDialog setBackground(boolean background) {
        // Only stored; onActivityCreated turns it into the window's dim amount.
        mBackground = background;
        return this;
    }

    /**
     * 提示框点击空白区域是否关闭
     *
     * @param cancelBlank
     * @return
     */
    public NoDataFragmentDialog setCancelBlank(boolean cancelBlank) {
        // Read by onCreateDialog for touch-outside closing, and by the key listener on each key
        // event.
        this.mCancelBlank = cancelBlank;
        return this;
    }

    //返回是否显示
    public boolean isShow() {
        // Reflects the show()/dismiss bookkeeping, not a query of the dialog window.
        return mShow;
    }

    public NoDataFragmentDialog initData(CharSequence title, CharSequence content, boolean center, CharSequence cancel, CharSequence okStr) {
        // Calls the setters in order with the currently stored colors and button background, so
        // changing only the text keeps them.
        setTitle(title);
        setContent(content, center);
        setCancel(cancel, mCancelColor);
        setOk(okStr, mOkColor, okbackground);
        return this;
    }

    public NoDataFragmentDialog initData(CharSequence title, CharSequence content) {
        // Empty strings keep the layout's button labels rather than hiding the buttons, which null
        // would do.
        return initData(title, content, false, "", "");
    }

    public NoDataFragmentDialog initData(CharSequence title, CharSequence content, CharSequence cancel, CharSequence okStr) {
        return initData(title, content, false, cancel, okStr);
    }

    public NoDataFragmentDialog setOnClickListener(OnDialogListener listener) {
        // Replaces any earlier listener; null turns all three callbacks off.
        this.onDialogListener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after onActivityCreated has cleared the listeners.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null) {
                    // Width is 80% of the display width; for example, 1080 px gives 864 px. Height
                    // wraps the content.
                    dialog.getWindow().setLayout(
                            (int) (dm.widthPixels * 0.8),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * 在Activity中直接使用
     *
     * @param manager getFragmentManager
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // mShow blocks a repeated show. It is set only after super.show returns without
            // throwing, and any exception is logged rather than propagated.
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    /**
     * 在Activity中直接使用
     *
     * @param manager getFragmentManager
     */
    public void show(FragmentManager manager) {
        // Uses a fixed tag, so every instance shown this way uses the same tag in the
        // FragmentManager.
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached through the dismiss listener set in onStart, including when the dialog is closed
        // by touching outside it.
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // The flag is cleared before super.dismiss, so it is reset even if dismissal throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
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
        // Also clears the flag when the view is destroyed, so a later show() can proceed.
        mShow = false;
    }
}
