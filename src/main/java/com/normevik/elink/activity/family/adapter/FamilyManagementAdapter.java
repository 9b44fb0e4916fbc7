/*
 * Shows the user's Family entries followed by one trailing add-family row. getItemCount reports
 * one more than the list size, getItemViewType marks that extra last position as type 1, and
 * onCreateViewHolder picks the matching layout. All three methods, plus the check in
 * onBindViewHolder, must agree that position == size is the add row. Every tap, including one on
 * the add row, goes to the same listener with the position, so the listener tells the add row
 * apart by comparing pos with the list size.
 */
package com.normevik.elink.activity.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.greendaolib.bean.Family;
import com.normevik.modulebase.widget.MyTextHintImage;

import java.util.List;

public class FamilyManagementAdapter extends RecyclerView.Adapter<FamilyManagementAdapter.FamilyManagementViewHolder> {
    private List<Family> mList;
    private Context mContext;
    private OnItemClickListener listener;

    public FamilyManagementAdapter(List<Family> mList, OnItemClickListener listener, Context context) {
        this.mList = mList;
        this.listener = listener;
        this.mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 families, positions 0 to 2 are type 0 and position 3 is the add row;
        // with an empty list, position 0 is the add row.
        return position == mList.size() ? 1 : 0;
    }

    @NonNull
    @Override
    public FamilyManagementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_first_login_data, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_people, parent, false);
        }
        return new FamilyManagementViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyManagementViewHolder holder, int position) {
        // Checked before mList.get, which would throw for this extra position.
        if (position == mList.size()) {
            holder.mTvAddPeople.setText(R.string.add_family);
            return;
        }
        Family familyListBean = mList.get(position);
        holder.mTvTitle.setTextTitle(familyListBean.getHomeName());
    }

    @Override
    public int getItemCount() {
        // The +1 is the add row, so even an empty list shows exactly one row.
        return mList.size() + 1;
    }

    static class FamilyManagementViewHolder extends RecyclerView.ViewHolder {
        private MyTextHintImage mTvTitle;
        private TextView mTvAddPeople;

        FamilyManagementViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            // One holder class serves both row types, so both lookups run every time; whichever id
            // the inflated layout lacks stays null, which is why the hint call is guarded.
            mTvTitle = itemView.findViewById(R.id.ll_title);
            if (mTvTitle != null) {
                mTvTitle.setShowHint(false);
            }
            mTvAddPeople = itemView.findViewById(R.id.tv_add_people);
            itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(getLayoutPosition());
            });
        }
    }
}
