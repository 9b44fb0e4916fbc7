/*
 * Binds a list of key entries to RecyclerView rows, each showing a name and an optional hint, and
 * reports row taps back as positions. The adapter creates one KeyViewHolder per row, and the
 * holder wires the row click to the listener passed in through the adapter.
 */
package com.normevik.modulelock.activity.key.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulelock.R;

import java.util.List;

public class LockKeyAdapter extends RecyclerView.Adapter<LockKeyAdapter.KeyViewHolder> {


    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes to the list appear only after the caller notifies the adapter.
     */
    private List<LockKeyAdapterBean> mList;
    private OnItemClickListener listener;
    private Context mContext;

    public LockKeyAdapter(List<LockKeyAdapterBean> mList, OnItemClickListener listener, Context mContext) {
        this.mList = mList;
        this.listener = listener;
        this.mContext = mContext;
    }


    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lock_key, parent, false);
        return new KeyViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, final int position) {
        LockKeyAdapterBean data = mList.get(position);
        holder.mTvTitle.setText(data.getName());
        // An empty or null hint hides the hint view. The VISIBLE branch is needed because a
        // recycled holder may still have the view hidden from an earlier row.
        if (TextUtils.isEmpty(data.getHint())){
            holder.mTvHint.setVisibility(View.GONE);
        }else {
            holder.mTvHint.setVisibility(View.VISIBLE);
            holder.mTvHint.setText(data.getHint());
        }
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝内部类＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     */

    static class KeyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTitle,mTvHint;

        KeyViewHolder(View itemView, final LockKeyAdapter.OnItemClickListener listener) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_lock_key_name);
            mTvHint = itemView.findViewById(R.id.tv_item_lock_key_hint);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // getLayoutPosition is read at click time, so it gives the row's current
                    // layout slot rather than the slot it had when the holder was made. A null
                    // listener makes taps do nothing.
                    listener.onItemClick(getLayoutPosition());
                }
            });

        }


    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
