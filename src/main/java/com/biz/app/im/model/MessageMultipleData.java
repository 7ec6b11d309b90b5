/*
 * Holds four separately named conversations, a further list of conversations and a list of user
 * ids as public fields.
 */
package com.biz.app.im.model;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public class MessageMultipleData {
    public EMConversation mServiceEMConversation;
    public EMConversation mPromotionEMConversation;
    public EMConversation mActivityEMConversation;
    public EMConversation mSystemEMConversation;
    public List<EMConversation> list;
    public List<Long> userList;
}
