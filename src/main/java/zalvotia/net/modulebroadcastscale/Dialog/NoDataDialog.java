/*
 * A modal DialogFragment with a title, up to two content lines, cancel and OK buttons, and a
 * tappable tip toggle whose state is kept in the tip view's tag. Each setter stores its value in a
 * field and also applies it at once if the views already exist. Once onViewCreated builds the
 * views, initData() replays the stored values, so setters can be called before or after showing.
 * Window behaviour is set in three steps: onCreateDialog sets cancelability and back-key handling,
 * onActivityCreated sets background, dim and gravity, and onStart sets the width. mShow blocks a
 * second show() until a dismiss or view teardown clears it.
 */
package zalvotia.net.modulebroadcastscale.Dialog;

import zalvotia.net.modulebroadcastscale.R;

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
 * 描述:无数据弹窗
 */
public class NoDataDialog extends DialogFragment {
    private static String TAG = "zalvotia.net.modulebroadcastscale.Dialog.NoDataDialog";
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mCancel;
    private CharSequence mOkStr;
    private CharSequence mContent_sub;
    private TextView mTvTitle, mTvCancel, mTvSucceed, mTvContent, mTvHintDataTip, mTvContent_sub;
    private Drawable okbackground;
    /**
     * Set true only after super.show() returns without an exception. It is cleared in dismiss(),
     * onDismiss() and onDestroyView(), and show() does nothing while it is true.
     */
    private boolean mShow;
    private boolean isCenter = false;
    private boolean isCenterSub = false;
    private OnDialogListener onDialogListener;
    private Context mContext;
    /**
     * A value of 0 means the layout's own text color is kept; any nonzero value is applied as an
     * ARGB color.
     */
    private int mCancelColor = 0, mOkColor = 0;
    /**
     * mBottom, mBackground and mCancelBlank are read only when the dialog and its window are set
     * up, so their setters must be called before show() to take effect.
     */
    private boolean mBottom = false;
    private boolean mBackground = true;
    private boolean mCancelBlank = false;

