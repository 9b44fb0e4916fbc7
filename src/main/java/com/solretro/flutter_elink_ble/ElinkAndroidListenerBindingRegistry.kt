/*
 * Maps each key derived from a remoteId to one listener instance, with every method locking the
 * registry, so callers can test identity before acting.
 */
package com.solretro.flutter_elink_ble

/**
 * 记录某个 remoteId 当前真正绑定的 listener，stale callback 不能反向覆盖新会话。
 */
internal class ElinkAndroidListenerBindingRegistry<T : Any> {
    private val bindings = mutableMapOf<String, T>()

    @Synchronized
    fun bindIfChanged(remoteId: String, instance: T): Boolean {
        val key = remoteId.elinkAndroidRemoteIdKey()
        // Compares by identity, not equals: binding the same instance again returns false and
        // changes nothing.
        if (bindings[key] === instance) return false
        bindings[key] = instance
        return true
    }

    @Synchronized
    fun isCurrent(remoteId: String, instance: T): Boolean {
        return bindings[remoteId.elinkAndroidRemoteIdKey()] === instance
    }

    @Synchronized
    fun remove(remoteId: String) {
        bindings.remove(remoteId.elinkAndroidRemoteIdKey())
    }

    @Synchronized
    fun removeIfCurrent(remoteId: String, instance: T) {
        val key = remoteId.elinkAndroidRemoteIdKey()
        // If an older instance calls this, a newer binding for the same key stays in place.
        if (bindings[key] === instance) {
            bindings.remove(key)
        }
    }

    @Synchronized
    fun clear() {
        bindings.clear()
    }
}
