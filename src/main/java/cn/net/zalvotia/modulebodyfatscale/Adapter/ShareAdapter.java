/*
 * Fills a share card's list, one row per ShareBean. The name row shows the item's icon at its left
 * with the name and value joined into one text. The standard label gets the item's color as a tint
 * over a green button background. A color of 0 hides that label entirely.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.wifibodyfatscale.Bean.ShareBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.utils.ChangeIconColorUtil;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private Context mContext;
    private List<ShareBean> list;

    public ShareAdapter(Context mContext, List<ShareBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ShareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_body_fat_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareAdapter.ViewHolder holder, int position) {
        ShareBean mShareBean = list.get(position);
        // Only a left drawable is set; zeros leave the top, right and bottom sides empty.
        holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(mShareBean.getIcon(), 0, 0, 0);
        holder.tv_name.setText(mShareBean.getName() + mShareBean.getValue());
        if (mShareBean.getColor() == 0) {
            // GONE removes the label from layout, so rows with no color take no space for it.
            holder.tv_value.setVisibility(View.GONE);
        } else {
            holder.tv_value.setVisibility(View.VISIBLE);
        }
        // Text and tint are applied even when hidden, so a recycled row shows correct values if it
        // becomes visible again.
        holder.tv_value.setText(mShareBean.getStandard());
        holder.tv_value.setBackground(ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_green), mShareBean.getColor()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_value, tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
