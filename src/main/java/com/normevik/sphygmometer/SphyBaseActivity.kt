/*
 * An empty open activity for subclasses, and log_i, which passes its tag and message to L.i.
 */
package com.normevik.sphygmometer

import androidx.appcompat.app.AppCompatActivity
import com.normevik.modulebase.utils.L

/**
 * 血压计页面的基类
 */
open class SphyBaseActivity : AppCompatActivity()

/**
 * 血压计模块的日志
 */
fun log_i(tag: String, msg: String) {
    L.i(tag, msg)
}
