/*
 * Binds a list of CoffeePotBean items into rows showing each pot's picture and name, and hands the
 * tapped pot's id to an OnSelectListener. A row's tips label is visible only when tips are turned
 * on and the row's id matches the current pot id, which is read from SPCoffee each time the row is
 * bound.
 */
package com.solretro.ailink.modulecoffeescale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;

import java.util.List;

/**
 * Pots to choose from; a tap reports the pot's id. With tips on, the current pot is marked.
 */
public class CoffeePotAdapter extends RecyclerView.Adapter<CoffeePotAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list object itself is kept, not a copy, so changes to it appear only after the
     * caller notifies the adapter.
     */
    private final List<CoffeePotBean> mList;
    private boolean mIsShowTips;
    private OnSelectListener mOnSelectListener;

    public CoffeePotAdapter(Context context, List<CoffeePotBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Takes effect when rows are next bound; rows already on screen keep their label until then.
     */
    public void setIsShowTips(boolean isShowTips) {
        mIsShowTips = isShowTips;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coffee_pot, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder, and the position is read at tap time, so a recycled
        // holder reports the item it shows now. NO_POSITION means the row is being removed or its
        // layout is pending, and such taps are dropped.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && mOnSelectListener != null) {
                mOnSelectListener.onSelect(mList.get(position).getId());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoffeePotBean bean = mList.get(position);
        holder.iv_pot.setImageDrawable(bean.getPotImg());
        holder.tv_name.setText(bean.getName());
        // getCurPotId returns -1 before any pot is chosen, so no row matches and every label stays
        // hidden.
        holder.tv_tips.setVisibility(mIsShowTips && bean.getId() == SPCoffee.getCurPotId() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_pot;
        final TextView tv_name;
        final TextView tv_tips;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pot = itemView.findViewById(R.id.iv_pot);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tips = itemView.findViewById(R.id.tv_tips);
        }
    }

    public interface OnSelectListener {
        void onSelect(int potId);
    }
}
