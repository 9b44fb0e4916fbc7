/*
 * Shows a flat list of HeightUnitBean items in a RecyclerView with two kinds of row: beans of type
 * 1 become header rows showing their title, and all other types become unit rows that show a check
 * mark when their status is set. Clicking a unit row passes its adapter position to the
 * OnItemClickListener given to the constructor. The adapter never changes any bean's status, so
 * the owner must update the list and refresh it.
 */
package com.normevik.HeightMeterBroadcast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.HeightMeterBroadcast.R;
import com.normevik.HeightMeterBroadcast.bean.HeightUnitBean;

import java.util.List;

public class HeightUnitAdapter extends RecyclerView.Adapter<HeightUnitAdapter.ViewHolder> {
    private List<HeightUnitBean> mList;
    private Context mContext;
    public HeightUnitAdapter(Context mContext, List<HeightUnitBean> list, OnItemClickListener listener) {
        mList = list;
        this.listener = listener;
        this.mContext =mContext;
    }

    public static final int TITLE = 1;
    public static final int DATA = 0;


    /**
     * Type 1 maps to TITLE and any other value is returned unchanged; onCreateViewHolder treats
     * every non-TITLE value as a unit row.
     */
    @Override
    public int getItemViewType(int position) {
        HeightUnitBean bean = mList.get(position);
        if (bean.getType() == 1) {
            return TITLE;
        }
        return bean.getType();
    }

    @Override
    public HeightUnitAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item;
        if (i == TITLE) {
            item = LayoutInflater.from(mContext).inflate(R.layout.item_height_unit_title_broadcast, viewGroup,false);
        } else {
            item = LayoutInflater.from(mContext).inflate(R.layout.item_height_unit_broadcast, viewGroup, false);

        }
        return new ViewHolder(item);
    }

    /**
     * The position is captured when the row is bound, so after inserts or removals the rows must
     * be rebound for clicks to report the right index.
     */
    @Override
    public void onBindViewHolder(final HeightUnitAdapter.ViewHolder viewHolder, final int position) {
        HeightUnitBean bean = mList.get(position);
        if (bean.getType() == TITLE) {
            // The holder looks up every view id whichever layout was inflated, so ids missing from
            // that layout come back null, and these checks skip them.
            if (viewHolder.mTvTitle != null) {
                viewHolder.mTvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
            }
        } else {
            if (viewHolder.mTvUnitName != null) {
                viewHolder.mTvUnitName.setText(bean.getTitle());
            }
            //点击item
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            //当前状态
            if (bean.isStatus()){
                // Both branches set the image and the text color because recycled holders keep
                // values from their previous bind. INVISIBLE rather than GONE keeps the row's
                // layout fixed.
                viewHolder.mImgUnitStatus.setVisibility(View.VISIBLE);
                viewHolder.mImgUnitStatus.setImageResource(R.drawable.baby_scale_choose_unit);
                viewHolder.mTvUnitName.setTextColor(mContext.getResources().getColor(R.color.blackTextColor));
            }else {
                viewHolder.mImgUnitStatus.setVisibility(View.INVISIBLE);
                viewHolder.mTvUnitName.setTextColor(mContext.getResources().getColor(R.color.lightGrayTextColor));
            }
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvUnitName,mTvTitle;
        private ImageView mImgUnitStatus;
        ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_height_unit_title);
            mTvUnitName = view.findViewById(R.id.tv_height_unit_name);
            mImgUnitStatus = view.findViewById(R.id.img_height_unit_status);
        }
    }
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * 变量解释："position" 第几个item点击回调
         */
        void onItemClick(int position);
    }
}
