/*
 * Lists shareable devices using the family-member row layout: the device name as title, the MAC
 * address as hint, and a check image showing the share state. A click reports the row position to
 * the listener. The adapter never changes the share flag itself, so the listener must update the
 * bean and notify the adapter before the image changes.
 */
package com.normevik.elink.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.bean.ShareDeviceBean;

import java.util.List;

public class ShareDeviceAdapter extends RecyclerView.Adapter<ShareDeviceAdapter.ShareDeviceViewHolder> {
    private ShareDeviceAdapter.OnItemClickListener listener;
    private List<ShareDeviceBean> mList;
    private Context mContext;

    public ShareDeviceAdapter(List<ShareDeviceBean> list, ShareDeviceAdapter.OnItemClickListener listener, Context context) {
        mList = list;
        this.listener = listener;
        mContext = context;
    }


    @Override
    public ShareDeviceAdapter.ShareDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the family-member row, which is why the holder looks up views by that layout's
        // ids.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_family_people, parent, false);
        return new ShareDeviceAdapter.ShareDeviceViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(ShareDeviceAdapter.ShareDeviceViewHolder holder, int position) {

        ShareDeviceBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getDeviceName());
        holder.mTvTitleHint.setText(bean.getMacAddress());

        // The checked image shows when the share flag is true; otherwise the plain one is set, so
        // recycled rows stay correct.
        if (bean.isShareStatus()) {
            holder.mImgStatus.setImageResource(R.drawable.choose_room_on);
        } else {
            holder.mImgStatus.setImageResource(R.drawable.choose_room);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class ShareDeviceViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImgAvatar;
        private ImageView mImgStatus;
        private TextView mTvTitle;
        private TextView mTvTitleHint;

        ShareDeviceViewHolder(View itemView, final ShareDeviceAdapter.OnItemClickListener listener) {
            super(itemView);
            mImgAvatar = (ImageView) itemView.findViewById(R.id.img_item_family_people_avatar);
            // The view with id img_item_family_people_next in that layout serves here as the
            // share-state indicator.
            mImgStatus = (ImageView) itemView.findViewById(R.id.img_item_family_people_next);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_item_family_people_title);
            mTvTitleHint = (TextView) itemView.findViewById(R.id.tv_item_family_people_hint);
            itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (listener != null) {
                                                    listener.onItemClick(getLayoutPosition());
                                                }

                                            }
                                        }
            );


        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
