/*
 * RecyclerView adapter that shows a list of OtaBean rows in two layouts, chosen by each bean's
 * type. Type 0 is a plain row with a title, right-hand text, a tip and an arrow. Any other type is
 * an upgrade step row: its title is built from the row position, and its right side shows nothing,
 * a progress bar or an icon, depending on the step status. getItemViewType passes the type to
 * onCreateViewHolder to pick the layout, and onBindViewHolder checks the same type again. The list
 * reference is stored as given.
 */
package com.solretro.smartscooter.Ota;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.smartscooter.R;

import java.util.List;

public class OtaAdapter extends RecyclerView.Adapter<OtaAdapter.ViewHolder> {

    private Context context;
    private List<OtaBean> list;

    public OtaAdapter(Context context, List<OtaBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Both row layouts share this holder, and binding only touches the views used by the row's
     * type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;//左边标题
        private TextView tv_right;//右边显示标题
        private TextView tv_tip;//下面提示语
        private ImageView iv_arrow;//右边箭头
        private ImageView iv_right;
        private ProgressBar pb_right;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_right = itemView.findViewById(R.id.tv_right);
            tv_tip = itemView.findViewById(R.id.tv_tip);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            iv_right = itemView.findViewById(R.id.iv_right);
            pb_right = itemView.findViewById(R.id.pb_right);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // viewType is whatever the bean's getType returns, so any non-zero value gets the step
        // layout.
        if (viewType == 0) {
            holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scooter_ota, parent, false));
        } else {
            holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scooter_ota_step, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        OtaBean bean = list.get(position);
        return bean.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OtaBean bean = list.get(position);
        if (bean.getType() == 0) {
            holder.tv_title.setText(bean.getTitle());
            holder.tv_right.setText(bean.getRight());
            holder.tv_tip.setText(bean.getTip());
            holder.iv_arrow.setImageResource(bean.getArrow());
            // If the text is empty, the colour is not set, so the view keeps whatever colour it
            // already had.
            if (!bean.getRight().isEmpty()) {
                holder.tv_right.setTextColor(bean.getRightColor());
            }
            if (!bean.getTip().isEmpty()) {
                holder.tv_tip.setTextColor(bean.getTipColor());
            }
        } else {
            // The step number is the adapter position, and %01d adds no padding. For example,
            // position 3 gives "3" followed by the localized string.
            holder.tv_title.setText(String.format("%01d%2$s",position, context.getString(R.string.electric_scooter_upgrade_package)));
            // Status 0 hides both views, 1 shows only the progress bar, and any other value shows
            // only the icon.
            if (bean.getStepStatus() == 0) {
                holder.iv_right.setVisibility(View.GONE);
                holder.pb_right.setVisibility(View.GONE);
            } else if (bean.getStepStatus() == 1) {
                holder.iv_right.setVisibility(View.GONE);
                holder.pb_right.setVisibility(View.VISIBLE);
            } else {
                holder.iv_right.setVisibility(View.VISIBLE);
                holder.pb_right.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
