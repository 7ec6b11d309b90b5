/*
 * Key names for the extension attributes carried on chat messages, plus the values that the
 * msgtype key can hold to mark what kind of message it is.
 */
package com.biz.app.im.more;

/**
 * 消息扩展字段key
 */
public class AttributeKey {

    /** 消息类型 */
    public static final String MSGTYPE = "msgtype";
    /**
     * Each string is the exact attribute key, so renaming a value stops matching messages written
     * with the old key.
     */
    public static final String IMG_URL = "img_url";
    public static final String PRICE = "price";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * Latitude and longitude are kept under separate keys, and GEOLOCATION is a distinct key.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String GEOLOCATION = "geoLocation";
    public static final String DESC = "desc";
    /**
     * Used as spelled, since the key text must match exactly.
     */
    public static final String WEICHAT = "weichat";

    /** 文本 */
    public static final String MSG_TYPE_TEXT = "text";
    /** 系统通知 */
    public static final String MSG_TYPE_SYSTEM = "system";
    /** 订单 */
    public static final String MSG_TYPE_ORDER = "order";
    /** 推广 */
    public static final String MSG_TYPE_PROMOTION = "proRecommend";
    /** 商品平台 */
    public static final String MSG_TYPE_SHOPSTORE = "shopStore";
    /** 宴会 */
    public static final String MSG_TYPE_PARTY = "banquet";
    /** 活动 */
    public static final String MSG_TYPE_ACTIVITY = "activity";
    /** 侍酒品鉴 */
    public static final String MSG_TYPE_COURSE = "course";
    /** 侍酒师 */
    public static final String MSG_TYPE_SOMMELIER = "sommelier";
    /** 名庄 */
    public static final String MSG_TYPE_WINE = "wine";
}
