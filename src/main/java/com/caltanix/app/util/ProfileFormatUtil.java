/*
 * Maps stored numeric codes to Chinese display labels. Any code outside the known range, such as a
 * gender of 2 or a zodiac of 12, gives an empty string instead of failing.
 */
package com.caltanix.app.util;

/**
 * 个人资料中以数字保存的项目转成显示文字
 */
public class ProfileFormatUtil {

    private static final String[] ZODIACS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * 性别：0 女，1 男
     */
    public static String formatGender(int gender) {
        if (gender == 0) {
            return "女";
        } else if (gender == 1) {
            return "男";
        }
        return "";
    }

    /**
     * 星座：0 水瓶座 … 11 摩羯座
     */
    public static String formatZodiac(int zodiac) {
        if (zodiac >= 0 && zodiac < ZODIACS.length) {
            return ZODIACS[zodiac];
        }
        return "";
    }
}
