/*
 * Fills a two-column comparison list, one row per ShareBean holding a name plus a first and second
 * value, each with its own standard label and color. Each standard label uses its color as the
 * text color. A color of 0 makes that label invisible. setList swaps in a new list and redraws
 * every row, while the constructor's list is shown as given.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Bean.ShareBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import java.util.List;

public class ShareVsAdapter extends RecyclerView.Adapter<ShareVsAdapter.ViewHolder> {
    private Context context;
    private List<ShareBean> list;

    public ShareVsAdapter(Context context, List<ShareBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ShareVsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_body_fat_share_vs, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareVsAdapter.ViewHolder holder, int position) {
        ShareBean mShareBean = list.get(position);
        holder.tv_name.setText(mShareBean.getName());
        if (mShareBean.getColor() == 0) {
            // INVISIBLE keeps the label's space in the layout, unlike GONE, so a row without a
            // first standard keeps the same spacing as rows that have one.
            holder.tv_standard_one.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_standard_one.setVisibility(View.VISIBLE);
        }
        // The color is set even when 0, so a hidden label's text color is also 0.
        holder.tv_standard_one.setTextColor(mShareBean.getColor());
        holder.tv_standard_one.setText(mShareBean.getStandard());
        holder.tv_value_one.setText(mShareBean.getValue());
        // The second column repeats the first column's rule using colorTwo, so each side hides or
        // shows independently.
        if (mShareBean.getColorTwo() == 0) {
            holder.tv_standard_two.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_standard_two.setVisibility(View.VISIBLE);
        }
        holder.tv_standard_two.setTextColor(mShareBean.getColorTwo());
        holder.tv_standard_two.setText(mShareBean.getStandardTwo());
        holder.tv_value_two.setText(mShareBean.getValueTwo());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Unlike the constructor, this triggers a full refresh, so every visible row is rebound from
     * the new list.
     */
    public void setList(List<ShareBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_standard_one, tv_standard_two, tv_value_one, tv_value_two, tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value_one = itemView.findViewById(R.id.tv_value_one);
            tv_value_two = itemView.findViewById(R.id.tv_value_two);
            tv_standard_one = itemView.findViewById(R.id.tv_standard_one);
            tv_standard_two = itemView.findViewById(R.id.tv_standard_two);

        }
    }
}
