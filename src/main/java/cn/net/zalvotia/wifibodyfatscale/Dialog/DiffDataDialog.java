/*
 * Shows a prompt with a title, main text, optional secondary text, cancel and OK buttons, and an
 * optional checkable tip row whose state is reported through nextshow. Each setter stores its
 * value in a field and also updates the view when the view already exists. Values set before show
 * are applied in initView; values set afterwards apply at once. Window styling, width and the
 * mShow guard against double showing work the same way as in ClaimDataDialong. The listener must
 * be set before the buttons or the tip row are tapped.
 */
package cn.net.zalvotia.wifibodyfatscale.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.net.zalvotia.wifibodyfatscale.R;

import com.normevik.modulebase.utils.L;

public class DiffDataDialog extends DialogFragment {

    private static String TAG = DiffDataDialog.class.getName();

    /**
     * These texts are kept until the views exist; initView pushes them through the setters.
     */
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mContent_sub;
    private boolean isCenterSub = false;
    private CharSequence mOkStr;
    private CharSequence mCancel;

    private TextView mTvTitle;
    private TextView mTvCancel;
    private View view_cancel_line;
    private TextView mTvSucceed;
    private TextView mTvContent;
    private TextView mTvContent_sub;
    private TextView mTvHintDataTip;
    /**
     * Stored so that a setShowTipText call made before the view exists is applied in initView.
     */
    private boolean isshowTipText;
    private Context mContext;

    /**
     * 居中
     **/
    private boolean isCenter = false;

    /**
     * 取消按钮文字颜色
     **/
    private int mCancelColor = 0;

    /**
     * 完成按钮文字颜色
     **/
    private int mOkColor = 0;

    /**
     * 是否靠底部
     **/
    private boolean mBottom = false;
    private boolean mBackground = false;
    private boolean mCancelBlank = true;
    private boolean mShow;

    private OnDialogListener onDialogListener;

    public static DiffDataDialog newInstance() {
        DiffDataDialog f = new DiffDataDialog();
        return f;
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog" + "1");
        final Dialog noTitleDialog = new Dialog(requireContext(), R.style.MyDialog);
        noTitleDialog.setCancelable(false);
        // Back never cancels. Touch-outside cancelling follows mCancelBlank, and when mCancelBlank
        // is false the Back key is consumed.
        noTitleDialog.setCanceledOnTouchOutside(mCancelBlank);
        noTitleDialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mCancelBlank) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return noTitleDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView" + "2");
        return inflater.inflate(R.layout.dialog_wifi_bodyfat_diffdata, container);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated" + "3");
        mContext = view.getContext();
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            // Cleared here; onStart reattaches the dismiss listener so onDismiss resets mShow.
            dialog.setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                //设置window背景
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (mBackground) {
                    layoutParams.dimAmount = 0.5f;
                } else {
                    layoutParams.dimAmount = 0.0f;
                }

