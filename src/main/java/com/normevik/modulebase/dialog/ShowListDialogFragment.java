/*
 * Shows a configurable list of choices. Builder-style setters store options in fields, and these
 * are read at three points: onCreateDialog reads mCancelBlank, onCreateView reads the title,
 * cancel, colour, list and listener, and onStart reads the dim, position and width. All setters
 * therefore belong before show. The options live only in instance fields, not in fragment
 * arguments, so a fragment rebuilt through its no-argument constructor starts from the defaults.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices (text and icon) with an optional title and cancel button, in the middle or
 * at the bottom of the screen; a tap reports the position and closes it.
 */
public class ShowListDialogFragment extends DialogFragment {

    private CharSequence mTitle;
    private CharSequence mCancel;
    private int mCancelColor;
    private List<DialogStringImageAdapter.DialogStringImageBean> mList = new ArrayList<>();
    private boolean mBottom;
    /**
     * Pixels above the bottom edge, used only when mBottom is true.
     */
    private int mBottomDistance = 10;
    private boolean mBackground = true;
    private boolean mCancelBlank;
    /**
     * A fraction of the screen width, e.g. 0.8 on 1080 pixels gives 864.
     */
    private float mWidthPercent = 0.8f;
    private OnDialogListener mListener;

    public static ShowListDialogFragment newInstance() {
        return new ShowListDialogFragment();
    }

    /**
     * null or "" hides the title.
     */
    public ShowListDialogFragment setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    /**
     * null hides the cancel button.
     */
    public ShowListDialogFragment setCancel(CharSequence cancel, int color) {
        mCancel = cancel;
        mCancelColor = color;
        return this;
    }

    public ShowListDialogFragment setList(List<DialogStringImageAdapter.DialogStringImageBean> list) {
        mList = list;
        return this;
    }

    public ShowListDialogFragment setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    public ShowListDialogFragment setBottomDistance(int distance) {
        mBottomDistance = distance;
        return this;
    }

    /**
     * true (default): the screen behind is dimmed.
     */
    public ShowListDialogFragment setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    /**
     * true: a tap outside closes the list.
     */
    public ShowListDialogFragment setCancelBlank(boolean cancelBlank) {
        mCancelBlank = cancelBlank;
        return this;
    }

    public ShowListDialogFragment setWidthPercent(float widthPercent) {
        mWidthPercent = widthPercent;
        return this;
    }

    public ShowListDialogFragment setOnDialogListener(OnDialogListener listener) {
        mListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_list, container, false);
        TextView title = view.findViewById(R.id.tv_dialog_list_title);
        // The title hides on null or ""; the cancel button below hides only on null, so "" shows
        // an empty cancel button.
        title.setVisibility(mTitle == null || mTitle.length() == 0 ? View.GONE : View.VISIBLE);
        title.setText(mTitle);
        TextView cancel = view.findViewById(R.id.tv_dialog_list_cancel);
        cancel.setVisibility(mCancel == null ? View.GONE : View.VISIBLE);
        cancel.setText(mCancel);
        // 0 keeps the layout's colour.
        if (mCancelColor != 0) cancel.setTextColor(mCancelColor);
        // Cancel only closes the list; the listener is not called.
        cancel.setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new DialogStringImageAdapter(getContext(), mList, pos -> {
            dismiss();
            if (mListener != null) mListener.onItemListener(pos);
        }));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 0.5 half-darkens the screen behind; 0 leaves it undimmed.
            attributes.dimAmount = mBackground ? 0.5f : 0f;
            if (mBottom) {
                attributes.gravity = Gravity.BOTTOM;
                // Without mBottom, the gravity stays the theme's and mBottomDistance is not
                // applied.
                attributes.y = mBottomDistance;
            }
            window.setAttributes(attributes);
            // setLayout comes after setAttributes and sets the final size: the computed width and
            // a height that wraps the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * mWidthPercent);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, "ShowListDialogFragment");
    }

    public interface OnDialogListener {
        void onItemListener(int position);
    }
}
