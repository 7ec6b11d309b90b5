/*
 * Encrypts a password string with a fixed key and returns single-line Base64. A new Cipher is
 * created on every call.
 */
package com.biz.app.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码的 AES 加密：提交给服务器的 originalPassword 字段(AES/ECB/PKCS5Padding，结果 Base64)
 */
public class AES {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 与服务器约定的 16 位密钥
     */
    private static final String KEY = "Caltanix@2016Pwd";

    /**
     * 加密密码，返回 Base64 字符串
     */
    public static String toAesPwd(String password) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string's UTF-8 bytes are used directly as the AES key, so their length sets
            // the key size.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(password.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure is rethrown as an unchecked exception, including the
            // NullPointerException from a null password.
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }
}
