/*
 * Shows a user's nickname and avatar in one inflated layout. The text and image views are looked
 * up once at construction, and initData fills them from a User. The caller-set callback is passed
 * on to AvatarUtils.showAvatar.
 */
package cn.net.zalvotia.modulebodyfatscale.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import cn.net.zalvotia.modulebodyfatscale.R
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.TimeUtils

class AvatarNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var tvName: TextView
    private lateinit var imgAvatar: ImageView

    /**
     * Set this before initData. It is read only when initData runs.
     */
    var callback: Consumer<Boolean>? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.ailink_002e_layout_avatar_name, this, true)
        // If root were null, both lateinit views would stay unset and initData would throw
        // UninitializedPropertyAccessException.
        root?.let {
            tvName = root.findViewById(R.id.tv_name)
            imgAvatar = root.findViewById(R.id.img_avatar)
        }
    }

    fun initData(user: User) {
        // A null nickname shows as an empty name instead of the text "null".
        tvName.text = user.nickname ?: ""
        val resIds = AvatarUtils.getAvatarPath(user.photo)
        AvatarUtils.showAvatar(context, imgAvatar, 40, resIds, user.sex, TimeUtils.getAge(user.birthday), callback)
    }
}
