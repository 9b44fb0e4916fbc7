/*
 * Static helpers for turning epoch milliseconds into date and time text, building styled
 * SpannableStrings, checking numeric text with regular expressions, computing an age, and
 * converting dp to pixels. Each time method creates its own SimpleDateFormat, which uses the
 * default locale and time zone. In the span builders only the number part is coloured and resized;
 * the unit text keeps the view's own style. No state is shared between calls.
 */
package zalvotia.net.modulebroadcastscale.Util;

import zalvotia.net.modulebroadcastscale.R;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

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

	public static String longtostr(long time){
		// Formats in the device's default time zone, so the same instant can show a different day
		// on another device.
		SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(new Date(time));
	}
	public static int getYear(){
		SimpleDateFormat format= new SimpleDateFormat("yyyy");
		// Formats only the year and parses that text back into an int.
		return Integer.valueOf(format.format(new Date(System.currentTimeMillis())));
	}
	public static String getdatestr(){
		SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(System.currentTimeMillis()));
	}
	public static String gettimestr(){
		SimpleDateFormat format= new SimpleDateFormat("HH:mm");
		return format.format(new Date(System.currentTimeMillis()));
	}

	public static String longtoDate(long time){
		SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(time));
	}
	public static String longtoDate_1(long time){
		SimpleDateFormat format= new SimpleDateFormat("yyyy/MM/dd");
		return format.format(new Date(time));
	}
	public static String longtoDay(long time){
		SimpleDateFormat format= new SimpleDateFormat("dd");
		return format.format(new Date(time));
	}
	public static String longtoMonth(long time){
		SimpleDateFormat format= new SimpleDateFormat("yyyy-MM");
		return format.format(new Date(time));
	}
	public static String longtoday_time(long time){
		SimpleDateFormat format= new SimpleDateFormat("MM-dd HH:mm");
		return format.format(new Date(time));
	}
	public static String longtotime(long time){
		SimpleDateFormat format= new SimpleDateFormat("HH:mm");
		return format.format(new Date(time));
	}
	 public static String longtotime_1(long time){
		 SimpleDateFormat format= new SimpleDateFormat("HH:mm:ss");
		 return format.format(new Date(time));
	 }
	 public static String longtomonth_day(long time){
		 SimpleDateFormat format= new SimpleDateFormat("MM/dd");
		 return format.format(new Date(time));
	 }

	public static String sextostr(Context context, int sex){
		// Only 1 maps to the male string; any other value, including 0 or an unknown code, gives
		// the female string.
		if(sex==1){
			return  context.getResources().getString(R.string.male);
		}else {
			return  context.getResources().getString(R.string.female);
		}
	}
    public static boolean isNumeric(String str) {
        // Needs an optional sign, then digits, then optionally a dot followed by digits: "12" and
        // "-3.5" match, while ".5" and "12." do not.
        Pattern compile = Pattern.compile("^(\\-|\\+)?\\d+(\\.\\d+)?$");
        return compile.matcher(str).matches() ? true : false;
    }

	/**
	 * 判断是否是数字和小数点
	 */
	public static boolean isNumer(String s) {
		// Besides "12.5" this accepts ".5" and "-.5". The second branch needs digits after the
		// point, so "" and a lone "+" or "-" do not match.
		Pattern pattern = Pattern.compile("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+)))$");
		Matcher match = pattern.matcher(s);
		return match.matches() ? true : false;
	}

	/**
	 * 将数据转换成long
	 * @param dateStr
	 * @param format
	 * @return
	 * @throws ParseException
	 */
	public static long strdateTolong(String dateStr, String format) throws ParseException {
		// The pattern comes from the caller; text that does not fit it throws ParseException to
		// the caller.
		Date date=new SimpleDateFormat(format).parse(dateStr);
		long ts = date.getTime();
		return date.getTime();
	}
	/**
	 * 时间 体重 体脂率 历史记录文字适配
	 * @param data 时间
	 * @param color 颜色
	 * @param size 字体大小
	 * @param unit 字体单位
	 * @param num 显示的数据
	 */
	public static SpannableString setAdapterHistoryText(String data, int color, int size, String unit, String num) {
		SpannableString msp = null;
		// The text is data + unit + newline + num, and both spans cover only data's characters:
		// data "65.2" gives the range 0 to 4. AbsoluteSizeSpan(int) takes pixels.
		msp = new SpannableString(data+unit+"\n"+num);
		msp.setSpan(new ForegroundColorSpan(color), 0, data.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		msp.setSpan(new AbsoluteSizeSpan(size), 0, data.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return msp;
	}
	/**
	 * 页面 上调数据适配单位
	 * @param data
	 * @return
	 */
	public static SpannableString setTextbignadsmall(Context context, String data, int size, int dp, String unit) {
		SpannableString msp = null;
		// A null data becomes the text "null" through concatenation, while the zero-length range
		// below leaves it unstyled.
		msp = new SpannableString(data + " " +unit);
		int length=0;
		if(data==null){
			length=0;
		}else {
			length=data.length();
		}
		// The argument passed as size becomes the text colour, and dp, converted to pixels,
		// becomes the font size.
		msp.setSpan(new ForegroundColorSpan(size), 0, length,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		msp.setSpan(new AbsoluteSizeSpan(LeafUtil.dp2px(context, dp)), 0,length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return msp;
	}

	public static SpannableString setTextbignadsmallbigsmall(Context context, String data, String data1, int size, int dp, String unit, String unit1) {
		SpannableString msp = null;
		msp = new SpannableString(data + " " + unit + " " + data1 + " " + unit1);

		msp.setSpan(new ForegroundColorSpan(size), 0, data.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		msp.setSpan(new AbsoluteSizeSpan(LeafUtil.dp2px(context, dp)), 0, data.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		// The second number starts after data, a space, unit and a space: for "5 st 3 lb", 1 + 2 +
		// 2 = 5, which is the index of "3".
		msp.setSpan(new ForegroundColorSpan(size), data.length() + unit.length() + 2, data.length() + unit.length() + data1.length() + 2,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		msp.setSpan(new AbsoluteSizeSpan(LeafUtil.dp2px(context, dp)), data.length() + unit.length() + 2, data.length() + unit.length() + data1.length() + 2,Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		return msp;
	}

	/**
	 * 获取年龄
	 * @param birthday 生日
	 * @return
	 */
	public static int getAge(String birthday) throws Exception {
		return TimeUtils.getAge(birthday);
	}

	/**
	 * 解析时间格式
	 * @param date 可以是yyyy-MM-dd 格式，可以是yyyy/MM/dd格式
	 * @return
	 * @throws Exception
	 */
	private static Date parseDate(String date) throws Exception {
		// The dash form is tried first; text with neither separator returns null rather than
		// throwing.
		if (date.contains("-")) {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
		} else if (date.contains("/")) {
			return new SimpleDateFormat("yyyy/MM/dd", Locale.US).parse(date);
		}
		return null;
	}

	private static int getAge(Date birthDay) {
		Calendar cal = Calendar.getInstance();
		if (cal.before(birthDay)) {        //出生日期晚于当前时间，无法计算
			throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
		}
		int yearNow = cal.get(Calendar.YEAR);
		int monthNow = cal.get(Calendar.MONTH);
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
		cal.setTime(birthDay);

		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

		// Starts from the difference in years and takes one off unless this year's birthday has
		// passed. Born in month 5 on day 10, with today in month 5 on day 10 and a difference of
		// 30, the result is 29, because an equal day also decrements.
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
		// 27.5 + 0.5, which is 28.
		return (int) (dp * scale + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Uses the display density, not a font scale, so it gives the same result as dp2px for the
		// same number.
		return (int) (spValue * scale + 0.5f);
	}


}
