/*
 * Shows each string of an array as one grid cell and reports taps by position to an
 * OnItemClickListener. Each view holder receives the listener when it is created. A tap passes the
 * holder's getLayoutPosition() read at click time, which indexes the same array the adapter was
 * built with. If the listener is null, taps do nothing.
 */
package com.normevik.modulelock.activity.fingerprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulelock.R;

public class LockUserRelationAdapter extends RecyclerView.Adapter<LockUserRelationAdapter.UserRelationViewHolder> {

    private String[] mList;
    private Context mContext;
    private OnItemClickListener listener;


    public LockUserRelationAdapter(Context context, String[] relations, OnItemClickListener itemClickListener) {
        mList = relations;
        listener = itemClickListener;
        mContext = context;
    }

    @Override
    public UserRelationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lock_relation_text, parent, false);
        return new UserRelationViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(UserRelationViewHolder holder, int position) {
        holder.mTvTitle.setText(mList[position]);
    }

    @Override
    public int getItemCount() {
        // One cell per array element.
        return mList.length;
    }

    static class UserRelationViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        UserRelationViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_relation_data);
            // The position is read when the click happens, not when the cell is bound.
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
