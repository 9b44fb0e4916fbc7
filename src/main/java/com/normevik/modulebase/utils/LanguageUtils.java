/*
 * Translates a numeric language setting into a Locale, a web language code or an internal
 * language-type constant, and applies a chosen Locale to a Context. The setting index (0 means
 * follow the system, 1 onward a fixed language) is read by getCurLocale, getWebLanguage and
 * getCurrentLanguage, each through its own switch, so adding a language needs a case in all three
 * plus the matching constants. For index 0 the string form of the system Locale is matched by
 * prefix. setDefaultLanguage passes the result of getCurLocale to wrap, which updates the
 * context's resources and returns a context built from the new configuration.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语言工具类
 *
 */
public class LanguageUtils {


    /**
     * Internal language-type codes returned by getCurrentLanguage; they are a different numbering
     * from the setting indexes used by the switch methods, e.g. German is setting 4 but type 3.
     * The values are not contiguous: 18, 20, 21 and 25 are the upper-case constants below, and 22,
     * 23, 24 and 28 are not defined in this class.
     */
    public static final int AppSupportLanguageType_zh_Hans = 0;
    public static final int AppSupportLanguageType_zh_Hant = 1;
    public static final int AppSupportLanguageType_en = 2;
    public static final int AppSupportLanguageType_de = 3;
    public static final int AppSupportLanguageType_es = 4;
    public static final int AppSupportLanguageType_pl = 5;
    public static final int AppSupportLanguageType_fr = 6;
    public static final int AppSupportLanguageType_it = 7;
    public static final int AppSupportLanguageType_nl = 8;
    public static final int AppSupportLanguageType_ko = 9;
    public static final int AppSupportLanguageType_ja = 10;
    public static final int AppSupportLanguageType_pt = 11;
    public static final int AppSupportLanguageType_ru = 12;
    public static final int AppSupportLanguageType_vi = 13;
    public static final int AppSupportLanguageType_cs = 14;
    public static final int AppSupportLanguageType_sk = 15;
    public static final int AppSupportLanguageType_hu = 16;
    public static final int AppSupportLanguageType_ar = 17;
    public static final int AppSupportLanguageType_th = 19;
    public static final int AppSupportLanguageType_tr = 26;//土耳其
    public static final int AppSupportLanguageType_fa = 27;//波斯语（伊朗）
    public static final int AppSupportLanguageType_in = 29;//印尼
    public static final int AppSupportLanguageType_sr = 30;//塞尔维亚

    /**
     * These share the numbering of the constants above; getCurrentLanguage can return IW, EL and
     * UK but never returns DK.
     */
    public static final int APP_SUPPORT_LANGUAGE_TYPE_DK = 18;
    public static final int APP_SUPPORT_LANGUAGE_TYPE_IW = 20;//希伯来语
    public static final int APP_SUPPORT_LANGUAGE_TYPE_EL = 21;//希腊语
    public static final int APP_SUPPORT_LANGUAGE_TYPE_UK = 25;//乌克兰


