/*
 * Utility helpers that return a random integer from an inclusive range as a decimal string, and
 * the MD5 digest of a string as lowercase hex.
 */
package com.normevik.httplib.utils;

import java.security.MessageDigest;
import java.util.Random;

public class EncryptUtils {


    public static String getRandom(int min, int max) {
        Random random = new Random();
        // nextInt(max - min + 1) yields 0 to max - min, so adding min gives min to max inclusive.
        // For example, min 3 and max 5 give nextInt(3), which returns 0 to 2 and becomes 3 to 5.
        return String.valueOf(random.nextInt(max - min + 1) + min);
    }


    public static String getMD5(String info) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] encryption = md5.digest(info.getBytes());
            StringBuilder hex = new StringBuilder(encryption.length * 2);
            for (byte bytes : encryption) {
                // When the high nibble is zero, toHexString gives one digit, so a "0" is prepended
                // to keep two digits per byte. For example, 0x0A becomes "0a".
                if ((bytes & 0xFF) >> 4 == 0) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(bytes & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any exception, including a null info, makes the method return null instead of a
            // hash.
            return null;
        }
    }
}
