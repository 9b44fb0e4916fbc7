package cn.net.zalvotia.modulebodyfatscale.Bean

/**
 * 分享对比项目实体类
 * @param name 对比项目名称
 * @param valueOne 对比数据一的值（带单位）
 * @param standardOne 对比数据一的标准
 * @param colorOne 对比数据一的显示颜色
 * @param valueTwo 对比数据二的值（带单位）
 * @param standardTwo 对比数据二的标准
 * @param colorTwo 对比数据二的显示颜色
 */
data class ShareVsItem(
    val name: String,//对比项目名称
    val valueOne: String,//对比数据一的值（带单位）
    val standardOne: String,//对比数据一的标准
    val colorOne: Int,//对比数据一的显示颜色
    val valueTwo: String,//对比数据二的值（带单位）
    val standardTwo: String,//对比数据二的标准
    val colorTwo: Int,//对比数据二的显示颜色
) {

}
