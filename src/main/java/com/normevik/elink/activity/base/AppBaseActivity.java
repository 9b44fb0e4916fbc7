package com.normevik.elink.activity.base;

/**
 * The base of the shell's screens: the same base as the alarm library's screens (layout, window,
 * handler, title and init hooks), under the name the shell uses.
 */
public abstract class AppBaseActivity extends com.solretro.alarmlib.autostart.AppBaseActivity {
}
