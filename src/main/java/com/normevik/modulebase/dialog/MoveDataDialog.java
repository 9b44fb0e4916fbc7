/*
 * Builds a modal dialog for editing a name or an email. It shows a title, an optional title hint,
 * one edit field and cancel/OK texts. Each constructor inflates the layout and then calls init,
 * which binds the views, installs the listeners and sets the input mode for the given type. After
 * that, one initData overload fills in the texts, colours or OK background. The EditText reaches
 * DialogListener.etModifyName inside init, before initData writes the content. Cancel notifies the
 * listener and dismisses, while OK only passes the trimmed text to the listener and leaves the
 * dialog open.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normevik.modulebase.R;

/**
 * 修改名字或邮箱的dialog
 */
public class MoveDataDialog extends Dialog implements View.OnClickListener {
    /**
     * Type codes passed to the constructors. Only NAME gets the length watcher and content
     * truncation, and only EMAIL gets the raw input type set in init.
     */
    public static final int NAME = 1;     // 名字
    public static final int EMAIL = 2;  // 邮箱
    /**
     * Limit for NAME text, applied both to typed text and to initial content. No setter exists
     * here, so it stays 32.
     */
    private int mNameLength = 32;//名字长度限制
    private Context mContext;
    private View mDialogView;
    private TextView mTvCancel;//左侧文字
    private TextView mTvSucceed;//右侧文字
    private EditText mEtName;//名字（或邮箱）
    private TextView mTvTitle;//title
    private TextView mTvTitleHint;//titleHint
    /**
     * Optional, and every use is null-checked. With no listener, cancel still dismisses and OK
     * does nothing.
     */
    private DialogListener mDialogListener;
    private Drawable drawable;

    /**
     * @param context 上下文
     */
    public MoveDataDialog(Context context, DialogListener dialogListener, String title) {
        // Passes "" as content, so initData clears the field after init. The null title hint hides
        // the hint line, and colours of 0 keep the layout colours.
        this(context, dialogListener, title, null, "", "", 0, 0, NAME);
    }

    /**
     * @param context 上下文
     */
    public MoveDataDialog(Context context, DialogListener dialogListener, String title, String content) {
        this(context, dialogListener, title, null, "", content, 0, 0, NAME);
    }

    public MoveDataDialog(Context context, DialogListener dialogListener, String title, String hint, String content, int moveDataType) {
        this(context, dialogListener, title, null, hint, content, 0, 0, moveDataType);
    }