    /**
     * Codes returned by getWebLanguage and matched as prefixes of the system Locale string; the
     * two Chinese entries carry a hyphenated script suffix, all others are bare two-letter codes.
     */
    public static final String LANGUAGE_TYPE_STR_ZH_HANS = "zh-Hans";
    public static final String LANGUAGE_TYPE_STR_ZH_HANT = "zh-Hant";
    public static final String LANGUAGE_TYPE_STR_EN = "en";
    public static final String LANGUAGE_TYPE_STR_DE = "de";
    public static final String LANGUAGE_TYPE_STR_ES = "es";
    public static final String LANGUAGE_TYPE_STR_PL = "pl";
    public static final String LANGUAGE_TYPE_STR_FR = "fr";
    public static final String LANGUAGE_TYPE_STR_IT = "it";
    public static final String LANGUAGE_TYPE_STR_NL = "nl";
    public static final String LANGUAGE_TYPE_STR_KO = "ko";
    public static final String LANGUAGE_TYPE_STR_JA = "ja";
    public static final String LANGUAGE_TYPE_STR_PT = "pt";
    public static final String LANGUAGE_TYPE_STR_RU = "ru";
    public static final String LANGUAGE_TYPE_STR_VI = "vi";
    public static final String LANGUAGE_TYPE_STR_CS = "cs";
    public static final String LANGUAGE_TYPE_STR_SK = "sk";
    public static final String LANGUAGE_TYPE_STR_HU = "hu";
    public static final String LANGUAGE_TYPE_STR_AR = "ar";
    public static final String LANGUAGE_TYPE_STR_DK = "dk";
    public static final String LANGUAGE_TYPE_STR_TH = "th";
    public static final String LANGUAGE_TYPE_STR_IW = "iw";//希伯来语
    public static final String LANGUAGE_TYPE_STR_EL = "el";//希腊语
    public static final String LANGUAGE_TYPE_STR_UK = "uk";//乌克兰
    public static final String LANGUAGE_TYPE_STR_TR = "tr";//土耳其
    public static final String LANGUAGE_TYPE_STR_FA = "fa";//波斯语（伊朗）
    public static final String LANGUAGE_TYPE_STR_IN = "in";//印尼
    public static final String LANGUAGE_TYPE_STR_SR = "sr";//塞尔维亚

    /**
     * 设置当前语言类型
     *
     * @param type
     * @return
     */
    public static Context setDefaultLanguage(Context context, int type) {
        // The setting index becomes a Locale through getCurLocale and wrap applies it; the passed
        // context's resources change in place, and the returned context carries the new
        // configuration.
        return wrap(context, getCurLocale(type));
    }

    /**
     * 语言支持列表
     */
    public static final List<String> LANGUAGE_LIST = new ArrayList<String>() {
        {
            // A mutable anonymous ArrayList subclass filled in an instance initializer, with one
            // entry for each of the 27 string constants; getWebLanguage scans it in this order.
            add(LANGUAGE_TYPE_STR_ZH_HANS);
            add(LANGUAGE_TYPE_STR_ZH_HANT);
            add(LANGUAGE_TYPE_STR_EN);
            add(LANGUAGE_TYPE_STR_DE);
            add(LANGUAGE_TYPE_STR_ES);
            add(LANGUAGE_TYPE_STR_PL);
            add(LANGUAGE_TYPE_STR_FR);
            add(LANGUAGE_TYPE_STR_IT);
            add(LANGUAGE_TYPE_STR_NL);
            add(LANGUAGE_TYPE_STR_KO);
            add(LANGUAGE_TYPE_STR_JA);
            add(LANGUAGE_TYPE_STR_PT);
            add(LANGUAGE_TYPE_STR_RU);
            add(LANGUAGE_TYPE_STR_VI);
            add(LANGUAGE_TYPE_STR_CS);
            add(LANGUAGE_TYPE_STR_SK);
            add(LANGUAGE_TYPE_STR_HU);
            add(LANGUAGE_TYPE_STR_AR);
            add(LANGUAGE_TYPE_STR_DK);
            add(LANGUAGE_TYPE_STR_TH);
            add(LANGUAGE_TYPE_STR_IW);
            add(LANGUAGE_TYPE_STR_UK);
            add(LANGUAGE_TYPE_STR_TR);
            add(LANGUAGE_TYPE_STR_FA);
            add(LANGUAGE_TYPE_STR_EL);
            add(LANGUAGE_TYPE_STR_IN);
            add(LANGUAGE_TYPE_STR_SR);
        }
    };


