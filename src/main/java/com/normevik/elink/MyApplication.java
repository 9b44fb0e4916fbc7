package com.normevik.elink;

import com.normevik.modulebase.BaseApplication;

/**
 * The app: the context that the shell reaches through getInstance(); init() starts what the app
 * uses once the user has agreed to the privacy policy.
 */
public class MyApplication extends BaseApplication {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void init() {
    }
}
