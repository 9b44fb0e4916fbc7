package zalvotia.net.eightscale.Bean

/**
 * Direction of a value relative to the one it is compared with.
 */
enum class CompareResult{
    EQUAL, // 平级
    UP, // 高出
    DOWN // 下降
}
