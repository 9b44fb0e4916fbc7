package cn.net.zalvotia.modulebodyfatscale.Bean

import com.normevik.greendaolib.bean.BodyFatRecord

/**
 * 两条数据
 * <p>
 * 对比用
 */
class TwoRecordBean(
    val curBean: BodyFatRecord, val compareBean: BodyFatRecord?
) {
}
