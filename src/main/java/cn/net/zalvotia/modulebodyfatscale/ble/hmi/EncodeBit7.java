/*
 * Encodes a non-negative int as a variable-length byte sequence and decodes it back. The first
 * byte holds the low 6 bits, with 0x40 set when more bytes follow. Each later byte holds the next
 * 7 bits, with 0x80 set when another byte follows. ZipBinFileBytes uses these sequences for run
 * counts.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

import java.util.ArrayList;
import java.util.List;

public class EncodeBit7 {

    private EncodeBit7() {}

    /**
     * Example: 100 has low bits 36, and since 100 > 63 the first byte is 36 | 0x40 = 0x64. Then
     * 100 >> 6 = 1 fits in one final byte 0x01, giving {0x64, 0x01}. Any value from 0 to 63 yields
     * a single byte.
     */
    public static byte[] encodeInteger(int input) {
        if (input < 0) {
            throw new IllegalArgumentException("输入必须是非负整数");
        }
        List<Byte> encodedBytes = new ArrayList<>();
        int firstPartMask = 0x3F; // 前6位的掩码，二进制为 00111111
        int firstPart = input & firstPartMask;
        if (input > firstPartMask) {
            encodedBytes.add((byte) (firstPart | 0x40));
        } else {
            encodedBytes.add((byte) (firstPart));
        }

        int shiftedInput = input >> 6;
        while (shiftedInput > 0) {
            int part = shiftedInput & 0x7F;
            if (shiftedInput > 0x7F) {
                encodedBytes.add((byte) (part | 0x80));
            } else {
                encodedBytes.add((byte) (part));
            }
            shiftedInput >>= 7;
        }

        byte[] result = new byte[encodedBytes.size()];
        for (int i = 0; i < encodedBytes.size(); i++) {
            result[i] = encodedBytes.get(i);
        }
        return result;
    }

    public static int decodeInteger(byte[] encoded) {
        if (encoded == null || encoded.length == 0) {
            throw new IllegalArgumentException("编码字节数组不能为空");
        }
        // Masking with 0x3F drops both the 0x40 continuation bit and any 0x80 flag that
        // getEncode7BitArray set, so {0x64, 0x01} decodes to 36 + (1 << 6) = 100.
        int result = encoded[0] & 0x3F;
        int shift = 6;

        for (int i = 1; i < encoded.length; i++) {
            int part = encoded[i] & 0x7F;
            result = result | (part << shift);
            shift += 7;
        }
        return result;
    }

    public static int getEncode7BitLength(int input) {
        byte[] encoded = encodeInteger(input);
        return encoded.length;
    }

    public static byte[] getEncode7BitArray(int input, boolean isSetFlag) {
        byte[] bytes = encodeInteger(input);
        // Only the copy's first byte gets 0x80. decodeInteger ignores that bit, so the flag marks
        // an entry without changing its value.
        if (isSetFlag && bytes.length > 0) {
            byte[] newBytes = new byte[bytes.length];
            newBytes[0] = (byte) (bytes[0] | 0x80);
            System.arraycopy(bytes, 1, newBytes, 1, bytes.length - 1);
            return newBytes;
        }
        return bytes;
    }


}
