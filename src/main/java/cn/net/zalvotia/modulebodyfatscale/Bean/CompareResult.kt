package cn.net.zalvotia.modulebodyfatscale.Bean

/**
 * 对比状态:相等 上升 下降
 */
enum class CompareResult {
        /**
         * Holds the direction only; the amount shown comes from CompareItemBean.valueShow.
         */
        EQUAL, //相等
        UP,//上升
        DOWN//下降
    }
