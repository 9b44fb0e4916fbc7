package com.solretro.ota.bean

/**
 *<pre>
 *
 * 固件详情
 *
</pre> *
 */
data class NetVersionBean(val createTime: Long = 0,
                     val updateTime: Long = 0,
                     val mustUpload: Int = 0,
                     val version: String? = null ,
                     val updateContent: String? = null,
                     val downloadUrl: String? = null ,
                     val devicePoint: String? = null,
                     val uploadWay:Int? = null,
                     val versionHead: String? = null,
                     val md5Sign: String? = null,
                     val chipType: String? = null)
