/*
 * Thin wrappers over ValidUtil: the login phone and the contact mobile share the same
 * phoneNumberValid check, and passwords use pwdValid.
 */
package com.caltanix.app.util;

import com.biz.app.util.ValidUtil;

/**
 * 登录、需求页的输入校验
 */
public class PhoneValidator {

    /**
     * 登录手机号
     */
    public static boolean isPhoneValid(String phone) {
        return isMobile(phone);
    }

    /**
     * 登录密码(验证码登录时也用它检查输入)
     */
    public static boolean isPasswordValid(String password) {
        return ValidUtil.pwdValid(password);
    }

    /**
     * 联系手机号
     */
    public static boolean isMobile(String mobile) {
        return ValidUtil.phoneNumberValid(mobile);
    }
}
