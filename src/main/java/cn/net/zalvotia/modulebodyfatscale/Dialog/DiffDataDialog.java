/*
 * Builds a two-button message dialog with a title, content, optional sub-content and a tip toggle
 * whose state is reported to the caller. Each setter stores its value and, when the views already
 * exist, applies it at once; initView replays the stored values after inflation, so most setters
 * may be called before or after show. Button and tip taps go to OnDialogListener, so it must be
 * set before the dialog is shown. Window dimming and bottom placement are applied in
 * onActivityCreated and the 80 percent width in onStart, while mShow stops the same instance from
 * being shown twice.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.utils.L;

public class DiffDataDialog extends DialogFragment {

    private static String TAG = DiffDataDialog.class.getCanonicalName();

    private OnDialogListener onDialogListener;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mContent_sub;


    private CharSequence mCancel;
    private CharSequence mOkStr;

    private boolean mBottom = false;// 是否在底部
    private boolean mBackground = false;// 背景透明度
    /**
     * When true, a touch outside closes the dialog and keys pass through; when false, back is
     * consumed. The outside-touch part is read once in onCreateDialog.
     */
    private boolean mCancelBlank = true;

    //文本
    private TextView mTvTitle, mTvCancel, mTvSucceed, mTvContent, mTvHintDataTip, mTvContent_sub;
    private boolean mShow;
    private Context mContext;
    /**
     * Zero means keep the text color from the layout; only nonzero colors are ever applied.
     */
    private int mCancelColor = 0, mOkColor = 0;
    private boolean isCenter = false;
    private boolean isSubCenter = false;
    /**
     * Stored so that initView can replay setShowTipText after the view is inflated.
     */
    private boolean isshowTipText;
    private View view_cancel_line;

    public static DiffDataDialog newInstance() {
        return new DiffDataDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog1");
        final Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // With mCancelBlank false, returning true for KEYCODE_BACK consumes the key, so back does
        // nothing; otherwise keys go to default handling.
        dialog.setOnKeyListener((dialog1, code, event) -> {
            if (mCancelBlank) {
                return false;
            } else {
                return KeyEvent.KEYCODE_BACK == code;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView2");

        return inflater.inflate(R.layout.dialog_diffdata, container);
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

        // Runs before onStart. The dismiss listener cleared here is set back to this fragment in
        // onStart, so onDismiss still resets mShow.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (mBackground) {
                    attributes.dimAmount = 0.5F;
                } else {
                    attributes.dimAmount = 0.0F;
                }
                // Moves the dialog to the bottom edge with an offset of 10; otherwise the style's
                // default placement is kept.
                if (mBottom) {
                    attributes.y = 10;
                    attributes.gravity = Gravity.BOTTOM;
                }

                window.setAttributes(attributes);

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
        // The tip starts unchecked, because selectTip(false) overwrites this tag with false and
        // shows the off icon.
        mTvHintDataTip.setTag(true);
        selectTip(false);
        // Replays the stored texts through the four-argument overload, which passes center false,
        // so content gravity is CENTER_VERTICAL here whatever an earlier setContent center flag
        // was.
        initData(mTitle, mContent, mCancel, mOkStr);
        setContentSub(mContent_sub, isSubCenter);
        setShowTipText(isshowTipText);
        mTvCancel.setOnClickListener(v -> {
            onDialogListener.cancel();
            dismiss();
        });

        mTvSucceed.setOnClickListener(v -> {
            onDialogListener.confirm();
            dismiss();
        });

        mTvHintDataTip.setOnClickListener(v -> {
            // The tag holds the checked state as a Boolean. The tap flips it, then nextshow
            // receives the new value, e.g. an unchecked tip reports true after one tap.
            selectTip(!(boolean) mTvHintDataTip.getTag());
            onDialogListener.nextshow((boolean) mTvHintDataTip.getTag());
        });
    }


    /**
     * Swaps the left drawable between the on and off icons and keeps the tag in step, with 10
     * pixels of padding between icon and text.
     */
    private void selectTip(boolean isTrue) {
        if (isTrue) {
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
     * Stores both colors and applies each nonzero one to its button once that button exists; with
     * 0 the layout color stays.
     */
    public DiffDataDialog initColor(int cancelColor, int okColor) {
        this.mCancelColor = cancelColor;
        this.mOkColor = okColor;
        if (mTvCancel != null && mCancelColor != 0)
            mTvCancel.setTextColor(this.mCancelColor);
        if (mTvSucceed != null && mOkColor != 0) {
            mTvSucceed.setTextColor(mOkColor);
        }
        return this;
    }

    /**
     * Unlike setHintShow, this stores the flag, so a call made before the view exists still takes
     * effect in initView.
     */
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

    public DiffDataDialog setContent(CharSequence content, boolean center) {
        mContent = content;
        isCenter = center;
        if (mTvContent != null) {
            // Non-empty text is shown, null hides the view, and an empty string leaves the
            // layout's text and visibility as they are. Visibility is never set back to VISIBLE
            // here, so content hidden by null stays hidden even if text is set later.
            if (content != null && !content.equals("")) {
                mTvContent.setText(mContent);
            } else {
                if (mContent == null) {
                    mTvContent.setVisibility(View.GONE);
                }
            }
            // Centered content uses CENTER; otherwise text is vertically centered and keeps its
            // horizontal start alignment.
            if (isCenter) {
                mTvContent.setGravity(Gravity.CENTER);
            } else {
                mTvContent.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
        return this;
    }

    public DiffDataDialog setContentSub(CharSequence content, boolean center) {
        mContent_sub = content;
        isSubCenter = center;
        if (mTvContent_sub != null) {
            // Sub-content is only ever shown here, never hidden. initView reapplies the stored
            // value once the view exists.
            if (content != null && !content.equals("")) {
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

    public DiffDataDialog setTitle(CharSequence title) {
        mTitle = title;
        if (mTvTitle != null) {
            // Same rule as setContent: only null hides the title, an empty string keeps the layout
            // text, and a hidden title is not shown again.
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

    public DiffDataDialog setCancel(CharSequence cancel, int cancelColor) {
        mCancel = cancel;
        mCancelColor = cancelColor;
        if (mTvCancel != null) {
            // Null or empty cancel text hides both the cancel button and its divider line, leaving
            // the confirm button alone.
            if (cancel != null && !cancel.equals("")) {
                mTvCancel.setText(mCancel);
            } else {
                mTvCancel.setVisibility(View.GONE);
                view_cancel_line.setVisibility(View.GONE);
            }
            // The color is applied even when the button was just hidden, so it is ready if text is
            // set later.
            if (mCancelColor != 0) {
                mTvCancel.setTextColor(mCancelColor);
            }
        }
        return this;
    }

    /**
     * Not stored: before the view exists this does nothing, and the tip visibility is then set
     * from isshowTipText in initView.
     */
    public DiffDataDialog setHintShow(boolean show) {
        if (mTvHintDataTip != null) {
            if (show) {
                mTvHintDataTip.setVisibility(View.VISIBLE);
            } else {
                mTvHintDataTip.setVisibility(View.GONE);
            }
        }
        return this;
    }


    public DiffDataDialog setOk(CharSequence ok, int okColor) {
        mOkStr = ok;
        mOkColor = okColor;
        if (mTvSucceed != null) {
            // Only null hides the confirm button; an empty string keeps the layout's default text.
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

    public DiffDataDialog setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    public DiffDataDialog setBackground(boolean background) {
        mBackground = background;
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
     * Button colors come from the stored fields, so colors set earlier through initColor,
     * setCancel or setOk are kept.
     */
    public DiffDataDialog initData(CharSequence title, CharSequence content, boolean center, CharSequence cancel, CharSequence ok) {
        setTitle(title);
        setContent(content, center);
        setCancel(cancel, mCancelColor);
        setOk(ok, mOkColor);
        return this;
    }

    /**
     * Passes empty strings for both buttons, so the cancel button and its divider are hidden and
     * the confirm button keeps its layout text.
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
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Width is 80 percent of the screen width, e.g. 720 pixels gives 576; height wraps
                // the content.
                if (dialog.getWindow() != null)
                    dialog.getWindow().setLayout((int) (dm.widthPixels * (0.8)), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Exceptions from super.show are logged, not thrown, and mShow turns true only after a
        // successful show.
        try {
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // Has no isShow check of its own; the mShow guard in show(manager, tag) still stops a
        // second show. The tag is the same one ClaimDataDialong uses.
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
            // Cleared before super.dismiss, so a dismiss that throws still leaves the instance
            // showable again.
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

        // Resetting mShow here as well lets a reused instance be shown again after its view is
        // torn down without a dismiss callback.
        mShow = false;
    }


    /**
     * confirm and cancel fire before the dialog is dismissed; nextshow carries the tip state after
     * each toggle, while the dialog stays open.
     */
    public interface OnDialogListener {
        void confirm();

        void nextshow(boolean is);

        void cancel();

    }
}
