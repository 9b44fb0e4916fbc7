/*
 * Binds a caller-owned list of RemotePeopleDeviceBean to rows, each with an avatar, a title, a
 * hint line and a delete area. A tap on the row reports its position through onItemClick, and a
 * tap on the delete area reports one through onDeleteClick. Both go to the single listener passed
 * to the constructor, and the caller decides what a position means.
 */
package com.normevik.elink.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.bean.RemotePeopleDeviceBean;

import java.util.List;

/**
 * 编辑远程用户
 */
public class EditRemotePeopleAdapter extends RecyclerView.Adapter<EditRemotePeopleAdapter.RemotePeopleDeviceViewHolder> {
    /**
     * May be null. Row clicks are then ignored and no delete handler is attached.
     */
    private EditRemotePeopleAdapter.OnItemClickListener listener;
    private List<RemotePeopleDeviceBean> mList;
    private Context mContext;

    public EditRemotePeopleAdapter(List<RemotePeopleDeviceBean> list, EditRemotePeopleAdapter.OnItemClickListener listener, Context context) {
        // Stores the caller's list itself, so after the caller changes it the adapter must be
        // notified.
        mList = list;
        this.listener = listener;
        mContext = context;
    }


    @Override
    public EditRemotePeopleAdapter.RemotePeopleDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_remote_people_device, parent, false);
        return new EditRemotePeopleAdapter.RemotePeopleDeviceViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull EditRemotePeopleAdapter.RemotePeopleDeviceViewHolder holder, int position) {
        RemotePeopleDeviceBean bean = mList.get(position);
        // Skips wiring when the layout lacks the delete view, because findViewById then returns
        // null, or when there is no listener.
        if (holder.mLayoutDelete != null && listener != null) {
            holder.mLayoutDelete.setOnClickListener(view -> {
                // Reports the position value passed to this bind call.
                listener.onDeleteClick(position);


            });
        }
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvTitleHint.setText("2019/1/17共享");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class RemotePeopleDeviceViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImgAvatar;
        private ConstraintLayout mLayoutDelete;
        private TextView mTvTitle;
        private TextView mTvTitleHint;


        /**
         * Looks up the views once per holder; they are reused every time the holder is bound
         * again.
         */
        RemotePeopleDeviceViewHolder(View itemView, final EditRemotePeopleAdapter.OnItemClickListener listener) {

            super(itemView);
            mImgAvatar = (ImageView) itemView.findViewById(R.id.img_item_family_people_avatar);
            mLayoutDelete = (ConstraintLayout) itemView.findViewById(R.id.cl_item_family_people_next);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_item_family_people_title);
            mTvTitleHint = (TextView) itemView.findViewById(R.id.tv_item_family_people_hint);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition reads the row's position in the current layout at the
                        // moment of the tap.
                        listener.onItemClick(getLayoutPosition());
                    }

                }
            });


        }


    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
