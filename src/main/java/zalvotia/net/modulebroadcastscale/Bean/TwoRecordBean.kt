/*
 * Pairs the current body fat record with an optional one to compare against.
 */
package zalvotia.net.modulebroadcastscale.Bean

import com.normevik.greendaolib.bean.BodyFatRecord

class TwoRecordBean(
        val curBean: BodyFatRecord,
        /**
         * 对比数据
         */
        val compareBean: BodyFatRecord?) {

}