    /**
     * @param context        上下文
     * @param title          标题
     * @param hint           提示
     * @param content        内容
     * @param corlorCall     取消颜色
     * @param colorOk        确认颜色
     * @param dialogListener 修改完成回调
     * @param moveDataType   修改类型，名字或者邮箱
     */
    public MoveDataDialog(Context context, DialogListener dialogListener, String title, String titleHint, String hint, String content,
                          int corlorCall, int colorOk, int moveDataType) {
        // init looks up children in mDialogView and installs it as the content view, so it has to
        // run after the inflate above.
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mDialogListener = dialogListener;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_move_data, null, true);
        init(moveDataType);
        // Runs after init, so non-null content here replaces any text the listener put into the
        // EditText in etModifyName.
        initData(title, titleHint, hint, content, corlorCall, colorOk, moveDataType);
    }


    /**
     * @param context        上下文
     * @param title          标题
     * @param content        内容
     * @param drawable       按钮背景
     * @param dialogListener 修改完成回调
     * @param moveDataType   修改类型，名字或者邮箱
     */
    public MoveDataDialog(Context context, DialogListener dialogListener, String title, String content, Drawable drawable, int moveDataType) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mDialogListener = dialogListener;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_move_data, null);
        init(moveDataType);
        // This variant always hides the title hint and applies drawable as the OK background, even
        // when it is null.
        initData(title, content, drawable, moveDataType);
    }

    /**
     * 初始化
     *
     * @param dialogType 类型
     */
    private void init(int dialogType) {
        mEtName = (EditText) mDialogView.findViewById(R.id.et_move_data_context);
        mTvCancel = (TextView) mDialogView.findViewById(R.id.tv_move_data_cancel);
        mTvSucceed = (TextView) mDialogView.findViewById(R.id.tv_move_data_ok);
        mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_move_data_title);
        mTvTitleHint = (TextView) mDialogView.findViewById(R.id.tv_move_data_title_hint);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background shape the dialog.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(mDialogView);
        setCancelable(false);//点击返回键不取消
        if (dialogType == NAME) {//输入名字
            mEtName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                // Caps typed names. When the trimmed text is longer than mNameLength, it is
                // replaced by its first mNameLength characters and the cursor moves to the end.
                // The setText call fires this watcher again, which then sees a length within the
                // limit and stops. For example, with the limit of 32, typing a 33rd character
                // leaves the first 32. Text within the limit is never trimmed.
                @Override
                public void afterTextChanged(Editable s) {
                    String number = s.toString().trim();
                    if (number.length() > mNameLength) {
                        mEtName.setText(number.substring(0, mNameLength));
                        mEtName.setSelection(mEtName.getText().length());
                    }
                }
            });
            mEtName.setSelection(mEtName.getText().length());

        } else if (dialogType == EMAIL) {//输入邮箱

            // Raw input-type value for the email case. EMAIL text has no length cap.
            mEtName.setInputType(0x00000020);
            mEtName.setSelection(mEtName.getText().length());
        }
        if (mDialogListener != null) {
            // Gives the caller the EditText to adjust (filters, input type, listeners) before
            // initData sets its content.
            mDialogListener.etModifyName(mEtName);
        }
        mTvCancel.setOnClickListener(this);
        mTvSucceed.setOnClickListener(this);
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
            if (mDialogListener != null) {
                mDialogListener.tvCancelListener(v);
            }
            // Cancel always dismisses, after the listener has been called.
            dismiss();

        } else if (id == R.id.tv_move_data_ok) {
            // OK never dismisses here. The listener receives the trimmed text and has to close the
            // dialog itself.
            if (mDialogListener != null) {
                String name = mEtName.getText().toString().trim();
                mDialogListener.tvSucceedListener(v, name);
            }

        }
    }

    /**
     * @param title 标题
     * @param hint  提示
     * @param data  内容
     */
    public void initData(String title, String titleHint, String hint, String data, int corlorCall, int colorOk, int dialogType) {

        // A null or empty title leaves the layout's title text unchanged.
        if (mTvTitle != null && title != null && !title.equals("")) {
            mTvTitle.setText(title);
        }

        if (mTvTitleHint != null) {
            // A null or empty hint sets the line to GONE so it takes no space.
            if (TextUtils.isEmpty(titleHint)) {
                mTvTitleHint.setVisibility(View.GONE);
            } else {
                mTvTitleHint.setVisibility(View.VISIBLE);
                mTvTitleHint.setText(titleHint);
            }
        }

        if (mEtName != null) {
            // A null hint keeps the layout's hint.
            if (hint != null) {
                mEtName.setHint(hint);
            }
            if (data != null) {
                String substring = data;
                // Only NAME content is cut. With the limit of 32, a 40-character name becomes its
                // first 32 characters, while EMAIL content is set whole. A null data value leaves
                // the field untouched.
                if (dialogType == NAME) {
                    if (data.length() > mNameLength) {
                        substring = data.substring(0, mNameLength);
                    }
                }
                mEtName.setText(substring);
                mEtName.setSelection(mEtName.getText().length());

            }
        }

        if (mTvCancel != null) {
            // A value of 0 means keep the layout colour, so a colour int that equals 0 cannot be
            // applied.
            if (corlorCall != 0) {
                mTvCancel.setTextColor(corlorCall);
            }
        }
        if (mTvSucceed != null) {
            if (colorOk != 0) {

                mTvSucceed.setTextColor(colorOk);
            }
        }
    }

    public void initData(String title, String content, Drawable drawable, int dialogType) {
        if (mTvTitle != null && title != null && !title.equals("")) {
            mTvTitle.setText(title);
        }

        if (mTvTitleHint != null) {
            mTvTitleHint.setVisibility(View.GONE);
        }

        if (mEtName != null) {
            if (content != null) {
                String substring = content;
                if (dialogType == NAME) {
                    if (content.length() > mNameLength) {
                        substring = content.substring(0, mNameLength);
                    }
                }
                mEtName.setText(substring);
                mEtName.setSelection(mEtName.getText().length());

            }
        }
        if (mTvSucceed != null) {
            // Applied unconditionally, so a null drawable removes the button's background.
            mTvSucceed.setBackground(drawable);
        }


    }

    public void initData(String title, String hint, String content, int dialogType) {
        // The null title hint hides the hint line, and colours of 0 keep the layout colours.
        initData(title, null, hint, content, 0, 0, dialogType);


    }

    /**
     * @param title
     * @param hint
     * @param content
     */
    public void initData(String title, String hint, String content) {
        // Truncates as NAME. The length watcher still depends on the type given to the
        // constructor, not on this call.
        initData(title, null, hint, content, 0, 0, NAME);
    }


    /**
     * dialog回调接口
     */
    public interface DialogListener {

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

        /**
         * Called once from init with the dialog's EditText, before initData fills it.
         */
        default void etModifyName(EditText editText) {
        }

    }

}
