/*
 * Lists the names in language_array, one row per name, each with a check image; the row at index
 * selectOk shows the checked image. A click reports its position to the listener. setSelectOk only
 * stores the index, so the caller must notify the adapter before the check mark moves.
 */
package com.normevik.elink.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.modulebase.widget.MyTextHintImage;

/**
 * 语言列表适配器
 */
public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder> {

    private String[] mList;
    private OnItemClickListener listener;
    /**
     * Index of the checked row, 0 until it is changed.
     */
    private int selectOk=0;//默认选择第一项
    private Context mContext;

    public int getSelectOk() {
        return selectOk;
    }

    /**
     * Only stores the value; the list redraws after the caller notifies the adapter.
     */
    public void setSelectOk(int selectOk) {
        this.selectOk = selectOk;
    }

    public LanguageListAdapter( OnItemClickListener listener,Context context) {
        mList=context.getResources().getStringArray( R.array.language_array);
        this.listener = listener;
        mContext=context;
    }


    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_first_login_data, parent, false);
        return new LanguageViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        String  bean=  mList[position];
        holder.mTvTitle.setTextTitle(bean);
        // Both branches set the image, so a recycled holder does not keep an old check mark.
        if (selectOk==position){
            holder.mTvTitle.setImageResource(R.drawable.choose_room_on);
        }else {
            holder.mTvTitle.setImageResource(R.drawable.choose_room);
        }
    }

    @Override
    public int getItemCount() {
        return mList.length;
    }


    static class LanguageViewHolder extends RecyclerView.ViewHolder {

        private MyTextHintImage mTvTitle;

        LanguageViewHolder(View itemView, final OnItemClickListener listener) {

            super(itemView);
            mTvTitle = (MyTextHintImage) itemView.findViewById(R.id.ll_title);
            if (mTvTitle!=null){
                // The hint is turned off once when the holder is created, because the rows show
                // only a title and the check image.
                mTvTitle.setShowHint(false);
            }
            itemView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onItemClick(getLayoutPosition());
                    }

            });


        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
