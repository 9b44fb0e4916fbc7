/*
 * Exercises ElinkFourBodyFatScaleFragment's bridge in both directions. addTab creates the fragment
 * for device 7, sub-user 3 and a history class name, applies initData, and commits it so that its
 * engine exists. openFromDart sends openHistoryRecord over that engine's messenger with the pigeon
 * codec. When the hosting activity implements IFourBodyFatScaleHost, the call is expected to reach
 * the host. Otherwise the named history screen is expected to start, carrying the time.
 */
package com.solretro.fluttermodulebusiness

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.solretro.fluttermodulebusiness.core.NativeContextChangeApi
import com.solretro.fluttermodulebusiness.core.NativeContextChangeEvent
import com.solretro.fluttermodulebusiness.fourBodyFatScale.ElinkFourBodyFatScaleFragment
import com.solretro.fluttermodulebusiness.fourBodyFatScale.FourBodyFatScaleHostApi
import com.solretro.fluttermodulebusiness.fourBodyFatScale.impl.IFourBodyFatScaleHost
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The four-scale history tab: Dart's openHistoryRecord reaches the host screen's
 * IFourBodyFatScaleHost (or, with none, opens the named history screen), and the native context
 * events reach Dart once its UI shows.
 */
@RunWith(RobolectricTestRunner::class)
class FourBodyFatScaleBridgeTest {

    /**
     * Records each requested time and answers success at once, so the reply seen by openFromDart
     * is [true].
     */
    class HostActivity : FragmentActivity(), IFourBodyFatScaleHost {
        val opened = mutableListOf<Long>()

        override fun openHistoryRecord(initialTimeMillis: Long, callback: (Result<Boolean>) -> Unit) {
            opened += initialTimeMillis
            callback(Result.success(true))
        }
    }

    /**
     * Class name handed to newInstance. With no IFourBodyFatScaleHost, the started activity must
     * have exactly this class name.
     */
    private val history = "zalvotia.net.modulebroadcastscale.Activity.HistoryCalendarActivity"

    private fun addTab(activity: FragmentActivity): ElinkFourBodyFatScaleFragment {
        val fragment = ElinkFourBodyFatScaleFragment.newInstance(7L, 3L, history)
        // Sets the theme colour and unit before the fragment is added. Later context events still
        // carry this colour after setWeightUnit changes only the unit.
        fragment.initData(0xff00aa00.toInt(), 1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Sends openHistoryRecord as Dart would and gives back the decoded reply. */
    private fun openFromDart(fragment: ElinkFourBodyFatScaleFragment, time: Long): Any? {
        // "none" marks that no reply came. The value is returned without idling the looper, so the
        // reply must arrive synchronously during send.
        var reply: Any? = "none"
        BasicMessageChannel(fragment.flutterEngine!!.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.ailink_feature_four_body_fat_scale.FourBodyFatScaleHostApi.openHistoryRecord",
            FourBodyFatScaleHostApi.codec).send(listOf(time)) { reply = it }
        return reply
    }

    @Test
    fun openHistoryRecordReachesTheHostAndContextReachesDart() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = addTab(host)
        val events = mutableListOf<NativeContextChangeEvent>()
        // Plays Dart's listener for native context events and replies with the empty success list.
        BasicMessageChannel(fragment.flutterEngine!!.dartExecutor.binaryMessenger,
            "dev.flutter.pigeon.ailink_feature_core.NativeContextChangeApi.onNativeContextChanged",
            NativeContextChangeApi.codec).setMessageHandler { message, reply ->
            events += (message as List<*>)[0] as NativeContextChangeEvent
            reply.reply(listOf(null))
        }
        // Idling before the unit change lets the init_data event arrive first, which fixes the
        // order checked below.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.setWeightUnit(2)

        assertEquals(listOf("init_data", "unit_changed"), events.map { it.type })
        // 0xff00aa00L.toInt().toLong() sign-extends the colour to a negative Long. That matches an
        // Int colour widened into the event's Long field.
        assertEquals(listOf(7L, 3L, 0xff00aa00L.toInt().toLong(), 2L),
            events[1].let { listOf(it.deviceId, it.subUserId, it.themeColor, it.weightUnit) })
        assertEquals(listOf(true), openFromDart(fragment, 1_700_000_000_000L))
        assertEquals(listOf(1_700_000_000_000L), host.opened)
    }

    @Test
    fun withoutHostTheNamedHistoryScreenOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = addTab(activity)

        assertEquals(listOf(true), openFromDart(fragment, 1_600_000_000_000L))
        // nextStartedActivity returns the intent Robolectric recorded. The time travels in its
        // "shijan" extra.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(history, intent.component!!.className)
        assertEquals(1_600_000_000_000L, intent.getLongExtra("shijan", 0))
    }
}
