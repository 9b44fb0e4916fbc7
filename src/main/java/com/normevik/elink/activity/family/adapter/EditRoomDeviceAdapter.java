/*
 * Lists the Device entries already in a room, each row showing the device's name, a type icon and
 * a delete badge, in the same row layout as EditRoomAddDeviceAdapter. The roomMain flag chooses
 * between two displays: when true the delete badge is hidden, and when false it is shown. The
 * holder sets the delete image once and sends row taps to the listener by layout position. Binding
 * fills the name, the icon and the badge visibility from the current flag.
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

public class EditRoomDeviceAdapter extends RecyclerView.Adapter<EditRoomDeviceAdapter.EditRoomDeviceViewHolder> {
    private List<Device> mList;
    private Context mContext;
    private OnItemClickListener listener;
    //是否主页
    private boolean roomMain = false;

    public EditRoomDeviceAdapter(List<Device> mList, OnItemClickListener listener, Context context) {
        this.mList = mList;
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * The flag is only read in onBindViewHolder, so rows already on screen keep their badge state
     * until the caller notifies the adapter and they are rebound.
     */
    public void setRoomMain(boolean roomMain) {
        this.roomMain = roomMain;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @NonNull
    @Override
    public EditRoomDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_room, parent, false);
        return new EditRoomDeviceViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull EditRoomDeviceViewHolder holder, int position) {
        Device itemDeviceBean = mList.get(position);
        // A null entry still counts as a row, but binding skips it, leaving whatever name, icon
        // and badge the recycled holder showed before.
        if (itemDeviceBean != null) {
            // A missing name is shown as an empty string, which also clears the text left by a
            // previous row.
            holder.tv_item_add_device.setText(itemDeviceBean.getDeviceName() == null ? "" : itemDeviceBean.getDeviceName());
            // Visibility is set on every bind, in both directions, so recycled holders always
            // follow the current flag.
            int type = roomMain ? View.GONE : View.VISIBLE;
            holder.img_item_device_status.setVisibility(type);
            int deviceImage = DeviceTypeUtils.getDeviceImage(itemDeviceBean.getType());
            holder.img_item_add_device.setImageResource(deviceImage);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class EditRoomDeviceViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_item_add_device;
        private ImageView img_item_device_status;
        private TextView tv_item_add_device;

        public EditRoomDeviceViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);
            img_item_add_device = itemView.findViewById(R.id.img_item_device_ic);
            img_item_device_status = itemView.findViewById(R.id.img_item_device_status);
            // Guarded because findViewById returns null when the inflated layout lacks the badge
            // id.
            if (img_item_device_status != null) {
                img_item_device_status.setImageResource(R.drawable.edit_room_delete);
            }
            tv_item_add_device = itemView.findViewById(R.id.tv_item_device_name);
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
}
