/*
 * Holds one offline record made from an Int type and an OffLineRecordPart1 base, plus nullable
 * body-composition metrics. The class has no logic: every metric is a mutable var that starts at
 * null, so callers set whichever values they have and readers must check each one.
 */
package zalvotia.net.eightscale.Bean

import zalvotia.net.eightscale.ble.OffLineRecordPart1

class McuAlgorithmOffLineRecord(
    val type : Int, val baseInfo: OffLineRecordPart1
){
    /**
     * Null means the value was never set, not zero; nothing here replaces it with a default.
     */
    var muscleKgCon : Float? = null
    var fatMassBodyKg : Float? = null
    var fatMassBodyRate : Float? = null
    var waterKg : Float? = null
    var fatMassKg : Float? = null
    var proteinMassKg : Float? = null
    var bodyFatKgCon : Float? = null
    var weightWithoutKg : Float? = null
    var skeletalMuscleMass : Float? = null
    /**
     * Segment figures come in Kg and Rate pairs that are set separately, so one can be null while
     * its partner holds a value.
     */
    var muscleMassRightTopKg : Float? = null
    var muscleMassRightTopRate : Float? = null
    var bodyAge : Float? = null
    var fatMassLeftBottomRate : Float? = null
    var muscleMassRightBottomRate : Float? = null
    var fatMassRightTopRate : Float? = null
    var muscleMassLeftTopKg : Float? = null
    var muscleMassLeftTopRate : Float? = null
    var fatMassRightTopKg : Float? = null
    var whr : Float? = null
    var muscleMassBodyRate : Float? = null
    var bmr : Float? = null
    var fatMassRightBottomKg : Float? = null
    var fatMassRightBottomRate : Float? = null
    var standardWeightKg : Float? = null
    var muscleMassRightBottomKg : Float? = null
    var muscleMassBodyKg : Float? = null
    var fatMassLeftBottomKg : Float? = null
    var pp : Float? = null
    var fatMassLeftTopKg : Float? = null
    var rom : Float? = null
    var uvi : Float? = null
    var muscleMassLeftBottomKg : Float? = null
    var fatMassLeftTopRate : Float? = null
    var bfr : Float? = null
    var muscleMassKg : Float? = null
    var sfr : Float? = null
    var muscleMassLeftBottomRate : Float? = null
    var bmi : Float? = null
    /**
     * The only Int metric; all the others are Float.
     */
    var bodyScore : Int? = null//身体分数
    var weightControlKg : Float? = null
    var bm : Float? = null
    var bodyWater : Float? = null
}
