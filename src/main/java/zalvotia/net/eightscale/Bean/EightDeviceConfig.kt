/*
 * Holds five device settings as mutable strings; copies and equality cover all five.
 */
package zalvotia.net.eightscale.Bean

data class EightDeviceConfig(
    var bm40Status: String = "",
    var checkupModeStatus: String = "",
    var checkupModeNotRemindStatus: String = "",
    var supportFunction: String = "",
    var supportUserMode: String = ""
)
