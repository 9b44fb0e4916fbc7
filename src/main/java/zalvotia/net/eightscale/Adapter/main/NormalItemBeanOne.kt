package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean

//正常类型
data class NormalItemBeanOne(
    //哪个 metric
    val metricType: Int,

    //名称
    val title: Int,

    //具体数据的展示
    val valueShow: String,

    //单位
    val unit: String = "",

    //值的颜色
    val statusColor:Int,

    //数据的状态（-1代表没有值）
    val status: Int = -1,

    //值
    val value:Float = 0f,

    //状态显示
    val statusShow: String,

    //数据刻度
    val scheduleDataList:List<RangeIndicatorItemBean> = listOf(),

    //提示
    val tips: Int,

    val tipsStr: String = "",

    val suggest:String = "",

    ) : MainItemBean(MainItemType.NORMAL_ONE)
