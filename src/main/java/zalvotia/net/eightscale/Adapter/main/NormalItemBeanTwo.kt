package zalvotia.net.eightscale.Adapter.main

//正常类型
data class NormalItemBeanTwo(
    //哪个 metric
    val metricType: Int,

    //名称
    val title: Int,

    //值的颜色
    val statusColor:Int,

    //值
    val value:Float = 0f,

    //数据的状态
    val status: Int = 0,

    //状态显示
    val statusShow: String,

    //提示
    val tips: Int,

    val tipsStr: String = "",

    ) : MainItemBean(MainItemType.NORMAL_TWO)
