/*
 * Builds and checks the byte frames of a BLE protocol with two outer formats. A6 frames carry
 * plain bytes and end with 0x6A; A7 frames carry bytes run through AiLinkPwdUtil.mcuEncrypt with a
 * two-byte CID and end with 0x7A. Both place a one-byte additive checksum from cmdSum just before
 * the trailer. checkReturnDataFormat validates an incoming frame, and toProtocolA6 and
 * toProtocolA7 strip the framing to get the inner bytes. getMacBytes and getCidBytes prepare the
 * address and CID bytes. initEncryption turns A7 encryption off for a device whose CID, VID and
 * PID the SDK reports as a license device.
 */
package com.normevik.mbluetoothlib.utils;

import com.normevik.bluetoothlib.AILinkSDK;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.pinwang.ailinkble.AiLinkPwdUtil;

public class AILinkBleDataUtils {

    /**
     * 初始化加密参数
     *
     * @param device
     */
    public static void initEncryption(BleDevice device) {
        if (device != null) {
            BleValueBean bleValueBean = device.getBleValueBean();
            if (bleValueBean != null) {
                Boolean licenseDevice = AILinkSDK.getInstance().isLicenseDevice(bleValueBean.getCid(), bleValueBean.getVid(), bleValueBean.getPid());
                // Any non-null Boolean, true or false, disables A7 encryption. A null result
                // leaves the device's setting unchanged.
                if (null != licenseDevice) {
                    //授权模块，不使用A7加密
                    device.setA7Encryption(false);
                }
            }
        }
    }


    /**
     * MAC地址转Byte 数组
     *
     * @param address MAC地址字符串
     * @return 六个Byte
     */
    public static byte[] getMacBytes(String address) {
        // Always six bytes, all zero when the address has no colon.
        byte[] bytes = new byte[6];
        if (address.contains(":")) {
            String[] split = address.split(":");
            for (int i = 0; i < split.length; i++) {
                // Each group is parsed as hex, so a non-hex group throws NumberFormatException.
                int value = Integer.parseInt(split[i], 16);
                byte data = (byte) value;
                // Bytes are stored in reverse order: "AA:BB:CC:DD:EE:FF" gives {FF, EE, DD, CC,
                // BB, AA}. Fewer than six groups leave the upper indexes zero, and more than six
                // overrun the array.
                bytes[split.length - i - 1] = data;
            }
        }
        return bytes;
    }

    /**
     * CID转换成2个字节byte
     *
     * @param cid CID
     * @return CID 2个字节数据
     */
    public static byte[] getCidBytes(int cid) {
        byte[] bytes = new byte[2];
        // Big-endian: cid 0x0137 gives {0x01, 0x37}. Bits above 16 are dropped.
        byte cid1 = (byte) (cid >> 8 & 0xff);
        byte cid2 = (byte) (cid & 0xff);
        bytes[0] = cid1;
        bytes[1] = cid2;
        return bytes;
    }

    /**
     * 获取A7蓝牙加密数据
     *
     * @param sendData A7蓝牙加密数据，加密数据后
     * @param key      加密秘钥
     * @param cid      模块CID
     * @return
     */
    public static byte[] getA7EncryptByte(byte[] sendData, byte[] key, byte[] cid) {
        byte[] cids = new byte[]{cid[0], cid[1]};
        byte[] codes = AiLinkPwdUtil.mcuEncrypt(cids, key, sendData);
        // The layout is A7, cid[0], cid[1], a length byte, the ciphertext, the checksum and 0x7A,
        // hence six bytes of overhead.
        byte[] lock0D = new byte[codes.length + 6];
        lock0D[0] = (byte) 0xA7;
        lock0D[1] = cid[0];
        lock0D[2] = cid[1];
        // Only the low 8 bits of the ciphertext length are kept.
        lock0D[3] = (byte) codes.length;
        //写入数据
        System.arraycopy(codes, 0, lock0D, 4, codes.length);
        // The checksum is taken while the last two slots are still zero, so it covers bytes 1
        // through the end of the ciphertext.
        lock0D[lock0D.length - 2] = cmdSum(lock0D);
        lock0D[lock0D.length - 1] = (byte) 0x7A;
        return lock0D;
    }

    /**
     * 组装成一包完整和数据
     *
     * @param sendBytes
     * @return
     */
    public static byte[] getA6CompletePackage(byte[] sendBytes) {
        byte[] bytes = new byte[sendBytes.length + 4];
        bytes[0] = (byte) 0xA6;
        // The single length byte keeps only the low 8 bits of sendBytes.length.
        bytes[1] = (byte) sendBytes.length;
        //CID(2),VID(2),PID(2)
        System.arraycopy(sendBytes, 0, bytes, 2, sendBytes.length);
        // For sendBytes {01, 02}, the array is A6 02 01 02 00 00. The sum is 02+01+02 = 05, and
        // the result is A6 02 01 02 05 6A.
        bytes[bytes.length - 2] = cmdSum(bytes);
        bytes[bytes.length - 1] = (byte) 0x6A;
        return bytes;
    }


