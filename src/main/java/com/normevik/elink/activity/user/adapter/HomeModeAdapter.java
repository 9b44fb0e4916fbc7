/*
 * Lists modes from the mode_array strings, with icons taken at the same index from the
 * mode_ic_array list. The row whose index equals selectId is drawn highlighted. Row clicks report
 * their position to the listener. setSelectId only stores the index, so the caller must notify the
 * adapter before the highlight moves. The number of rows follows the names array, so the icon list
 * needs at least as many entries.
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
import com.normevik.modulebase.utils.ArraysUtils;

import java.util.List;

/**
 * 模式适配器
 */
public class HomeModeAdapter extends RecyclerView.Adapter<HomeModeAdapter.HomeModeViewHolder> {

    private String[] mList;
    private List<Integer> mListIc;
    private OnItemClickListener listener;
    private Context mContext;
    /**
     * An index outside the rows, such as -1, leaves every row unhighlighted.
     */
    private int selectId;//选择模式下标


    public int getSelectId() {
        return selectId;
    }

    /**
     * Does not redraw anything; notify the old and the new rows, or the whole data set,
     * afterwards.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    public HomeModeAdapter(OnItemClickListener listener, Context context, int selectId) {
        this.listener = listener;
        mContext = context;
        this.selectId = selectId;
        mList = context.getResources().getStringArray(R.array.mode_array);
        // Each entry is later used as an image resource id for the row at the same index.
        mListIc = ArraysUtils.getArray(context, R.array.mode_ic_array);
    }


    @Override
    public HomeModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_mode, parent, false);
        return new HomeModeViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(HomeModeViewHolder holder, int position) {
        // Both branches set both the colour and the icon, so a recycled holder never keeps the
        // look of a row it showed before.
        if (selectId == position) {
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.colorMain));
            holder.mImgStatus.setImageResource(R.drawable.choose_room_on);
        } else {
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.lightGrayTextColor));
            holder.mImgStatus.setImageResource(R.drawable.choose_room);
        }

        holder.mTvTitle.setText(mList[position]);
        holder.mImgIc.setImageResource(mListIc.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the names array alone.
        return mList.length;
    }


    static class HomeModeViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImgIc;
        private ImageView mImgStatus;
        private TextView mTvTitle;

        HomeModeViewHolder(View itemView, final OnItemClickListener listener) {

            super(itemView);
            mImgIc = (ImageView) itemView.findViewById(R.id.img_item_mode_ic);
            mImgStatus = (ImageView) itemView.findViewById(R.id.img_item_mode_status);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_item_mode_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(getLayoutPosition());
                    }

                }
            });


        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
