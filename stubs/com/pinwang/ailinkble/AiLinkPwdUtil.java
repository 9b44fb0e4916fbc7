/*
 * Stand-in for the maker's cipher library (com.pinwang.ailinkble), which is not served.
 * A plain reversible cipher shared by the BLE library stand-in and the device stand-in; it is
 * not the device makers' cipher. Written from its callers in this tree.
 */
package com.pinwang.ailinkble;

public class AiLinkPwdUtil {

    /**
     * Enciphers (and, applied again, deciphers) the payload of an A7 frame: each byte is XORed
     * with the key byte, the CID byte and its position.
     */
    public static byte[] mcuEncrypt(byte[] cid, byte[] key, byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int k = (key.length == 0 ? 0 : key[i % key.length]) ^ cid[i % cid.length] ^ i;
            out[i] = (byte) (data[i] ^ k);
        }
        return out;
    }

    /**
     * Deciphers a broadcast payload sent by the module with this CID/VID/PID.
     */
    public static byte[] decryptBroadcast(int cid, int vid, int pid, byte[] data) {
        byte[] key = {(byte) (cid >> 8), (byte) cid, (byte) (vid >> 8), (byte) vid, (byte) (pid >> 8), (byte) pid};
        return mcuEncrypt(new byte[]{0}, key, data);
    }

    /**
     * Deciphers a broadcast payload with a key of four 32-bit words.
     */
    public static byte[] decryptKeyInt(int[] key, byte[] data, boolean bigEndian) {
        byte[] k = new byte[key.length * 4];
        for (int i = 0; i < k.length; i++) {
            int shift = bigEndian ? 24 - (i % 4) * 8 : (i % 4) * 8;
            k[i] = (byte) (key[i / 4] >> shift);
        }
        return mcuEncrypt(new byte[]{0}, k, data);
    }

    /**
     * Deciphers the broadcast payload of the modules that carry no key of their own.
     */
    public static byte[] decryptLingYang(byte[] data) {
        return mcuEncrypt(new byte[]{0}, new byte[0], data);
    }
}
