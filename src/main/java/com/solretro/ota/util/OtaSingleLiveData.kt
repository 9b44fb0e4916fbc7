/*
 * A LiveData that delivers each set value at most once: setValue raises a pending flag, and the
 * wrapping observer forwards only when it can atomically clear that flag.
 */
package com.solretro.ota.util

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 用于处理单一消息任务的LiveData,可以用于替代Event来处理，更加的便捷
 */
class OtaSingleLiveData<T> : MutableLiveData<T>() {
    private val TAG = "SingleLiveData"
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        //直接实现单一 Observer
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }


    fun call() {
        // Assigning null runs through setValue, so observers get one null event.
        value = null
    }
}
