/*
 * Request bean built on BaseReqAilinkBean in which every field is a mutable String defaulting to
 * empty, except vid (0), clientUser (null) and peopleType ("0").
 */
package com.normevik.httplib.device.eightScale.oneEight

import com.normevik.httplib.device.eightScale.BaseReqAilinkBean

class ReqOneEightBean: BaseReqAilinkBean(){
    var vid = 0
    var clientUser: String?=null
    var age:String = ""
    var peopleType = "0"
    var heightCm = ""
    var sex = ""
    var weightKg = ""
    var zLeftBodyEnCode = ""
    var zLeftArmEnCode = ""
    var zLeftLegEnCode = ""
    var zRightArmEnCode = ""
    var zRightLegEnCode = ""
}
