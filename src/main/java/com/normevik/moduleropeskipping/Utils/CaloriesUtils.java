package com.normevik.moduleropeskipping.Utils;

import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AllUnitUtils;

/**
 * @class describe 卡路里计算工具类
 */
public class CaloriesUtils {
    private int lastNum = 0;//上一次运动的数值
    private long lastTime = 0;//上一次的时间
    private float calories = 0;//卡路里
    private float weight;//体重
    private long currentTime = 0;//当前时间

    public CaloriesUtils(User user) {
        try {
            // A null or zero weight leaves weight at 0, so every calorie result from this object
            // is 0.
            if (user.getWeight() == null || user.getWeight().equals("0") || user.getWeight().equals("0.0")) {
                return;
            }
            // Unit 0 is used as stored; any other unit is converted to kg first. Any parse failure
            // falls back to 45.5.
            if (Integer.parseInt(user.getWeightUnit()) == 0) {
                weight = Float.parseFloat(user.getWeight());
                return;
            }
            weight = Float.parseFloat(AllUnitUtils.getWeightToKg(Integer.parseInt(user.getWeightUnit()), user.getWeight(), 1));
        } catch (Exception e) {
            e.printStackTrace();
            weight = 45.5f;
        }
    }

    /**
     * 计算卡路里
     *
     * @param num 次数
     * @param t   当前时间
     * @return 累计卡路里
     */
    public int getCalories(int num, long t) {
        int deltaNum = num - lastNum;
        // The first call counts as one second. Under a second later timePass is 0, so paces
        // becomes Infinity and nothing is added.
        long timePass = lastTime == 0 ? 1 : (t - lastTime) / 1000;
        if (deltaNum > 0) {
            float paces = deltaNum * 1.0f / timePass;//步率
            // MET × kg × 3.5 / 200 is kcal per minute, then ÷ 60 × seconds. Example: 60 kg at 2
            // jumps/s gives 12.7 MET, 13.3 kcal/min, about 6.7 kcal over 30 s.
            calories += getMET(paces) * weight * 3.5f / 200f / 60 * timePass;
            lastNum = num;
            lastTime = t;
        }
        // Time is advanced even with no new jumps, so idle time is never charged later.
        lastTime = t;
        return Math.round(calories);
    }

    /**
     * 计算开始跳绳卡路里使用
     *
     * @return 累计卡路里
     */
    public int getStartOtherCalories(int speed, long timePass) {
        calories += getMET(speed * 1.0f / timePass) * weight * 3.5f / 200f / 60 * timePass;
        lastNum = speed;
        return Math.round(calories);
    }

    /**
     * 总卡路里计算
     *
     * @param frequency 每分钟次数
     * @param time      时长（秒）
     * @return 总卡路里
     */
    public int getAllCalories(int frequency, int time) {
        float allcalories;
        // Per-minute frequency is turned into per-second so it matches the getMET thresholds. The
        // result is truncated, not rounded.
        float paces = frequency / 60f;
        allcalories = getMET(paces) * weight * 3.5f / 200f / 60 * time;
        return (int) allcalories;
    }

    /**
     * 清除数据
     */
    public void onCleared() {
        lastNum = 0;
        lastTime = 0;
        calories = 0;
        currentTime = 0;
    }

    //根据频次区间，设置不同的运动代谢当量
    private float getMET(float paces) {
        // Thresholds are about 1.67 and 2.67 jumps per second, that is 100 and 160 per minute.
        if ((2500f / 1500f) > paces) {
            return 11.3f;
        } else if ((4000f / 1500f) > paces) {
            return 12.7f;
        }
        return 14.7f;

    }
}
