/*
 * Reassembles and validates frames delimited by 0xB7 and 0x7B that arrive in chunks on the two
 * Ailink characteristics. getB7Data tests each chunk with checkData. When a chunk is not a whole
 * frame, it keeps the chunk in splitByte and joins later chunks to it until the joined bytes pass.
 * checkData requires both markers, a sum checksum in the second-to-last byte, and a big-endian
 * length in bytes 3–4 equal to size minus 7; getPayload then copies that payload out. splitByte
 * persists between calls, so chunks fed to one instance are all joined together.
 */
package com.normevik.mbluetoothlib.utils

import com.normevik.bluetoothlib.config.BleConfig

/**
 * 解析处理蓝牙透传数据
 */
class B7BleUtil {
    companion object {

        private const val TAG = "B7BleUtil"

        /**
         * B7~7B格式
         */
        const val COMMAND_B7 = 0xB7
        const val COMMAND_7B = 0x7B

        /**
         * 最小包数据
         */
        private const val MINIMAL_PACKAGE = 7

    }

    /**
     * Holds the bytes of an unfinished frame between calls; it is null when nothing is pending.
     */
    private var splitByte: ByteArray? = null

    fun getB7Data(uuid: String?, data: ByteArray): ByteArray? {
        // Chunks from any other characteristic return null and leave splitByte untouched.
        if (BleConfig.UUID_NOTIFY_AILINK.toString().equals(uuid, true) or
            BleConfig.UUID_WRITE_NOTIFY_AILINK.toString().equals(uuid, true)
        ) {
            data.apply {
                // A chunk that is already a valid frame is returned as is and discards any pending
                // fragment.
                if (checkData(this)) {
                    splitByte = null
                    return data
                } else {
                    // Once a fragment is pending, each new chunk is appended to it until the whole
                    // passes the check or reaches its declared length without passing.
                    splitByte?.let { splitByte ->
                        val byteArray = ByteArray(splitByte.size + data.size)
                        System.arraycopy(splitByte, 0, byteArray, 0, splitByte.size)
                        System.arraycopy(data, 0, byteArray, splitByte.size, data.size)
                        if (checkData(byteArray)) {
                            this@B7BleUtil.splitByte = null
                            return byteArray
                        } else {
                            // The size >= 5 test guards the read of bytes 3–4. If the joined bytes
                            // reach declared length plus 7 and still fail, they are dropped, and
                            // the new chunk is kept only when it starts with 0xB7. Otherwise the
                            // joined bytes stay pending. Example: declared length 4 needs 11
                            // bytes, so a 6-byte join waits for more.
                            this@B7BleUtil.splitByte = if (byteArray.size >= 5 && byteArray.size >= (((byteArray[3].toInt() and 0xFF) shl 8) or (byteArray[4].toInt() and 0xFF)) + MINIMAL_PACKAGE) {
                                if (COMMAND_B7 == (data[0].toInt() and 0xFF)) data else null
                            } else byteArray
                            return null
                        }
                    } ?: apply {
                        // With nothing pending, only a chunk beginning with 0xB7 is kept as a
                        // frame start; any other chunk is dropped.
                        if (COMMAND_B7 == (data[0].toInt() and 0xFF)) {
                            splitByte = data
                        }
                    }
                }
            }
        }
        return null
    }

    private fun checkData(data: ByteArray?): Boolean {
        data?.apply {
            if (data.size >= MINIMAL_PACKAGE) {
                val startByte = (data[0].toInt() and 0xFF)
                val endByte = (data[data.size - 1].toInt() and 0xFF)
                if (startByte == COMMAND_B7 && endByte == COMMAND_7B) {
                    //数据帧校验
                    val length = data.size - 3
                    val byteCheck = data[data.size - 2]
                    val newBuf = ByteArray(length)
                    System.arraycopy(data, 1, newBuf, 0, length)
                    // The checksum is the low byte of the signed sum of every byte between the
                    // start marker and the checksum byte; for a 9-byte frame that is indices 1 to
                    // 6.
                    var sum = 0
                    for (i in 0 until length) {
                        sum += newBuf[i]
                    }
                    if (byteCheck == sum.toByte()) {
                        // Example: bytes 3–4 of 0x00 0x02 mean 2 payload bytes, so the frame must
                        // be 9 bytes: start, bytes 1–2, two length bytes, payload, checksum and
                        // end.
                        val substanceLength = (data[3].toInt() shl 8 and 0xFFFF) + (data[4].toInt() and 0xFF)
                        if (data.size - 7 == substanceLength) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Expects a frame already passed by checkData. It reads the big-endian length in bytes 3–4 and
     * copies that many bytes from index 5, so a length of 2 returns bytes 5 and 6.
     */
    fun getPayload(data: ByteArray): ByteArray {
        //实体长度
        val length = ((data[3].toInt() and 0xFF) shl 8) or (data[4].toInt() and 0xFF)
        //实体
        val dst = ByteArray(length)
        System.arraycopy(data, 5, dst, 0, length)
        return dst
    }

}
