/*
 * Full-screen, white dialog fragment that cannot be cancelled and shows a tip text with one part
 * coloured red, a remind-again toggle and one acknowledge button. Clicking that button reports the
 * toggle to an OnItemClickListener and dismisses the dialog. Android runs onCreate,
 * onCreateDialog, onCreateView, onViewCreated and onActivityCreated in that order. initView binds
 * the three text views in onCreateView. onViewCreated wires the clicks, builds the highlighted
 * text and tints the button, and onActivityCreated makes the window fill the screen. isSelect is
 * shared by the constructor, setRemindAgain and the toggle click, and it is the value the listener
 * receives.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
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

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.dialog.BaseDialog;

public class Bm41TipDialog extends BaseDialog {

    private OnItemClickListener onItemClickListener;
    /**
     * The constructor seeds this flag, and setRemindAgain and the toggle click update it. Its
     * value at click time is what onItemClick receives.
     */
    private boolean isSelect = false;
    private TextView tvRemindAgain, tvKnown, tvSpecial;
    /**
     * A value of 0 leaves tvKnown's layout background untinted, so a colour equal to 0 cannot be
     * applied as a tint.
     */
    private int themeColor = 0;

    /**
     * Used by the fragment system when it re-creates the dialog, leaving the listener null,
     * isSelect false and themeColor 0.
     */
    public Bm41TipDialog() {
    }

    public Bm41TipDialog(boolean isSelect, int themeColor, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.isSelect = isSelect;
        this.themeColor = themeColor;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system (e.g. after rotation) without its listener, the known button
        // could not close it, so it closes itself and the screen below is usable again.
        if (savedInstanceState != null && onItemClickListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bodyfat_bm41_tip, container, false);
        initView(view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Consumes back-key events in both directions by returning true; every other key returns
        // false.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The white background, full-size layout and zero dim amount make the dialog cover
                // the screen with no dimmed backdrop.
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.CENTER;
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.dimAmount = 0f;
                window.setAttributes(wl);
                DisplayMetrics dm = new DisplayMetrics();
                Activity activity = getActivity();
                if (activity != null) {
                    //获取窗口管理器
                    WindowManager wm = activity.getWindowManager();
                    Display display = wm.getDefaultDisplay();
                    display.getMetrics(dm);
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    if (getActivity().getWindow() != null) {
                        Window activityWindow = getActivity().getWindow();
                        // Acts on the host activity's window. Clearing translucent status and
                        // enabling system-bar drawing are both needed before setStatusBarColor
                        // takes effect.
                        activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        activityWindow.setStatusBarColor(Color.WHITE);
                    }
                }


            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view now exists, so the stored flag is turned into the matching icon.
        setRemindAgain(isSelect);
        // The assignment inside the call flips isSelect first and then passes the new value. For
        // example, true becomes false, and the plain _ic drawable returns.
        tvRemindAgain.setOnClickListener(v ->
                setRemindAgain(isSelect = !isSelect)
        );

        tvKnown.setOnClickListener(v -> {
            // When no listener is set, the click does nothing and the dialog stays open.
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(isSelect);
                dismiss();
            }
        });


        // Both strings come from resources, so the highlighted part is located at runtime in
        // whatever language is active.
        String needSpecial = getString(R.string.body_fat_scale_physical_examination_mode_tips_two_step_first);
        String special = getString(R.string.body_fat_scale_physical_examination_mode_tips_two_step_first_highlight);
        // Finds only the first occurrence of the highlight. For example, with full text "Step one:
        // stand still" and highlight "stand", start is 10 and the span covers indices 10 to 15.
        int start = needSpecial.indexOf(special);
        // When the highlight text is missing, the plain text is shown, since setSpan would reject
        // a start of -1.
        if (start == -1) {
            tvSpecial.setText(needSpecial);
        } else {
            SpannableString spannableString = new SpannableString(needSpecial);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            // SPAN_INCLUSIVE_EXCLUSIVE only affects text inserted at the span's edges; this string
            // is not edited after the span is set.
            spannableString.setSpan(colorSpan, start, start + special.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvSpecial.setText(spannableString);
        }


        // Tints the acknowledge button's background drawable in place, and only for a non-zero
        // colour.
        if (themeColor != 0) {
            Drawable drawable = tvKnown.getBackground();
            DrawableCompat.setTint(drawable, themeColor);
        }
    }

    private void initView(View view) {
        tvRemindAgain = (TextView) view.findViewById(R.id.tv_remind_again);
        tvKnown = (TextView) view.findViewById(R.id.tv_known);
        tvSpecial = (TextView) view.findViewById(R.id.tv_special);
    }

    /**
     * Can be called before the view exists: the flag is stored, the null check returns early, and
     * onViewCreated applies the icon later.
     */
    public void setRemindAgain(boolean isSelect) {
        this.isSelect = isSelect;
        if (tvRemindAgain == null) {
            return;
        }
        if (isSelect) {
            tvRemindAgain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ailink_000e_home_no_warn_ic2, 0, 0, 0);
        } else {
            tvRemindAgain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ailink_000e_home_no_warn_ic, 0, 0, 0);
        }

    }

    /**
     * onItemClick receives the remind-again flag as isRemind at the moment tvKnown is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isRemind);
    }
}
