/*
 * Answers every set-command result by asking the thermometer for its parameters again, whatever
 * the command or result code.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.Ble.HpInfraredTempBleDeviceData

/**
 * 设置页的发射率、自动关机设置后, 设备回了结果: 重新读取设备参数, 保存设备实际的值
 */
class ViewSetOnClickBleResultCallBack : HpInfraredTempBleDeviceData.BleResultCallBack {
    override fun onResult(cmd: Int, result: Int) {
        // With no connection, getInstance is null and nothing is sent.
        HpInfraredTempBleDeviceData.getInstance()?.sendData(BleDataCmdUtils.getDeviceParameter())
    }
}
