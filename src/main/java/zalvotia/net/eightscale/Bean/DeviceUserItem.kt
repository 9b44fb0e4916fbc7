/*
 * Holds one user's list entry; sex defaults to 1 and serialNo is stored as text.
 */
package zalvotia.net.eightscale.Bean

data class DeviceUserItem(
    val subUserId: Long,
    val nickname: String,
    val photo: String? = null,
    val sex: Int = 1,
    val birthday: String? = null,
    val isPrimary: Boolean = false,
    val serialNo: String = "",
)
