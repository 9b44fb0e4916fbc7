package com.normevik.elink.activity.friend;

/**
 * Extra keys of the friend screens, and whether the friend tab shows its unread red dot.
 */
public class FriendConfig {
    public static final String ACTIVITY_NICKNAME = "nickname";
    public static final String ACTIVITY_APPID = "appUserId";
    public static final String ACTIVITY_SUDID = "subUserId";
    public static final String ACTIVITY_PHOTO = "photo";
    public static final String ACTIVITY_SEX = "sex";
    public static final String ACTIVITY_AGE = "age";
    public static boolean SHOWREDCOUNT = false;
}