    /**
     * 校验和
     *
     * @param dataCMD
     * @return
     */
    public static byte cmdSum(byte[] dataCMD) {
        byte sum = 0x00;
        // Skips the header at index 0 and adds in byte arithmetic, wrapping mod 256; 0xF0 + 0x20
        // gives 0x10. Trailing zero slots add nothing.
        for (int i = 1; i < dataCMD.length; i++) {
            sum += dataCMD[i];
        }
        return sum;
    }


    /**
     * 返回数据包校验
     *
     * @param data 蓝牙返回数据
     *             0xA6，0xA7返回协议一样，如果是A7数据，数据已经解密，外面直接用
     * @return 数据格式正确返回数据头，不正确返回0xffff
     */
    public static int checkReturnDataFormat(byte[] data) {
        // Shorter input is rejected before the header, CID and trailer bytes are read.
        if (data.length < 3) {
            return 0xffff;
        }
        int flas = 1;
        byte header = data[0];
        byte cid1 = data[1];
        byte cid2 = data[2];
        byte end = data[data.length - 1];
        // The header and trailer must pair: A6 with 6A, or A7 with 7A. Any other header fails.
        switch (header) {
            case (byte) 0xA6://没有加密数据
                if (0x6A != end) {
                    flas = 0;
                }
                break;
            case (byte) 0xA7://有加密数据
                if ((byte) 0x7A != end) {
                    flas = 0;
                }
                break;
            default:
                flas = 0;
                break;
        }

        if (flas == 0) {
            return 0xffff;
        }
        //校验和
        byte check = 0;
        // Recomputes the sum over bytes 1 to length-3, excluding header, checksum and trailer. A6
        // 02 01 02 05 6A sums to 05 and matches.
        for (int i = 1; i < data.length - 2; i++) {
            check += data[i];
        }
        if (check != data[data.length - 2]) {
            return 0xffff;
        }
        // The header byte widens with sign extension, so 0xA6 returns -90 and 0xA7 returns -89,
        // never 0xA6 itself.
        return header;
    }

    /**
     * 发送A6数据格式
     *
     * @param data 需要转换的数据
     * @return
     */
    public static byte[] toProtocolA6(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] bytes = returnBleDataFormat(data);
        // A length byte of zero yields an empty array, which is reported as null.
        if (bytes == null || bytes.length < 1) {
            return null;
        }
        return bytes;
    }


    /**
     * 发送A7数据格式
     *
     * @param data 需要加密的数据
     * @param key  加密秘钥
     * @return
     */
    public static byte[] toProtocolA7(byte[] data, byte[] key) {
        if (data == null) {
            return null;
        }
        // Reads the length from index 3 and the bytes from index 4, matching the A7 layout built
        // by getA7EncryptByte.
        byte[] bytes = returnMcuDataFormat(data);
        if (bytes == null || bytes.length < 1) {
            return null;
        }
        byte[] temp = new byte[2];
        // The CID is taken from bytes 1 and 2 of the frame itself.
        temp[0] = data[1];
        temp[1] = data[2];
        // Applies the same mcuEncrypt call that getA7EncryptByte uses, with the frame's CID and
        // the given key.
        return AiLinkPwdUtil.mcuEncrypt(temp, key, bytes);
    }


    /**
     * 返回A6 A7数据协议
     *
     * @param data 返回的数据
     * @return
     */
    private static byte[] returnBleDataFormat(byte[] data) {
        // Reads the unsigned length at index 1 and copies that many bytes from index 2. A6 02 01
        // 02 05 6A gives {01, 02}.
        int length = data[1] & 0xff;
        if (data.length < length) {
            return null;
        }
        byte[] payload = new byte[length];
        System.arraycopy(data, 1 + 1, payload, 0, payload.length);
        return payload;
    }

    /**
     * 返回MCU需要的A7协议
     *
     * @param data
     * @return
     */
    private static byte[] returnMcuDataFormat(byte[] data) {
        // Reads the unsigned length at index 3 and copies that many bytes from index 4.
        int length = data[3] & 0xff;
        if (data.length < length) {
            return null;
        }
        byte[] payload = new byte[length];
        System.arraycopy(data, 3 + 1, payload, 0, payload.length);
        return payload;
    }


}