    /**
     * 根据设置序号（0为跟随系统）获取网页语言
     */
    public static String getWebLanguage(int type) {
        // Any index without a case, including 3 and negative or out-of-range values, falls through
        // to default and yields en.
        switch (type) {
            case 0: {
                //获取当前手机系统设置的语言列表第一位（用户选择的第一语言）
                String language = "en";
                // Configuration.locale is the primary system locale, and toString gives underscore
                // forms such as en_US or zh_CN, so prefix checks against two-letter codes work.
                Locale mLocale = Resources.getSystem().getConfiguration().locale;
                String lan = mLocale.toString();
                // Chinese is settled first: zh_CN maps to zh-Hans, and every other string starting
                // with zh, e.g. zh_TW, zh_HK or bare zh, maps to zh-Hant.
                if (lan.startsWith(Locale.CHINESE.toString())) {
                    if (lan.startsWith(Locale.SIMPLIFIED_CHINESE.toString())) {
                        language = LANGUAGE_TYPE_STR_ZH_HANS;
                    } else {
                        language = LANGUAGE_TYPE_STR_ZH_HANT;
                    }
                } else {
                    // E.g. de_DE starts with de, so language becomes de; with no match the initial
                    // en stays. The loop does not break, so a later matching entry would overwrite
                    // an earlier one.
                    for (String s : LANGUAGE_LIST) {
                        if (lan.startsWith(s)) {
                            language = s;
                        }
                    }
                }
                return language;
            }
            // Indexes 1 onward map to the same languages as getCurLocale, e.g. 12 is cs and 13 is
            // ar in both.
            case 1: {
                return LANGUAGE_TYPE_STR_ZH_HANS;
            }
            case 2: {
                return LANGUAGE_TYPE_STR_ZH_HANT;
            }
            case 4: {
                return LANGUAGE_TYPE_STR_DE;
            }
            case 5: {
                return LANGUAGE_TYPE_STR_ES;
            }
            case 6: {
                return LANGUAGE_TYPE_STR_PL;
            }
            case 7: {
                return LANGUAGE_TYPE_STR_FR;
            }
            case 8: {
                return LANGUAGE_TYPE_STR_IT;
            }
            case 9: {
                return LANGUAGE_TYPE_STR_NL;
            }
            case 10: {
                return LANGUAGE_TYPE_STR_KO;
            }
            case 11: {
                return LANGUAGE_TYPE_STR_JA;
            }
            case 12: {
                return LANGUAGE_TYPE_STR_CS;
            }
            case 13: {
                return LANGUAGE_TYPE_STR_AR;
            }
            case 14: {
                return LANGUAGE_TYPE_STR_SK;
            }
            case 15: {
                return LANGUAGE_TYPE_STR_HU;
            }
            case 16: {
                return LANGUAGE_TYPE_STR_PT;
            }
            case 17: {
                return LANGUAGE_TYPE_STR_TR;
            }
            case 18: {
                return LANGUAGE_TYPE_STR_VI;
            }
            case 19: {
                return LANGUAGE_TYPE_STR_RU;
            }
            case 20: {
                return LANGUAGE_TYPE_STR_TH;
            }
            case 21: {
                return LANGUAGE_TYPE_STR_EL;
            }
            case 22: {
                return LANGUAGE_TYPE_STR_FA;
            }
            case 23: {
                return LANGUAGE_TYPE_STR_IW;
            }
            case 24: {
                return LANGUAGE_TYPE_STR_UK;
            }
            case 25: {
                return LANGUAGE_TYPE_STR_SR;
            }
            default:
                return LANGUAGE_TYPE_STR_EN;
        }
    }

