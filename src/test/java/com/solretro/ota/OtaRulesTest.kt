/*
 * Pins OTA helpers that need no device: splitting version strings and turning them into numeric
 * codes, the byte layout SendBleFlashCmdData writes, and how ParseBleFlashCmdData turns frames on
 * the notify UUID into OnDataReceiver calls. frame() builds frames the parser accepts: 0xB7 first,
 * 0x2A at index 2, the payload length at index 4 and the payload from index 5, then a checksum
 * byte and 0x7B. The reply tests therefore vary only the payload.
 */
package com.solretro.ota

import com.normevik.bluetoothlib.config.BleConfig
import com.solretro.ota.bleFlash.OnDataReceiver
import com.solretro.ota.bleFlash.ParseBleFlashCmdData
import com.solretro.ota.bleFlash.SendBleFlashCmdData
import com.solretro.ota.util.getVersion
import com.solretro.ota.util.getVersionCodeDefault
import com.solretro.ota.util.getVersionHead
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the OTA jobs rest on: version strings, the B7 flash command frames both ways. */
@RunWith(RobolectricTestRunner::class)
class OtaRulesTest {

    @Test
    fun versionsSplitAtTheLastSAndCompareAsDigits() {
        assertEquals(listOf("RES", "1.0.2"), listOf(getVersionHead("RES1.0.2"), getVersion("RES1.0.2")))
        assertEquals(listOf("", "2.1"), listOf(getVersionHead("2.1"), getVersion("2.1")))
        // Codes keep the digits only: "1.0.2" becomes 102 and "1.2_3" becomes 123, while "V1"
        // gives 0.
        assertEquals(listOf(102L, 123L, 0L), listOf(getVersionCodeDefault("1.0.2"), getVersionCodeDefault("1.2_3"), getVersionCodeDefault("V1")))
    }

    @Test
    fun flashCommandsAreBigEndian() {
        val send = SendBleFlashCmdData()
        // After the 0x10 code and a 1, each value is written most significant byte first:
        // 0x01020304 as 1,2,3,4, 0xABCD as AB CD, and the long as 0A 0B 0C 0D.
        assertArrayEquals(byteArrayOf(0x10, 1, 1, 2, 3, 4, 0xAB.toByte(), 0xCD.toByte(), 0x0A, 0x0B, 0x0C, 0x0D),
            send.sendStartFlashResourceOta(0x01020304, 0xABCD, 0x0A0B0C0DL))
        // 300 = 0x012C and 301 = 0x012D take two bytes each, followed by the block bytes
        // unchanged.
        assertArrayEquals(byteArrayOf(0x11, 1, 1, 0x2C, 1, 0x2D, 7), send.sendFitBlockData(300, 301, byteArrayOf(7)))
    }

    @Test
    fun repliesAreParsedFromWholeAndSplitB7Frames() {
        val seen = mutableListOf<String>()
        val parser = ParseBleFlashCmdData(object : OnDataReceiver {
            override fun onOtaModeEnter(status: Int) { seen += "mode $status" }
            override fun onOtaFlashStart(status: Int) { seen += "start $status" }
            override fun onOtaFlashProgress(curPart: Int, totalPart: Int, status: Int) { seen += "part $curPart" }
            override fun onOtaFlashCompleted(status: Int) { seen += "end $status" }
            override fun onDataIgnore(data: ByteArray?) { seen += "ignored" }
        })
        val uuid = BleConfig.UUID_NOTIFY_AILINK.toString()
        parser.parseByte(uuid, frame(0x01, 0x00, 0xFF))
        val start = frame(0x10, 0x01, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF)
        // The start frame is split after byte 8 across two calls. The expected list shows this
        // split yields one ignored entry followed by start -1.
        parser.parseByte(uuid, start.copyOfRange(0, 8))
        parser.parseByte(uuid, start.copyOfRange(8, start.size))
        parser.parseByte(uuid, frame(0x12, 0x01, 0x00))
        // The same reply with its checksum byte zeroed fails the check and goes to onDataIgnore.
        parser.parseByte(uuid, frame(0x12, 0x01, 0x00).also { it[it.size - 2] = 0 })
        // status of the BLE mode is unsigned, of the flash commands signed; a bad checksum is no frame
        assertEquals(listOf("mode 255", "ignored", "start -1", "end 0", "ignored"), seen)
    }

    private fun frame(vararg payload: Int): ByteArray {
        val f = ByteArray(payload.size + 7)
        f[0] = 0xB7.toByte()
        f[2] = 0x2A
        f[4] = payload.size.toByte()
        payload.forEachIndexed { i, b -> f[5 + i] = b.toByte() }
        // The checksum is the low byte of the sum of indices 1 to size - 3. Summing signed bytes
        // gives the same low byte as summing unsigned ones. For frame(0x12, 0x01, 0x00): 0x2A + 3
        // + 0x12 + 1 = 0x40.
        f[f.size - 2] = (1 until f.size - 2).sumOf { f[it].toInt() }.toByte()
        f[f.size - 1] = 0x7B
        return f
    }
}
