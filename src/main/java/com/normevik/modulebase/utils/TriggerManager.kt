/*
 * Runs keyed actions on a coroutine scope, either after a delay or throttled so that each key runs
 * at most once per interval. Both paths share the map of pending jobs per key. When throttle gets
 * a call that is too early, it defers it through triggerDelayedEvent. The deferred action then
 * records its run time in the last-execution map, which later throttle calls compare against.
 */
package com.normevik.modulebase.utils

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TriggerManager(
    private var scope: CoroutineScope
) {
    //延时事件，用于延迟事件
    private val delayJobs = mutableMapOf<String, Job>()
    //上次执行事件，可以用于检查是否小于间隔<intervalMillis，如果小于的话，就使用triggerDelayedEvent延迟事件
    private val lastExecuteElapsedMs = mutableMapOf<String, Long>()

    /**
     * Ties every job to the ViewModel's scope, so all jobs end when that scope is cancelled.
     */
    constructor( viewModel: ViewModel):this(viewModel.viewModelScope)

    fun triggerDelayedEvent(
        key: String,
        delayMillis: Long,
        action: Runnable
    ) {
        triggerDelayedEvent(key, delayMillis) { action.run() }
    }

    fun triggerDelayedEvent(
        key: String,
        delayMillis: Long,
        action: () -> Unit
    ) {
        // 移除旧 Job 并取消
        delayJobs.remove(key)?.cancel()

        val job = scope.launch {
            try {
                delay(delayMillis)
                // 检查协程是否仍有效（未被取消）
                if (isActive) {
                    action() // 执行延时任务
                }
            } finally {
                // 确保无论如何都会移除对应的 Job
                delayJobs[key]?.let {
                    // Inside launch, this is the running coroutine itself, so a newer job stored
                    // under the same key stays in the map.
                    if (it === this) { // 避免误删新启动的 Job
                        delayJobs.remove(key)
                    }
                }
            }
        }

        delayJobs[key] = job
    }

    fun throttle(
        key: String,
        intervalMillis: Long,
        force: Boolean,
        action: Runnable
    ) {
        throttle(key, intervalMillis, force) { action.run() }
    }

    @JvmOverloads
    fun throttle(
        key: String,
        intervalMillis: Long,
        force: Boolean = false,
        action: () -> Unit
    ) {
        if (force) {
            cancelDelayedEvent(key)
            markExecuted(key)
            action()
            return
        }

        val now = SystemClock.elapsedRealtime()
        // A key that has never run counts as run at elapsed time zero.
        val lastTime = lastExecuteElapsedMs[key] ?: 0L
        val elapsed = now - lastTime

        if (elapsed >= intervalMillis) {
            cancelDelayedEvent(key)
            markExecuted(key)
            action()
            return
        }

        // 检查键下的延时事件是否存在，如果存在，那么就不延迟，因为延迟在指定时间后仍然会立即执行，可这个时候留给延迟执行就可以了
        if (hasEvent(key)) {
            return
        }

        // Example: interval 500, last run at 1000, now 1200. Elapsed is 200, so the action runs
        // 300 ms later.
        val remainingTime = intervalMillis - elapsed
        triggerDelayedEvent(key, remainingTime) {
            markExecuted(key)
            action()
        }
    }
    fun cancelDelayedEvent(key: String) {
        delayJobs[key]?.cancel()
        delayJobs.remove(key)
    }

    fun hasEvent(key: String): Boolean {
        // True while the job is waiting or running, and false once it finishes or is cancelled.
        return delayJobs[key]?.isActive == true
    }

    fun cancelAllDelayedEvents() {
        delayJobs.values.toList().forEach { it.cancel() }
        delayJobs.clear()
    }

    private fun markExecuted(key: String) {
        lastExecuteElapsedMs[key] = SystemClock.elapsedRealtime()
    }
}
