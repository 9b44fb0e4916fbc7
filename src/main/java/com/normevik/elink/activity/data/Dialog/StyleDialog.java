/*
 * Shows a three-row menu dialog near the top-right of the screen and forwards a tap to a
 * caller-supplied OnItemClick as code 0, 1 or SORT. onClick leaves the dialog open, so the caller
 * decides when to dismiss it. The vertical offset comes from pointY, which can be set through
 * setPointY or the show overload and is applied to the window in onStart. The mShow flag is set in
 * show and cleared in dismiss and onDismiss, which stops repeated show calls from adding the
 * fragment twice.
 */
package com.normevik.elink.activity.data.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.R;

public class StyleDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Code reported for the third row; the other two rows send the literals 0 and 1.
     */
    public static final int SORT = 3;
    private OnItemClick onItemClick;
    /**
     * Pixel offset from the top edge, 320 unless changed before the next onStart.
     */
    private int pointY = 320;
    private boolean showRedCount;
    private LinearLayout ll_scan, ll_search_id, ll_my_code;
    private boolean mShow;

    /**
     * The framework recreates fragments through this constructor, and such an instance has no
     * listener.
     */
    public StyleDialog() {
    }

    public StyleDialog(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Returning false consumes no key, so normal key handling stays with the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.normevik.elink.R.layout.dialog_data_style, container, false);
        ll_scan = view.findViewById(com.normevik.elink.R.id.ll_scan);
        ll_search_id = view.findViewById(com.normevik.elink.R.id.ll_search);
        ll_my_code = view.findViewById(com.normevik.elink.R.id.ll_my_code);
        ll_scan.setOnClickListener(this);
        ll_search_id.setOnClickListener(this);
        ll_my_code.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener a tap does nothing, and the dialog stays open.
        if (onItemClick == null) {
            return;
        }
        // Row ids map to 0, 1 and SORT (3), so code 2 is never sent; the dialog is not dismissed
        // here.
        if (id == com.normevik.elink.R.id.ll_scan) {
            onItemClick.onItem(0);
        } else if (id == com.normevik.elink.R.id.ll_search) {
            onItemClick.onItem(1);
        } else if (id == com.normevik.elink.R.id.ll_my_code) {
            onItemClick.onItem(SORT);
        }
    }

    /**
     * Takes effect the next time onStart positions the window; a dialog already started keeps its
     * old place.
     */
    public void setPointY(int pointY) {
        this.pointY = pointY;
    }

    public interface OnItemClick {
        void onItem(int position);
    }


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Positioning runs in onStart, each time the dialog becomes visible, so a changed
                // pointY is picked up then. The background is transparent and the content behind
                // is dimmed by half.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.5f;
                //设置偏移
                layoutParams.y = pointY;
                layoutParams.x = 60;
                //显示在右上角
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                // With TOP|RIGHT gravity, x counts from the right edge, so the dialog sits 60 px
                // in from the right and pointY px down.
                window.setAttributes(layoutParams);
            }
        }
    }


    public void setShowRedCount(boolean showRedCount) {
        this.showRedCount = showRedCount;
    }

    public boolean isShow() {
        return mShow;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Skipping the call while mShow is true prevents a second copy of the fragment.
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the offset before showing so the first onStart already uses it; the tag is fixed.
     */
    public void show(FragmentManager manager, int pointY) {
        this.pointY = pointY;
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closes that do not go through dismiss, such as a touch outside, so the dialog can
        // be shown again.
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // Reset before super.dismiss so the flag is cleared even if that call throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
