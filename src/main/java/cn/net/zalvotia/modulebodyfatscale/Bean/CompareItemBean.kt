/*
 * Carries one compared value's display text, unit, name and direction of change.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean

class CompareItemBean(
val valueShow: String,//显示的数值字符串
val unit: String,//单位字符串
val compareStatus: CompareResult,//对比结果[相等、上升、下降]
val typeName: String//身体成分名称[体重、BMI、体脂率、肌肉量等]
)
