/*
 * Declares one callback that reports data was saved successfully.
 */
package cn.net.zalvotia.modulebodyfatscale.imp

/**
 * 描述：保存数据监听
 */
interface OnSaveDataListener {
    fun onSaveDataSuccess() //保存成功
}
