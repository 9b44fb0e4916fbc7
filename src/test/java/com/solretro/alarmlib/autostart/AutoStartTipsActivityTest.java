/*
 * Checks that the keep-alive tips screen shows only the configured entries whose location belongs
 * to the phone's brand. Tapping such an entry opens AutoStartWebViewActivity with the entry's
 * address and a jsCode extra. The web screen then shows the start-settings title and button text
 * and loads that address.
 */
package com.solretro.alarmlib.autostart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.MyApplication;
import com.normevik.httplib.manage.configinfo.bean.AppConfigurationInfoHttpBean;
import com.solretro.alarmlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AutoStartTipsActivityTest {

    @Test
    public void showsTheEntriesConfiguredForThePhonesBrandAndOpensTheirPage() {
        // The cloud stub is started and the application initialised before the screen is built.
        CloudServer.shared();
        ((MyApplication) RuntimeEnvironment.getApplication()).init();
        ShadowBuild.setBrand("vivo");
        ShadowBuild.setManufacturer("vivo");
        AutoStartTipsActivity activity = Robolectric.setupActivity(AutoStartTipsActivity.class);
        // Parsed by Gson into the same bean the network layer returns. It holds one entry for
        // another brand and one for vivo.
        AppConfigurationInfoHttpBean config = new Gson().fromJson("{\"code\":200,\"data\":{\"list\":["
                + "{\"appShowLocation\":\"xiaomi_1\",\"appContext\":\"https://help.example/xiaomi\"},"
                + "{\"appShowLocation\":\"vivo_2\",\"appContext\":\"https://help.example/vivo\"}]}}",
                AppConfigurationInfoHttpBean.class);

        // Pushes the configuration straight into the view model's LiveData. The same
        // ViewModelProvider owner returns the instance the activity observes.
        new ViewModelProvider(activity).get(AutoTipsViewModel.class).getConfigData().setValue(config);
        // Idling the main looper delivers the LiveData value to the activity's observer.
        shadowOf(Looper.getMainLooper()).idle();

        // On a vivo phone the xiaomi entry is ignored, so the background-run row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.cl_allow_background_run).getVisibility());
        View startSet = activity.findViewById(R.id.cl_allow_start_set);
        assertEquals(View.VISIBLE, startSet.getVisibility());
        startSet.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoStartWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://help.example/vivo", next.getStringExtra("url"));
        // The web screen gets jsCode 1 as well as the page address.
        assertEquals(1, next.getIntExtra("jsCode", 0));

        AutoStartWebViewActivity web = Robolectric.buildActivity(AutoStartWebViewActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.frame_keep_alive_start_set_title),
                ((TextView) web.findViewById(R.id.tv_public_title)).getText().toString());
        assertEquals(web.getString(R.string.frame_keep_alive_go_to_set),
                ((TextView) web.findViewById(R.id.tv_web_ok)).getText().toString());
        // The web view loads the address passed in the "url" extra.
        assertEquals("https://help.example/vivo", shadowOf((WebView) web.findViewById(R.id.web_public_web)).getLastLoadedUrl());
    }
}
