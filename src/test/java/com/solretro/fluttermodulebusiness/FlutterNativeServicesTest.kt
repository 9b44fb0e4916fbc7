/*
 * Drives the Flutter bridge from the test side by sending pigeon-encoded messages over an engine's
 * messenger, then checks the native effects in the DB, on CloudServer, in NotificationManager and
 * in SP. The first test registers and logs in a user, adds a device to a room of that user's home
 * on the server, and waits until the device reaches the local DB. It then hosts
 * ElinkFourBodyFatScaleFragment so that an engine exists for the DeviceApi, NotificationApi and
 * SessionApi calls. The second test creates the cached gas detector engine and listens on its
 * onExtraContent channel before starting the activity. Every wait goes through until, which
 * advances the main looper in small steps.
 */
package com.solretro.fluttermodulebusiness

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.normevik.cloudstub.CloudServer
import com.normevik.elink.MyApplication
import com.normevik.elink.ShellTestSupport
import com.normevik.elink.activity.user.http.LoginDataUtils
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.app.bean.LoginBean
import com.normevik.httplib.app.bean.RegisteredBean
import com.normevik.httplib.app.user.LoginHttpUtils
import com.normevik.httplib.app.user.RegisteredHttpUtils
import com.normevik.modulebase.utils.SP
import com.solretro.fluttermodulebusiness.core.DeviceApi
import com.solretro.fluttermodulebusiness.core.ExtraContentApi
import com.solretro.fluttermodulebusiness.fourBodyFatScale.ElinkFourBodyFatScaleFragment
import com.solretro.fluttermodulebusiness.gasDetector.ElinkGasDetectorActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The native services Dart calls through the pigeon channels (device rename, version, conf and
 * delete on the cloud stand-in and the DB; a local notification; back to login), and the gas
 * detector screen handing its extraContent bundle to Dart as JSON.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterNativeServicesTest {

    /**
     * Prefix of each core pigeon channel name. A method such as "DeviceApi.updateDeviceName" is
     * appended to it to form the full channel.
     */
    private val core = "dev.flutter.pigeon.ailink_feature_core."

    @Test
    fun dartCallsReachCloudDbNotificationAndLogin() {
        val server = CloudServer.shared()
        SP.getInstance().setIsAgreePolicy(true)
        MyApplication.getInstance().init()
        // login registers the account, then logs it in, and returns the LoginBean. Its appUserId
        // is the key used to find the user's home on the server.
        val login = login("flutter.device@example.com")
        val appUserId = login.data.appUserId
        // Takes the user's home and the first room of that home to decide where the new device is
        // placed. first throws NoSuchElementException if no such home or room exists.
        val homeId = server.homes.values.first { it["appUserId"] == appUserId }["homeId"] as Long
        val roomId = server.rooms.values.first { it["homeId"] == homeId }["roomId"] as Long
        val deviceId = server.addDevice(roomId, "Scale", "AA:BB:CC:00:11:99", 14)
        // After the login data is saved, the device must appear in the local DB within until's ten
        // seconds, or the test fails.
        LoginDataUtils().saveLoginData(login)
        until { DBHelper.getInstance().findDevice(deviceId) != null }

        // A plain FragmentActivity hosts the fragment. commitNow attaches it synchronously, so
        // flutterEngine is already set on the next line.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ElinkFourBodyFatScaleFragment.newInstance(deviceId, -1L, "x")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val dart = fragment.flutterEngine!!.dartExecutor.binaryMessenger

        // Pigeon replies wrap the result in a one-element list, so a success reads as listOf(true)
        // and a refusal as listOf(false).
        assertEquals(listOf(true), call(dart, "DeviceApi.updateDeviceName", listOf(deviceId, "Bedroom scale")))
        assertEquals(listOf(true), call(dart, "DeviceApi.updateDeviceVersion", listOf(deviceId, "V1.2.3")))
        assertEquals(listOf(true), call(dart, "DeviceApi.updateDeviceConf", listOf(deviceId, "{\"unit\":1}")))
        // Each of the three updates must land in both places: the local DB row and the server's
        // device map.
        val kept = DBHelper.getInstance().findDevice(deviceId)
        assertEquals(listOf("Bedroom scale", "V1.2.3", "{\"unit\":1}"), listOf(kept.deviceName, kept.version, kept.deviceConf))
        assertEquals(listOf("Bedroom scale", "V1.2.3", "{\"unit\":1}"),
            server.devices[deviceId]!!.let { listOf(it["deviceName"], it["version"], it["deviceConf"]) })
        // An empty name is refused before any request.
        assertEquals(listOf(false), call(dart, "DeviceApi.updateDeviceName", listOf(deviceId, "")))
        // A delete must remove the device from the DB and from the server's map alike.
        assertEquals(listOf(true), call(dart, "DeviceApi.deleteDevice", listOf(deviceId)))
        assertNull(DBHelper.getInstance().findDevice(deviceId))
        assertTrue(!server.devices.containsKey(deviceId))

        // The newest notification the shadow recorded is checked. Its title is stored under the
        // "android.title" extra.
        assertEquals(listOf(true), call(dart, "NotificationApi.showLocalNotification", listOf("Gas alarm", "Level high", 5L, deviceId)))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.last()
        assertEquals("Gas alarm", shown.extras.getString("android.title"))

        // exitToLogin returns nothing, so its reply is a list holding only null.
        assertEquals(listOf(null), call(dart, "SessionApi.exitToLogin", null))
        // The login is forgotten; AppStart.login() then opens the login screen through ARouter, whose
        // context is the application of the test that first initialised it.
        assertTrue(SP.getInstance().token.isNullOrEmpty())
        assertEquals(0L, SP.getInstance().appUserId)
    }

    @Test
    fun gasDetectorHandsExtraContentToDartAsJson() {
        // Holds each JSON string the screen sends on the onExtraContent channel, in the order
        // received.
        val received = mutableListOf<String>()
        val context = RuntimeEnvironment.getApplication()
        // Dart is up first: its engine is the one the screen takes from the cache.
        val engine = FlutterEngineManager.getOrCreateEngineById(context,
            FlutterFeatureRoutes.engineId("GasDetector", FlutterFeatureRoutes.GAS_DETECTOR_MAIN), true,
            FlutterFeatureRoutes.GAS_DETECTOR_MAIN)!!
        // This handler plays the Dart side. It takes the first element of the pigeon argument list
        // and answers with listOf(null), the empty success reply.
        BasicMessageChannel(engine.dartExecutor.binaryMessenger, core + "ExtraContentApi.onExtraContent", ExtraContentApi.codec)
            .setMessageHandler { message, reply ->
                received += (message as List<*>)[0] as String
                reply.reply(listOf(null))
            }

        val extra = Bundle().apply {
            putString("mac", "C0:11:22:33:44:55")
            putInt("alarmLevel", 2)
        }
        // The activity reads the Bundle from the "extraContent" extra. The Bundle holds a string
        // and an int, so both value types are checked in the JSON.
        val intent = Intent(context, ElinkGasDetectorActivity::class.java).putExtra("extraContent", extra)
        Robolectric.buildActivity(ElinkGasDetectorActivity::class.java, intent).setup()
        // Idling the main looper delivers whatever the screen posted. Exactly one message is
        // expected.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, received.size)
        val json = JSONObject(received[0])
        assertEquals("C0:11:22:33:44:55", json.getString("mac"))
        assertEquals(2, json.getInt("alarmLevel"))
    }

    /** Sends a call as Dart would, runs the looper until the reply, and gives it back decoded. */
    private fun call(dart: BinaryMessenger, method: String, args: List<Any?>?): Any? {
        var reply: Any? = null
        // Completion is tracked by replied rather than by reply, so a reply that decodes to null
        // still ends the wait.
        var replied = false
        // DeviceApi.codec encodes the argument list for every core API used here, including
        // NotificationApi and SessionApi.
        BasicMessageChannel(dart, core + method, DeviceApi.codec).send(args) {
            reply = it
            replied = true
        }
        until { replied }
        return reply
    }

    /**
     * Registration and login each report back through a listener. A failed registration sets the
     * "failed" marker so the wait ends and login is still tried. A failed login leaves login null,
     * so until fails the test after ten seconds.
     */
    private fun login(name: String): LoginBean {
        var registered: Any? = null
        ShellTestSupport.codeChecked(name)
        RegisteredHttpUtils(null).postRegisteredUser(name, "md5", "Living room", object : RegisteredHttpUtils.OnRegisteredListener {
            override fun onSuccess(bean: RegisteredBean?) {
                registered = bean
            }

            override fun onFailed() {
                registered = "failed"
            }
        })
        until { registered != null }
        var login: LoginBean? = null
        LoginHttpUtils().postLoginUser(name, "md5", "phone", "alias", 2, object : LoginHttpUtils.OnLoginListener {
            override fun onSuccess(bean: LoginBean?) {
                login = bean
            }

            override fun onFailed() {
            }
        })
        until { login != null }
        return login!!
    }

    /**
     * Checks condition for up to ten seconds. Each round advances the main looper by 50 ms and
     * also sleeps 50 ms of real time, so work on other threads can progress. The final assertTrue
     * fails with "condition not reached" if the condition never held.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (!condition() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }
}
