/*
 * Binds a list of WatchAlarmBean to rows with a title, a hint and a switch. Taps on the row body,
 * the delete button and the switch go to one OnItemClickListener with the row's position. Click
 * listeners are set once per holder and read the holder's current position when they fire, so they
 * stay correct after rows move. The switch listener is set again on every bind. The adapter keeps
 * the caller's list itself, so the caller changes that list and then notifies the adapter.
 */
package com.solretro.modulehsdwatch.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretro.modulehsdwatch.R;
import com.solretro.modulehsdwatch.bean.WatchAlarmBean;

import java.util.List;

/**
 * The watch's alarms: time, repeat hint and an on/off switch; sliding a row shows its delete
 * button.
 */
public class WatchAlarmAdapter extends RecyclerView.Adapter<WatchAlarmAdapter.ViewHolder> {

    /**
     * Every position is the adapter position at the moment of the event and indexes the list
     * passed to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onCheckedChanged(int position, boolean isChecked);
    }

    private final Context mContext;
    /**
     * Kept by reference: the adapter never copies or changes it, and shows whatever the caller's
     * list holds at the next bind.
     */
    private final List<WatchAlarmBean> mList;
    private final OnItemClickListener mListener;

    public WatchAlarmAdapter(Context context, List<WatchAlarmBean> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_watch_alarm, parent, false));
        holder.ll_watch_alarm_content.setOnClickListener(v -> {
            // -1 means the row is being removed or has not been laid out yet, so such taps are
            // dropped.
            int position = holder.getAdapterPosition();
            if (position != -1) {
                mListener.onItemClick(position);
            }
        });
        holder.tv_watch_alarm_delete.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != -1) {
                mListener.onDeleteClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WatchAlarmBean bean = mList.get(position);
        holder.tv_watch_alarm_title.setText(bean.getTitle());
        holder.tv_watch_alarm_hint.setText(bean.getHint());
        // Cleared before setChecked, so restoring a recycled row's switch to this bean's state
        // does not fire a change for it.
        holder.sw_watch_alarm.setOnCheckedChangeListener(null);
        holder.sw_watch_alarm.setChecked(bean.isStatus());
        // Only changes made after binding reach the listener, together with the row's current
        // position.
        holder.sw_watch_alarm.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> {
            int pos = holder.getAdapterPosition();
            if (pos != -1) {
                mListener.onCheckedChanged(pos, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View ll_watch_alarm_content;
        private final TextView tv_watch_alarm_title, tv_watch_alarm_hint, tv_watch_alarm_delete;
        private final CompoundButton sw_watch_alarm;

        ViewHolder(View itemView) {
            super(itemView);
            ll_watch_alarm_content = itemView.findViewById(R.id.ll_watch_alarm_content);
            tv_watch_alarm_title = itemView.findViewById(R.id.tv_watch_alarm_title);
            tv_watch_alarm_hint = itemView.findViewById(R.id.tv_watch_alarm_hint);
            tv_watch_alarm_delete = itemView.findViewById(R.id.tv_watch_alarm_delete);
            sw_watch_alarm = itemView.findViewById(R.id.sw_watch_alarm);
        }
    }
}
