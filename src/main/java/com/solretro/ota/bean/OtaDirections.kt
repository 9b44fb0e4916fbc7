package com.solretro.ota.bean

/**
 *<pre>
 *  
 *  升级固件详情
 *  
</pre> *
 */
class OtaDirections(val language: String, val updateContent: String?)
