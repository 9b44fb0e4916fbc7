package com.normevik.httplib.utils;

public class LanguageTransformUtils {

    /**
     * Maps a language tag to a numeric language code. Matching is exact and case-sensitive, so
     * "zh-CN" or "en" fall to the default 6. A null tag throws NullPointerException in the switch.
     */
    public static int getSolretro(String language) {
        switch (language) {
            case "zh-Hant":
                return 3;
            case "zh-Hans":
                return 2;
            case "ko":
                return 103;
            case "ja":
                return 101;
            case "nl":
                return 111;
            case "fr":
                return 80;
            case "de":
                return 37;
            case "it":
                return 95;
            case "es":
                return 54;
            case "ru":
                return 127;
            case "pt":
                return 121;
            case "th":
                return 141;
            case "vi":
                return 151;
            case "hu":
                return 91;
            case "cs":
                return 33;
            case "pl":
                return 119;
            case "sk":
                return 131;
            case "ar":
                return 8;
            case "tr":
                return 143;
            // 6 is the same code that getAilinkToSolretro returns for English.
            default:
                return 6;
        }
    }

    /**
     * Translates a device language code into the same numeric codes as getSolretro, so both
     * tables must stay in step. Codes without a case, such as 0x03, fall back to 6.
     */
    public static int getAilinkToSolretro(int code) {
        switch (code) {
            case 0x01://中文
                return 2;
            case 0x02://中文繁体
                return 3;
            case 0x00://英文
                return 6;
            case 0x04://德语
                return 37;
            case 0x05://西班牙语
                return 54;
            case 0x06://波兰语
                return 119;
            case 0x07://法语
                return 80;
            case 0x08://意大利语
                return 95;
            case 0x09://荷兰语
                return 111;
            case 0x0A://韩语
                return 103;
            case 0x0B://日语
                return 101;
            case 0x0C://捷克
                return 33;
            case 0x0D://阿拉伯语
                return 8;
            case 0x0E://斯洛伐克语
                return 131;
            case 0x0F://匈牙利语
                return 91;
            case 0x10://葡萄牙语
                return 121;
            case 0x11://土耳其语
                return 143;
            case 0x12://越南语
                return 151;
            case 0x13://俄语
                return 127;
            case 0x14://泰语
                return 141;
            default:
                return 6;


        }

    }
}
