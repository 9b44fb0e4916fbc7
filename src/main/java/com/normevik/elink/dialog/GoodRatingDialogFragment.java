/*
 * Shows a three-choice rating dialog and forwards the tapped choice to an optional
 * onDialogListener. Callers build it with newInstance, chain setOnDialogListener and call show
 * with a FragmentManager. Each button first dismisses the dialog and then calls its listener
 * method with the tapped view.
 */
package com.normevik.elink.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.normevik.elink.R;

/**
 * Asks for a rating: good rating, feedback, or not now; each closes the dialog.
 */
public class GoodRatingDialogFragment extends DialogFragment {

    /**
     * The listener is kept only in this field, not in the fragment's arguments. A fragment
     * recreated by the system therefore starts with it null, and the null checks then let the
     * buttons just close the dialog.
     */
    private onDialogListener mListener;

    public static GoodRatingDialogFragment newInstance() {
        return new GoodRatingDialogFragment();
    }

    public GoodRatingDialogFragment setOnDialogListener(onDialogListener listener) {
        mListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        // Uses the class name as the fragment tag.
        show(manager, GoodRatingDialogFragment.class.getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_good_rating, container, false);
        view.findViewById(R.id.tv_good_rating).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onGoodRatingListener(v);
        });
        view.findViewById(R.id.tv_feedback).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onFeedbackListener(v);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onCancelListener(v);
        });
        return view;
    }

    public interface onDialogListener {
        void onGoodRatingListener(View view);

        void onFeedbackListener(View view);

        void onCancelListener(View view);
    }
}
