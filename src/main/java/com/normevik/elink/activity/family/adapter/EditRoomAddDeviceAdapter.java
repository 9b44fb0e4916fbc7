/*
 * Lists Device entries as rows showing each device's name and a type-based icon, each marked with
 * a fixed add badge, for choosing devices to add. onCreateViewHolder inflates the room-edit row
 * and builds a holder that sets the add badge once and wires the whole row to the listener.
 * onBindViewHolder then fills only the name and icon. The device list is held by reference from
 * the caller, who changes it and notifies the adapter.
 */
package com.normevik.elink.activity.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.greendaolib.bean.Device;
import com.normevik.modulebase.utils.DeviceTypeUtils;

import java.util.List;

public class EditRoomAddDeviceAdapter extends RecyclerView.Adapter<EditRoomAddDeviceAdapter.EditRoomDeviceViewHolder> {
    private List<Device> mList;
    private Context mContext;
    private OnItemClickListener listener;

    public EditRoomAddDeviceAdapter(List<Device> mList, OnItemClickListener listener, Context context) {
        this.mList = mList;
        this.listener = listener;
        this.mContext = context;
    }

    public interface OnItemClickListener {
        void onItemAddClick(int pos);
    }

    @NonNull
    @Override
    public EditRoomDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as EditRoomDeviceAdapter; only the status badge image set in the holder
        // differs.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_room, parent, false);
        return new EditRoomDeviceViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull EditRoomDeviceViewHolder holder, int position) {
        // Elements must be non-null, since getDeviceName is called on the element without a check.
        Device deviceBean =  mList.get(position);
        holder.mTextViewName.setText(deviceBean.getDeviceName());
        // DeviceTypeUtils maps the device's type to a drawable resource id, which is applied
        // directly to the icon view.
        int deviceImage = DeviceTypeUtils.getDeviceImage(deviceBean.getType());
        holder.mImgIc.setImageResource(deviceImage);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class EditRoomDeviceViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImgIc;
        private ImageView mImgStatus;
        private TextView mTextViewName;

        public EditRoomDeviceViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);
            mImgStatus =  itemView.findViewById(R.id.img_item_device_status);
            // The add badge is the same for every row, so it is set once per holder here rather
            // than on each bind.
            mImgStatus.setImageResource(R.drawable.edit_room_add);
            mImgIc =  itemView.findViewById(R.id.img_item_device_ic);
            mTextViewName =  itemView.findViewById(R.id.tv_item_device_name);
            // A tap anywhere on the row, not only on the badge, reports the row's current layout
            // position through onItemAddClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemAddClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
