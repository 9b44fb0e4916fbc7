/*
 * Displays DialogStringImageBean entries as rows from item_image_dialog_list, each with a name and
 * an image resource. Binding sets both on every call, so a recycled row always takes the current
 * bean's text and image id. Each holder attaches one click handler at creation, and it reports
 * only the row position to the listener. The bean's type is carried for callers and never read
 * here.
 */
package com.normevik.modulebase.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.R;

import java.util.List;

public class DialogStringImageAdapter extends RecyclerView.Adapter<DialogStringImageAdapter.KeyViewHolder> {

    /**
     * Stores the list reference as given; binding and getItemCount read it on every call, so later
     * edits show after the usual notify calls.
     */
    public DialogStringImageAdapter(Context mContext, List<DialogStringImageBean> mList, OnItemClickListener listener) {

        this.mList = mList;
        this.listener = listener;
        this.mContext = mContext;


    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still provides
        // the layout params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_image_dialog_list, parent, false);
        return new KeyViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, final int position) {
        DialogStringImageBean dialogStringBean = mList.get(position);
        holder.mTvTitle.setText(dialogStringBean.getName());
        // mImageId is passed as is, so a bean built without an image id hands 0 to
        // setImageResource.
        holder.mImgTitle.setImageResource(dialogStringBean.mImageId);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class KeyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private ImageView mImgTitle;

        KeyViewHolder(View v, OnItemClickListener listener) {
            super(v);
            mTvTitle = v.findViewById(R.id.tv_dialog_list_data);
            mImgTitle = v.findViewById(R.id.img_dialog_list_data);

            // Reports the position from the latest layout pass; taps are ignored when no listener
            // was supplied.
            v.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private List<DialogStringImageBean> mList;
    private OnItemClickListener listener;
    private Context mContext;

    /**
     * Holds a name, an image resource id and an int type; any field not given to a constructor
     * keeps its default, null for the name and 0 for the ints.
     */
    public static class DialogStringImageBean {
        public DialogStringImageBean(String name) {
            mName = name;
        }

        /**
         * Leaves every field at its default until the setters fill it.
         */
        public DialogStringImageBean() {
        }

        public DialogStringImageBean(String name, int imageId, int type) {
            mName = name;
            mImageId = imageId;
            mType = type;
        }

        /**
         * mImageId stays 0 with this constructor and the single-argument one.
         */
        public DialogStringImageBean(String name, int type) {
            mName = name;
            mType = type;
        }

        String mName;
        int mImageId;
        int mType;

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public int getImageId() {
            return mImageId;
        }

        public void setImageId(int imageId) {
            mImageId = imageId;
        }


        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }
    }

}
