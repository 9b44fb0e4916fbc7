/*
 * Pairs a User with one EightScaleOffline record.
 */
package zalvotia.net.eightscale.Bean

import com.normevik.greendaolib.bean.EightScaleOffline
import com.normevik.greendaolib.bean.User

class ClaimBean(
    val user: User,
    val data: EightScaleOffline,
)
