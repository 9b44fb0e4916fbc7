package com.solretro.ota.util

/**
 * 0：AiLink OTA,1: 调用NordicDFU,11: HMI Flash NordicDFU
 */
@Retention(AnnotationRetention.SOURCE)
annotation class OtaType {
    companion object{
        const val AILINK = 0
        const val NORDIC_DFU = 1
        const val HMI_FLASH_NORDIC_DFU = 11
    }
}