    /**
     * No arguments bundle is used; all configuration lives in instance fields set through the
     * chained setters.
     */
    public static NoDataDialog newInstance() {
        NoDataDialog f = new NoDataDialog();
        return f;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog1");
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // With mCancelBlank true this returns false, so keys get default handling; otherwise BACK
        // is consumed and a back press leaves the dialog open.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (mCancelBlank) {
                return false;
            }
            if (i == KeyEvent.KEYCODE_BACK) {  //表示按返回键
                return true;    //   拦截事件
            }
            return false;
        });
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView2");
        return inflater.inflate(R.layout.bodyfat_broad_dialog_nodata, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated3");
        mContext = view.getContext();
        // initView must run before initData, because every setter skips view work while its
        // TextView is still null.
        initView(view);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // These three listeners are cleared here; onStart later registers this fragment as the
            // dismiss listener again, so onDismiss can still reset mShow.
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                // A fully transparent window background lets the inflated layout's own background
                // shapes show without a default frame.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 0.5 dims the screen behind the dialog to half; 0.0 leaves it undimmed.
                if (mBackground) {
                    layoutParams.dimAmount = 0.5f;
                } else {
                    layoutParams.dimAmount = 0.0f;
                }
                if (mBottom) {
                    // With BOTTOM gravity, y is an offset of 10 pixels up from the bottom edge.
                    layoutParams.y = 10;/*距离底部*/
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(layoutParams);
            }
        }
    }


    private void initView(View v) {
        mTvTitle = v.findViewById(R.id.tv_hint_data_title);
        mTvCancel = v.findViewById(R.id.tv_hint_data_cancel);
        mTvSucceed = v.findViewById(R.id.tv_hint_data_ok);
        mTvContent = v.findViewById(R.id.tv_hint_data_context);
        mTvHintDataTip = v.findViewById(R.id.tv_hint_data_tip);
        mTvContent_sub = v.findViewById(R.id.tv_hint_data_context_sub);
        // The tag must hold a Boolean before the click listener casts it; selectTip(false) then
        // sets it to false, so the tip starts unchecked.
        mTvHintDataTip.setTag(true);
        selectTip(false);

        // cancel() runs before dismiss(), and dismiss() then fires the listener's onDismiss(), so
        // a listener sees cancel followed by onDismiss.
        mTvCancel.setOnClickListener(view -> {
            if (onDialogListener != null) {
                onDialogListener.cancel();
            }
            this.dismiss();
        });

        mTvSucceed.setOnClickListener(view -> {
            if (onDialogListener != null) {
                onDialogListener.confirm();
            }
            this.dismiss();

        });

        // Toggles the stored state, e.g. tag false gives selectTip(true), which sets the tag to
        // true and calls nextshow(true).
        mTvHintDataTip.setOnClickListener(v1 -> {
            selectTip(!(boolean) mTvHintDataTip.getTag());
            if (onDialogListener != null) {
                onDialogListener.nextshow((boolean) mTvHintDataTip.getTag());
            }
        });
    }

    /**
     * 切换勾选状态
     */
    private void selectTip(boolean s) {
        // Keeps the tag and the left drawable in step: checked shows choose_room_on, unchecked
        // shows choose_room, both with 10 px padding.
        if (s) {
            mTvHintDataTip.setTag(true);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room_on), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        } else {
            mTvHintDataTip.setTag(false);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        }
    }

    //====================================初始化数据=========================================

    private void initData() {
        // Replays fields that may have been set before the view existed; setCancel and setOk
        // inside it reuse the stored colors and OK background.
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        setContentSub(mContent_sub, isCenterSub);
        initColor(mCancelColor, mOkColor);
    }


    //====================================参数设置============================================


    public NoDataDialog initColor(int cancelColor, int okColot) {
        // Both colors are stored, even when the views are null, so initData can apply them later.
        this.mCancelColor = cancelColor;
        this.mOkColor = okColot;
        if (mTvCancel != null) {
            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        if (mTvSucceed != null) {
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
        }

        return this;
    }

    /**
     * 设置wordContent
     */
    public NoDataDialog setContent(CharSequence content, boolean isCenter) {
        this.mContent = content;
        this.isCenter = isCenter;
        if (mTvContent != null) {
            // Non-empty text is shown and null hides the view; an empty string leaves the layout's
            // text and visibility unchanged.
            if (mContent != null && !mContent.equals("")) {
                mTvContent.setText(mContent);
            } else if (mContent == null) {
                mTvContent.setVisibility(View.GONE);
            }
            // CENTER centers the text both ways, while CENTER_VERTICAL keeps the default
            // horizontal start alignment.
            if (this.isCenter) {
                mTvContent.setGravity(Gravity.CENTER);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    /**
     * 设置第二行wordContent
     */
    public NoDataDialog setContentSub(CharSequence content, boolean isCenter) {
        this.mContent_sub = content;
        isCenterSub = isCenter;

        if (mTvContent_sub != null) {

            // Applied when the view already exists; initData() replays it once the view is built.
            if (mContent_sub != null && !mContent_sub.equals("")) {
                // Unlike setContent, there is no branch that hides this view: null or empty text
                // leaves its visibility as set in the layout.
                mTvContent_sub.setVisibility(View.VISIBLE);
                mTvContent_sub.setText(mContent_sub);
            }

            if (isCenter) {
                mTvContent_sub.setGravity(Gravity.CENTER);
            } else {
                mTvContent_sub.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    /**
     * 设置word标题
     */
    public NoDataDialog setTitle(CharSequence title) {
        this.mTitle = title;
        if (mTvTitle != null) {
            if (mTitle != null && !mTitle.equals("")) {
                mTvTitle.setText(mTitle);
            } else if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
            }
        }

        return this;
    }


    /**
     * 设置取消按钮文字内容
     */
    public NoDataDialog setCancel(CharSequence cancel, int cancelColor) {
        this.mCancel = cancel;
        this.mCancelColor = cancelColor;
        if (mTvCancel != null) {
            if (mCancel != null && !mCancel.equals("")) {
                mTvCancel.setText(mCancel);
            } else if (mCancel == null) {
                mTvCancel.setVisibility(View.GONE);
            }
            // setCancel replaces the stored cancel color too, so initData passes mCancelColor back
            // in to keep it.
            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        return this;
    }

    /**
     * 设置勾选提醒是否显示
     */
    public NoDataDialog setHintShow(boolean hintShow) {
        // No field is stored here, so this only works after onViewCreated; a call made before the
        // view exists has no lasting effect.
        if (mTvHintDataTip != null) {
            if (hintShow) {
                mTvHintDataTip.setVisibility(View.VISIBLE);
            } else {
                mTvHintDataTip.setVisibility(View.GONE);
            }
        }
        return this;
    }
    /**
     * 设置确定按钮文字内容
     */
    public NoDataDialog setOk(CharSequence ok, int okColor) {
        // A null background leaves the OK button's existing background in place.
        return setOk(ok, okColor, null);
    }
    /**
     * 设置确定按钮文字内容
     */
    public NoDataDialog setOk(CharSequence ok, int okColor, Drawable okbackground) {
        this.mOkStr = ok;
        this.mOkColor = okColor;
        this.okbackground = okbackground;

        if (mTvSucceed != null) {
            if (mOkStr != null && !mOkStr.equals("")) {
                mTvSucceed.setText(mOkStr);
            } else if (mOkStr == null) {
                mTvSucceed.setVisibility(View.GONE);
            }
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
            if (okbackground != null) {
                mTvSucceed.setBackground(okbackground);
            }
        }
        return this;
    }

    /**
     * 是否底部显示
     */
    public NoDataDialog setBottom(boolean bottom) {
        this.mBottom = bottom;
        return NoDataDialog.this;
    }

    /**
     * 是否灰色背景显示
     */
    public NoDataDialog setBackground(boolean background) {
        this.mBackground = background;
        return NoDataDialog.this;
    }

    /**
     * 点击其他空白地方销毁弹窗
     */
    public NoDataDialog setCancelBlank(boolean cancelBlank) {
        this.mCancelBlank = cancelBlank;
        return NoDataDialog.this;
    }

    public boolean isShow() {
        return mShow;
    }


    /**
     * Replaces the title, content and button texts, but keeps the stored colors and OK background.
     */
    public NoDataDialog initData(CharSequence title, CharSequence content, boolean isCenter, CharSequence cancel, CharSequence ok) {
        setTitle(title);
        setContent(content, isCenter);
        setCancel(cancel, mCancelColor);
        setOk(ok, mOkColor, okbackground);

        return this;
    }


    public NoDataDialog initData(CharSequence title, CharSequence content) {
        // Empty strings keep the layout's default button labels visible; passing null would hide
        // the buttons instead.
        return initData(title, content, false, "", "");
    }


    public NoDataDialog initData(CharSequence title, CharSequence content, CharSequence cancel, CharSequence ok) {

        return initData(title, content, false, cancel, ok);
    }


    /**
     * 设置点击
     */
    public NoDataDialog setOnClickListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Needed because onActivityCreated cleared the dismiss listener; without it, onDismiss
            // would not run when the dialog closes by itself.
            dialog.setOnDismissListener(this);
            DisplayMetrics m = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(m);
                if (dialog.getWindow() != null) {
                    // Width is 80% of the display width and height wraps the content, e.g. 1080 px
                    // wide gives (int)(1080 * 0.8) = 864 px.
                    dialog.getWindow().setLayout((int) (m.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // A second call while mShow is true is ignored. If super.show throws, the error is
            // logged and swallowed, and mShow stays false.
            if (!mShow) {
                super.show(manager, tag);
                if (onDialogListener != null) {
                    // onShow fires right after the show transaction is committed, which can be
                    // before the view is created.
                    onDialogListener.onShow();
                }
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(FragmentManager mFragmentManager) {
        this.show(mFragmentManager, "HintDataDialogFragment");
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // mShow is cleared before super.dismiss, so the flag resets even if that call throws.
            // The listener's onDismiss is called only from this method, not when the dialog closes
            // some other way, such as a touch outside.
            mShow = false;
            super.dismiss();
            if (onDialogListener != null) {
                onDialogListener.onDismiss();
            }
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
        // Destroying the view also resets mShow, so the same instance can be shown again later.
        mShow = false;
    }

    /**
     * cancel and confirm come from the two buttons, nextshow gets the tip's new checked state, and
     * onShow and onDismiss come from show() and dismiss().
     */
    public interface OnDialogListener {
        void cancel();

        void confirm();

        void nextshow(boolean isShow);

        void onDismiss();

        void onShow();
    }
}