    /**
     * 获取当前设置参数Locale
     *
     * @return
     */
    public static Locale getCurLocale(int type) {
        // Index 0 reads the system locale at call time, so it follows later system changes. FRANCE
        // and JAPAN carry a country (fr_FR, ja_JP); most other cases are language-only Locales
        // built from the string codes.
        switch (type) {
            case 0: {
                return Resources.getSystem().getConfiguration().locale;
            }
            case 1: {
                return Locale.SIMPLIFIED_CHINESE;
            }
            case 2: {
                return Locale.TRADITIONAL_CHINESE;
            }
            case 3: {
                return Locale.ENGLISH;
            }
            case 4: {
                return Locale.GERMAN;
            }
            case 5: {
                return new Locale(LANGUAGE_TYPE_STR_ES);
            }
            case 6: {
                return new Locale(LANGUAGE_TYPE_STR_PL);
            }
            case 7: {
                return Locale.FRANCE;
            }
            case 8: {
                return Locale.ITALIAN;
            }
            case 9: {
                return new Locale(LANGUAGE_TYPE_STR_NL);
            }
            case 10: {
                return Locale.KOREAN;
            }
            case 11: {
                return Locale.JAPAN;
            }
            case 12: {
                return new Locale(LANGUAGE_TYPE_STR_CS);
            }
            case 13: {
                return new Locale(LANGUAGE_TYPE_STR_AR);
            }
            case 14: {
                return new Locale(LANGUAGE_TYPE_STR_SK);
            }
            case 15: {
                return new Locale(LANGUAGE_TYPE_STR_HU);
            }
            case 16: {
                return new Locale(LANGUAGE_TYPE_STR_PT);
            }
            case 17: {
                return new Locale(LANGUAGE_TYPE_STR_TR);
            }
            case 18: {
                return new Locale(LANGUAGE_TYPE_STR_VI);
            }
            case 19: {
                return new Locale(LANGUAGE_TYPE_STR_RU);
            }
            case 20: {
                return new Locale(LANGUAGE_TYPE_STR_TH);
            }
            case 21: {
                return new Locale(LANGUAGE_TYPE_STR_EL);
            }
            case 22: {
                return new Locale(LANGUAGE_TYPE_STR_FA);
            }
            case 23: {
                return new Locale(LANGUAGE_TYPE_STR_IW);
            }
            case 24: {
                return new Locale(LANGUAGE_TYPE_STR_UK);
            }
            case 25: {
                return new Locale(LANGUAGE_TYPE_STR_SR);
            }

            // Unknown indexes yield English, the same fallback getWebLanguage uses.
            default:
                return Locale.ENGLISH;
        }
    }


