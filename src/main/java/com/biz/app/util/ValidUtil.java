/*
 * Checks login input against two precompiled regexes. A phone number must be exactly 11 digits,
 * starting with 1 and then a digit from 3 to 9. A password must be 6 to 16 printable ASCII
 * characters from 0x21 to 0x7e. Null or empty input returns false before the matcher runs.
 */
package com.biz.app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、密码
 */
public class ValidUtil {

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码：6-16 位字母、数字或符号，不含空格
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{6,16}$");

    public static boolean phoneNumberValid(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean pwdValid(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
