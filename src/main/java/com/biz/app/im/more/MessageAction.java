/*
 * String codes for order-related message actions, grouped in a 100s range and a 200s range.
 */
package com.biz.app.im.more;

/**
 * 消息action
 */
public class MessageAction {

    /**
     * The codes are strings, so compare them with equals rather than as numbers or with ==.
     */
    public static final String ACTION_ORDER_SOMMELIER = "101";
    public static final String ACTION_ORDER_USER_SUCCESS = "102";
    public static final String ACTION_ORDER_USER_REFUSE = "103";
    public static final String ACTION_ORDER_USER_NO_PAY = "104";
    public static final String ACTION_ORDER_USER_CANCEL = "201";
    public static final String ACTION_ORDER_SOMMELIERR_REFUSE = "202";
    public static final String ACTION_ORDER_SOMMERLIER_SEND_SUCCESS = "203";
}
