package com.solretro.ota.util

/**
 * @param cid 制造商id
 * @param vid 版本id
 * @param pid 产品id
 * @param otaType ota升级类型
 * @param extra 基础固件名称
 * @param isDfuBle ota升级方式为NordicDFU，且扫描方式为BLE时，文件名称是否为zip，默认true
 * */
fun getOtaSaveName(
    cid: Int,
    vid: Int,
    pid: Int,
    otaType: Int,
    extra: String = "",
    isDfuBle: Boolean = true,
): String {
    // cid 1, vid 2, pid 3, extra "V1" and NORDIC_DFU give "1_2_3V1.zip". Unknown types get ".bin".
    return "${cid}_${vid}_${pid}${extra}${
        when (otaType) {
            OtaType.AILINK -> ".bin"
            OtaType.NORDIC_DFU -> ".zip"
            OtaType.HMI_FLASH_NORDIC_DFU -> if (isDfuBle) ".zip" else ".bin"
            else -> ".bin"
        }
    }"
}
