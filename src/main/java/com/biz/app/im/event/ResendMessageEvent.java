/*
 * Event payload naming a message that failed to send and should be sent again.
 */
package com.biz.app.im.event;

import com.hyphenate.chat.EMMessage;

/**
 * 重发发送失败的消息
 */
public class ResendMessageEvent {
    public EMMessage message;

    public ResendMessageEvent(EMMessage message) {
        this.message = message;
    }
}
