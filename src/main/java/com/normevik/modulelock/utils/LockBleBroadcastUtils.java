/*
 * Returns true only when byte index 8 of the BLE scan record equals 0xAA; null records or records
 * of 8 bytes or fewer give false.
 */
package com.normevik.modulelock.utils;

public class LockBleBroadcastUtils {


    /**
     *  获取是否是未绑定广播包
     *
     * @param scanRecord
     * @return
     */
    public static boolean getBindingBroadcast(byte[] scanRecord){
        if (scanRecord==null||scanRecord.length<=8){
            return false;
        }
        if ((byte) 0xAA == scanRecord[8]){
          return true;
        }

        return false;
    }

}
