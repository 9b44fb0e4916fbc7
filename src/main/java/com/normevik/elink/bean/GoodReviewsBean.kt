/*
 * Counts how many consecutive calendar days the app was opened and decides when the good-review
 * prompt may show. addListTime advances or resets the streak by comparing local midnights.
 * getSatisfyDayNum checks that streak against a 31-day cooldown. clearListTime stores a version,
 * and both other methods ignore calls that pass that same version.
 */
package com.normevik.elink.bean

import java.util.Calendar

class GoodReviewsBean(private val continuousDayNum: Int = 5) {

    var num: Int = 1//连续打开的天数
    var version: String = ""//清空记录时的版本号
    var oldTime: Long = 0
    var oldGoodTime: Long = 0//最后一次提示好评弹窗的时间

    //按当前时间记录连续天数
    fun addListTime(newVersion: String) {
        addListTime(System.currentTimeMillis(), newVersion)
    }

    //按指定时间记录连续天数
    private fun addListTime(newTime: Long, newVersion: String) {
        if (version.equals(newVersion, true)) {
            return
        }
        val newZeroStamp = getZeroStamp(newTime)
        // Both stamps are local midnights, so a call yesterday and then today gives exactly
        // 86,400,000 ms and increments num. The same day gives 0 and is ignored. A longer gap, or
        // the first call from oldTime 0, resets num to 1.
        val elapsed = newZeroStamp - oldTime
        if (elapsed == 24 * 60 * 60 * 1000L) {
            //刚好多一天
            num++
            oldTime = newZeroStamp
            return
        }
        if (elapsed == 0L) {
            //时间未变,忽略不计
            return
        }
        //不是连续的天数需要重新计算
        num = 1
        oldTime = newZeroStamp
    }

    //获取是否满足天数
    fun getSatisfyDayNum(newVersion: String): Boolean {
        if (version.equals(newVersion, true)) {
            return false
        }
        //是否超过30天  超过30天允许再次提示好评
        if (System.currentTimeMillis() - oldGoodTime < 31 * 24 * 60 * 60 * 1000L) {
            return false
        }
        // This is exact equality: with the default of 5 it is true on the fifth day of a streak
        // but not on the sixth.
        val satisfied = num == continuousDayNum
        if (satisfied) {
            //天数满足 记录当前时间戳
            oldGoodTime = System.currentTimeMillis()
        }
        return satisfied
    }

    //清空记录
    fun clearListTime(newVersion: String) {
        version = newVersion
        num = 0
        oldTime = 0
    }

    //获取某一天零点的时间戳
    private fun getZeroStamp(stamp: Long): Long {
        //获取某一天的零点
        val instance = Calendar.getInstance()
        instance.timeInMillis = stamp
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0
        return instance.timeInMillis
    }
}
