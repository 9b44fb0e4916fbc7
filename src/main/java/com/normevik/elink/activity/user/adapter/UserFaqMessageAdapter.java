/*
 * Binds a list of FeedBackDataDetail to rows. Each row has a main line for the question and a
 * second line that shows the reply, or the creation time while no reply exists. A tap hands the
 * row's whole entry to the OnItemClick callback.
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
import com.normevik.httplib.app.bean.FeedBackDataDetail;

import java.util.List;

/**
 * The user's feedback messages: the question, its time, and the answer when there is one.
 */
public class UserFaqMessageAdapter extends RecyclerView.Adapter<UserFaqMessageAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The list is held as given, so the adapter must be notified after the caller changes it.
     */
    private final List<FeedBackDataDetail> mList;
    private final OnItemClick mOnItemClick;

    public UserFaqMessageAdapter(Context context, List<FeedBackDataDetail> list, OnItemClick onItemClick) {
        mContext = context;
        mList = list;
        mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedBackDataDetail detail = mList.get(position);
        holder.mTvContent.setText(detail.getContent());
        // This is chosen per row. An entry with reply text shows the reply, and one whose reply is
        // null shows its creation time instead. An empty reply string still counts as a reply and
        // is shown as an empty line.
        holder.mTvHint.setText(detail.getReply() != null ? detail.getReply() : detail.getCreateTime());
        holder.itemView.setOnClickListener(v -> mOnItemClick.onItem(detail));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvContent, mTvHint;

        ViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_item_device_name);
            mTvHint = itemView.findViewById(R.id.tv_item_device_mac);
        }
    }

    public interface OnItemClick {
        void onItem(FeedBackDataDetail detail);
    }
}
