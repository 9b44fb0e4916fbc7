package com.normevik.modulebase.utils;

/**
 * Texts of a member's data, or the "not filled" text when the value is not set.
 */
public class UserDataUtils {

    /**
     * sex 1 male, 0 female, other not set.
     */
    public static String showSex(int sex, String male, String female, String notFilled) {
        if (sex == 1) {
            return male;
        }
        if (sex == 0) {
            return female;
        }
        return notFilled;
    }

    public static String showBirthday(String birthday, String notFilled) {
        if (birthday == null || birthday.isEmpty() || birthday.equals("1900-01-01")) {
            return notFilled;
        }
        return birthday;
    }
}
