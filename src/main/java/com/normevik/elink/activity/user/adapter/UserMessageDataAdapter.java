package com.normevik.elink.activity.user.adapter;

/**
 * The message list's adapter; its click listener gives the row's position.
 */
public class UserMessageDataAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
