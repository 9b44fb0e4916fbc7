/*
 * Receives status bytes parsed from OTA replies, or the raw bytes when they could not be decoded.
 */
package com.solretro.ota.bleFlash

interface OnDataReceiver {
	fun onOtaModeEnter(status: Int)
	fun onOtaFlashStart(status: Int)
	fun onOtaFlashProgress(curPart: Int, totalPart: Int, status: Int)
	fun onOtaFlashCompleted(status: Int)
	fun onDataIgnore(data: ByteArray?)
}
