/*
 * Shared constants for opening a chat: numeric chat-type codes and the Intent extra keys for the
 * peer id, chat type and a message to send.
 */
package com.biz.app.im.more;

/**
 * 常量
 *
 */
public class EaseConstant {
	
    /**
     * 单聊
     */
    public static final int CHATTYPE_SINGLE = 1;
    /**
     * 群聊
     */
    public static final int CHATTYPE_GROUP = 2;
    /**
     * 聊天室
     */
    public static final int CHATTYPE_CHATROOM = 3;
    /**
     * extra user Id
     */
    public static final String EXTRA_USER_ID = "userId";

    /**
     * Extra key whose value is meant to be one of the CHATTYPE_ codes above.
     */
    public static final String EXTRA_CHAT_TYPE = "chatType";

    /**
     * extra send message
     */
    public static final String EXTRA_SEND_MESSAGE = "send_message";
    /**
     * Key for the type of the message passed under EXTRA_SEND_MESSAGE.
     */
    public static final String EXTRA_SEND_MESSAGE_TYPE = "send_message_type";
    
    

}
