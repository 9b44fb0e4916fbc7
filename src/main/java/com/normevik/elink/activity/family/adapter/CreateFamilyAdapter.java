/*
 * Shows CreateFamilyRoomBean entries as tappable rows, each a MyTextHintImage with its hint hidden
 * that shows the bean's title and a selected or unselected room image. The adapter reads the
 * caller's list on every bind and count. The adapter itself never changes the selected flag: taps
 * go to the supplied listener with the row's position, and the caller must update the beans and
 * notify the adapter to redraw.
 */
package com.normevik.elink.activity.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.bean.CreateFamilyRoomBean;
import com.normevik.modulebase.widget.MyTextHintImage;

import java.util.List;

public class CreateFamilyAdapter extends RecyclerView.Adapter<CreateFamilyAdapter.CreateFamilyViewHolder> {
    /**
     * Held by reference from the constructor, not copied, so changes the caller makes to this list
     * show up on the next bind or count.
     */
    private List<CreateFamilyRoomBean> mList;
    private Context mContext;
    private OnItemClickListener listener;

    public CreateFamilyAdapter(List<CreateFamilyRoomBean> mList, OnItemClickListener listener, Context context) {
        this.mList = mList;
        this.listener = listener;
        this.mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @NonNull
    @Override
    public CreateFamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; attachToRoot is false because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_first_login_data, parent, false);
        return new CreateFamilyViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CreateFamilyViewHolder holder, int position) {
        CreateFamilyRoomBean roomBean = mList.get(position);
        holder.mTvTitle.setTextTitle(roomBean.getTitle());
        // Both branches set an image so that a recycled holder never keeps the previous row's
        // selection icon.
        if (roomBean.isSelectOk()) {
            holder.mTvTitle.setImageResource(R.drawable.choose_room_on);
        } else {
            holder.mTvTitle.setImageResource(R.drawable.choose_room);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class CreateFamilyViewHolder extends RecyclerView.ViewHolder {
        private MyTextHintImage mTvTitle;

        CreateFamilyViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            // Guarded because findViewById returns null when the inflated layout lacks the id.
            mTvTitle = itemView.findViewById(R.id.ll_title);
            if (mTvTitle != null) {
                mTvTitle.setShowHint(false);
            }
            // The listener is captured once per holder, but getLayoutPosition is read at click
            // time, so the reported index follows whatever row the holder is bound to then.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
        }
    }
}
