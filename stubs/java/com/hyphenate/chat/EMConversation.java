package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Hyphenate IM SDK's EMConversation (SDK not runnable here): the messages one user has with
 * one peer. {@link #getAllMessages()} is the loaded part (as in the SDK, a cache the caller may trim); the
 * whole history stays in the stand-in's store and is paged back with {@link #loadMoreMsgFromDB}.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String username;
    private final EMConversationType type;
    /** Every message of the conversation, oldest first (the SDK's database). */
    final List<EMMessage> stored = new ArrayList<>();
    /** The loaded messages, oldest first. */
    private final List<EMMessage> loaded = new ArrayList<>();

    EMConversation(String username, EMConversationType type) {
        this.username = username;
        this.type = type;
    }

    public String getUserName() {
        return username;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return loaded;
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.direct() == EMMessage.Direct.RECEIVE && message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : stored) {
            message.setUnread(false);
        }
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : stored) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Loads up to pageSize messages older than startMsgId (the newest ones when startMsgId is null) in front of
     * the loaded messages, and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = stored.size();
        if (startMsgId != null) {
            for (int i = 0; i < stored.size(); i++) {
                if (stored.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        List<EMMessage> page = new ArrayList<>();
        for (int i = Math.max(0, end - pageSize); i < end; i++) {
            if (!loaded.contains(stored.get(i))) {
                page.add(stored.get(i));
            }
        }
        loaded.addAll(0, page);
        return page;
    }

    /** Appends a message (or keeps it where it is when it is there already, e.g. a resent one). */
    synchronized void append(EMMessage message) {
        if (!stored.contains(message)) {
            stored.add(message);
        }
        if (!loaded.contains(message)) {
            loaded.add(message);
        }
    }
}
