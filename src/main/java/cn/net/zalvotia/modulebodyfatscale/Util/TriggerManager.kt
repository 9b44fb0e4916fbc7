/*
 * Debounces keyed actions on the given scope: each key maps to at most one pending job, and the
 * action runs only once its delay passes without a new trigger or cancel.
 */
package cn.net.zalvotia.modulebodyfatscale.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 控制同一事件延迟
 */
class TriggerManager(private val scope: CoroutineScope) {

    private val delayJobs = mutableMapOf<String, Job>()

    /**
     * 触发延时事件，重复触发时重置
     * @param key 任务Key
     * @param delayMillis 延时毫秒数
     * @param action 需要执行的任务
     */
    fun triggerDelayedEvent(key: String, delayMillis: Long, action: () -> Unit) {
        // Cancelling the earlier job restarts the wait, so triggers at 0 and 300 ms with a 500 ms
        // delay run the action once, near 800 ms.
        delayJobs[key]?.cancel()
        delayJobs[key] = scope.launch {
            delay(delayMillis)
            // The identity check keeps a newer job stored under this key, and removing the entry
            // before the action makes hasEvent return false while the action runs.
            if (delayJobs[key] === coroutineContext[Job]) delayJobs.remove(key)
            action()
        }
    }

    /**
     * 取消延时
     * @param key 任务Key
     */
    fun cancelDelayedEvent(key: String) {
        delayJobs[key]?.cancel()
        delayJobs.remove(key)
    }

    /**
     * 是否有需要延时的任务
     * @param key 任务Key
     */
    fun hasEvent(key: String): Boolean {
        return delayJobs[key] != null
    }

    /**
     * 取消所有延时任务
     */
    fun cancelAllDelayedEvents() {
        delayJobs.values.forEach { it.cancel() }
        delayJobs.clear()
    }
}
