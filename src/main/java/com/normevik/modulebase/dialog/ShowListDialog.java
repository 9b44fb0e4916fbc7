/*
 * Shows a full-width list of strings at the bottom of the screen. onCreate lays the window out and
 * fills a RecyclerView through DialogAdapter. A tap on a row dismisses first and then reports the
 * position, and the cancel row only dismisses. The list is kept by reference from the constructor
 * and read in onCreate.
 */
package com.normevik.modulebase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.R;

import java.util.List;

/**
 * Bottom list of texts; a tap reports the position and closes the list.
 */
public class ShowListDialog extends Dialog {

    private final List<String> mList;
    private final onDialogListener mListener;

    public ShowListDialog(Context context, List<String> list, onDialogListener listener) {
        super(context, R.style.MyDialog);
        mList = list;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recyclerView = findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // dismiss runs before the listener, so the listener is called with the dialog already
        // closing; a null listener makes the tap only close it.
        recyclerView.setAdapter(new DialogAdapter(getContext(), mList, pos -> {
            dismiss();
            if (mListener != null) mListener.onItemListener(pos);
        }));
        findViewById(R.id.tv_dialog_list_cancel).setOnClickListener(v -> dismiss());
    }

    public interface onDialogListener {
        void onItemListener(int position);
    }
}
