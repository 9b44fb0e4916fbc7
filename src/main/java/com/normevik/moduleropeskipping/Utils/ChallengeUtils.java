/*
 * Maps a numbered challenge type (1 to 15) to its jump-rope goal in two places. getChallengeConfig
 * writes the mode and target value as extras onto a caller's Intent. isChallengeUtilsSuccess later
 * judges a finished session against that type's thresholds. The two switches use the same type
 * numbers but are separate tables, so changing one challenge's goal means editing both. Neither
 * method keeps state; the caller passes the type to each.
 */
package com.normevik.moduleropeskipping.Utils;

import android.content.Intent;

/**
 * @class describe 挑战工具类
 */

public class ChallengeUtils {
    /**
     * 获取挑战设置值
     *
     * @param type   挑战类型
     * @param intent 要写入设置的Intent
     */
    public static Intent getChallengeConfig(int type, Intent intent) {
        // The type is always written, even for numbers the switch below does not handle; for those
        // the Intent gets no mode or value extras. The passed Intent is changed in place and the
        // same object is returned.
        intent.putExtra("activity_challenge_type", type);
        // activity_mode: 3 按次数, 2 按时间
        switch (type) {
            // Case labels are not in numeric order (9 before 7; 13 before 12 and 11), but a switch
            // matches by value, so the order has no effect. For example, type 1 yields mode 3 with
            // value 50, a 50-jump count goal.
            case 1:
                intent.putExtra("activity_mode", 3);
                intent.putExtra("activity_mode_value", 50);
                break;
            case 2:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 60);
                break;
            case 3:
                intent.putExtra("activity_mode", 3);
                intent.putExtra("activity_mode_value", 150);
                break;
            case 4:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 180);
                break;
            case 5:
                intent.putExtra("activity_mode", 3);
                intent.putExtra("activity_mode_value", 500);
                break;
            case 6:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 300);
                break;
            case 8:
                intent.putExtra("activity_mode", 3);
                intent.putExtra("activity_mode_value", 1000);
                break;
            case 9:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 600);
                break;
            case 7:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 600);
                break;
            case 10:
                intent.putExtra("activity_mode", 3);
                intent.putExtra("activity_mode_value", 1500);
                break;
            case 13:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 900);
                break;
            case 12:
                intent.putExtra("activity_mode", 3);
                intent.putExtra("activity_mode_value", 2000);
                break;
            case 11:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 900);
                break;
            case 14:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 1200);
                break;
            case 15:
                intent.putExtra("activity_mode", 2);
                intent.putExtra("activity_mode_value", 1200);
                break;
        }
        return intent;
    }

    /**
     * 是否挑战成功
     *
     * @param type         挑战类型
     * @param currentTime  当前时间
     * @param currentCount 当前次数
     * @param isTimeOut    是否超时
     * @return 挑战是否成功
     */
    public static boolean isChallengeUtilsSuccess(int type, int currentTime, int currentCount, boolean isTimeOut) {
        // Three kinds of rule appear: count only (sometimes failing on timeout), a count reached
        // within a time limit, and time only. For example, type 4 with currentCount 300 and
        // currentTime 175 gives true, the same count at 185 gives false, and 299 jumps gives false
        // whatever the time.
        switch (type) {
            case 1://（不超时完成50个）
                // Only types 1 and 3 look at isTimeOut; every other case ignores it.
                if (isTimeOut) {
                    return false;
                } else {
                    return currentCount >= 50;
                }
            case 2://（需要60秒完成100个）
                if (currentCount >= 100) {
                    return currentTime <= 60;
                }
                return false;
            case 3://（不超时完成150个）
                if (isTimeOut) {
                    return false;
                } else {
                    return currentCount >= 150;
                }
            case 4://（需要180秒完成300个）
                if (currentCount >= 300) {
                    return currentTime <= 180;
                }
                return false;
            case 5://（完成500个）
                return currentCount >= 500;
            case 6://（需要300秒完成700个）
                if (currentCount >= 700) {
                    return currentTime <= 300;
                }
                return false;
            case 8://（完成1000个）
                return currentCount >= 1000;
            case 9://（需要600秒完成1200个）
                if (currentCount >= 1200) {
                    return currentTime <= 600;
                }
                return false;
            case 7://（需要完成600秒）
                // Types 7, 11 and 14 check time alone, so any count passes once currentTime
                // reaches the target: 600 returns true here and 599 returns false.
                return currentTime >= 600;
            case 10://（完成1500个）
                return currentCount >= 1500;
            case 13://（需要900秒完成2200个）
                if (currentCount >= 2200) {
                    return currentTime <= 900;
                }
                return false;
            case 12://（完成2000个）
                return currentCount >= 2000;
            case 11://（需要完成900秒）
                return currentTime >= 900;
            case 14://（需要完成1200秒）
                return currentTime >= 1200;
            case 15://（需要1200秒完成3000个）
                if (currentCount >= 3000) {
                    return currentTime <= 1200;
                }
                return false;
        }
        // A type with no case here counts as success.
        return true;
    }

}
