/*
 * Shows a list of LockLogBean entries in a RecyclerView as two kinds of rows: date rows, which
 * show only the time text, and ordinary log rows, which show name, time and hint. The type read
 * from each bean picks both the layout inflated in onCreateViewHolder and the fields filled in
 * onBindViewHolder. The holder forwards row clicks to the listener by position.
 */
package com.normevik.modulelock.activity.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulelock.R;

import java.util.List;

public class LockLogAdapter extends RecyclerView.Adapter<LockLogAdapter.KeyViewHolder> {
    public static final int DATA = 0; //普通数据
    public static final int DATE = 1; //日期

    private List<LockLogBean> mList;
    private OnItemClickListener listener;
    private Context mContext;


    public LockLogAdapter(List<LockLogBean> list, OnItemClickListener listener, Context context) {
        this.mList = list;
        this.listener = listener;
        this.mContext = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Any type other than DATE, not only DATA, is shown as an ordinary log row.
        if (mList.get(position).getType() == DATE) {
            return DATE;
        } else {
            return DATA;
        }
    }

    @NonNull
    @Override
    public KeyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == DATE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lock_log_time, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lock_log, viewGroup, false);
        }
        return new KeyViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyViewHolder keyViewHolder, int i) {
        LockLogBean bean = mList.get(i);
        // Only the views used by this row type are written, so the holder's other lookups may be
        // null for this layout without harm, since findViewById returns null for absent views.
        if (getItemViewType(i) == DATE) {
            keyViewHolder.mTvDate.setText(bean.getTime());
        } else {
            keyViewHolder.mTvTitle.setText(bean.getName());
            keyViewHolder.mTvTime.setText(bean.getTime());
            keyViewHolder.mTvHint.setText(bean.getHint());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * 内部类
     */
    static class KeyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle, mTvTime, mTvHint, mTvDate;

        KeyViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_lock_log_item_title);
            mTvTime = itemView.findViewById(R.id.tv_lock_log_item_time);
            mTvHint = itemView.findViewById(R.id.tv_lock_log_item_hint);
            mTvDate = itemView.findViewById(R.id.tv_lock_log_item_date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A null date view marks a row inflated without tv_lock_log_item_date, so
                        // only such rows report clicks. getLayoutPosition gives the row's current
                        // position in the laid-out list.
                        if (mTvDate == null) {
                            listener.onItemClick(getLayoutPosition());
                        }
                    }
                }
            });
        }
    }


    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
