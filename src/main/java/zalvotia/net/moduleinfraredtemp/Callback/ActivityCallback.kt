package zalvotia.net.moduleinfraredtemp.Callback

/**
 * 页面通知主页面: 1 刷新连续记录, 3 刷新设置, 4 刷新首页参数, 5 新的手动记录, 6 清除缓存
 */
interface ActivityCallback {
    fun onToActivity(event: Int, o: Any?)
}
