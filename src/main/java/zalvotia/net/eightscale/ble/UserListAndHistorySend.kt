/*
 * Builds command frames for the scale. Each frame starts with a two-byte header, 0x2B or 0x0A
 * followed by a sub-command, and then carries encoded user data where needed.
 */
package zalvotia.net.eightscale.ble

import zalvotia.net.eightscale.Bean.DeviceUserInfo

object UserListAndHistorySend {
    /***
     * 获取支持的功能
     * */
    fun getSupportFunction() = byteArrayOf(0x29, 0x00)


    /***
     * 同步用户列表
     * @param deviceUser1 第一个用户
     * @param deviceUser2 第二个用户，可为空
     * @return
     */
    fun syncUserList(deviceUser1: DeviceUserInfo, deviceUser2: DeviceUserInfo?): ByteArray {
        // Fixed 28 bytes: two header bytes and 26 for users. Both encodings must fit, or copyInto
        // throws; with only one user, the remaining bytes stay zero.
        val buffer = ByteArray(28)
        buffer[0] = 0x2b
        buffer[1] = 0x01
        val buffer1 = deviceUser1.encode()
        buffer1.copyInto(buffer, 0x02)
        deviceUser2?.let{
            val buffer2 = it.encode()
            // The second user starts directly after the first user's encoding.
            buffer2.copyInto(buffer, 0x02 + buffer1.size)
        }
        return buffer
    }

    /***
     * 同步用户列表结束
     * @return
     */
    fun syncUserListComplete() = byteArrayOf(0x2b, 0x02)

    /***
     * 更新当前用户
     * @param deviceUser 当前用户
     * @return
     */
    fun updateCurUserInfo(deviceUser: DeviceUserInfo): ByteArray {
        val buffer = deviceUser.encode()
        // The frame length follows the encoding plus the two header bytes.
        val newBuffer = ByteArray(buffer.size + 2)
        newBuffer[0] = 0x2b
        newBuffer[1] = 0x03
        buffer.copyInto(newBuffer, 0x02)
        return newBuffer
    }

    /***
     * 设定当前用户
     * @param deviceUser
     * @return
     */
    fun setCurUserInfo(deviceUser: DeviceUserInfo): ByteArray {
        // Uses encodeNoCurWeight, unlike updateCurUserInfo, and a 0x0A header.
        val buffer = deviceUser.encodeNoCurWeight()
        val newBuffer = ByteArray(buffer.size + 2)
        newBuffer[0] = 0x0a
        newBuffer[1] = 0x02
        buffer.copyInto(newBuffer, 0x02)
        return newBuffer
    }

    /***
     * 获取离线记录
     * @return
     */
    fun getOffLineRecord() = byteArrayOf(0x2b, 0x05)
}
