/*
 * Displays a list of strings in a RecyclerView, one item_dialog_list row per entry, and reports
 * taps by row position. Each holder registers its click handler once at creation, so rebinding
 * only swaps the text. The callback receives just the position, and the caller looks up the string
 * in its own list.
 */
package com.normevik.modulebase.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.R;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.KeyViewHolder> {

    /**
     * Keeps the list reference as given; the count and binding read it live, so changes need the
     * usual notify calls.
     */
    public DialogAdapter(Context context, List<String> list, OnItemClickListener listener) {

        this.mList = list;
        this.listener = listener;
        this.mContext = context;


    }

    @NonNull
    @Override
    public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list, parent, false);
        return new KeyViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, final int position) {
        String s = mList.get(position);
        holder.mTvTitle.setText(s);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class KeyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        KeyViewHolder(View v, OnItemClickListener listener) {
            super(v);
            mTvTitle = v.findViewById(R.id.tv_dialog_list_data);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getLayoutPosition is the position from the latest layout pass; taps are
                        // dropped when no listener was given.
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private List<String> mList;
    private OnItemClickListener listener;
    private Context mContext;

}
