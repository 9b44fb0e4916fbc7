/*
 * Shows past search strings, one per row, and reports taps through OnSelectListener. A tap on the
 * row calls onSelect and a tap on the delete icon calls onDelete, each with the position read at
 * click time. The adapter itself never changes the list, so the caller has to update it and
 * notify.
 */
package com.solretro.moduleblenutritionscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;

    public interface OnSelectListener {
        // 选中
        void onSelect(int pos);

        // 删除
        void onDelete(int pos);
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public SearchHistoryAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_search_history, parent, false));
        // Listeners are set once per holder, not per bind, so they look up the current position
        // when clicked; -1 means the row has no position and the click is dropped.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == -1)
                return;
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(position);
            }
        });
        // The delete icon has its own click listener, so a tap on it is consumed there and does
        // not also select the row.
        holder.iv_delete.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == -1)
                return;
            if (mOnSelectListener != null) {
                mOnSelectListener.onDelete(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_food;
        private ImageView iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_food = itemView.findViewById(R.id.tv_food);
            iv_delete = itemView.findViewById(R.id.iv_delete);

        }

        private void bind(int pos) {
            // Only the text needs binding; the delete icon looks the same on every row.
            tv_food.setText(mList.get(pos));
        }
    }
}
