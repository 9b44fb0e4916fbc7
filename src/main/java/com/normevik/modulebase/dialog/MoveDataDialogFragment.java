/*
 * Shows a single-field edit dialog as a DialogFragment, for names, emails or short numeric
 * passwords. Chainable setters store each option in a field and also apply it when the views
 * already exist. onViewCreated binds the views through init and then replays the stored title,
 * content, button texts and colours through initData. Options read only during creation (filter
 * regex, touch-outside cancel, bottom placement, dimming) must be set before show.
 * onActivityCreated and onStart position, dim and size the window and handle focus and the
 * keyboard, and mShow makes show a no-op while the dialog is already shown.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;

/**
 * @desc 修改名字及邮箱dialog
 * 建议使用show（FragmentManager manager）
 */
public class MoveDataDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Type codes for setContent. NAME adds the length watcher and truncation, EMAIL sets a raw
     * input type, and PAW sets numeric input capped at six characters.
     */
    public static final int NAME = 1;     // 名字
    public static final int EMAIL = 2;  // 邮箱
    public static final int PAW = 3;    // 密码
    /**
     * Source-retained IntDef, so lint can restrict annotated ints to the three codes; nothing is
     * checked at run time.
     */
    @IntDef({NAME, EMAIL, PAW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MoveDataType {

    }
    private String TAG = MoveDataDialogFragment.class.getName();
    private Context mContext;
    private TextView mTvCancel, mTvSucceed;//左侧文字 右侧文字
    private TextView tvInputError;//输入框上方显示错误信息
    private EditText mEtName;//名字（或邮箱 或密码）
    private TextView mTvTitle;//标题文字
    private TextView mTvTitleHint;//标题下方的小灰色文字
    private @MoveDataType
    int mType;//类型
    /**
     * Read on every text change and by setContent truncation. Both setNameLength and setOkBack
     * change it.
     */
    private int mNameLength = 32;//名字长度限制
    private CharSequence mTitle = "";//标题
    private CharSequence mTitleHint;//标题提示
    private int mTitleHintColor = 0;//标题提示的颜色
    private CharSequence mContent = "";//内容
    private CharSequence mContentHint = "";//内容提醒
    private CharSequence mCancel = "";//左侧的取消
    private int mCancelColor = 0;//左侧的取消颜色
    private CharSequence mOkStr = "";//右侧的确定
    /**
     * Regex for inserted text to reject. An empty value means no filter, and it is read only once,
     * in init.
     */
    private String mRegular = "";
    private int mOkColor = 0;//右侧的确定颜色
    private Drawable drawable;//右侧的背景图
    /**
     * Only affects OK; cancel always dismisses.
     */
    private boolean autoDismiss = true;//是否按了确定后，自动隐藏
    private boolean mAutoFocus = true;//是否弹出后，自动获取焦点

    private OnDialogListener mOnDialogListener;

    private boolean mBottom;//展示位置是否在底部
    private boolean mBackground = true;//背景灰色按钮透明
    /**
     * Read in onCreateDialog for touch-outside cancelling, and again on each key event by the
     * back-key listener.
     */
    private boolean mCancelBlank;//触摸空白处时是否会自动消失

    private boolean mRemoveParenthesis = false;//重置后的名字去除括号中的内容？

    public static MoveDataDialogFragment newInstance() {
        return new MoveDataDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog");
        setStyle(STYLE_NO_FRAME, R.style.MyDialog);
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // When mCancelBlank is false, the listener returns true for the back key, consuming it.
        // When mCancelBlank is true, every key is passed on.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mCancelBlank) {
                return false;
            } else {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        }); //监听返回键
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_move_data, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = view.getContext();
        // init has to run first because the setters called by initData only touch views that are
        // non-null.
        init(view, mType);
        // Values set through the setters before show are applied to the new views here. The
        // cancel and OK texts, their colours and the OK drawable carry over.
        initData(mTitle, mTitleHint, mContent, mContentHint, mCancelColor, mOkColor, mType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background shows the layout's own background. dimAmount 0.5
                // dims the screen behind by half, and 0 leaves it undimmed.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                if (mBackground) {
                    lp.dimAmount = 0.5f;
                } else {
                    lp.dimAmount = 0.0f; //background transparent
                }
                // Bottom placement uses gravity BOTTOM with a 10-pixel offset from the bottom
                // edge. Otherwise the theme's placement stays.
                if (mBottom) {
                    lp.y = 10;
                    lp.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 初始化
     */
    private void init(View view, @MoveDataType int type) {
        mEtName = view.findViewById(R.id.et_move_data_context);
        mTvCancel = view.findViewById(R.id.tv_move_data_cancel);
        mTvSucceed = view.findViewById(R.id.tv_move_data_ok);
        mTvTitle = view.findViewById(R.id.tv_move_data_title);
        mTvTitleHint = view.findViewById(R.id.tv_move_data_title_hint);
        // Only showInputError uses this view.
        tvInputError = view.findViewById(R.id.tvInputError);
        if (type == NAME) {//输入名字
            mEtName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                // Caps typed names. Text whose trimmed length exceeds mNameLength is replaced by
                // its first mNameLength characters and the cursor is moved to the end. The nested
                // setText fires the watcher again, which then sees a length within the limit and
                // stops. For example, with a limit of 32, a 33rd typed character is dropped.
                @Override
                public void afterTextChanged(Editable s) {
                    String number = s.toString().trim();
                    if (number.length() > mNameLength) {
                        mEtName.setText(number.substring(0, mNameLength));
                        mEtName.setSelection(mEtName.getText().length());
                    }
                }
            });

        } else if (type == EMAIL) {//输入邮箱

            // Raw input-type value for EMAIL, which has no length cap.
            mEtName.setInputType(0x00000020);
            mEtName.setSelection(mEtName.getText().length());
        }
        if (!TextUtils.isEmpty(mRegular)) {
            // Replaces the EditText's filter list. If the whole source matches mRegular entirely,
            // returning "" drops the insertion, while null keeps it unchanged. For example, with
            // regex "\\s" a typed space is rejected, but pasting "a b" is kept because the whole
            // chunk must match. For PAW, setContent later installs its own filter list, which
            // replaces this one.
            mEtName.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (Pattern.matches(mRegular, source.toString())) {
                        return "";
                    }
                    return null;
                }
            }});
        }
        if (mOnDialogListener != null) {
            // Hands over the EditText before initData sets the content, so text set here can be
            // replaced when the stored content is non-empty or null.
            mOnDialogListener.etModifyName(mEtName);
        }
        mTvCancel.setOnClickListener(this);
        mTvSucceed.setOnClickListener(this);
    }

    /**
     * 设置点击确定时，dialog是否会自动隐藏，默认在点击OK时会dialog隐藏。
     *
     * @param autoDismiss false不会自动隐藏
     * @return
     */
    public MoveDataDialogFragment setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }
    /**
     * 设置弹出窗口时是否自动获取焦点
     *
     * @param autoFocus 是否设置自动获取焦点
     * @return
     */
    public MoveDataDialogFragment setAutoFocus(boolean autoFocus) {
        // Read in onStart each time the dialog starts.
        mAutoFocus = autoFocus;
        return this;
    }
    /**
     * dialog点击回调
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_move_data_cancel) {
            if (mOnDialogListener != null) {
                mOnDialogListener.tvCancelListener(v);
            }
            // Cancel always dismisses, after the callback.
            dismiss();

        } else if (id == R.id.tv_move_data_ok) {
            if (mOnDialogListener != null) {
                String name = mEtName.getText().toString().trim();
                mOnDialogListener.tvSucceedListener(v, name);
            }
            // The listener is always notified first. The dialog closes only when the trimmed text
            // is non-empty and autoDismiss is true, so an empty submission keeps it open.
            if (!mEtName.getText().toString().trim().isEmpty()) { //如果内容为空，就不隐藏dialog了
                if (autoDismiss) {
                    dismiss();
                }
            }
        }
    }
    /**
     * @param title        标题
     * @param titleHint    标题提示
     * @param content        内容
     * @param contentHint    内容提示
     * @param corlorCall     取消颜色
     * @param colorOk        确认颜色
     */
    private void initData(CharSequence title, CharSequence titleHint, CharSequence content, CharSequence contentHint,
                          int corlorCall, int colorOk, int type) {
        // Replays stored state into fresh views. The title hint colour and the button texts come
        // from fields, and the button colours from the arguments.
        setTitle(title, titleHint, mTitleHintColor);
        setContent(content, contentHint, type);
        setCancel(mCancel, corlorCall);
        setOk(mOkStr, colorOk,  drawable);

    }


    /**
     * @param content     内容
     * @param contentHint 内容提示
     */
    public MoveDataDialogFragment setContent(CharSequence content, CharSequence contentHint, int type) {
        // mType is updated even before the views exist, and init later reads it.
        mType = type;
        boolean isTematt = false;
        // Example: NAME with a limit of 10 and "Alice (Home Office)" (19 characters) becomes
        // "Alice (Hom", and isTematt is set.
        if (type == NAME) {
            if (content != null && content.length() > mNameLength) {
                mContent = content.toString().substring(0, mNameLength);
                isTematt = true;
            } else {
                mContent = content;
            }
        } else {
            mContent = content;
        }
        mContentHint = contentHint;

        if (mEtName != null) {
            // Empty non-null content leaves the current text, while null clears it.
            if (mContent != null && !mContent.equals("")) {
                if (isTematt) {
                    // Runs only when NAME content was truncated and mRemoveParenthesis is set.
                    // Everything from the first "(" is dropped, both in the field and in mContent,
                    // so "Alice (Hom" becomes "Alice ". Content that was not truncated keeps its
                    // parentheses.
                    if (mRemoveParenthesis) {
                        int index = mContent.toString().indexOf("(");
                        if (index != -1) {
                            mContent = mContent.subSequence(0, index);
                        }
                    }
                }
                mEtName.setText(mContent);
                mEtName.setSelection(mEtName.getText().length());
            } else if (mContent == null) {
                mEtName.setText("");
            }

            // A null or empty hint clears the field's hint.
            if (mContentHint != null && !mContentHint.equals("")) {
                mEtName.setHint(mContentHint);
            } else if (mContentHint == null || mContentHint.equals("")) {
                mEtName.setHint("");
            }
            if (mType == PAW) {
                // PAW replaces the input type and the whole filter list with numeric input limited
                // to 6 characters, discarding any regex filter from init.
                mEtName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }
        }
        return this;
    }

    /**
     * @param title     标题
     * @param titleHint 标题提示
     * @return 本类
     */
    public MoveDataDialogFragment setTitle(CharSequence title, CharSequence titleHint) {
        // Stores a hint colour of 0, so an earlier colour is no longer replayed in onViewCreated.
        // A view that is already coloured keeps its colour.
        return setTitle(title, titleHint, 0);
    }

    /**
     * @param title     标题
     * @param titleHint 标题提示
     * @return 本类
     */
    public MoveDataDialogFragment setTitle(CharSequence title, CharSequence titleHint, int titleHintColor) {
        mTitle = title;
        mTitleHint = titleHint;
        mTitleHintColor = titleHintColor;
        if (mTvTitle != null) {
            // An empty non-null title leaves the view unchanged, and only null hides it.
            if (title != null && !title.equals("")) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mTitle);
            } else if (mTitle == null) {
                mTvTitle.setVisibility(View.GONE);
            }
        }
        if (mTvTitleHint != null) {
            if (mTitleHint == null || mTitleHint.length() == 0) {
                mTvTitleHint.setVisibility(View.GONE);
            } else {
                mTvTitleHint.setVisibility(View.VISIBLE);
                mTvTitleHint.setText(mTitleHint);
            }
            // A colour of 0 keeps the current colour.
            if (mTitleHintColor != 0) {
                mTvTitleHint.setTextColor(mTitleHintColor);
            }
        }
        return this;
    }


    /**
     * @param cancel      左侧文字
     * @param cancelColor 左侧文字颜色
     */
    public MoveDataDialogFragment setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel != null) {
            // Same rule as the title: an empty string changes nothing and null hides the button. A
            // colour of 0 is not applied.
            if (cancel != null && !cancel.equals("")) {
                mTvCancel.setVisibility(View.VISIBLE);
                mTvCancel.setText(mCancel);
            } else if (mCancel == null) {
                mTvCancel.setVisibility(View.GONE);
            }
            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        return this;
    }


    /**
     * @param ok        右侧文字
     * @param okColor   右侧文字颜色
     */
    public MoveDataDialogFragment setOk(CharSequence ok, int okColor) {
        // Passes a null drawable, which clears the stored drawable but leaves a background already
        // on the view.
        return setOk(ok, okColor, null);
    }
    public MoveDataDialogFragment setOk(CharSequence ok, int okColor, Drawable drawable) {
        mOkStr = ok;
        mOkColor = okColor;
        this.drawable = drawable;
        if (mTvSucceed != null) {
            if (ok != null && !ok.equals("")) {
                mTvSucceed.setVisibility(View.VISIBLE);
                mTvSucceed.setText(mOkStr);
            } else if (mOkStr == null) {
                mTvSucceed.setVisibility(View.GONE);
            }
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
            // A null drawable leaves the current background.
            if (drawable != null) {
                mTvSucceed.setBackground(drawable);
            }
        }
        return this;
    }
    /**
     * 设置内容正则
     * @param regular  正则规则
     * @return 本类
     */
    public MoveDataDialogFragment setFilters(String regular) {
        // Only init reads this, so it has to be set before show, and later calls do not change the
        // current view.
        mRegular = regular;
        return this;
    }

    /**
     * 设置位置  默认中间  true展示在底部  false 展示在中间
     *
     * @param isGoodsSku 是否在底部
     * @return 本类
     */
    public MoveDataDialogFragment setBottom(boolean isGoodsSku) {
        // Read in onActivityCreated.
        this.mBottom = isGoodsSku;
        return this;
    }

    /**
     * 背景灰色  默认 bg=true 全背景 ; 底部bg=false 透明
     *
     * @param background true  false  中间默认灰色背景
     * @return 本类
     */
    public MoveDataDialogFragment setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    /**
     * 触摸空白处时是否会自动消失
     *
     * @param cancelBlank 是否消失
     * @return 本类
     */
    public MoveDataDialogFragment setCancelBlank(boolean cancelBlank) {
        // Touch-outside behaviour is fixed in onCreateDialog, so set this before show. The
        // back-key listener reads it live.
        mCancelBlank = cancelBlank;
        return this;
    }

    /**
     * 重置后的名字去除括号中的内容？
     *
     * @param removeParenthesis 是否去除括号中的内容
     * @return 本类
     */
    public MoveDataDialogFragment setRemoveParenthesis(boolean removeParenthesis) {
        // Used only by setContent, for truncated NAME content.
        mRemoveParenthesis = removeParenthesis;
        return this;
    }

    /**
     * dialog回调接口
     */
    public interface OnDialogListener {

        /**
         * 点击确定回调
         *
         * @param view
         */
        default void tvSucceedListener(View view, String name) {
        }

        /**
         * 点击取消回调
         *
         * @param view
         */
        default void tvCancelListener(View view) {
        }

        default void etModifyName(EditText editText) {
        }
    }

    /**
     * 添加dialog回调
     *
     * @param onDialogListener 回调
     * @return 本类
     */
    public MoveDataDialogFragment setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
        return this;
    }

    public MoveDataDialogFragment setNameLength(int length) {
        // The watcher reads the new value on the next change, and setContent truncation uses it
        // from the next call on.
        mNameLength = length;
        return this;
    }


    /**
     * @param length 名字长度限制
     * @return 本类
     */
    public MoveDataDialogFragment setOkBack(int length) {

        // Sets the same name length limit as setNameLength.
        mNameLength = length;
        return this;
    }

    /**
     * 显示输入框的错误提示
     *
     * @param msg 错误消息
     * @return 本类
     */
    public MoveDataDialogFragment showInputError(String msg) {
        // Has no effect before the views exist. An empty msg hides the line, though the text is
        // still set.
        if (tvInputError != null) {
            if (TextUtils.isEmpty(msg)) {
                tvInputError.setVisibility(View.GONE);
            } else {
                tvInputError.setVisibility(View.VISIBLE);
            }
            tvInputError.setText(msg);
        }
        return this;
    }


    /**
     * Set true only after super.show returns. dismiss, onDismiss and onDestroyView clear it.
     */
    private boolean mShow;

    public boolean isShow() {
        return mShow;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // A second show while shown is ignored. If super.show throws, the exception is logged
            // and mShow stays false, so show can be called again.
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(FragmentManager manager) {
        // Uses one fixed tag for every instance.
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // Cleared before super.dismiss, so the flag resets even if dismiss throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also cleared when the view is destroyed, so a fragment whose view was torn down can be
        // shown again.
        mShow = false;
    }

    @Override
    public void onStart() {
        super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null){
                //监听取消事件
                dialog.setOnDismissListener(this);
                //获得屏幕宽度
                DisplayMetrics dm = new DisplayMetrics();
                if (getActivity() != null) {
                    //获取屏幕宽高用
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    Window window = dialog.getWindow();
                    if (window != null){
                        // The width is 80% of the display width, so a 1080-pixel-wide display
                        // gives 864 pixels. The height wraps the content.
                        window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (mAutoFocus) {
                            // With auto-focus, the keyboard state is set to visible, the field
                            // takes focus, and the keyboard is requested explicitly 200 ms later.
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            if (mEtName != null) {
                                mEtName.setFocusable(true);//设置输入框可聚集
                                mEtName.setFocusableInTouchMode(true);//设置触摸聚焦
                                mEtName.requestFocus();//请求焦点
                                // 延迟弹出软键盘
                                mEtName.postDelayed(() -> {
                                    // Rechecks getContext because the fragment may be detached
                                    // during the 200 ms delay, and requireContext would then
                                    // throw.
                                    if (mEtName != null && getContext() != null) {
                                        InputMethodManager inputManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (inputManager != null) {
                                            inputManager.showSoftInput(mEtName, 1);
                                        }
                                    }
                                }, 200);
                            }
                        } else {
                            // Without auto-focus, the keyboard is kept hidden and focus is cleared
                            // from the field.
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            if (mEtName != null) {
                                mEtName.clearFocus();
                            }
                        }
                    }
                }
            }
    }

}
