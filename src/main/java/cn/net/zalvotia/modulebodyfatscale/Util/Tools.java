/*
 * Formats epoch milliseconds and the current time as date strings, maps gender and mode codes to
 * and from localized resource strings, checks numeric text, builds styled SpannableStrings for
 * value displays, and converts dp values to pixels. Every method is static and keeps no state.
 * Each call creates its own SimpleDateFormat, so no formatter is shared between threads. The span
 * builders color and size only the leading value and leave the following unit text plain.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.utils.LeafUtil;
import com.normevik.modulebase.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {


    /**
     * Formats in the device's default time zone and locale, as do the other long-to-string helpers
     * below; 0 ms shows as 1970-01-01 08:00 in a UTC+8 zone.
     */
    public static String longtostr(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(date));
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getYear() {
        Date currentDate = new Date(System.currentTimeMillis());
        // The four-digit year text is parsed back to an int, so the result is the calendar year in
        // the default time zone.
        return Integer.valueOf(new SimpleDateFormat("yyyy").format(currentDate));
    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getdatestr() {
        Date currentDate = new Date(System.currentTimeMillis());
        return new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String gettimestr() {
        Date currentDate = new Date(System.currentTimeMillis());
        return new SimpleDateFormat("HH:mm").format(currentDate);
    }

    public static String longtoDate(long date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));
    }

    public static String longtoDate_1(long date) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(date));
    }

    public static String longtoDay(long date) {
        return new SimpleDateFormat("dd").format(new Date(date));
    }

    public static String longtoMonth(long date) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(date));
    }

    public static String longtoday_time(long date) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(date));
    }

    public static String longtotime(long date) {
        return new SimpleDateFormat("HH:mm").format(new Date(date));
    }

    public static String longtotime_1(long date) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(date));
    }

    public static String longtomonth_day(long date) {
        return new SimpleDateFormat("MM/dd").format(new Date(date));
    }

    /**
     * 性别
     *
     * @param context
     * @param sex     1为男，其他为女
     * @return
     */
    public static String sextostr(Context context, int sex) {
        // Only the code 1 selects the male string; 0, 2 or any other value gives the female
        // string.
        return sex == 1 ? context.getResources().getString(R.string.body_fat_scale_gender_male) :
                context.getResources().getString(R.string.body_fat_scale_gender_female);
    }

    /**
     * 判断是否为数字
     *
     * @param str 传入的字符串
     * @return 是数字返回true, 否则返回false
     */
    public static boolean isNumeric(String str) {
        // Accepts an optional sign, at least one digit and an optional point followed by at least
        // one digit: "-3.25" and "+7" match, while ".5", "1." and "" do not. The pattern is
        // compiled anew on each call.
        Pattern pattern = Pattern.compile("^(\\-|\\+)?\\d+(\\.\\d+)?$");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否为数字（可为小数）
     *
     * @param str 传入的字符串
     * @return 是数字返回true, 否则返回false
     */
    public static boolean isNumer(String str) {
        // Unlike isNumeric, a fraction with no integer digits such as ".5" matches. The second
        // branch needs digits after the point, so the empty string and a lone sign do not match.
        Pattern pattern = Pattern.compile("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+)))$");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 时间日期转long
     *
     * @param date
     * @param format
     * @return
     * @throws ParseException
     */
    public static long strDateToLong(String date, String format) throws ParseException {
        // Locale.US keeps month and weekday names in English whatever the device language. Text
        // that cannot be parsed raises ParseException to the caller.
        Date formatter = new SimpleDateFormat(format, Locale.US).parse(date);
        return formatter != null ? formatter.getTime() : System.currentTimeMillis();
    }


    public static SpannableString setAdapterHistoryText(String content, int color, int textSizePx, String one, String tow) {
        String text;
        if (content == null) {
            text = "";
        } else {
            text = content;
        }

        // Color and size apply only to content. one follows it unstyled on the same line and tow
        // goes on a new line. Null content becomes empty, leaving zero-length spans. textSizePx is a
        // size in pixels.
        SpannableString mSpannableString = new SpannableString(text + one + "\n" + tow);
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(color);
        mSpannableString.setSpan(mForegroundColorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mSpannableString.setSpan(new android.text.style.AbsoluteSizeSpan(textSizePx), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return mSpannableString;
    }

    /**
     * 大小设置
     *
     * @param context context
     * @param mic     内容
     * @param resId   颜色s
     * @param id      大小
     * @param mics    内容
     */
    public static SpannableString setTextbignadsmall(final Context context, String mic, int resId, int id, String mics) {
        String text;
        if (mic == null) {
            text = "";
        } else {
            text = mic;
        }
        // Only mic is styled, and a single space separates it from mics: for mic "65.2" and mics
        // "kg" the styled range is 0 to 4 of "65.2 kg".
        SpannableString spannableString = new SpannableString(text
                + " " + mics);
        // resId goes straight into ForegroundColorSpan, so it is used as a color value. id is
        // handed to LeafUtil.dp2px, and the result becomes the absolute text size.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resId);
        spannableString.setSpan(foregroundColorSpan, 0, text
                .length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        android.text.style.AbsoluteSizeSpan span = new android.text.style.AbsoluteSizeSpan(LeafUtil.dp2px(context, id));
        spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 两部分大小设置
     *
     * @param resId 颜色
     */
    public static SpannableString setTextbignadsmallbigsmall(final Context context, String mic1, String txtic, int resId, int dp, String mic1s, String txtics) {
        String text;
        if (mic1 == null) {
            text = "";
        } else {
            text = mic1;
        }

        // The layout is "mic1 mic1s txtic txtics" with one space between parts. mic1s and txtic
        // must be non-null because their lengths are read for the offsets below.
        SpannableString spannableString = new SpannableString(text + " " + mic1s + " "
                + txtic + " " + txtics);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resId);
        spannableString.setSpan(foregroundColorSpan, 0, text
                .length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        android.text.style.AbsoluteSizeSpan span = new android.text.style.AbsoluteSizeSpan(LeafUtil.dp2px(context, dp));
        spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(resId);
        // The +2 skips the two spaces before txtic. With mic1 "65.2", mic1s "kg" and txtic "12",
        // the text starts "65.2 kg 12", and the second range runs from 4 + 2 + 2 = 8 to 10,
        // exactly over "12".
        spannableString.setSpan(foregroundColorSpan2, text.length() + mic1s.length() + 2, text
                .length() + mic1s.length() + txtic.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        android.text.style.AbsoluteSizeSpan span1 = new android.text.style.AbsoluteSizeSpan(LeafUtil.dp2px(context, dp));
        spannableString.setSpan(span1, text.length() + mic1s.length() + 2, text
                .length() + mic1s.length() + txtic.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    public static String modeltoString(Context context, int integer) {
        String st;
        // Code 3 gives the pregnancy mode text, 1 the athlete text, and every other value the
        // general text.
        if (integer == 3) {
            st = context.getResources().getString(R.string.body_fat_scale_mode_pregnancy);
        } else if (integer == 1) {
            st = context.getResources().getString(R.string.body_fat_scale_mode_athlete);
        } else {
            st = context.getResources().getString(R.string.body_fat_scale_mode_general);
        }
        return st;
    }

    public static int modeltoint(Context context, String integer) {
        // Compares against the localized strings, so the input must be text from the same
        // resources in the current language, and a null input throws NullPointerException. Any
        // text other than the general or athlete string, including the pregnancy string, returns
        // 3.
        if (integer.equals(context.getResources().getString(R.string.body_fat_scale_mode_general))) {
            return 1;
        } else if (integer.equals(context.getResources().getString(R.string.body_fat_scale_mode_athlete))) {
            return 2;
        } else {
            return 3;
        }
    }


    public static int getAge(String birthDay) throws Exception {
        // Delegates to TimeUtils, and any exception it raises passes to the caller.
        return TimeUtils.getAge(birthDay);
    }

    private static Date parseDate(String str) throws Exception {

        // The separator picks the pattern: "1990-05-20" uses yyyy-MM-dd and "1990/05/20" uses
        // yyyy/MM/dd. Text with neither separator gives null rather than an exception.
        if (str.contains("-")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return sdf.parse(str);
        } else if (str.contains("/")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            return sdf.parse(str);
        } else {
            return null;
        }


    }

    /**
     * 根据出生日期，算周岁年龄
     */
    private static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        // Today's fields are read before setTime replaces the calendar's instant with the birth
        // date, so one Calendar serves for both.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and takes one off while this year's birthday is still
        // ahead. Born 2000-08-20 and checked on 2024-05-10, 24 becomes 23 because May comes before
        // August.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow <= dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (spValue * fontScale + 0.5f);
    }
}
