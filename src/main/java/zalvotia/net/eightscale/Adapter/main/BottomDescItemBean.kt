/*
 * BOTTOM_DESC row of the main list, holding only a string resource id.
 */
package zalvotia.net.eightscale.Adapter.main

import androidx.annotation.StringRes

data class BottomDescItemBean(@StringRes val title: Int) : MainItemBean(MainItemType.BOTTOM_DESC)
