/*
 * Shows up to eight users as avatars, with a check mark on the selected user, plus a trailing "add
 * user" cell while there are fewer than eight. The selected index mCurSelectPos starts at -1 and
 * changes through setCurSelectPos or a tap on a user. A tap rebinds only the old and new rows with
 * a payload, so only the check marks are updated. Tapping the add cell calls onAddUser instead.
 * All binding happens in the payload overload of onBindViewHolder.
 */
package com.solretro.moduleblenutritionscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.List;

public class UserSelectAdapter extends RecyclerView.Adapter<UserSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<User> mList;
    /**
     * Adapter position of the selected user; -1 means none. setCurSelectPos does not redraw, so
     * set it before binding or notify afterwards.
     */
    private int mCurSelectPos = -1;

    public int getCurSelectPos() {
        return mCurSelectPos;
    }

    public void setCurSelectPos(int curSelectPos) {
        mCurSelectPos = curSelectPos;
    }

    public interface OnSelectListener {
        // 添加用户
        void onAddUser();
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public UserSelectAdapter(Context context, List<User> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public UserSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final UserSelectAdapter.ViewHolder holder = new UserSelectAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_user_select, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == -1)
                return;
            // The add cell exists only while there are fewer than eight users and is always last:
            // with 3 users, positions 0 to 2 are users and 3 is the add cell.
            if (position >= mList.size() && mList.size() < 8) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onAddUser();
                }
            } else {
                // Tapping the already selected user changes nothing.
                if (mCurSelectPos != position) {
                    int oldPos = mCurSelectPos;
                    mCurSelectPos = position;
                    // The non-empty payload makes the bind below call only bindChoose, so avatars
                    // and names are not reloaded.
                    notifyItemChanged(oldPos, 1);
                    notifyItemChanged(mCurSelectPos, 1);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base call forwards to the empty two-argument overload, so it leaves the row
        // unchanged.
        super.onBindViewHolder(holder, position, payloads);
        // Same test as getItemCount: the position just past the last user is the add cell.
        if (position >= mList.size() && mList.size() < 8) {
            holder.bindAdd(position);
        } else {
            // Partial binds from a selection change only toggle the check mark; full binds also
            // set avatar and name.
            if (payloads.size() > 0) {
                holder.bindChoose(position);
            } else {
                holder.bindUser(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With eight or more users, no add cell is appended, so the count equals the list size.
        if (mList.size() < 8) {
            return mList.size() + 1;
        }else {
            return mList.size();
        }
    }

    /**
     * Left empty because all binding is done in the payload overload above.
     */
    @Override
    public void onBindViewHolder(UserSelectAdapter.ViewHolder holder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundBgTextView iv_avatar;
        private ImageView iv_choose;
        private TextView tv_nick;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            iv_choose = itemView.findViewById(R.id.iv_choose);
            tv_nick = itemView.findViewById(R.id.tv_nick);
        }

        private void bindUser(int pos) {
            User user = mList.get(pos);
            try {
                // Any exception from loading the avatar or computing the age is only printed, and
                // the nickname is still set.
                AvatarUtils.showAvatar(mContext, iv_avatar, 45,
                        user.getPhoto(), user.getSex(),
                        TimeUtils.getAge(user.getBirthday()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_nick.setText(user.getNickname());
            // A full bind ends by setting the check mark for this position.
            bindChoose(pos);
        }

        private void bindAdd(int pos) {
            // The add cell shows the add icon as the avatar's background, with an empty name.
            iv_avatar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ailink_nutrition_scale_front_add_user_ic));
            tv_nick.setText("");
        }

        private void bindChoose(int pos) {
            // The mark is visible only on the row whose position equals mCurSelectPos.
            if (pos == mCurSelectPos) {
                iv_choose.setVisibility(View.VISIBLE);
            } else {
                iv_choose.setVisibility(View.GONE);
            }
        }
    }
}
