/*
 * Receives the results of the user list and offline history exchange: supported features, user
 * update results, MCU requests for user details, records from both the MCU and the app algorithm,
 * and a final result code.
 */
package zalvotia.net.eightscale.ble

import zalvotia.net.eightscale.Bean.AppAlgorithmOffLineRecord
import zalvotia.net.eightscale.Bean.McuAlgorithmOffLineRecord

interface UserListAndHistoryCallBack {
    /**
     * 回调支持的功能以及支持的用户模式
     */
    fun onSupportFunction(supportFunction: Int, supportUserMode: Int)

    /**
     * 更新用户列表的结果
     */
    fun onUpdateUserResult(result: Int)

    /**
     * MCU 请求更新用户详细信息 0x0A
     */
    fun onMcuRequestUserInfo0A()

    /**
     * MCU 算法的历史记录
     */
    fun onMcuOffLineRecord(record: McuAlgorithmOffLineRecord)

    /**
     * app 算法的历史记录
     */
    fun onAppOffLineRecord(record: AppAlgorithmOffLineRecord)

    /**
     * 离线历史记录的结果
     */
    fun onOffLineRecordResult(result: Int)
}
