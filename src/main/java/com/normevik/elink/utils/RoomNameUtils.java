package com.normevik.elink.utils;

import android.content.Context;
import android.text.TextUtils;

import com.normevik.elink.R;

/**
 * The default rooms a new account's home is created with, sent on register and third-party login
 * as one comma-separated text.
 */
public class RoomNameUtils {

    public static String getRoomList(Context context) {
        return TextUtils.join(",", context.getResources().getStringArray(R.array.default_room_names));
    }
}
