/*
 * Mutable request body built on BaseReqAilinkBean that carries a person's age, height, sex and
 * weight as strings, plus ten encoded values, one for each of five body segments under the 100Khz
 * and 20Khz prefixes. It can be filled field by field after the no-arg constructor or all at once
 * through the sixteen-argument constructor.
 */
package com.normevik.httplib.device.eightScale.dualEight

import com.normevik.httplib.device.eightScale.BaseReqAilinkBean

class ReqDualEightBean() : BaseReqAilinkBean(){

    var age: String = ""

    /**
     * Unlike the other string fields, which start empty, this one defaults to "0001" whenever the
     * caller does not set it.
     */
    var clientUser: String = "0001"

    var heightCm: String = ""

    var sex: String = ""

    var vid: Int = 0

    var weightKg: String = ""

    var z100KhzLeftArmEnCode: String = ""

    var z100KhzLeftLegEnCode: String = ""

    var z100KhzRightArmEnCode: String = ""

    var z100KhzRightLegEnCode: String = ""

    var z100KhzTrunkEnCode: String = ""

    var z20KhzLeftArmEnCode: String = ""

    var z20KhzLeftLegEnCode: String = ""

    var z20KhzRightArmEnCode: String = ""

    var z20KhzRightLegEnCode: String = ""

    var z20KhzTrunkEnCode: String = ""

    /**
     * This delegates to this() so the property defaults run first, then overwrites all sixteen
     * properties. Fifteen parameters are Strings in the same order as the declarations, so swapped
     * positional arguments still compile; named arguments avoid that.
     */
    constructor(
        age: String,
        clientUser: String,
        heightCm: String,
        sex: String,
        vid: Int,
        weightKg: String,
        z100KhzLeftArmEnCode: String,
        z100KhzLeftLegEnCode: String,
        z100KhzRightArmEnCode: String,
        z100KhzRightLegEnCode: String,
        z100KhzTrunkEnCode: String,
        z20KhzLeftArmEnCode: String,
        z20KhzLeftLegEnCode: String,
        z20KhzRightArmEnCode: String,
        z20KhzRightLegEnCode: String,
        z20KhzTrunkEnCode: String
    ) : this(){
        this.age = age
        this.clientUser = clientUser
        this.heightCm = heightCm
        this.sex = sex
        this.vid = vid
        this.weightKg = weightKg
        this.z100KhzLeftArmEnCode = z100KhzLeftArmEnCode
        this.z100KhzLeftLegEnCode = z100KhzLeftLegEnCode
        this.z100KhzRightArmEnCode = z100KhzRightArmEnCode
        this.z100KhzRightLegEnCode = z100KhzRightLegEnCode
        this.z100KhzTrunkEnCode = z100KhzTrunkEnCode
        this.z20KhzLeftArmEnCode = z20KhzLeftArmEnCode
        this.z20KhzLeftLegEnCode = z20KhzLeftLegEnCode
        this.z20KhzRightArmEnCode = z20KhzRightArmEnCode
        this.z20KhzRightLegEnCode = z20KhzRightLegEnCode
        this.z20KhzTrunkEnCode = z20KhzTrunkEnCode
    }
}
