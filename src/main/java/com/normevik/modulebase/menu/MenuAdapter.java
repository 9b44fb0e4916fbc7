/*
 * Binds a list of User entries to rows showing an avatar and a nickname, where a null entry
 * becomes a "+" row and the row whose sub-user id equals the stored selection is marked selected.
 * A tap reads the entry at the holder's current position, moves the selection to that member when
 * it has a sub-user id, redraws all rows, then passes the position and entry (null for the add
 * row) to the listener. The list is kept by reference, so the owner's changes show after a notify.
 */
package com.normevik.modulebase.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.List;

/**
 * The family members of the drawer menu, the selected one marked; a null entry is the "add a
 * member" row.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private final Context mContext;
    private final List<User> mList;
    private final OnItemClickListener mListener;
    /**
     * Changed by taps and starting from the constructor's value; no row is marked when no member
     * has this id.
     */
    private long mSelectSubUserId;

    public MenuAdapter(Context context, List<User> list, long selectSubUserId, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mSelectSubUserId = selectSubUserId;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_menu_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = mList.get(position);
        if (user == null) {
            holder.tvName.setText(R.string.mb_menu_add_user);
            holder.avatar.setImg(false);
            holder.avatar.setBackgroundColorText(R.color.mb_dialog_line);
            holder.avatar.setText("+");
            holder.itemView.setSelected(false);
        } else {
            holder.tvName.setText(user.getNickname());
            AvatarUtils.showAvatar(mContext, holder.avatar, 40, user.getPhoto(), user.getNickname() == null ? "" : user.getNickname());
            // A member without a sub-user id is never marked, and the Long is unboxed for the
            // comparison only after the null check.
            holder.itemView.setSelected(user.getSubUserId() != null && user.getSubUserId() == mSelectSubUserId);
        }
        holder.itemView.setOnClickListener(v -> {
            // Read at click time rather than captured at bind time, since the bound position can
            // go stale after items move; NO_POSITION means the holder is no longer bound, so the
            // click is dropped.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            User clicked = mList.get(pos);
            if (clicked != null && clicked.getSubUserId() != null) {
                mSelectSubUserId = clicked.getSubUserId();
                // Redraws every row, because both the previously selected row and the new one must
                // change how they look.
                notifyDataSetChanged();
            }
            // Also called for the add row and for members without an id, whose taps leave the
            // selection as it was.
            if (mListener != null) mListener.onItemClick(pos, clicked);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundBgTextView avatar;
        final TextView tvName;

        ViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_menu_avatar);
            tvName = v.findViewById(R.id.tv_menu_name);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param user the member tapped, null for the "add a member" row
         */
        void onItemClick(int position, User user);
    }
}
