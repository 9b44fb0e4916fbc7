/*
 * Displays DialogStringBean entries in a RecyclerView using item_dialog_set_list rows, showing
 * only each bean's name. Taps are reported as the row position, so a caller holding the same list
 * can read the tapped bean, including its type. Click handlers are attached once per holder, and
 * binding only replaces the text.
 */
package com.normevik.modulebase.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.R;

import java.util.List;

public class DialogSetStringAdapter extends RecyclerView.Adapter<DialogSetStringAdapter.KeyViewHolder> {

    /**
     * Stores the list reference as given; binding and getItemCount read it on every call, so later
     * edits show after the usual notify calls.
     */
    public DialogSetStringAdapter(Context mContext, List<DialogStringBean> mList, OnItemClickListener listener) {

        this.mList = mList;
        this.listener = listener;
        this.mContext = mContext;


    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // provides layout params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_set_list, parent, false);
        return new KeyViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, final int position) {
        DialogStringBean dialogStringBean = mList.get(position);
        // Only the name is displayed; mType is never read by the adapter.
        holder.mTvTitle.setText(dialogStringBean.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class KeyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        KeyViewHolder(View v, OnItemClickListener listener) {
            super(v);
            mTvTitle = v.findViewById(R.id.tv_dialog_list_data);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the position from the latest layout pass, which can lag behind
                        // adapter changes that are still pending.
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private List<DialogStringBean> mList;
    private OnItemClickListener listener;
    private Context mContext;

    /**
     * Pairs a display name with an int type; both fields are package-visible and mutable through
     * the setters.
     */
    public static class DialogStringBean {
        public DialogStringBean(String name, int type) {
            mName = name;
            mType = type;
        }

        String mName;
        int mType;

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }
    }

}
