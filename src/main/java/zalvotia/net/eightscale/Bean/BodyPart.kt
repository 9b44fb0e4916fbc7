package zalvotia.net.eightscale.Bean

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal and values() order.
 */
enum class BodyPart{
    LEFT_UPPER, // 左上
    RIGHT_UPPER, // 右上
    LEFT_LOWER, // 左下
    RIGHT_LOWER, // 右下
    TRUNK // 躯干
}
