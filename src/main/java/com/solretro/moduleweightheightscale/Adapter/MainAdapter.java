/*
 * Binds each ShareBean in the list to an hbfs_item_main row. The value is drawn in the given
 * typeface and theme colour, and the status text in the bean's own colour. A row whose valid flag
 * is false shows -- as its value and no status.
 */
package com.solretro.moduleweightheightscale.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleweightheightscale.Bean.ShareBean;
import com.solretro.moduleweightheightscale.R;

import java.util.List;

/**
 * A record's values: name, value in the numbers' typeface and the theme colour, and status.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private final Context mContext;
    private final int mThemeColor;
    /**
     * Held as given and not copied, so later changes to the list show only after the adapter is
     * notified.
     */
    private final List<ShareBean> mList;
    private final Typeface mTypeface;

    public MainAdapter(Context context, int themeColor, List<ShareBean> list, Typeface typeface) {
        mContext = context;
        mThemeColor = themeColor;
        mList = list;
        mTypeface = typeface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hbfs_item_main, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set on each bind, so a recycled holder keeps nothing from its earlier row.
        ShareBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        holder.tv_value.setTypeface(mTypeface);
        holder.tv_value.setTextColor(mThemeColor);
        holder.tv_value.setText(bean.isValid() ? bean.getValue() : "--");
        holder.tv_standard.setText(bean.isValid() ? bean.getStandard() : "");
        // The status colour is set even for rows that are not valid; HealthStatusUtils leaves it
        // at 0 wherever it worked out no status.
        holder.tv_standard.setTextColor(bean.getColor());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name, tv_value, tv_standard;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_standard = itemView.findViewById(R.id.tv_standard);
        }
    }
}
