package com.normevik.modulebase.utils;

import java.util.regex.Pattern;

/**
 * Checks of the account name (e-mail or mobile number) and the password.
 */
public class VerificationNamePwdUtils {

    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_PHONE = 2;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PWD = Pattern.compile("^[\\x21-\\x7e]{6,16}$");

    public static boolean isEmailOk(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isMobilePhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * A password of 6 to 16 visible ASCII characters.
     */
    public static boolean isPwdOk(String pwd) {
        return pwd != null && PWD.matcher(pwd).matches();
    }

    /**
     * @return TYPE_EMAIL, TYPE_PHONE, or -1 when the name is neither
     */
    public static int getUserNameType(String userName) {
        if (isEmailOk(userName)) {
            return TYPE_EMAIL;
        }
        if (isMobilePhone(userName)) {
            return TYPE_PHONE;
        }
        return -1;
    }
}
