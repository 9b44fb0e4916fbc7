/*
 * Row model for a key list. Fields are boxed so they may be null, and each getter turns null into
 * a default: key id 0, user id -1, key type -1, expiry type 0.
 */
package com.normevik.modulelock.activity.key.adapter;

/**
 * 钥匙列表的一行
 */
public class LockKeyAdapterBean {
    private String name;
    private Long keyId;
    private Integer userId;
    private Integer keyType;
    private Integer expireType;
    /**
     * 有效期的说明, 空时不显示
     */
    private String hint;

    public LockKeyAdapterBean(String name, Long keyId, Integer userId, Integer keyType, Integer expireType, String hint) {
        this.name = name;
        this.keyId = keyId;
        this.userId = userId;
        this.keyType = keyType;
        this.expireType = expireType;
        this.hint = hint;
    }

    public String getName() {
        return name;
    }

    /**
     * The getters unbox behind null checks, so a missing value never throws when read.
     */
    public long getKeyId() {
        return keyId == null ? 0 : keyId;
    }

    public int getUserId() {
        return userId == null ? -1 : userId;
    }

    public int getKeyType() {
        return keyType == null ? -1 : keyType;
    }

    public int getExpireType() {
        return expireType == null ? 0 : expireType;
    }

    public String getHint() {
        return hint;
    }
}
