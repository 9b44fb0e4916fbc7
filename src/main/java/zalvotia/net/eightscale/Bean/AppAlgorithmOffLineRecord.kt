/*
 * Groups an offline record's base part with up to two impedance readings, both null until
 * assigned.
 */
package zalvotia.net.eightscale.Bean

import zalvotia.net.eightscale.ble.EightOneBodyFatAdcBean
import zalvotia.net.eightscale.ble.OffLineRecordPart1

data class AppAlgorithmOffLineRecord(
    val type:Int,
    val baseInfo: OffLineRecordPart1,
    var impedanceDataOne:EightOneBodyFatAdcBean? =null,
    var impedanceDataTwo:EightOneBodyFatAdcBean? =null
)
