/*
 * Listens for incoming chat SDK messages and tells the chat fragment to refresh when a message
 * belongs to the conversation it shows. Command, delivery-ack, read-ack and change events are
 * ignored.
 */
package com.biz.app.im;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

class ChatMessageListener implements EMMessageListener {
    final ChatViewFragment fragment;

    ChatMessageListener(ChatViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            String username;
            // Group and chat room messages are keyed by their recipient, while one-to-one messages
            // are keyed by their sender, so both kinds can match the fragment's toChatUsername.
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                username = message.getTo();
            } else {
                username = message.getFrom();
            }
            // In a batch, notifyNewMessage is called once for each matching message, not once per
            // batch.
            if (username.equals(this.fragment.toChatUsername)) {
                this.fragment.notifyNewMessage();
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
    }
}
