package cn.net.zalvotia.moudleAnemometer.bean

import android.graphics.drawable.Drawable

/**
 * 主页底部标签：文字与图标
 */
data class AneMainTabLayoutBean(val title: String, val img: Drawable?)
