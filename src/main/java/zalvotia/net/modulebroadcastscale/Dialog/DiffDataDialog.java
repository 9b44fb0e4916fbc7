/*
 * Shows a confirm/cancel dialog with a title, body text, optional sub-text and a toggleable tip
 * line. Each public setter stores its value in a field and applies it at once if the views exist.
 * initView replays the stored values after inflation, so a caller can chain setters before show.
 * The lifecycle methods build the dialog from fields read at fixed points: cancel behaviour in
 * onCreateDialog, dim and bottom placement in onActivityCreated, and width in onStart. mShow stops
 * a second show while one is pending or visible and is reset on dismiss and view destruction.
 * Clicks go to the OnDialogListener set through setOnClickListener.
 */
package zalvotia.net.modulebroadcastscale.Dialog;

import zalvotia.net.modulebroadcastscale.R;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.utils.L;

public class DiffDataDialog extends DialogFragment {
    private static String TAG = "zalvotia.net.modulebroadcastscale.Dialog.DiffDataDialog";
    private Context mContext;

    private CharSequence mTitle;
    private CharSequence mContent;
    /**
     * Picks the body gravity: true gives CENTER and false gives CENTER_VERTICAL.
     */
    private boolean isCenter = false;
    private CharSequence mCancel;
    /**
     * Zero means keep the layout's text colour, because initColor, setCancel and setOk skip a zero
     * colour. The same applies to mOkColor.
     */
    private int mCancelColor = 0;
    private CharSequence mOkStr;
    private int mOkColor = 0;
    /**
     * Only read in onActivityCreated, so it must be set before the dialog is shown.
     */
    private boolean mBottom = false;
    private boolean mBackground = false;
    /**
     * Read when the dialog is built. true lets an outside touch cancel the dialog and leaves the
     * back key unhandled. false swallows the back key.
     */
    private boolean mCancelBlank = true;
    /**
     * true from a successful show call until dismiss, onDismiss or onDestroyView.
     */
    private boolean mShow;
    /**
     * Kept so initView can apply a visibility that was set before the view existed.
     */
    private boolean isshowTipText;
    private TextView mTvHintDataTip;
    private TextView mTvTitle, mTvCancel, mTvSucceed, mTvContent,mTvContent_sub;
    private View view_cancel_line;
    private OnDialogListener onDialogListener;
    private CharSequence mContent_sub;
    private boolean isCenterSub = false;

    public DiffDataDialog() {
        // Required empty public constructor
    }

