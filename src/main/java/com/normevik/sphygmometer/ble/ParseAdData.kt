/*
 * BLE advertising payload bytes are walked as length-type-data records, collecting service UUIDs
 * of every size plus the manufacturer-specific data. The length byte counts the type byte and the
 * data together, so each branch handles itemLen - 1 data bytes. Unknown types and flags are
 * skipped by moving the buffer position forward.
 */
package com.normevik.sphygmometer.ble

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

object ParseAdData {
    // Flags 0x01 | Service Class UUID lists (0x06/0x07/0x15=16byte,0x02/0x03/0x14=2byte,0x04/05=4byte,)
    // Manufacturer Specific Data 0xFF  厂家数据
    fun parse(bytes: ByteArray): AdData {
        val UUIDs = arrayListOf<UUID>()
        var manufacturer: ByteArray? = null
        val bf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // A record needs a length byte, a type byte and data, so fewer than three remaining bytes
        // end the walk.
        while (bf.remaining() > 2) {
            val itemLen = (bf.get()).toInt() and 0xFF
            // A zero length marks padding, so parsing stops there.
            if (itemLen == 0) {
                break
            }
            val itemType = (bf.get()).toInt() and 0xFF
            // A truncated record stops the walk, and the records parsed before it are kept.
            if (itemLen - 1 > bf.remaining()) {
                break
            }
            when (itemType) {
                0x02, 0x03, 0x14 -> {
                    //16-bit Service Class UUID
                    var len = itemLen - 1
                    while (len >= 2) {
                        // Reads are little-endian: bytes 0D 18 give 0x180D, which formats as
                        // 0000180D-0000-1000-8000-00805F9B34FB.
                        UUIDs.add(UUID.fromString("%08X-0000-1000-8000-00805F9B34FB".format(bf.short)))
                        len -= 2
                    }
                }

                0x04, 0x05 -> {
                    //  32 bit Service Class UUIDs
                    var len = itemLen - 1
                    while (len >= 4) {
                        UUIDs.add(UUID.fromString("%08X-0000-1000-8000-00805F9B34FB".format(bf.int)))
                        len -= 4
                    }
                }

                0x06, 0x07, 0x15 -> {
                    //  128 bit Service Class UUIDs
                    var len = itemLen - 1
                    while (len >= 16) {
                        // The 128-bit UUID is stored little-endian, so the first eight bytes are
                        // its least significant half.
                        val LeastSigBits = bf.long
                        val MostSigBits = bf.long
                        UUIDs.add(UUID(MostSigBits, LeastSigBits))
                        len -= 16
                    }
                }

                0x01 -> {
                    // Flags
                    bf.position(bf.position() + itemLen - 1)
                }

                0xff -> {
                    //  Manufacturer Specific Data
                    manufacturer = ByteArray(itemLen - 1)
                    bf.get(manufacturer, 0, manufacturer.size)
                }

                else -> bf.position(bf.position() + itemLen - 1)
            }
        }
        return AdData(UUIDs, manufacturer)
    }

    /**
     * manufacturerByte is null when the payload had no 0xFF record.
     */
    class AdData(val UUIDs: ArrayList<UUID>, val manufacturerByte: ByteArray?)
}
