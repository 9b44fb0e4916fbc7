/*
 * Shows a family's rooms, each with its name and a device count, followed by one trailing add-room
 * row. As in FamilyManagementAdapter, the count is the list size plus one, and the extra final
 * position is view type 1 with the add layout. onBindViewHolder checks that same position before
 * touching the list. Taps on any row, the add row included, reach the listener with the layout
 * position, so the listener has to compare that position with the list size.
 */
package com.normevik.elink.activity.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.httplib.app.bean.RoomDataBean;
import com.normevik.modulebase.widget.MyTextHintImage;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.FamilyPeopleViewHolder> {
    private List<RoomDataBean> mList;
    private Context mContext;
    private OnItemClickListener listener;

    public RoomAdapter(List<RoomDataBean> mList, OnItemClickListener listener, Context context) {
        this.mList = mList;
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With two rooms, positions 0 and 1 are rooms (type 0) and position 2 is the add row (type
        // 1).
        return position == mList.size() ? 1 : 0;
    }

    @NonNull
    @Override
    public FamilyPeopleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_first_login_data, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_people, parent, false);
        }
        return new FamilyPeopleViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyPeopleViewHolder holder, int position) {
        // Must come before mList.get, because this position is one past the last list index.
        if (position == mList.size()) {
            holder.mTvAddRoom.setText(R.string.add_room_bt);
            return;
        }
        RoomDataBean familyRoomBean = mList.get(position);
        // A room whose device list is null is shown with 0 devices instead of failing.
        int size = 0;
        if (familyRoomBean.getDeviceList() != null) {
            size = familyRoomBean.getDeviceList().size();
        }
        // String.format puts the count into the devices_quantity_txt resource; for example, a room
        // with 4 devices gets 4 substituted. This holder never calls setShowHint(false), unlike
        // the other MyTextHintImage adapters, because this hint carries the count.
        holder.mTvTitle.setTextHint(String.format(mContext.getString(R.string.devices_quantity_txt), size));
        holder.mTvTitle.setTextTitle(familyRoomBean.getRoomName());
    }

    @Override
    public int getItemCount() {
        // The extra row is the add-room entry, so an empty room list still shows it.
        return mList.size() + 1;
    }

    static class FamilyPeopleViewHolder extends RecyclerView.ViewHolder {
        private MyTextHintImage mTvTitle;
        private TextView mTvAddRoom;

        FamilyPeopleViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);
            // Both lookups run for both row types; the id absent from the inflated layout yields
            // null, and onBindViewHolder only touches the view belonging to the row's own type.
            mTvTitle = itemView.findViewById(R.id.ll_title);
            mTvAddRoom = itemView.findViewById(R.id.tv_add_people);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
