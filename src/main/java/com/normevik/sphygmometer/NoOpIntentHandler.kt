package com.normevik.sphygmometer

import android.content.Intent

/**
 * 空的 Intent 处理，不对 Intent 做任何配置
 */
object NoOpIntentHandler : (Intent) -> Unit {
    /**
     * The body is left empty so the Intent passes through unchanged.
     */
    override fun invoke(intent: Intent) {
    }
}