    public static DiffDataDialog newInstance() {
        DiffDataDialog fragment = new DiffDataDialog();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog1");
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        //按mCancelBlank设置点击屏幕外部Dialog是否消失
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // Returning true consumes the event. With mCancelBlank false, a back press is swallowed
        // and the dialog stays, while other keys fall through.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mCancelBlank) {
                return false;
            } else {
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView2");
        return inflater.inflate(R.layout.bodyfat_broad_dialog_diffdata, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated3");
        mContext = view.getContext();
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        // onStart sets this fragment as the dismiss listener again, so onDismiss still resets
        // mShow. The show and cancel listeners stay cleared.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);

            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background shape show at
                // its edges.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                if (mBackground) {
                    params.dimAmount = 0.5f;
                } else {
                    params.dimAmount = 0.0f;
                }
                // With BOTTOM gravity, y is an offset in pixels up from the bottom edge.
                if (mBottom) {
                    params.y = 10;
                    params.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(params);
            }
        }
    }

    private void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_hint_data_title);
        mTvCancel = (TextView) view.findViewById(R.id.tv_hint_data_cancel);
        view_cancel_line = view.findViewById(R.id.view_cancel_line);
        mTvSucceed = (TextView) view.findViewById(R.id.tv_hint_data_ok);
        mTvContent = (TextView) view.findViewById(R.id.tv_hint_data_context);
        mTvHintDataTip = (TextView) view.findViewById(R.id.tv_hint_data_tip);
        mTvContent_sub = (TextView) view.findViewById(R.id.tv_hint_data_context_sub);

        // The tag holds the tip's checked state as a Boolean. The click handler casts it, so it
        // must be set before any click.
        mTvHintDataTip.setTag(true);
        selectTip(false);
        // Replays the texts and colours stored before the view existed. This overload passes false
        // for centering, so an earlier setContent(..., true) is replaced here.
        initData(mTitle, mContent,  mCancel,  mOkStr);
        // Sub-text gravity is replayed from its own flag, unlike the main content.
        setShowTipText(isshowTipText);
        setContentSub(mContent_sub, isCenterSub);
        // The listener is called before dismiss, so it runs while the dialog is still attached.
        mTvCancel.setOnClickListener(view1 -> {
            onDialogListener.cancel();
            dismiss();
        });
        mTvSucceed.setOnClickListener(view1 -> {
            onDialogListener.confirm();
            dismiss();
        });
        // Flips the stored state and reports the new value. For example, tag false leads to
        // selectTip(true), then nextshow(true).
        mTvHintDataTip.setOnClickListener(view1 -> {
            selectTip(!(boolean) mTvHintDataTip.getTag());
            onDialogListener.nextshow((boolean) mTvHintDataTip.getTag());
        });
    }
    /**
     * Keeps the tag and the left drawable in step, so the icon always matches the state nextshow
     * reports.
     */
    private void selectTip(boolean b) {
        if (b) {
            mTvHintDataTip.setTag(true);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room_on), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        } else {
            mTvHintDataTip.setTag(false);
            mTvHintDataTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_room), null, null, null);
            mTvHintDataTip.setCompoundDrawablePadding(10);
        }
    }

    private void initData() {
        initData(mTitle, mContent, isCenter, mCancel, mOkStr);
        initColor(mCancelColor, mOkColor);
    }

    /**
     * The colours are always stored, but they are applied only once the views exist and only when
     * non-zero.
     */
    public DiffDataDialog initColor(int cancelColor, int okColor) {
        mCancelColor = cancelColor;
        mOkColor = okColor;
        if (mTvCancel != null && cancelColor != 0)
            mTvCancel.setTextColor(cancelColor);
        if (mTvSucceed != null && mOkColor != 0)
            mTvSucceed.setTextColor(mOkColor);
        return this;
    }

    public DiffDataDialog setShowTipText(boolean b) {
        isshowTipText = b;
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
     * Null hides the body. An empty string leaves the layout's text and visibility unchanged.
     * Gravity is applied in both cases.
     */
    public DiffDataDialog setContent(CharSequence content, boolean isCenter) {
        mContent = content;
        this.isCenter = isCenter;
        if (mTvContent != null) {
            if (mContent != null && !mContent.equals("")) {
                mTvContent.setText(mContent);
            } else if (mContent == null) {
                mTvContent.setVisibility(View.GONE);
            }

            if (this.isCenter) {
                mTvContent.setGravity(Gravity.CENTER
                );
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    /**
     * Non-empty text makes the sub-view visible. Null or empty text leaves its visibility as it
     * was, and nothing here ever hides it.
     */
    public DiffDataDialog setContentSub(CharSequence content_sub, boolean center) {
        mContent_sub = content_sub;
        isCenterSub = center;
        if (mTvContent_sub != null) {
            if (mContent_sub != null && !mContent_sub.equals("")) {
                mTvContent_sub.setVisibility(View.VISIBLE);
                mTvContent_sub.setText(mContent_sub);
            }
            if (center) {
                mTvContent_sub.setGravity(Gravity.CENTER
                );
            } else {
                mTvContent_sub.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    public DiffDataDialog setTitle(CharSequence title) {
        mTitle = title;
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
     * Unlike setTitle and setOk, both null and empty text hide the cancel button, and they also
     * hide its divider line.
     */
    public DiffDataDialog setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel != null) {
            if (mCancel != null && !mCancel.equals("")) {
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

    /**
     * Unlike setShowTipText, the value is not stored, so it only has an effect once the view
     * exists and is not replayed by initView.
     */
    public DiffDataDialog setHintShow(boolean b) {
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
     * Null hides the confirm button. An empty string keeps the layout's default text.
     */
    public DiffDataDialog setOk(CharSequence mOkStr, int mOkColor) {
        this.mOkStr = mOkStr;
        this.mOkColor = mOkColor;
        if (mTvSucceed != null) {
            if (mOkStr != null && !mOkStr.equals("")) {
                mTvSucceed.setText(mOkStr);
            } else if (mOkStr == null) {
                mTvSucceed.setVisibility(View.GONE);
            }
            if (mOkColor != 0) {
                mTvSucceed.setTextColor(mOkColor);
            }
        }
        return this;
    }

    public DiffDataDialog setBottom(boolean mBottom) {
        this.mBottom = mBottom;
        return this;
    }

    public DiffDataDialog setBackground(boolean mBackground) {
        this.mBackground = mBackground;
        return this;
    }

    public DiffDataDialog setCancelBlank(boolean cancelBlank) {
        mCancelBlank = cancelBlank;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }

    /**
     * Each setter picks up the colour already stored in mCancelColor or mOkColor, so call
     * setCancel, setOk or initColor first to change the colours.
     */
    public DiffDataDialog initData(CharSequence title, CharSequence Content, boolean isCenter, CharSequence cancel, CharSequence ok) {
        setTitle(title);
        setContent(Content, isCenter);
        setCancel(cancel, mCancelColor);
        setOk(ok, mOkColor);
        return this;
    }

    /**
     * The empty strings hide the cancel button and its divider, while the confirm button keeps the
     * layout's default text.
     */
    public DiffDataDialog initData(CharSequence title, CharSequence content) {
        return initData(title, content, false, "", "");
    }

    public DiffDataDialog initData(CharSequence title, CharSequence content, CharSequence cancel, CharSequence ok) {
        return initData(title, content, false, cancel, ok);
    }

    public DiffDataDialog setOnClickListener(OnDialogListener listener) {
        onDialogListener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(this);
            // Width is 80% of the activity's display width. For example, 1080 px wide gives
            // (int)(1080 * 0.8) = 864 px, and the height wraps the content.
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // A second call while mShow is true is ignored. If super.show throws, the exception is
            // logged and mShow stays false, so a later call can try again.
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
            // The flag is cleared before super.dismiss, so it is reset even if dismissing throws.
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
        // Also resets the flag when the view is torn down without going through dismiss.
        mShow = false;
    }

    /**
     * cancel and confirm fire just before the dialog closes. nextshow receives the tip's new
     * checked state after each toggle.
     */
    public interface OnDialogListener {
        void cancel();

        void confirm();

        void nextshow(boolean b);
    }

}
