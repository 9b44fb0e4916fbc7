/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.device;

import java.util.UUID;

/**
 * Bytes to write to one characteristic of one service.
 */
public class SendDataBean {
    private byte[] mHex;
    private final UUID mUuid;
    private final int mType;
    private final UUID mUuidService;
    private boolean mTop;

    /**
     * @param uuid        the characteristic written
     * @param type        1 write with response, 2 without
     * @param uuidService its service
     */
    public SendDataBean(UUID uuid, int type, UUID uuidService) {
        this(null, uuid, type, uuidService);
    }

    public SendDataBean(byte[] hex, UUID uuid, int type, UUID uuidService) {
        mHex = hex;
        mUuid = uuid;
        mType = type;
        mUuidService = uuidService;
    }

    public void setHex(byte[] hex) {
        mHex = hex;
    }

    public byte[] getHex() {
        return mHex;
    }

    public UUID getUuid() {
        return mUuid;
    }

    public int getType() {
        return mType;
    }

    public UUID getUuidService() {
        return mUuidService;
    }

    /**
     * Sent ahead of the queued frames.
     */
    public void setTop(boolean top) {
        mTop = top;
    }

    public boolean isTop() {
        return mTop;
    }

    /**
     * Frame: head, then the bytes, then the sum of every byte after the head, then the tail.
     */
    static byte[] frame(int head, byte[] body, int tail) {
        byte[] bytes = new byte[body.length + 3];
        bytes[0] = (byte) head;
        System.arraycopy(body, 0, bytes, 1, body.length);
        bytes[bytes.length - 2] = sum(bytes, 1, bytes.length - 2);
        bytes[bytes.length - 1] = (byte) tail;
        return bytes;
    }

    static byte sum(byte[] bytes, int from, int to) {
        byte sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i];
        }
        return sum;
    }
}
