package com.normevik.modulethird.utils;

/**
 * A signed-in third-party account: its id on that platform and the platform (ThirdConfig.WECHAT,
 * FACEBOOK or GOOGLE).
 */
public class ThirdBean {
    private final String openId;
    private final int type;

    public ThirdBean(String openId, int type) {
        this.openId = openId;
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public int getType() {
        return type;
    }
}
