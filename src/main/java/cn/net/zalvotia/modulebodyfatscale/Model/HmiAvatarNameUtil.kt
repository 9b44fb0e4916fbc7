/*
 * Renders a user's avatar-and-name view into a small bitmap and tracks, per sub-user id, which
 * users have been handled and with what avatar version bytes. getBitmap records the user, arms a
 * one-shot callback on the AvatarNameView, then loads the user into it. When the view fires the
 * callback, the view is captured 300 ms later and passed to the caller. nextUser picks the first
 * listed user not yet in the map, and clearUserMap resets that walk.
 */
package cn.net.zalvotia.modulebodyfatscale.Model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.View
import androidx.core.util.Consumer
import cn.net.zalvotia.modulebodyfatscale.View.AvatarNameView
import com.normevik.greendaolib.bean.User
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays

class HmiAvatarNameUtil {

    /**
     * Keyed by subUserId. The presence of a key, not its value, marks a user as handled, and a
     * value may be null.
     */
    private val userMap = HashMap<Long, ByteArray?>()

    fun getBitmap(
        view: AvatarNameView,
        userList: List<User>,
        subUserId: Long,
        avatarVersionBytes: ByteArray,
        bitmapCallback: Consumer<Bitmap>
    ) {
        userMap[subUserId] = avatarVersionBytes
        view.callback = Consumer { v: Boolean ->
            view.postDelayed({
                // If the view fires the callback twice within the delay, the first run delivers
                // and clears it, so this check makes the second run skip.
                if (view.callback != null) {
                    bitmapCallback.accept(getSendBitmap(view))
                }
                //使用回调后置空
                view.callback = null
            }, 300)
        }
        // When no user in the list has subUserId, initData is not called and the armed callback
        // stays set.
        for (user in userList) {
            if (subUserId == user.subUserId) {
                view.initData(user)
                break
            }
        }
    }
    private fun getSendBitmap(view: View): Bitmap {
        // 调整单位为 px（132px x 40px）
        val targetWidth = 132
        val targetHeight = 40
        return captureHighQualityView(view, targetWidth, targetHeight)
    }

    private fun getSendBitmap(
        view: View, targetWidth: Int, targetHeight: Int
    ): Bitmap {
        // 创建目标 Bitmap
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 启用抗锯齿和位图过滤标志
        canvas.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )

        // 计算缩放比例（基于原始视图尺寸）
        val scaleX = targetWidth.toFloat() / view.width
        val scaleY = targetHeight.toFloat() / view.height
        canvas.scale(scaleX, scaleY)

        // 绘制视图内容
        view.draw(canvas)
        return bitmap
    }

    fun captureHighQualityView(
        view: View,
        targetWidth: Int,
        targetHeight: Int,
        scale: Float = 3f // 放大倍数，默认3倍
    ): Bitmap {
        // 创建高精度Bitmap（按放大后的尺寸）
        val highResWidth = (targetWidth * scale).toInt()
        val highResHeight = (targetHeight * scale).toInt()
        val bitmap =
            Bitmap.createBitmap(highResWidth, highResHeight, Bitmap.Config.ARGB_8888)
        // 创建画布并配置抗锯齿
        val canvas = Canvas(bitmap)
        canvas.drawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        canvas.scale(
            scale,
            scale
        ) // 直接使用放大倍数缩放
        // 绘制视图
        view.draw(canvas)
        val createScaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            targetWidth,
            targetHeight,
            true
        )
        bitmap.recycle() //释放原始位图
        return createScaledBitmap
    }


    fun nextUser(
        userList: List<User>,
        lastSubUserId: Long,
        lastVersionBytes: ByteArray?
    ): User? {
        // A missing key and a stored null both pass this check, so an existing non-null entry is
        // never overwritten.
        if (userMap[lastSubUserId] == null) {
            userMap[lastSubUserId] = lastVersionBytes
        }
        // Example: with a map holding ids 1 and 2 and a list of ids [1, 2, 3], this returns user
        // 3. When every id is present, the result is null.
        for (user in userList) {
            if (!userMap.containsKey(user.subUserId)) {
                return user
            }
        }
        return null
    }

    fun clearUserMap() {
        userMap.clear()
    }

    /**
     * 生成指定人的id
     *
     * @param avatarUrl 头像地址
     * @param nickname  名字
     * @return MD5 前4字节作为id
     */
    fun generate4ByteId(avatarUrl: String, nickname: String?): ByteArray {
        // 1. 拼接关键字段（使用特殊分隔符避免数据冲突）
        val dataString = String.format("%s#%s", avatarUrl, nickname ?: "")

        // 2. 创建MD5哈希对象
        val md = MessageDigest.getInstance("MD5")

        // 3. 计算哈希值
        val digest = md.digest(dataString.toByteArray(StandardCharsets.UTF_8))

        // 4. 截取前4字节作为ID
        return Arrays.copyOfRange(digest, 0, 4)
    }
}
