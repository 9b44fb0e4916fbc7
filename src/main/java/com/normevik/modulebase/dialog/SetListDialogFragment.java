/*
 * Shows a title-bar option menu built from a list set before show. onCreateView reuses the list
 * layout, hides its title and cancel rows and feeds mList to DialogSetStringAdapter. onStart pins
 * the window to the top-end corner at content size. The setters return this for chaining, and they
 * must run before the view is created, because the list and listener are read only there.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
 * The option menu of a title bar: a list of texts under the top right corner; a tap reports the
 * position and closes it.
 */
public class SetListDialogFragment extends DialogFragment {

    /**
     * Starts empty, so a fragment shown without setList shows an empty menu; setList(null)
     * replaces it with null, which is then handed to the adapter.
     */
    private List<DialogSetStringAdapter.DialogStringBean> mList = new ArrayList<>();
    private OnDialogListener mListener;

    public static SetListDialogFragment newInstance() {
        return new SetListDialogFragment();
    }

    public SetListDialogFragment setList(List<DialogSetStringAdapter.DialogStringBean> list) {
        mList = list;
        return this;
    }

    public SetListDialogFragment setOnDialogListener(OnDialogListener listener) {
        mListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        // A tap outside closes the menu without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_list, container, false);
        view.findViewById(R.id.tv_dialog_list_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_dialog_list_cancel).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row's position is reported after dismiss; with no listener the tap only closes the
        // menu.
        recyclerView.setAdapter(new DialogSetStringAdapter(getContext(), mList, pos -> {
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
            // END follows the layout direction: the right edge in left-to-right layouts and the
            // left edge in right-to-left ones.
            window.setGravity(Gravity.TOP | Gravity.END);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A fixed tag, so a FragmentManager can look up the shown menu by this name.
     */
    public void show(@NonNull FragmentManager manager) {
        show(manager, "SetListDialogFragment");
    }

    public interface OnDialogListener {
        void onItemListener(int position);
    }
}