                if (mBottom) {
                    //设置弹出位置
                    layoutParams.y = 10;
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(layoutParams);
            }
        }
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = view.findViewById(R.id.tv_hint_data_cancel);
        view_cancel_line = view.findViewById(R.id.view_cancel_line);
        mTvSucceed = view.findViewById(R.id.tv_hint_data_ok);
        mTvContent = view.findViewById(R.id.tv_hint_data_context);
        mTvHintDataTip = view.findViewById(R.id.tv_hint_data_tip);
        mTvContent_sub = view.findViewById(R.id.tv_hint_data_context_sub);
        // The tag holds the tip's checked state as a Boolean. The click handler casts it, so it
        // must be set before any tap.
        mTvHintDataTip.setTag(true);
        // 默认不勾选提示选框
        selectTip(false);

        // The four-argument initData passes center as false, so when the view is built the main
        // text gets CENTER_VERTICAL even if setContent was called with true earlier. A null
        // mCancel, the default, hides the cancel button and its divider.
        initData(mTitle, mContent, mCancel, mOkStr);

        setShowTipText(isshowTipText);
        // Applies the stored secondary text, which becomes visible only if it is non-empty.
        setContentSub(mContent_sub, isCenterSub);

        mTvCancel.setOnClickListener(v -> {
                onDialogListener.cancel();
                // The listener is notified before the dialog closes, for both buttons.
                dismiss();
        });
        mTvSucceed.setOnClickListener(v -> {
            onDialogListener.confirm();
            dismiss();
        });
        mTvHintDataTip.setOnClickListener(v -> {
            // Flips the stored state and reports the new value. For example, tag false leads to
            // selectTip(true) and then nextshow(true).
            selectTip(!(boolean) mTvHintDataTip.getTag());
            onDialogListener.nextshow((boolean) mTvHintDataTip.getTag());
        });
    }

    private void selectTip(boolean isSelected) {
        if (isSelected) {
            mTvHintDataTip.setTag(true);
            // The checked and unchecked states differ only in the left drawable; both use 10 px
            // padding.
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room_on), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        } else {
            mTvHintDataTip.setTag(false);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        }
    }

    private void initData() {
        // Reapplies every stored text, the centring flag and both colours to the current views.
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        initColor(mCancelColor, mOkColor);
    }


    /**
     * 修改取消和确定颜色
     *
     * @param cancelColor 取消颜色
     * @param okColor     确定颜色
     */
    public DiffDataDialog initColor(int cancelColor, int okColor) {
        this.mCancelColor = cancelColor;
        this.mOkColor = okColor;
        // Colours are stored even when the views are absent; a value of 0 leaves the text colour
        // unchanged.
        if (mTvCancel != null && mCancelColor != 0) {
            mTvCancel.setTextColor(cancelColor);
        }
        if (mTvSucceed != null && mOkColor != 0) {
            mTvSucceed.setTextColor(mOkColor);
        }
        return this;
    }


    /**
     * 设置是否显示提示选框
     */
    public DiffDataDialog setShowTipText(boolean show) {
        this.isshowTipText = show;
        // Before the view exists this only stores the flag; setHintShow, by contrast, stores
        // nothing.
        if (mTvHintDataTip != null) {
            if (show) {
                mTvHintDataTip.setVisibility(View.VISIBLE);
            } else {
                mTvHintDataTip.setVisibility(View.GONE);
            }
        }

        return this;
    }


    /**
     * 设置内容提示
     *
     * @param center  是否居中
     */
    public DiffDataDialog setContent(CharSequence content, boolean center) {
        this.mContent = content;
        this.isCenter = center;
        if (mTvContent != null) {
            // Non-empty text is shown. Null hides the view, while an empty string leaves the
            // current text and visibility as they are.
            if (content != null && !content.equals("")) {
                mTvContent.setText(mContent);
            } else {
                if (mContent == null) {
                    mTvContent.setVisibility(View.GONE);
                }
            }
            // The gravity is applied on every call, including when the text was null or empty.
            if (isCenter) {
                mTvContent.setGravity(Gravity.CENTER);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }

        return this;
    }

    /**
     * 设置二级内容
     *
     * @param center  是否居中
     */
    public DiffDataDialog setContentSub(CharSequence content_sub, boolean center) {
        this.mContent_sub = content_sub;
        this.isCenterSub = center;
        if (mTvContent_sub != null) {
            // Only non-empty text makes the view visible; null or empty leaves its visibility
            // unchanged.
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
     * 设置标题
     */
    public DiffDataDialog setTitle(CharSequence title) {
        this.mTitle = title;
        if (mTvTitle != null) {
            if (title != null && !title.equals("")) {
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
     * 设置取消提示
     *
     * @param cancel 文字
     * @param color  颜色
     */
    public DiffDataDialog setCancel(CharSequence cancel, @ColorInt int color) {
        this.mCancel = cancel;
        this.mCancelColor = color;
        if (mTvCancel != null) {
            // Null or empty text hides both the cancel button and its divider line; both are found
            // together in initView.
            if (cancel != null && !cancel.equals("")) {
                mTvCancel.setText(mCancel);
            } else {
                mTvCancel.setVisibility(View.GONE);
                view_cancel_line.setVisibility(View.GONE);
            }
            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        return this;
    }

    public DiffDataDialog setHintShow(boolean b) {
        // Changes only visibility and stores nothing, so calling it before the view exists has no
        // effect.
        if (mTvHintDataTip != null) {
            if (b) {
                mTvHintDataTip.setVisibility(View.VISIBLE);
            } else {
                mTvHintDataTip.setVisibility(View.GONE);
            }
        }

        return this;
    }

    /**
     * 设置完成提示
     *
     * @param ok    文字
     * @param color 颜色
     */
    public DiffDataDialog setOk(CharSequence ok, @ColorInt int color) {
        this.mOkStr = ok;
        this.mOkColor = color;

        if (mTvSucceed != null) {
            // Null hides the OK button; an empty string keeps the layout's text and leaves it
            // visible.
            if (ok != null && !ok.equals("")) {
                mTvSucceed.setText(mOkStr);
            } else {
                if (mOkStr == null) {
                    mTvSucceed.setVisibility(View.GONE);
                }
            }
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
        }
        return this;
    }

    /**
     * 设置是否靠底部 默认居中
     *
     * @param mBottom 靠底部
     */
    public DiffDataDialog setBottom(boolean mBottom) {
        this.mBottom = mBottom;
        return this;
    }


    /**
     * 是否开启背景变暗
     */
    public DiffDataDialog setBackground(boolean mBackground) {
        this.mBackground = mBackground;
        return this;
    }

    /**
     * 是否取消点击空白处
     */
    public DiffDataDialog setCancelBlank(boolean mCancelBlank) {
        this.mCancelBlank = mCancelBlank;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * 设置提示内容
     *
     * @param title        标题
     * @param content      内容
     * @param center       true内容居中
     * @param cancel       取消文字
     * @param ok           确定文字
     */
    public DiffDataDialog initData(CharSequence title, CharSequence content, boolean center, CharSequence cancel, CharSequence ok) {
        // Cancel and OK reuse the stored colours, so a colour set earlier survives a text change.
        setTitle(title);
        setContent(content, center);
        setCancel(cancel, mCancelColor);
        setOk(ok, mOkColor);
        return this;
    }

    /**
     * 设置提示内容
     */
    public DiffDataDialog initData(CharSequence title, CharSequence content) {
        // Passes empty strings, so the cancel button and its divider are hidden and the OK button
        // keeps its layout text.
        return initData(title, content, false, "", "");

    }

    /**
     * 设置提示内容
     *
     * @param cancel  取消文字描述
     * @param ok      确定文字描述
     */
    public DiffDataDialog initData(CharSequence title, CharSequence content, CharSequence cancel, CharSequence ok) {
        return initData(title, content, false, cancel, ok);

    }

    public DiffDataDialog setOnClickListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null) {
                    // For example, a 720 px wide screen gives a 576 px wide dialog.
                    dialog.getWindow().setLayout(
                            (int) (dm.widthPixels * 0.8),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * 显示
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // A failed show is logged and leaves mShow false, so the next call retries.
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
     * 显示
     */
    public void show(@NonNull FragmentManager manager) {
        // Unlike ClaimDataDialong, there is no isShow check here; the mShow test inside show still
        // prevents a second show.
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShow = false;
    }

    /**
     * 隐藏
     */
    @Override
    public void dismiss() {
        try {
            // Cleared first, so the flag resets even when super.dismiss throws.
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
        // Resets the flag when the view is torn down, so the fragment can be shown again.
        mShow = false;
    }


    public interface OnDialogListener {
        void cancel();

        void confirm();

        /**
         * Receives the tip row's new checked state after each tap.
         */
        void nextshow(boolean isShow);
    }
}
