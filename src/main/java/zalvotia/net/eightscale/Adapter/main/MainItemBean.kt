/*
 * Base of main-list rows: a fixed type tag plus a mutable selected flag.
 */
package zalvotia.net.eightscale.Adapter.main

abstract class MainItemBean(val type: MainItemType, var selected: Boolean = false)
