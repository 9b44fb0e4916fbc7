/*
 * Receives the history-record request that the plugin forwards from Dart.
 */
package com.solretro.fluttermodulebusiness.fourBodyFatScale.impl

/**
 * 四参体脂称 Host 侧实现接口。
 */
interface IFourBodyFatScaleHost {
  fun openHistoryRecord(initialTimeMillis: Long, callback: (Result<Boolean>) -> Unit)
}
