/*
 * Declares one callback, jumpToSetGoal, taking a Boolean requestNetData flag.
 */
package cn.net.zalvotia.modulebodyfatscale.imp

/**
 * 功能介绍：跳转设置结果监听
 */
interface TargetWeightListener {
    fun jumpToSetGoal(requestNetData: Boolean)
}
