/*
 * Callbacks through which the body fat scale's screen module receives results about cards, users,
 * flash resources, screen resolution and images. Only onCardOrder and onCardSupport must be
 * implemented. Every other method has a default that does nothing, so implementers override just
 * the events they handle.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi

import com.normevik.greendaolib.bean.User

interface HMIListener {
    /**
     * 卡片配置查询结果回调
     * @param isSet 是否是配置查询 true:配置 false:查询
     * @param orderList 配置的卡片顺序列表
     */
    fun onCardOrder(isSet: Boolean, orderList: ArrayList<Int>)

    /**
     * 卡片支持列表查询结果回调
     * @param supportList 支持的卡片列表
     */
    fun onCardSupport(supportList: ArrayList<Int>)

    /**
     * 同步用户信息回调
     * @return User 用户基本信息，或 null（不处理）
     */
    fun onSyncUserInfo(): User? {
        // By default no user is returned, so callers get null unless this is overridden.
        return null
    }

    /**
     * MCU 更换用户回调
     */
    fun onMcuChangeUser(subUserId: Long) {}

    /**
     * App 更换用户的回调
     */
    fun onAppChangeUser(subUserId: Long) {}

    /**
     * 体脂秤返回用户列表版本号
     */
    fun onAppUserListVersion(result: Int, mainSubUserId: Long, versionBytes: ByteArray) {}

    /**
     * 返回闪存资源版本及支持的版本列表
     */
    fun onFlashRecourseVersion(curResVersion: String, supportVersionList: List<String> = emptyList()) {}

    /**
     * 返回屏幕分辨率
     */
    fun onScreenResolution(width: Int,height: Int) {}

    /**
     * 头像被修改通知
     */
    fun onAvatarImageChange(subUserId: Long, avatarVersionBytes: ByteArray, isDifferent: Boolean) {}

    /**
     * These five callbacks have no doc. Their parameters carry the received values unchanged, and
     * by default they do nothing.
     */
    fun onSetStartupImage(all: Int, count: Int) {}

    fun onSetAvatarImage(subUserId: Long,all: Int, count: Int) {}

    fun onClearImage(status: Int) {}

    fun onRestoreDefaults(status: Int) {}

    fun onGetStartupImage(status: Int) {}
}
