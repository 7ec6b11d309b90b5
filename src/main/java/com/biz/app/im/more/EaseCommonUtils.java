/*
 * Maps the app's chat type constants to Hyphenate conversation types.
 */
package com.biz.app.im.more;

import com.hyphenate.chat.EMConversation;

/**
 * 环信通用工具
 */
public class EaseCommonUtils {

    /**
     * 聊天类型({@link EaseConstant#CHATTYPE_SINGLE} 等)对应的会话类型
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        // Single maps to Chat and group maps to GroupChat. Any other value, including unknown
        // ones, maps to ChatRoom.
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else {
            return EMConversation.EMConversationType.ChatRoom;
        }
    }
}
