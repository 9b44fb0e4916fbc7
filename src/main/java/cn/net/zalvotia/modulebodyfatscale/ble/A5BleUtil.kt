/*
 * Reassembles and validates A5 frames that arrive as notification chunks on the AILink notify
 * characteristic, and extracts their command payload. Per the existing comments, a frame is 0xA5,
 * an alignment byte, a command byte, a 2-byte big-endian payload length, the payload, a checksum
 * byte and 0x5A, for 7 bytes of overhead. getA5Data keeps partial data in splitByte between calls,
 * so chunks must be passed in the order they arrive. Callers pass any frame it returns to
 * getPayload.
 */
package cn.net.zalvotia.modulebodyfatscale.ble

import android.util.Log

import com.normevik.bluetoothlib.config.BleConfig
import com.normevik.bluetoothlib.utils.BleStrUtils

class A5BleUtil {
    companion object {
        private const val COMMAND_A5 = 0xA5
        private const val COMMAND_5A = 0x5A
        private const val MINIMAL_PACKAGE = 7
        private const val TAG = "A5BleUtil"
    }

    /**
     * This holds the bytes of an unfinished frame between calls; it is null when no frame is
     * pending.
     */
    private var splitByte: ByteArray? = null

    /**
     * Returns a complete, validated frame or null; data from any other UUID is ignored and leaves
     * the buffer untouched.
     */
    fun getA5Data(uuid: String, data: ByteArray): ByteArray? {
        if (!uuid.equals(
                BleConfig.UUID_NOTIFY_AILINK.toString(),
                ignoreCase = true
            )
        ) {
            return null
        }

        // A chunk that is already a whole valid frame discards any pending partial data.
        val isCheck = checkData(data)
        if (isCheck) {
            splitByte = null
            return data
        } else {
            // Fragments are appended until the joined bytes validate; on failure the buffer is
            // kept until it reaches the declared frame length, then it is dropped.
            if (splitByte != null) {
                Log.i(TAG, "sub data..." + (BleStrUtils.byte2HexStr(data)))
                val temp = ByteArray(splitByte!!.size + data.size)
                System.arraycopy(splitByte, 0, temp, 0, splitByte!!.size)
                System.arraycopy(data, 0, temp, splitByte!!.size, data.size)
                if (checkData(temp)) {
                    splitByte = null
                    return temp
                } else {
                    splitByte = temp
                    if (temp.size >= 5) {
                        // For a length field of 0x0002, the frame should be 9 bytes, so a buffer
                        // of 9 or more bytes that still fails validation is treated as broken.
                        val expected = (((temp[3].toInt() and 0xff) shl 8) or (temp[4].toInt() and 0xff)) + MINIMAL_PACKAGE
                        if (temp.size >= expected) {
                            Log.i(TAG, "broken data..." + BleStrUtils.byte2HexStr(temp))
                            // The newest chunk is kept as the start of a new frame only if it
                            // begins with 0xA5.
                            splitByte = if (data.isNotEmpty() && (data[0].toInt() and 0xff) == COMMAND_A5) data else null
                        }
                    }
                }
            } else {
                // A new buffer is started only from a chunk that begins with the frame head; other
                // chunks are logged and dropped.
                val head = (data[0].toInt() and 0xff)
                if (COMMAND_A5 == head) {
                    Log.i(TAG, "sub data..." + BleStrUtils.byte2HexStr(data))
                    splitByte = data
                } else {
                    Log.i(TAG, "unknown data..." + BleStrUtils.byte2HexStr(data))
                }
            }
        }
        return null
    }

    private fun checkData(data: ByteArray?): Boolean {
        // 格式
        // head -- 对齐 -- 指令 -- 指令包长度（2Byte） -- 指令包 -- 检验和 -- end 
        if (data == null || data.size < MINIMAL_PACKAGE) return false
        val head = (data[0].toInt() and 0xff)
        val end = (data[data.size - 1].toInt() and 0xff)
        // 帧头 帧尾
        if (head == COMMAND_A5 && end == COMMAND_5A) {
            // 校验和
            val sumBytes = ByteArray(data.size - 3)
            val checkSum = data[data.size - 2]
            System.arraycopy(data, 1, sumBytes, 0, sumBytes.size)
            var sum = 0
            for (sumByte in sumBytes) {
                // The bytes are signed, but truncating the sum with toByte keeps only the low 8
                // bits, so the comparison matches an unsigned modulo-256 sum.
                sum += sumByte
            }

            if (checkSum != sum.toByte()){
                return false
            }
            
            // 指令包长度
            val lengthHigh = (data[3].toInt() and 0xff) shl 8 and 0xffff
            val lengthLow = (data[4].toInt() and 0xff)
            val length = lengthLow + lengthHigh

            // The frame must be exactly the declared length plus 7 bytes; a longer or shorter
            // frame is rejected.
            if (data.size - MINIMAL_PACKAGE == length) return true
        }
        return false
    }

    /**
     * 获取指令包
     */
    fun getPayload(data: ByteArray): ByteArray {
        // 指令包长度
        val lengthHigh = (data[3].toInt() and 0xff) shl 8
        val lengthLow = (data[4].toInt() and 0xff)
        val length = lengthLow or lengthHigh

        // This expects a frame already accepted by checkData; the payload is copied starting at
        // index 5.
        val payload = ByteArray(length)
        System.arraycopy(data, 5, payload, 0, payload.size)
        return payload
    }

}
