package com.solretro.modulehsdwatch.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The watch module's background service, started by the home screen; it keeps running for the
 * watch screens (none of which are in this build).
 */
public class AILinkWatchServer extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