    /**
     * 设置语言
     *
     * @param context
     * @param locale
     * @return
     */
    private static Context wrap(Context context, Locale locale) {
        // The Configuration taken from these resources is edited and handed back through
        // updateConfiguration, so the original context's Resources switch locale too, not only the
        // returned context.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        // LocaleList needs API level 24. Setting both the single locale and a one-entry list makes
        // getLocales report only the chosen locale.
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, metrics);
        // createConfigurationContext gives a new Context whose resources resolve with the new
        // locale; callers need the return value to get them.
        context = context.createConfigurationContext(configuration);
        // The JVM default Locale becomes US whatever locale was chosen, so formatting that relies
        // on Locale.getDefault uses US conventions while resources use the chosen language.
        Locale.setDefault(Locale.US);
        return context;

    }

    /**
     * 获取当前语言描述 文档默认语言
     *
     * @return
     */
    public static int getCurrentLanguage(int type) {
        // English is the result for index 3, for indexes with no case and for system languages
        // outside the prefix chain.
        int languageType = AppSupportLanguageType_en;

        if (type == 0) {
            //获取当前语言环境
            Locale mLocale = Resources.getSystem().getConfiguration().locale;
            // This uses the same prefix approach as getWebLanguage but returns type constants;
            // e.g. a system locale of de_AT starts with de and gives AppSupportLanguageType_de,
            // value 3.
            String language = mLocale.toString();
            // zh_CN gives the Simplified type 0; any other locale starting with zh gives the
            // Traditional type 1.
            if (language.startsWith(Locale.CHINESE.toString())) {
                if (language.startsWith(Locale.SIMPLIFIED_CHINESE.toString())) {
                    return AppSupportLanguageType_zh_Hans;
                } else {
                    return AppSupportLanguageType_zh_Hant;
                }
            } else {
                // Locale.ENGLISH prints as "en". Any system language not in this chain ends at
                // the final return and gives AppSupportLanguageType_en.
                if (language.startsWith(Locale.ENGLISH.toString())) {
                    return AppSupportLanguageType_en;
                } else if (language.startsWith("de")) {
                    return AppSupportLanguageType_de;
                } else if (language.startsWith("es")) {
                    return AppSupportLanguageType_es;
                } else if (language.startsWith("pl")) {
                    return AppSupportLanguageType_pl;
                } else if (language.startsWith("fr")) {
                    return AppSupportLanguageType_fr;
                } else if (language.startsWith("it")) {
                    return AppSupportLanguageType_it;
                } else if (language.startsWith("nl")) {
                    return AppSupportLanguageType_nl;
                } else if (language.startsWith("ko")) {
                    return AppSupportLanguageType_ko;
                } else if (language.startsWith("ja")) {
                    return AppSupportLanguageType_ja;
                } else if (language.startsWith("cs")) {
                    return AppSupportLanguageType_cs;
                } else if (language.startsWith("sk")) {
                    return AppSupportLanguageType_sk;
                } else if (language.startsWith("hu")) {
                    return AppSupportLanguageType_hu;
                } else if (language.startsWith("el")) {
                    return APP_SUPPORT_LANGUAGE_TYPE_EL;
                } else if (language.startsWith("in")) {
                    return AppSupportLanguageType_in;
                } else if (language.startsWith("fa")) {
                    return AppSupportLanguageType_fa;
                } else if (language.startsWith("iw")) {
                    return APP_SUPPORT_LANGUAGE_TYPE_IW;
                } else if (language.startsWith("uk")) {
                    return APP_SUPPORT_LANGUAGE_TYPE_UK;
                } else if (language.startsWith("sr")) {
                    return AppSupportLanguageType_sr;
                } else if (language.startsWith("pt")) {
                    return AppSupportLanguageType_pt;
                } else if (language.startsWith("ru")) {
                    return AppSupportLanguageType_ru;
                } else if (language.startsWith("ar")) {
                    return AppSupportLanguageType_ar;
                } else if (language.startsWith("tr")) {
                    return AppSupportLanguageType_tr;
                } else if (language.startsWith("vi")) {
                    return AppSupportLanguageType_vi;
                } else if (language.startsWith("th")) {
                    return AppSupportLanguageType_th;
                }

            }
        } else {
            // 设置序号与getCurLocale一致
            switch (type) {
                // E.g. setting 4 gives AppSupportLanguageType_de, whose value is 3; index 3 has no
                // case and keeps the English default set above.
                case 1:
                    languageType = AppSupportLanguageType_zh_Hans;
                    break;
                case 2:
                    languageType = AppSupportLanguageType_zh_Hant;
                    break;
                case 4:
                    languageType = AppSupportLanguageType_de;
                    break;
                case 5:
                    languageType = AppSupportLanguageType_es;
                    break;
                case 6:
                    languageType = AppSupportLanguageType_pl;
                    break;
                case 7:
                    languageType = AppSupportLanguageType_fr;
                    break;
                case 8:
                    languageType = AppSupportLanguageType_it;
                    break;
                case 9:
                    languageType = AppSupportLanguageType_nl;
                    break;
                case 10:
                    languageType = AppSupportLanguageType_ko;
                    break;
                case 11:
                    languageType = AppSupportLanguageType_ja;
                    break;
                case 12:
                    languageType = AppSupportLanguageType_cs;
                    break;
                case 13:
                    languageType = AppSupportLanguageType_ar;
                    break;
                case 14:
                    languageType = AppSupportLanguageType_sk;
                    break;
                case 15:
                    languageType = AppSupportLanguageType_hu;
                    break;
                case 16:
                    languageType = AppSupportLanguageType_pt;
                    break;
                case 17:
                    languageType = AppSupportLanguageType_tr;
                    break;
                case 18:
                    languageType = AppSupportLanguageType_vi;
                    break;
                case 19:
                    languageType = AppSupportLanguageType_ru;
                    break;
                case 20:
                    languageType = AppSupportLanguageType_th;
                    break;
                case 21:
                    languageType = APP_SUPPORT_LANGUAGE_TYPE_EL;
                    break;
                case 22:
                    languageType = AppSupportLanguageType_fa;
                    break;
                case 23:
                    languageType = APP_SUPPORT_LANGUAGE_TYPE_IW;
                    break;
                case 24:
                    languageType = APP_SUPPORT_LANGUAGE_TYPE_UK;
                    break;
                case 25:
                    languageType = AppSupportLanguageType_sr;
                    break;
            }
        }

        // The zero branch reaches this line only when no prefix matched; the switch branch always
        // ends here.
        return languageType;
    }


}
