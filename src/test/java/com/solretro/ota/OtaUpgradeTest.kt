/*
 * Runs OtaJumpManager end to end under Robolectric. jump() builds a host FragmentActivity,
 * registers a result launcher and lets the Builder start its OTA screen, then builds that screen
 * from the recorded intent so its real UI and cloud calls run. Firmware is published on the shared
 * CloudServer instance, and each test uses a different product id: 42, 43, 44 or 46. The type 11
 * test connects through AILinkBleManager to StandInDevice and then checks the B7 frames written.
 * The type 1 test checks the DfuService start intent. until() combines looper idling with real
 * sleeps so work off the main looper can finish, and tearDown drops the BLE connections.
 */
package com.solretro.ota

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.normevik.bluetoothlib.AILinkBleManager
import com.normevik.bluetoothlib.device.AiLinkBleCheckUtil
import com.normevik.bluetoothlib.standin.StandInDevice
import com.normevik.cloudstub.CloudServer
import com.solretro.moduleota.R
import com.solretro.ota.dfu.DfuService
import com.solretro.ota.manager.OtaJumpManager
import com.solretro.ota.ui.dialog.OtaFailDialogFragment
import com.solretro.ota.ui.dialog.OtaSuccessDialogFragment
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * The OTA library as a module calls it (OtaJumpManager.Builder.jump()): version check and download
 * on the cloud stand-in, type 11 through the B7 flash commands answered by the BLE device stand-in,
 * type 1 handed to Nordic DFU, a bad MD5 and a current version.
 */
@RunWith(RobolectricTestRunner::class)
class OtaUpgradeTest {

    private val mac = "C5:2A:00:00:00:11"
    /**
     * One shared server instance, so firmware added in one test is still listed there afterwards.
     */
    private val server = CloudServer.shared()

    @After
    fun tearDown() {
        AILinkBleManager.getInstance().disconnectAll()
    }

    private fun jump(type: Int, setUp: OtaJumpManager.Builder.() -> Unit): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // jump() needs a launcher, but its callback stays empty because the result code is read
        // from the screen's shadow.
        val launcher = host.activityResultRegistry.register("ota", ActivityResultContracts.StartActivityForResult()) { }
        OtaJumpManager.Builder(host, type).setConnected(true, null).apply(setUp).jump(launcher)
        // Robolectric records the started intent without launching it, so the screen class is
        // resolved by name and built here with that intent.
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun type11FlashesTheNewerResourceOverB7ToSuccess() {
        System.setProperty(StandInDevice.PROPERTY, javaClass.getResource("/ble/ota-flash.txt")!!.path)
        BluetoothAdapter.getDefaultAdapter().enable()
        AILinkBleManager.getInstance().connectDevice(mac)
        // The 250 ms idle lets the connection settle before the OTA screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // A repeating 1200-byte pattern makes misordered or dropped blocks show up when the blocks
        // are joined.
        val resource = ByteArray(1200) { (it * 7).toByte() }
        // "42", "1", "2" match setDeviceInfo(42, 1, 2, mac) below, and "RS" with "1.1" is newer
        // than the RS1.0 the device reports.
        server.addFirmware("ble", "42", "1", "2", "RS", "1.1", 0, resource)

        val screen = jump(11) {
            setDeviceInfo(42, 1, 2, mac)
            setCurVersion("BS1.0")
            setFlashResourceVersion("RS1.0")
        }
        val update = screen.findViewById<View>(R.id.btn_update)
        until { update.visibility == View.VISIBLE }
        assertEquals("RS1.0", text(screen, R.id.tv_cur_flash_version_code))
        assertEquals("RS1.1", text(screen, R.id.tv_new_flash_version_code))
        update.performClick()
        until { screen.supportFragmentManager.fragments.any { it is OtaSuccessDialogFragment } }

        assertEquals(screen.getString(R.string.ota_upgrade_success), text(screen, R.id.tv_upgrade_tips))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val written = StandInDevice.find(mac)!!.written.filter { it.size > 7 && it[0] == 0xB7.toByte() }
        val start = written.first { it[5] == 0x10.toByte() }
        // Payload starts at index 5: the 0x10 code, one byte, then the length at 7 to 10 with the
        // most significant byte first. Here 1200 = 0x000004B0, followed by the two CRC16 bytes at
        // 11 and 12.
        assertEquals(1200, ((start[7].toInt() and 0xFF) shl 24) or ((start[8].toInt() and 0xFF) shl 16)
                or ((start[9].toInt() and 0xFF) shl 8) or (start[10].toInt() and 0xFF))
        assertEquals(AiLinkBleCheckUtil.getCrc16(resource) and 0xFFFF, ((start[11].toInt() and 0xFF) shl 8) or (start[12].toInt() and 0xFF))
        // The blocks, numbered 1..3 of 3, carry the file in order.
        val blocks = written.filter { it[5] == 0x11.toByte() }
        // Index 8 is the low byte of the two-byte block number at 7 and 8, which is enough for
        // three blocks.
        assertEquals(listOf(1, 2, 3), blocks.map { it[8].toInt() })
        val sent = ByteArrayOutputStream()
        // Block data starts at index 11 and stops two bytes short of the end, skipping the
        // checksum and the 0x7B byte.
        blocks.forEach { sent.write(it, 11, it.size - 13) }
        assertArrayEquals(resource, sent.toByteArray())
        // 0x12 is the code whose reply ParseBleFlashCmdData reports through onOtaFlashCompleted.
        assertTrue(written.last()[5] == 0x12.toByte())
    }

