/*
 * Binds each ShareBean to an hbfs_item_share row, choosing the layout by the bean's type. Type 0
 * becomes a height row with no icon, the height label, and the bean's standard text as the height.
 * Any other type shows its icon, its name, its status in its colour, and its value.
 */
package com.solretro.moduleweightheightscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleweightheightscale.Bean.ShareBean;
import com.solretro.moduleweightheightscale.R;

import java.util.List;

/**
 * The shared picture's rows: the height, then each value with its icon, status and value.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ShareBean> mList;

    public ShareAdapter(Context context, List<ShareBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hbfs_item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShareBean bean = mList.get(position);
        // For type 0 the height text travels in standard rather than value, and the value view is
        // cleared.
        if (bean.getType() == 0) {
            holder.iv_icon.setVisibility(View.GONE);
            holder.tv_name.setText(mContext.getString(R.string.hbfs_height));
            holder.tv_standard.setText(bean.getStandard());
            holder.tv_value.setText("");
            return;
        }
        // Visibility is set in both branches because holders are recycled between the two kinds of
        // row.
        holder.iv_icon.setVisibility(View.VISIBLE);
        holder.iv_icon.setImageResource(bean.getIcon());
        holder.tv_name.setText(bean.getName());
        // A row that is not valid shows -- as its status and an empty value. This is the reverse
        // of MainAdapter, which puts -- in the value.
        holder.tv_standard.setText(bean.isValid() ? bean.getStandard() : "--");
        holder.tv_standard.setTextColor(bean.getColor());
        holder.tv_value.setText(bean.isValid() ? bean.getValue() : "");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_icon;
        private final TextView tv_name, tv_standard, tv_value;

        ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_standard = itemView.findViewById(R.id.tv_standard);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
}
