/*
 * Shows one row per CoffeeRecordBean: the pot picture and name, the clock time, the coffee and
 * water amounts, the strength and the brew length. The list object is kept as given and read at
 * bind time, and rows have no click handling.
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
import com.solretro.ailink.modulecoffeescale.bean.CoffeeRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The brews of a day: pot, time of day, coffee and water, strength and brew length.
 */
public class CoffeeRecordAdapter extends RecyclerView.Adapter<CoffeeRecordAdapter.ViewHolder> {
    private final Context mContext;
    private final List<CoffeeRecordBean> mList;

    public CoffeeRecordAdapter(Context context, List<CoffeeRecordBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coffee_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoffeeRecordBean bean = mList.get(position);
        if (bean.getPot() != null) {
            holder.iv_pot.setImageDrawable(bean.getPot().getPotImg());
            holder.tv_name.setText(bean.getPot().getName());
        }
        // The record's millisecond time is formatted in the device's default time zone as 24-hour
        // "HH:mm". Locale.US keeps the digits ASCII whatever the device language.
        holder.tv_time.setText(new SimpleDateFormat("HH:mm", Locale.US).format(bean.getTime()));
        // Both amounts are shown as the stored strings, joined as "coffee / water" with no
        // conversion here.
        holder.tv_weight.setText(bean.getCoffeeWeight() + " / " + bean.getWaterWeight());
        // tds is an int, so the label is a whole percentage such as "6%".
        holder.tv_tds.setText(bean.getTds() + "%");
        // The seconds are split into minutes and a remainder, each padded to two digits. For
        // example, 125 gives 2 and 5, shown as "02:05", and 3725 gives "62:05" because minutes are
        // not capped at 60.
        holder.tv_second.setText(String.format(Locale.US, "%02d:%02d", bean.getSecond() / 60, bean.getSecond() % 60));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_pot;
        final TextView tv_name;
        final TextView tv_time;
        final TextView tv_weight;
        final TextView tv_tds;
        final TextView tv_second;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pot = itemView.findViewById(R.id.iv_pot);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_tds = itemView.findViewById(R.id.tv_tds);
            tv_second = itemView.findViewById(R.id.tv_second);
        }
    }
}
