/*
 * Shows a small dialog of six sport-type rows near the top-left of the screen. When a row is
 * tapped, it reports one of the integer codes declared below to a caller-supplied OnItemClick and
 * then closes. onCreateView finds and wires the rows, onActivityCreated dims and positions the
 * window, and onClick maps the tapped view id to a code. The mShow flag is set in show and cleared
 * in dismiss and onDismiss, so repeated show calls while the dialog is up are ignored.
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

public class SelectTypeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Codes passed to OnItemClick.onItem, one per row: ALL is 0 and the others run from 1 to 5.
     */
    public static final int ALL = 0;
    public static final int WALK = 1;
    public static final int RUN = 2;
    public static final int CLIMBING = 3;
    public static final int CYCLING = 4;
    public static final int BASKETBALL = 5;
    /**
     * Stays null when the no-argument constructor is used; a tap then only closes the dialog.
     */
    private OnItemClick onItemClick;

    private boolean showRedCount;
    private LinearLayout ll_all, ll_walk, ll_run, ll_climbing, ll_cycling, ll_basketball;
    /**
     * True from a successful show until dismiss or onDismiss, so the fragment is not added twice.
     */
    private boolean mShow;

    /**
     * Fragments are recreated by the framework through a no-argument constructor, and an instance
     * built this way has no listener.
     */
    public SelectTypeDialog() {
    }

    public SelectTypeDialog(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // The key listener returns false for every key, so it consumes nothing and leaves normal
        // key handling to the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.normevik.elink.R.layout.dialog_select_sport_type, container, false);
        ll_all = view.findViewById(com.normevik.elink.R.id.ll_all);
        ll_walk = view.findViewById(com.normevik.elink.R.id.ll_walk);
        ll_run = view.findViewById(com.normevik.elink.R.id.ll_run);
        ll_climbing = view.findViewById(com.normevik.elink.R.id.ll_climbing);
        ll_cycling = view.findViewById(com.normevik.elink.R.id.ll_cycling);
        ll_basketball = view.findViewById(com.normevik.elink.R.id.ll_basketball);
        ll_all.setOnClickListener(this);
        ll_walk.setOnClickListener(this);
        ll_run.setOnClickListener(this);
        ll_climbing.setOnClickListener(this);
        ll_cycling.setOnClickListener(this);
        ll_basketball.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn, and
                // dimAmount 0.5 darkens the content behind by half.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.5f;
                //设置偏移
                layoutParams.y = 100;
                layoutParams.x = 130;
                //显示在左上角
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner, so
                // the dialog sits 130 px right and 100 px down.
                window.setAttributes(layoutParams);
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener the tap still closes the dialog, so it never stays open doing
        // nothing.
        if (onItemClick == null) {
            dismiss();
            return;
        }
        // Each row id maps to its own code; an id matching none of them reports nothing but still
        // reaches the dismiss below.
        if (id == com.normevik.elink.R.id.ll_all) {
            onItemClick.onItem(ALL);
        } else if (id == com.normevik.elink.R.id.ll_walk) {
            onItemClick.onItem(WALK);
        } else if (id == com.normevik.elink.R.id.ll_run) {
            onItemClick.onItem(RUN);
        } else if (id == com.normevik.elink.R.id.ll_cycling) {
            onItemClick.onItem(CYCLING);
        } else if (id == com.normevik.elink.R.id.ll_climbing) {
            onItemClick.onItem(CLIMBING);
        } else if (id == com.normevik.elink.R.id.ll_basketball) {
            onItemClick.onItem(BASKETBALL);
        }
        dismiss();
    }


    public interface OnItemClick {
        void onItem(int position);
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Reports the flag kept by show and dismiss rather than asking the fragment manager.
     */
    public boolean isShow() {
        return mShow;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Skipping the call while mShow is true stops a second tap on the trigger from adding
            // a second copy of the fragment.
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always uses the same fixed tag.
     */
    public void show(FragmentManager manager) {
        show(manager, "HintDataDialogFragment");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the flag here covers closes that bypass dismiss, such as a touch outside, so
        // the dialog can be shown again.
        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // Cleared before super.dismiss so the flag is reset even if that call throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
