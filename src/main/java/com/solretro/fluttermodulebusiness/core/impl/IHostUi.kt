package com.solretro.fluttermodulebusiness.core.impl

/** 宿主 UI 控制，供 HostUiPlugin 调用。 */
interface IHostUi {
    /** Flutter 页面是否盖住宿主底部导航栏。 */
    fun setBottomBarCovered(covered: Boolean)
}
