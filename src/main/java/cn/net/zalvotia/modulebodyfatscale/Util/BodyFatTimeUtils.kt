/*
 * Absolute gap between two millisecond timestamps, truncated to whole seconds.
 */
package cn.net.zalvotia.modulebodyfatscale.Util

fun getDifferenceTimeToS(timeOne: Long, timeTwo: Long): Long {
    val diff = Math.abs(timeOne - timeTwo)//得到两个日期之间跨越的毫秒数
    return diff / 1000//转换为秒（比毫秒大的单位略去不算，所以这里没有模）
}
