/*
 * Grades blood pressure and pulse readings as integer status codes and maps those codes to color
 * and string resources. status grades a systolic/diastolic pair on a 0–6 scale, which
 * statusColorRes, statusTextRes and the index order of statusColorResArr read. sysStatus and
 * diaStatus grade each value alone on a 0–2 scale, read by getSysOrDiaStatusColorRes and
 * getSysOrDiaStatusTextRes. Every mapper sends codes outside its range to its low entry.
 */
package com.normevik.module4GSphygmometer

object CalcSphy {

    /**
     * Index i holds the same color that statusColorRes returns for code i, so the array can be
     * indexed directly by a status code.
     */
    fun statusColorResArr(): IntArray {
        return intArrayOf(
                R.color.lowSphyColor,
                R.color.goodSphyColor,
                R.color.normalSphyColor,
                R.color.normalHighSphyColor,
                R.color.mildHighSphyColor,
                R.color.mezzoHighSphyColor,
                R.color.severeHighSphyColor
        )
    }

    fun statusColorRes(status: Int): Int {
        return when (status) {
            0 -> R.color.lowSphyColor
            1 -> R.color.goodSphyColor
            2 -> R.color.normalSphyColor
            3 -> R.color.normalHighSphyColor
            4 -> R.color.mildHighSphyColor
            5 -> R.color.mezzoHighSphyColor
            6 -> R.color.severeHighSphyColor
            else -> R.color.lowSphyColor
        }
    }

    fun statusTextRes(status: Int): Int {
        return when (status) {
            0 -> R.string.judge_hypotension
            1 -> R.string.judge_ideal_blood_pressure
            2 -> R.string.judge_normal_blood_pressure
            3 -> R.string.judge_a_little_higher_blood_pressure
            4 -> R.string.judge_mild_hypertension
            5 -> R.string.judge_moderate_hypertension
            6 -> R.string.judge_severe_hypertension
            else -> R.string.judge_hypotension
        }
    }

    /**
     * On this 0–2 scale, code 1 takes the normal color and code 2 the severe color from the 0–6
     * palette.
     */
    fun getSysOrDiaStatusColorRes(status: Int): Int {
        return when (status) {
            0 -> R.color.lowSphyColor
            1 -> R.color.normalSphyColor
            2 -> R.color.severeHighSphyColor
            else -> R.color.lowSphyColor
        }
    }

    fun getSysOrDiaStatusTextRes(status: Int): Int {
        return when (status) {
            0 -> R.string.judge_low
            1 -> R.string.judge_normal
            2 -> R.string.judge_high
            else -> R.string.judge_low
        }
    }

    /**
     * 脉搏状态 0=过缓、1=正常、2=过快
     */
    fun pulseStatus(pulse: Int): Int {
        // Below 20 gives 0, 20 to 60 inclusive gives 1, and anything above 60 gives 2; for
        // example, 75 returns 2.
        if (pulse < 20) {
            return 0
        }

        if ( pulse <= 60) {
            return 1
        }

        return 2
    }

    /**
     * 血压状态
     * 0=舒张压偏低，1=理想血压，2= 正常血压，3=正常偏高血压，4=轻高血压，5=中度高血压，6=重度高血压
     */
    fun status(sys: Int, dia: Int): Int {

        // Each systolic band fixes a lowest code, and the diastolic value can only raise it, so
        // the result is the worse of the two grades. Code 0 needs both sys <= 90 and dia <= 60;
        // sys 85 with dia 70 already gives 1.
        if (sys <= 90) {
            if (dia <= 60)
                return 0
            else if (dia <= 80)
                return 1
            else if (dia <= 85)
                return 2
            else if (dia <= 90)
                return 3
            else if (dia <= 100)
                return 4
            else if (dia <= 110)
                return 5
            return 6
        }

        if (sys <= 120) {
            if (dia <= 80)
                return 1
            else if (dia <= 85)
                return 2
            else if (dia <= 90)
                return 3
            else if (dia <= 100)
                return 4
            else if (dia <= 110)
                return 5
            return 6
        }

        // Example: sys 125 with dia 95 lands here, and dia <= 100 gives 4; sys 125 with dia 80
        // gives 2.
        if (sys <= 130) {
            if (dia <= 85)
                return 2
            else if (dia <= 90)
                return 3
            else if (dia <= 100)
                return 4
            else if (dia <= 110)
                return 5
            return 6
        }

        if (sys <= 140) {
            if (dia <= 90)
                return 3
            else if (dia <= 100)
                return 4
            else if (dia <= 110)
                return 5
            return 6
        }

        // Example: sys 150 with dia 70 gives 4, the lowest code this band allows.
        if (sys <= 160) {
            if (dia <= 100)
                return 4
            else if (dia <= 110)
                return 5
            return 6
        }

        if (sys <= 180) {
            if (dia <= 110)
                return 5
            return 6
        }

        // Systolic above 180 gives 6 whatever the diastolic value.
        return 6
    }

    /**
     * 收缩压 sys <= 90 为偏低，90 < sys <= 130 为正常，130 < sys 为偏高
     */
    fun sysStatus(sys: Int): Int {
        // Example: 130 gives 1 and 131 gives 2.
        return when {
            sys <= 90 -> 0
            sys <= 130 -> 1
            else -> 2
        }
    }

    /**
     * 舒张压 dia <= 60 为偏低，60 < dia <= 85 为正常，85 < dia 为偏高
     */
    fun diaStatus(dia: Int): Int {
        // Example: 85 gives 1 and 86 gives 2.
        return when {
            dia <= 60 -> 0
            dia <= 85 -> 1
            else -> 2
        }
    }

}
