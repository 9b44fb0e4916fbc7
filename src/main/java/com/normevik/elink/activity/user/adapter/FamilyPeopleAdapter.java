/*
 * Shows family members followed by one extra row for adding a member. getItemCount adds one to the
 * list size, and the position equal to the list size gets view type 1 and the add layout; every
 * other position gets type 0 and the member layout. Clicks on any row, the add row included,
 * report the position to the listener, which can tell the add row because its position equals
 * mList.size().
 */
package com.normevik.elink.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.List;

/**
 * desc   :适配器——家庭成员
 */
public class FamilyPeopleAdapter extends RecyclerView.Adapter<FamilyPeopleAdapter.FamilyPeopleViewHolder> {
    private OnItemClickListener listener;
    private List<User> mList;
    private Context mContext;

    public FamilyPeopleAdapter(List<User> list, OnItemClickListener listener, Context context) {
        mList = list;
        this.listener = listener;
        mContext = context;
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 users, positions 0 to 2 give type 0 and position 3, the trailing add row, gives
        // type 1.
        if (position == mList.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public FamilyPeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(mContext).inflate(R.layout.item_family_people, parent, false);
                break;
            case 1:
                v = LayoutInflater.from(mContext).inflate(R.layout.item_add_people, parent, false);
                break;
        }
        return new FamilyPeopleViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(FamilyPeopleViewHolder holder, int position) {
        if (position == mList.size()) {
            // Only the add-row text view is used for the add row.
            holder.mTvAddPeople.setText(R.string.add_family_member_txt);


        } else {
            User user = mList.get(position);
            holder.mTvTitle.setText(user.getNickname());
            // A userFlag of 1 shows the master account label; any other value shows the relation,
            // or an empty string when it is null.
            if (user.getUserFlag() == 1) {
                holder.mTvTitleHint.setText(R.string.master_account);
            } else {
                holder.mTvTitleHint.setText(user.getRelation() == null ? "" : user.getRelation());
            }
            try {
                // Builds a 40-size avatar from photo, sex and the age worked out from the
                // birthday. Any exception is caught and printed so that one bad record does not
                // stop binding.
                AvatarUtils.showAvatar(mContext,holder.mImgAvatar,40,user.getPhoto(),user.getSex(),TimeUtils.getAge(user.getBirthday()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        // The extra one is the add row, so an empty list still shows a single add row.
        return mList.size() + 1;
    }


    static class FamilyPeopleViewHolder extends RecyclerView.ViewHolder {

        private RoundBgTextView mImgAvatar;
        private TextView mTvTitle;
        private TextView mTvTitleHint;
        private TextView mTvAddPeople;


        /**
         * Serves both view types. Fields whose ids are missing from the inflated layout are null,
         * so each bind branch touches only the views of its own type.
         */
        FamilyPeopleViewHolder(View itemView, final OnItemClickListener listener) {

            super(itemView);
            mImgAvatar = itemView.findViewById(R.id.img_item_family_people_avatar);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_item_family_people_title);
            mTvTitleHint = (TextView) itemView.findViewById(R.id.tv_item_family_people_hint);
            mTvAddPeople = itemView.findViewById(R.id.tv_add_people);

            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // For the add row this reports the position equal to mList.size().
                    listener.onItemClick(getLayoutPosition());
                }
            });


        }


    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