    @Test
    fun type1BadMd5FailsAndAGoodOneGoesToNordicDfu() {
        server.addFirmware("ble", "43", "1", "2", "BS", "2.0", 0, byteArrayOf(0x50, 0x4B, 3, 4, 9, 9))
        val published = server.firmware.last()
        val md5 = published["md5Sign"]
        // The real MD5 is kept and replaced by 32 zeros, so the first download fails its check; it
        // is put back before the retry.
        published["md5Sign"] = "0".repeat(32)

        val screen = jump(1) {
            setDeviceInfo(43, 1, 2, mac)
            setCurVersion("BS1.0")
        }
        val update = screen.findViewById<View>(R.id.btn_update)
        until { update.visibility == View.VISIBLE }
        assertEquals("BS2.0", text(screen, R.id.tv_new_version_code))
        update.performClick()
        until { screen.supportFragmentManager.fragments.any { it is OtaFailDialogFragment } }
        val fail = screen.supportFragmentManager.fragments.first { it is OtaFailDialogFragment }
        // A wrong MD5 surfaces as the download-failure reason.
        assertEquals(screen.getString(R.string.ota_download_fail), fail.requireView().findViewById<TextView>(R.id.tv_reason).text.toString())

        // The server's package is mended: the next try downloads it and starts the DFU service on the zip.
        published["md5Sign"] = md5
        // The retry uses a fresh jump and a new screen; the failed screen is left as it is.
        val again = jump(1) {
            setDeviceInfo(43, 1, 2, mac)
            setCurVersion("BS1.0")
        }
        val retry = again.findViewById<View>(R.id.btn_update)
        until { retry.visibility == View.VISIBLE }
        retry.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedService leaves the intent queued, so nextStartedService below returns the
        // same one.
        until { app.peekNextStartedService() != null }
        val dfu = app.nextStartedService
        assertEquals(DfuService::class.java.name, dfu.component!!.className)
        assertEquals(mac, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        // The zip name is built from the 43, 1 and 2 given to setDeviceInfo.
        assertTrue(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)!!.endsWith("43_1_2.zip"))
    }

    @Test
    fun noNewerPackageShowsLatest() {
        // This file publishes nothing for id 44, so BS3.0 has no newer package and the update
        // button stays gone.
        val screen = jump(1) {
            setDeviceInfo(44, 1, 2, mac)
            setCurVersion("BS3.0")
        }
        until { text(screen, R.id.tv_upgrade_tips) == screen.getString(R.string.ota_latest_version) }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_update).visibility)
    }

    @Test
    fun forcedType11WithNoNewerPackageShowsLatest() {
        val screen = jump(11) {
            setDeviceInfo(46, 1, 2, mac)
            setCurVersion("BS3.0")
            // Forcing the update does not override the lack of a newer package.
            setForceUpdate(true)
        }
        until { text(screen, R.id.tv_upgrade_tips) == screen.getString(R.string.ota_latest_version) }
    }

    private fun until(condition: () -> Boolean) {
        // The 15 s limit is wall-clock time. Each round advances the looper 50 ms and sleeps 50
        // ms, and the final assert checks again, so a condition met in the last round still
        // passes.
        val end = System.nanoTime() + Duration.ofSeconds(15).toNanos()
        while (!condition() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }
}
