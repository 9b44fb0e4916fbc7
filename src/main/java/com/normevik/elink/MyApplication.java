package com.normevik.elink;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.modulebase.BaseApplication;
import com.normevik.modulebase.utils.SP;

import zalvotia.net.ailipushlibrary.AliPushUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The app: the context that the shell reaches through getInstance(); init() starts what the app
 * uses once the user has agreed to the privacy policy.
 */
public class MyApplication extends BaseApplication {

    private static MyApplication instance;
    /**
     * The route tables arouter-compiler generates for this build, and ARouter's own.
     */
    private static final String[] ROUTE_ROOTS = {"com.alibaba.android.arouter.routes.ARouter$$Root$$elink",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"};

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (SP.getInstance().isAgreePolicy()) {
            init();
        }
    }

    public void init() {
        // ARouter finds the generated tables by scanning the APK's dex files (or by its Gradle
        // plugin); this build has neither, so the route groups are handed to it here, before
        // ARouter.init looks up its own interceptor service among them.
        for (String root : ROUTE_ROOTS) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName(root).newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ARouter.init(this);
        AliPushUtils.getInstance().initCloudChannel(this);
        // a push notification opens the home screen, which opens the device's module (device_id)
        AliPushUtils.getInstance().setNotificationBasicparameter(MainActivity.class, getString(R.string.app_name), "device_id", R.mipmap.ic_launcher);
    }
}
