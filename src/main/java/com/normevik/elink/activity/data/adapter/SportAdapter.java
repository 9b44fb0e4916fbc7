/*
 * Shows one expandable row per UserSportBean, with a time header that toggles two nested lists.
 * One is a vertical list of records for the selected type and the other is a three-column grid of
 * all sports. The row at mPositon binds expanded and every other row binds collapsed; a header tap
 * changes only the views, so a rebind brings back that rule. Nested adapters are built fresh on
 * each bind from the bean and from whoShow, which picks the entry in the bean's type map.
 */
package com.normevik.elink.activity.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.bean.UserSportBean;

import java.util.ArrayList;
import java.util.List;

public class SportAdapter extends RecyclerView.Adapter<SportAdapter.ViewHolder> {
    private Context context;
    private List<UserSportBean> userSportBeanList;
    /**
     * Passed unchanged to each nested SportTypeAdapter.
     */
    private SportTypeAdapter.OnItemClickListener onItemClickListener;
    private String[] type;
    /**
     * Index of the row bound expanded; its default of 0 opens the first row.
     */
    private int mPositon;
    /**
     * Key used to look up records in each bean's type map; starts at 0.
     */
    private int whoShow;

    public SportAdapter(Context context, List<UserSportBean> userSportBeanList, String[] type, SportTypeAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.userSportBeanList = userSportBeanList;
        this.onItemClickListener = onItemClickListener;
        this.type = type;
        whoShow = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.adapter_sport, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The arrow icon is chosen to match the expanded or collapsed state set alongside it.
        if (mPositon == position) {
            holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.watch_activity_motion_arrow_icon, 0);
            holder.rl_sport_type.setVisibility(View.VISIBLE);
            holder.rl_sport_type_all.setVisibility(View.VISIBLE);
        } else {
            holder.rl_sport_type.setVisibility(View.GONE);
            holder.rl_sport_type_all.setVisibility(View.GONE);
            holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.watch_activity_motion_arrow_icon3, 0);
        }
        UserSportBean userSportBean = userSportBeanList.get(position);
        holder.tv_time.setText(userSportBean.getTime());

        // A missing map entry becomes an empty list, so the nested list shows no rows instead of
        // receiving null.
        SportTypeAdapter typeAdapter = new SportTypeAdapter(context, userSportBean.getTypeWatchRecordMap().get(whoShow) == null ? new ArrayList<>() : userSportBean.getTypeWatchRecordMap().get(whoShow), type, onItemClickListener);
        SportAllAdapter sportAllAdapter = new SportAllAdapter(context, userSportBean.getAllSports());
        holder.rl_sport_type.setAdapter(typeAdapter);
        holder.rl_sport_type_all.setAdapter(sportAllAdapter);
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type list's visibility serves as the expanded flag, and both lists and the
                // arrow switch together.
                if (holder.rl_sport_type.getVisibility() == View.GONE) {
                    holder.rl_sport_type_all.setVisibility(View.VISIBLE);
                    holder.rl_sport_type.setVisibility(View.VISIBLE);
                    holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.watch_activity_motion_arrow_icon, 0);
                } else {
                    holder.tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.watch_activity_motion_arrow_icon3, 0);
                    holder.rl_sport_type.setVisibility(View.GONE);
                    holder.rl_sport_type_all.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userSportBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private RecyclerView rl_sport_type, rl_sport_type_all;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_sport_type = itemView.findViewById(R.id.rl_sport_type);
            // Layout managers are set once per holder, because a reused holder only gets new
            // adapters on bind.
            rl_sport_type.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rl_sport_type_all = itemView.findViewById(R.id.rl_sport_type_all);
            rl_sport_type_all.setLayoutManager(new GridLayoutManager(context, 3));
        }

    }

    public void setUserSportBeanList(List<UserSportBean> userSportBeanList) {
        this.userSportBeanList = userSportBeanList;
        // Rebinds every row so headers and nested lists reflect the new list.
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the new expanded row appears only on a later bind,
     * such as one triggered by setWhoShow or setUserSportBeanList.
     */
    public void setmPositon(int mPositon) {
        this.mPositon = mPositon;
    }

    public void setWhoShow(int whoShow) {
        this.whoShow = whoShow;
        // Rebinds all rows so each nested type list reloads from the new key.
        notifyDataSetChanged();
    }
}
