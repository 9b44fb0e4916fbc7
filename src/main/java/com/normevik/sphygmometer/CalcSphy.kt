/*
 * Grades blood pressure and pulse readings and maps the grades to color and string resources.
 * status combines systolic and diastolic values into a seven-step grade from 0 to 6.
 * statusColorRes, statusTextRes and the index order of statusColorResArr all share that grade.
 * sysStatus and diaStatus give a three-step grade used by the getSysOrDiaStatus functions. A grade
 * outside the known range falls back to the low resources.
 */
package com.normevik.sphygmometer

object CalcSphy {

    fun getSysOrDiaStatusColorRes(status:Int) = when (status) {
        0 -> R.color.lowSphyColor
        1 -> R.color.normalSphyColor
        2 -> R.color.severeHighSphyColor
        else -> R.color.lowSphyColor
    }

    fun getSysOrDiaStatusTextRes(status:Int) = when (status) {
        0 -> R.string.judge_low
        1 -> R.string.judge_normal
        2 -> R.string.judge_high
        else -> R.string.judge_low
    }

    /**
     * Index i of this array holds the same color that statusColorRes(i) returns for 0 to 6, so the
     * two must stay in the same order.
     */
    fun statusColorResArr() = intArrayOf(
        R.color.lowSphyColor,
        R.color.goodSphyColor,
        R.color.normalSphyColor,
        R.color.normalHighSphyColor,
        R.color.mildHighSphyColor,
        R.color.mezzoHighSphyColor,
        R.color.severeHighSphyColor
    )

    fun statusColorRes(status: Int) = when (status) {
        0 -> R.color.lowSphyColor
        1 -> R.color.goodSphyColor
        2 -> R.color.normalSphyColor
        3 -> R.color.normalHighSphyColor
        4 -> R.color.mildHighSphyColor
        5 -> R.color.mezzoHighSphyColor
        6 -> R.color.severeHighSphyColor
        else -> R.color.lowSphyColor
    }

    fun statusTextRes(status: Int) = when (status) {
        0 -> R.string.judge_hypotension
        1 -> R.string.judge_ideal_blood_pressure
        2 -> R.string.judge_normal_blood_pressure
        3 -> R.string.judge_a_little_higher_blood_pressure
        4 -> R.string.judge_mild_hypertension
        5 -> R.string.judge_moderate_hypertension
        6 -> R.string.judge_severe_hypertension
        else -> R.string.judge_hypotension
    }

    /**
     * Each systolic band starts its diastolic checks at that band's own grade, so the result is
     * the higher of the two separate grades: sys 125 with dia 95 lands in the 121-130 band and dia
     * 91-100 gives 4, while sys 150 with dia 70 gives 4 from systolic alone.
     */
    fun status(sys: Int, dia: Int): Int {
        //等级 0(低血压) - 6(重度高血压)，收缩压与舒张压分别判定后取较高的等级
        return when {
            sys <= 90 -> {
                when {
                    dia <= 60 -> 0
                    dia <= 80 -> 1
                    dia <= 85 -> 2
                    dia <= 90 -> 3
                    dia <= 100 -> 4
                    dia <= 110 -> 5
                    else -> 6
                }
            }

            sys <= 120 -> {
                when {
                    dia <= 80 -> 1
                    dia <= 85 -> 2
                    dia <= 90 -> 3
                    dia <= 100 -> 4
                    dia <= 110 -> 5
                    else -> 6
                }
            }

            sys <= 130 -> {
                when {
                    dia <= 85 -> 2
                    dia <= 90 -> 3
                    dia <= 100 -> 4
                    dia <= 110 -> 5
                    else -> 6
                }
            }

            sys <= 140 -> {
                when {
                    dia <= 90 -> 3
                    dia <= 100 -> 4
                    dia <= 110 -> 5
                    else -> 6
                }
            }

            sys <= 160 -> {
                when {
                    dia <= 100 -> 4
                    dia <= 110 -> 5
                    else -> 6
                }
            }

            sys <= 180 -> {
                when {
                    dia <= 110 -> 5
                    else -> 6
                }
            }

            else -> 6
        }
    }

    /**
     * Bounds are inclusive: 90 gives 0, 130 gives 1 and 131 gives 2.
     */
    fun sysStatus(sys: Int) = when {
        sys <= 90 -> 0
        sys <= 130 -> 1
        else -> 2
    }

    /**
     * Bounds are inclusive: 60 gives 0, 85 gives 1 and 86 gives 2.
     */
    fun diaStatus(dia: Int) = when {
        dia <= 60 -> 0
        dia <= 85 -> 1
        else -> 2
    }

    /**
     * Values under 20 give 0, 20 through 60 give 1, and anything above 60 gives 2.
     */
    fun pulseStatus(pulse: Int) = when {
        pulse < 20 -> 0
        pulse <= 60 -> 1
        else -> 2
    }

}
