/*
 * Turns a newest-first list of temperature/humidity records into three parallel chart series
 * (Celsius, Fahrenheit, humidity) for a day, week, month or year view. Each Create call samples
 * the records at a fixed interval in HourMin. createXLine then lays out a backward-running time
 * axis from the end of the period, adds labels, fills slots that match the next remaining sample
 * and drops leading empty slots. Results go into the caller-supplied map under keys derived from
 * type, and an optional PreloadedData listener gets the day series early.
 */
package com.normevik.modulehygrothermograph.View;

import android.content.Context;

import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.modulehygrothermograph.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class GrapLineSildeUtils {
    /**
     * Key offsets: type + 200 holds the Celsius series, type + 100 the Fahrenheit series, and type
     * alone the humidity series.
     */
    public static final int type_C = 200;
    public static final int type_F = 100;
    /**
     * 星期字符数组
     */
    private String[] weeks;
    /**
     * 月字符数组
     */
    private String[] months;

    /**
     * Owned by the caller and filled in place; each call replaces the three entries for its type.
     */
    private HashMap<Integer, List<GraphLineSlideBean>> lineHashMap;
    private PreloadedData preloadedData;

    /**
     * preloadedData may be null, which turns off the early callback.
     */
    public GrapLineSildeUtils(Context context, HashMap<Integer, List<GraphLineSlideBean>> lineHashMap, PreloadedData preloadedData) {
        weeks = context.getResources().getStringArray(R.array.humiture_week);
        months = context.getResources().getStringArray(R.array.humiture_month);
        this.lineHashMap = lineHashMap;
        this.preloadedData = preloadedData;
    }

    /**
     * 按照小时和分钟对数据分组
     *
     * @param listT 排序好的数据列表
     */
    public void CreateDay(List<TempHumidityNew> listT, long second, int type) {
        //日
        HourMin(listT, second, type);

    }

    /**
     * All four Create methods do the same work; only type (0 day, 1 week, 2 month, 3 year) changes
     * the axis. second is both the sampling interval and the slot step, in milliseconds like
     * createTime.
     */
    public void CreateWeek(List<TempHumidityNew> listT, long second, int type) {
        //周
        HourMin(listT, second, type);

    }

    public void CreateMonth(List<TempHumidityNew> listT, long second, int type) {
        //月
        HourMin(listT, second, type);
    }

    public void CreateYear(List<TempHumidityNew> listT, long second, int type) {
        //年
        HourMin(listT, second, type);

    }

    /**
     * 按间隔筛选数据并生成x轴数据
     */
    private HashMap HourMin(List<TempHumidityNew> listT, long second, int type) {
        // listT must be non-empty and ordered newest first, since get(0) throws on an empty list.
        // The first record is always kept, then each record at least second older than the last
        // kept one; e.g. with 60000 and records at 10:00:30, 10:00:10 and 09:59:20, the first and
        // third are kept.
        List<GraphLineSlideBean> listTemps = new ArrayList<>();
        long nowTime = listT.get(0).getCreateTime();
        addFirstRecord(listT.get(0), listTemps);
        for (int i = 1; i < listT.size(); i++) {
            GraphLineSlideBean temp = new GraphLineSlideBean();
            TempHumidityNew temp1 = listT.get(i);
            // Subtracting the current record's time from the last kept one relies on descending
            // order; ascending input keeps only the first record.
            if (nowTime - temp1.getCreateTime() >= second) {
                nowTime = temp1.getCreateTime();
                // Truncating to the minute lets sample times line up with the minute-aligned slots
                // built in createXLine.
                temp.setTime(getMinTime(temp1.getCreateTime()));
                temp.setValue(temp1.getTempC());
                temp.setValueF(temp1.getTempF());
                temp.setValueAssist(temp1.getHumidity());
                listTemps.add(temp);
            }
        }
        return createXLine(type, listTemps, second);

    }

    /**
     * 添加第一条记录
     */
    private void addFirstRecord(TempHumidityNew tempNow, List<GraphLineSlideBean> listTemps) {
        GraphLineSlideBean temp1 = new GraphLineSlideBean();
        temp1.setTime(getMinTime(tempNow.getCreateTime()));
        temp1.setValue(tempNow.getTempC());
        temp1.setValueAssist(tempNow.getHumidity());
        temp1.setValueF(tempNow.getTempF());
        listTemps.add(temp1);
    }

    /**
     * @param type
     * @param list
     * @param second 设置x轴间隔时间
     */
    private HashMap createXLine(int type, List<GraphLineSlideBean> list, long second) {
        //设置时间误差
        int afterDifference = 0;
        //x轴坐标个数
        long lineCoordinateCount = 0;
        //x轴左边界time
        long timeMin = 0;
        //x轴时间跨度
        long timeMax = 0;
        //第一条记录起始时间
        long timeStart = list.get(0).getTime();
        //最后一条记录时间
        long timeDataEnd = list.get(list.size() - 1).getTime();
        //显示x轴文字的间隔
        long minSecond = 86400000;
        // Slots start at timeMin and step back by second, with three beans per slot (one per
        // series) that start at the placeholder -100. timeMin is the next local midnight after the
        // newest sample, or the first day of the next month for the year view. timeMax is the span
        // kept before timeMin, minSecond is the label spacing and afterDifference is the matching
        // tolerance on either side of a slot. Matched samples are removed from list.
        switch (type) {
            case 0:
                timeMin = getTomorrowTime(timeStart);
                lineCoordinateCount = 86400;
                minSecond = 8 * 60 * 60 * 1000;//8小时
                timeMax = 86400 * 1000;//一天
                afterDifference = 60 * 1000;//误差一分钟
                break;
            case 1:
                timeMin = getTomorrowTime(timeStart);
                lineCoordinateCount = 86400 * 6;
                minSecond = 86400 * 1000;//一天
                timeMax = 604800 * 1000;//一周
                afterDifference = 10 * 60 * 1000;//误差十分钟
                break;
            case 2:
                timeMin = getTomorrowTime(timeStart);
                lineCoordinateCount = 86400 * 18;
                minSecond = 604800 * 1000;//一周
                timeMax = 30L * 86400 * 1000;//一月
                afterDifference = 60 * 60 * 1000;//误差1小时
                break;
            case 3:
                timeMin = getTomorrowYearTime(timeStart);
                lineCoordinateCount = 86400 * 18;
                minSecond = 86400000L * getMonthDay(timeMin);//一个月
                timeMax = 365L * 24 * 60 * 60 * 1000;//一年
                afterDifference = 43200000;//12小时误差
                break;
            default:
                break;
        }
        //上一个显示x轴文字的时间
        long lastShowTime = timeMin;

        //x轴坐标个数---每日为86400；每周为 86400*6
        List<GraphLineSlideBean> listTimes = new ArrayList<>();
        List<GraphLineSlideBean> listTimesC = new ArrayList<>();
        List<GraphLineSlideBean> listTime = new ArrayList<>();
        for (int i = 0; i < lineCoordinateCount; i++) {
            GraphLineSlideBean timeC = new GraphLineSlideBean();
            GraphLineSlideBean time = new GraphLineSlideBean();
            GraphLineSlideBean timeF = new GraphLineSlideBean();
            timeC.setTime(timeMin - (second) * i);
            timeC.setValue(-100.0F);
            time.setTime(timeMin - (second) * i);
            time.setValue(-100.0F);
            timeF.setTime(timeMin - (second) * i);
            timeF.setValue(-100.0F);
            // A slot gets a label when it is at least minSecond older than the previous labelled
            // slot; e.g. the day view with 60000 ms slots labels every 480th slot, i.e. 16:00,
            // 08:00 and 00:00.
            if (lastShowTime - timeC.getTime() >= minSecond) {
                lastShowTime = timeC.getTime();
                switch (type) {
                    case 0:
                        timeC.setShowTime(getDateString(timeC.getTime()));
                        time.setShowTime(getDateString(time.getTime()));
                        timeF.setShowTime(getDateString(timeF.getTime()));
                        break;
                    case 1:
                        timeC.setShowTime(weeks[getWeek(timeC.getTime())]);
                        time.setShowTime(weeks[getWeek(time.getTime())]);
                        timeF.setShowTime(weeks[getWeek(timeF.getTime())]);
                        break;
                    case 2:
                        timeC.setShowTime(getMonthDayString(timeC.getTime()));
                        time.setShowTime(getMonthDayString(time.getTime()));
                        timeF.setShowTime(getMonthDayString(timeF.getTime()));
                        break;
                    default:
                        break;
                }
            }

                /*年显示月份*/
            if (type == 3) {
                // For the year view the labels above are discarded. A month name goes on the first
                // slot and wherever the month differs from the previous kept slot's.
                timeC.setShowTime(null);
                time.setShowTime(null);
                timeF.setShowTime(null);
                int month = getMonth(timeC.getTime());
                if (listTimes.size() > 0) {
                    int month1 = getMonth(listTimes.get(listTimes.size() - 1).getTime());
                    if (month1 != month) {
                        timeC.setShowTime(months[month]);
                        time.setShowTime(months[month]);
                        timeF.setShowTime(months[month]);
                    }
                } else {
                    timeC.setShowTime(months[month]);
                    time.setShowTime(months[month]);
                    timeF.setShowTime(months[month]);
                }
            }
            // A slot is kept while it is no older than the oldest sample or still within timeMax
            // of timeMin; the axis stops at the first slot older than both.
            if (timeC.getTime() >= timeDataEnd) {
                listTimes.add(timeC);
                listTimesC.add(time);
                listTime.add(timeF);
            } else if (timeC.getTime() >= timeMin - timeMax) {
                listTimes.add(timeC);
                listTimesC.add(time);
                listTime.add(timeF);
            } else {
                break;
            }
        }

        //true为尚未匹配到数据
        boolean isFirst = true;
        for (int i = 0; i < listTimes.size(); i++) {
            GraphLineSlideBean temp = listTimes.get(i);
            GraphLineSlideBean timeC = listTimesC.get(i);
            GraphLineSlideBean timeF = listTime.get(i);
            // A new iterator for each slot means only the head of the remaining samples is tested,
            // so samples and slots must both run newest first.
            Iterator<GraphLineSlideBean> iterator = list.iterator();
            //只与剩余数据的第一条进行匹配
            if (iterator.hasNext()) {
                GraphLineSlideBean temp1 = iterator.next();
                //判断时间，匹配数据
                if (temp.getTime() + afterDifference >= temp1.getTime() && temp.getTime() - afterDifference <= temp1.getTime()) {
                    temp.setTime(temp1.getTime());
                    timeC.setTime(temp1.getTime());
                    timeF.setTime(temp1.getTime());
                    temp.setValue(temp1.getValue());
                    timeC.setValue(temp1.getValueF());
                    timeF.setValue(temp1.getValueAssist());
                    iterator.remove();
                    isFirst = false;
                } else {
                    //尚未匹配到任何数据时，删除该坐标
                    if (isFirst) {
                        // Slots newer than the first match are removed, and i steps back so the
                        // next slot lands at the same index; e.g. a newest sample at 14:32 drops
                        // every day-view slot from 23:59 down to 14:33. After the first match,
                        // unmatched slots stay at -100 as gaps.
                        listTimes.remove(temp);
                        listTimesC.remove(timeC);
                        listTime.remove(timeF);
                        i--;
                    }
                }
            }
            if (preloadedData != null) {//处理第一页数据渲染(当type==0并且为第一页数据时返回预渲染数据)
                // Fires once, at index 720 in the day view (12 hours of one-minute slots). It
                // passes the Celsius, humidity and Fahrenheit lists while they are still being
                // filled.
                if (type == 0 && i == 720) {
                    preloadedData.onPreLoadeSuccessTemp(listTimes, listTime, listTimesC);
                }
            }
        }
        lineHashMap.put(type + type_C, listTimes);
        lineHashMap.put(type + type_F, listTimesC);
        lineHashMap.put(type, listTime);
        return lineHashMap;
    }

    /**
     * 获取当前时间的第二天0点的时间
     *
     * @param currentDate
     * @return
     */
    private long getTomorrowTime(long currentDate) {
        // Formatting and reparsing the day gives local midnight, then 24 hours are added; e.g.
        // 14:32 gives the following 00:00. Returns the input unchanged if parsing fails.
        Date date = new Date(currentDate);
        String tm = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(tm);
        String da = sdf.format(Long.valueOf(date.getTime()));
        long time = 0;
        try {
            Date date1 = sdf.parse(da);
            time = date1.getTime();
            long second = 86400000;
            time = time + second;
        } catch (ParseException e) {
            time = currentDate;
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取当前时间的分钟级别时间
     *
     * @param currentDate
     * @return
     */
    private long getMinTime(long currentDate) {
        // The format/parse round trip drops seconds and milliseconds; e.g. 14:32:47.500 becomes
        // 14:32:00.000.
        Date date = new Date(currentDate);
        String tm = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(tm);
        String da = sdf.format(Long.valueOf(date.getTime()));
        long time = 0;
        try {
            Date date1 = sdf.parse(da);
            time = date1.getTime();
        } catch (ParseException e) {
            time = currentDate;
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取当前时间的下个月第一天0点的时间
     *
     * @param currentDate
     * @return
     */
    private long getTomorrowYearTime(long currentDate) {
        // Adds (days in month − day of month + 1) days to today's midnight; e.g. day 20 of a
        // 30-day month adds 11 days and lands on the first of the next month.
        Date date = new Date(currentDate);
        String tm = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(tm);
        String da = sdf.format(Long.valueOf(date.getTime()));
        long time = 0;
        try {
            int monthDay = getMonthDay(currentDate);
            Date date1 = sdf.parse(da);
            time = date1.getTime();
            SimpleDateFormat sdfD = new SimpleDateFormat("dd");
            String sdfD1 = sdfD.format(Long.valueOf(date.getTime()));
            long dayCount = monthDay - Integer.parseInt(sdfD1) + 1;
            long second = 24 * 60 * 60 * 1000;
            time = time + second * (dayCount);
        } catch (ParseException e) {
            time = currentDate;
            e.printStackTrace();
        }
        return time;
    }

    private static String getDateString(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        return sdf.format(date);
    }

    private static String getMonthDayString(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * 获取星期几
     *
     * @param tm 时间
     * @return 星期数据
     */
    private static int getWeek(long tm) {
        // Maps Calendar's Sunday=1..Saturday=7 to 0..6 with Sunday at 0, the index into weeks.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(tm));
        int w = cal.get(Calendar.DAY_OF_WEEK);
        switch (w) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * 获取当前时间是所在年的第几月
     *
     * @param tm 时间
     * @return 月
     */
    private static int getMonth(long tm) {
        // Returns the zero-based month index into months, read in the default time zone.
        int month = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.US);
        month = Integer.parseInt(sdf.format(Long.valueOf(tm))) - 1;
        return month;
    }

    /**
     * 获取当前时间所在月的天数
     *
     * @param tm 时间
     * @return 天数
     */
    private static int getMonthDay(long tm) {
        // 31 for the seven long months and 30 for the other non-February months; February is 28,
        // or 29 when the year divides by 4.
        int monthDay = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.US);
        int month = Integer.parseInt(sdf.format(Long.valueOf(tm)));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy", Locale.US);
        int year = Integer.parseInt(sdf1.format(Long.valueOf(tm)));
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                monthDay = 31;
                break;
            case 2:
                monthDay = 28;
                if (year % 4 == 0) {
                    monthDay = 29;
                }
                break;
            default:
                monthDay = 30;
                break;
        }
        return monthDay;
    }

    /**
     * Receives the partial day series early so the first screen can render before the whole axis
     * is built.
     */
    public interface PreloadedData {
        void onPreLoadeSuccessTemp(List<GraphLineSlideBean> listTimes, List<GraphLineSlideBean> list, List<GraphLineSlideBean> listTimesC);

    }


}
