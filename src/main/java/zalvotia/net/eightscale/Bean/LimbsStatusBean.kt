/*
 * Pairs two integer ids, named for a colour and a status string.
 */
package zalvotia.net.eightscale.Bean

class LimbsStatusBean(val colorId: Int, val statusStrId: Int)
