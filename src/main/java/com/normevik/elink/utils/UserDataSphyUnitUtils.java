/*
 * Maps a blood-pressure unit code to its label, with unknown codes giving "mmHg".
 */
package com.normevik.elink.utils;

/**
 *  血压计部分单位工具类
 */
public class UserDataSphyUnitUtils {
    public static String getBloodPressureUnitStr(int unit){
        switch (unit) {
            case 0:
               return "mmHg";
            case 1:
                return "Kpa";
        }
        return "mmHg";
    }
}
