/*
 * Three step numbers, 1 to 3, as plain Int constants.
 */
package zalvotia.net.eightscale.viewmodel

/**
 * 步骤状态常量。
 */
object StepStatus {
    const val STEP_ONE = 1
    const val STEP_TWO = 2
    const val STEP_THREE = 3
}
