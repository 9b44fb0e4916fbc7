/*
 * List entry of type BOTTOM_DESC that carries only a string resource title.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import androidx.annotation.StringRes

data class BottomDescItemBean(
    @StringRes val title:Int
) : MainItemBean(MainItemType.BOTTOM_DESC){

}
