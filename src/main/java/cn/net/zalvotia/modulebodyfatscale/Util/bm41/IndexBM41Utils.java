/*
 * Shared helpers for the per-measurement util classes. They parse a reading string into an
 * Integer, classify a number against ascending thresholds, expand thresholds into coloured
 * ScheduleViewBean ranges, and fall back to black text when the placeholder is shown. Callers
 * parse with getIntValue, pick a level with one of the two classifiers, then index their own
 * colour and status arrays with that level. IndexBean holds resource ids and the level so a
 * Context can resolve them later.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.ArrayList;
import java.util.List;

public class IndexBM41Utils {

    /**
     * This is the placeholder text for missing data. getColor and the callers compare against it
     * with equals to choose black text and to leave out the range list.
     */
    public static String NO_DATA = "--";

    /**
     * 值文本大小 Value text size
     */
    public static final int VALUE_TEXT_SIZE = 22;
    public static final int INDEX_HEART_RATE = 20;
    public static final int INDEX_MICRO_CIRCULATION = 21;
    public static final int INDEX_BLOOD_OXYGEN_SATURATION = 22;
    public static final int INDEX_HEART_RATE_VARIABILITY = 23;
    public static final int INDEX_ARRHYTHMIA = 24;
    public static final int INDEX_RESPIRATORY_RATE = 25;
    public static final int INDEX_BLOOD_PRESSURE = 26;
    public static final int INDEX_FATIGUE_STATE = 27;

    /**
     * Returns the index of the first threshold strictly greater than index, or sections.length if
     * there is none. Results span 0 to length, so companion arrays need length + 1 entries. With
     * {70, 80, 95}: 75 gives 1, 80 gives 2, and 100 gives 3.
     */
    protected static int getStateLessThan(float index, float[] sections) {
        for (int i = 0; i <  sections.length; i++) {
            if (index < sections[i]) {
                return i;
            }
        }
        return sections.length;
    }

    /**
     * Reads only the first two thresholds and needs at least two. Both ends belong to the middle
     * level; with {60, 100}: 59 gives 0, 100 gives 1, and 100.5 gives 2.
     */
    protected static int getStateMiddleEqual(float index, float[] sections) {
        if (index < sections[0]) {
            return 0;
        }
        if (index > sections[1]) {
            return 2;
        }
        return 1;
    }

    /**
     * Adds a 0 at the start and a closing end, which is max if given and otherwise three times the
     * last threshold. For example, {60, 100} with null becomes {0, 60, 100, 300}. When max is
     * null, at least one threshold is required.
     */
    protected static float[] formatSections(float[] sections,Float max){
        float[] newSections = new float[sections.length + 2];
        newSections[0] = 0f;
        System.arraycopy(sections,0,newSections,1,sections.length);
        if (max != null){
            newSections[newSections.length - 1] = max;
        }else {
            newSections[newSections.length - 1] = sections[sections.length - 1] * 3;
        }
        return newSections;
    }

    /**
     * Builds one range per colour from consecutive pairs of the expanded thresholds. So sections
     * needs at least colorResIds.length - 1 entries, and statusResIds at least as many entries as
     * there are colours. Ends are truncated to int before labelling, so 22.5 would show as 22.
     */
    protected static List<ScheduleViewBean> getSections(Context context, float[] sections, int[] colorResIds, int[] statusResIds, String unit){
        List<ScheduleViewBean> list = new ArrayList<>();
        float[] newSections = formatSections(sections, null);
        int index = 0;
        for (int i = 0; i < colorResIds.length; i++) {
            int start = (int) newSections[index ++];
            int end = (int) newSections[index];
            ScheduleViewBean scheduleViewBean = new ScheduleViewBean(ContextCompat.getColor(context, colorResIds[i]),
                    context.getString(statusResIds[i]),
                    start + unit,
                    start,
                    end + unit,
                    end);
            list.add(scheduleViewBean);
        }
        return list;
    }


    public static class IndexBean{
        int typeResId;
        float value;
        String showValue;
        String unit;
        // 状态索引，对应 statusResIds 和 colorResIds
        int status;
        int[] statusResIds ;
        int[] colorResIds;
        float[] sections;
        int tipsResId;

        public int getTypeResId() {
            return typeResId;
        }

        public void setTypeResId(int typeResId) {
            this.typeResId = typeResId;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int[] getStatusResIds() {
            return statusResIds;
        }

        public void setStatusResIds(int[] statusResIds) {
            this.statusResIds = statusResIds;
        }

        public int[] getColorResIds() {
            return colorResIds;
        }

        public void setColorResIds(int[] colorResIds) {
            this.colorResIds = colorResIds;
        }

        public float[] getSections() {
            return sections;
        }

        public void setSections(float[] sections) {
            this.sections = sections;
        }

        public int getTipsResId() {
            return tipsResId;
        }

        public void setTipsResId(int tipsResId) {
            this.tipsResId = tipsResId;
        }
    }


    /**
     * @explain: 空数据返回0，其他输出正常
     **/
    public static float getValueOrZero(Integer value) {
        if (value == null) {
            return 0;
        }
        return value;
    }


    /**
     * Black overrides the level colour whenever the placeholder is shown, so the index-0 colour
     * chosen for missing data is never displayed.
     */
    public static int getColor(String showData, int finalColor) {
        if (NO_DATA.equals(showData)) {
            return Color.BLACK;
        } else {
            return finalColor;
        }
    }

    /**
     * @explain: 获取int数值，空数据返回null
     **/
    public static Integer getIntValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Only whole numbers parse. Text such as "72.5" or " 72" throws; the stack trace is
            // printed and null is returned, the same result as for empty input.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @explain: 获取int数值，空数据返回0
     **/
    public static int getIntValueOrZero(Integer value) {
        if (value == null) {
            return 0;
        }
        return value;
    }

}
