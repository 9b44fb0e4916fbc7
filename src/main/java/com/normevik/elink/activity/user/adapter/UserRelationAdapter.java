/*
 * Lists the relation names of a string array as rows and marks the one whose index equals
 * mSelectId. Taps are only reported, as the row's position, through OnItemClickListener. The
 * caller decides the new selection, passes it to setSelectId and must refresh the adapter.
 */
package com.normevik.elink.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;

/**
 * The relations a family member can have, one selected.
 */
public class UserRelationAdapter extends RecyclerView.Adapter<UserRelationAdapter.ViewHolder> {
    private final String[] mList;
    private final OnItemClickListener mListener;
    private final Context mContext;
    /**
     * This is the index into mList of the marked row. A value outside 0 to length-1 marks no row.
     */
    private int mSelectId;

    public UserRelationAdapter(String[] list, OnItemClickListener listener, Context context, int selectId) {
        mList = list;
        mListener = listener;
        mContext = context;
        mSelectId = selectId;
    }

    /**
     * This only stores the index. Rows change their look when they are rebound, so a notify call
     * has to follow.
     */
    public void setSelectId(int selectId) {
        mSelectId = selectId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_relation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvTitle.setText(mList[position]);
        holder.mTvTitle.setSelected(position == mSelectId);
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // rows move.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(holder.getLayoutPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_relation);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
