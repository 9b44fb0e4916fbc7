package com.solretro.moduleblenutritionscale.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * Days of the food records.
 */
public class DateUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The first millisecond of the day of the stamp. */
    public static long getDayStart(long stamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(stamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The day in the phone's date format. */
    public static String getDayStr(long stamp) {
        return DateFormat.getDateFormat(sContext).format(stamp);
    }
}
