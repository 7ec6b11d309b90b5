package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the Hyphenate IM SDK (the SDK needs its native library and the Easemob servers, which
 * can't run here): the in-memory message server. It keeps every user's conversations; a message sent to a peer
 * is stored in both sides' conversations (the receiver's copy unread) and, when the receiver is the user logged
 * in on this device, the receiver's listeners are told. Not an SDK class: tests (or a host) answer as a peer
 * through {@link #deliverText}, {@link #deliverCmd} or {@link #deliver}.
 */
public final class EMServer {
    private static final Map<String, Map<String, EMConversation>> STORE = new LinkedHashMap<>();

    private EMServer() {
    }

    /** The conversations of one user, by peer. */
    static synchronized Map<String, EMConversation> conversationsOf(String owner) {
        String key = owner == null ? "" : owner;
        Map<String, EMConversation> map = STORE.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            STORE.put(key, map);
        }
        return map;
    }

    static synchronized EMConversation conversation(String owner, String peer, EMConversation.EMConversationType type,
                                                    boolean create) {
        Map<String, EMConversation> map = conversationsOf(owner);
        EMConversation conversation = map.get(peer);
        if (conversation == null && create) {
            conversation = new EMConversation(peer, type);
            map.put(peer, conversation);
        }
        return conversation;
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        return chatType == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                : chatType == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
    }

    /**
     * Takes a message that its sender has sent: keeps it in the sender's conversation (CMD messages are not kept),
     * stores the receiver's copy in the receiver's conversation and tells the receiver if it is logged in here.
     */
    static void post(EMMessage message) {
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        EMMessage copy;
        synchronized (EMServer.class) {
            if (!cmd) {
                conversation(message.getFrom(), message.getTo(), typeOf(message.getChatType()), true).append(message);
            }
            // Group and chat-room messages stop here and stay only in the sender's conversation.
            // No member gets a copy or a notice, unlike the real service, which delivers them to
            // the members.
            if (message.getChatType() != EMMessage.ChatType.Chat) {
                return;
            }
            copy = message.copyForReceiver();
            if (!cmd) {
                conversation(message.getTo(), message.getFrom(), EMConversation.EMConversationType.Chat, true).append(copy);
            }
            message.delivered = true;
        }
        if (message.getTo() != null && message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            EMClient.getInstance().chatManager().received(copy);
        }
    }

    /** The receiver has read a message: the sender's copy is marked acked. */
    static synchronized void ackRead(String sender, String receiver, String msgId) {
        EMConversation conversation = conversation(sender, receiver, EMConversation.EMConversationType.Chat, false);
        EMMessage message = conversation == null ? null : conversation.getMessage(msgId);
        if (message != null) {
            message.acked = true;
        }
    }

    /** A peer sends a text to a user (e.g. the user logged in here). */
    public static EMMessage deliverText(String from, String to, String text) {
        EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.SEND);
        message.addBody(new EMTextMessageBody(text));
        message.setFrom(from);
        message.setTo(to);
        return deliver(message);
    }

    /** A peer sends a CMD message with its action and data (as attributes) to a user. */
    public static EMMessage deliverCmd(String from, String to, String action, Map<String, ?> attributes) {
        EMMessage message = new EMMessage(EMMessage.Type.CMD, EMMessage.Direct.SEND);
        message.addBody(new EMCmdMessageBody(action));
        message.setFrom(from);
        message.setTo(to);
        if (attributes != null) {
            message.ext().putAll(attributes);
        }
        return deliver(message);
    }

    /** A peer sends a message built by the caller (from and to set); returns the sender's copy. */
    public static EMMessage deliver(EMMessage message) {
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.SUCCESS);
        post(message);
        return message;
    }

    /** The whole history of one user with one peer, oldest first (empty when there is none). */
    public static synchronized java.util.List<EMMessage> history(String owner, String peer) {
        EMConversation conversation = conversation(owner, peer, EMConversation.EMConversationType.Chat, false);
        return conversation == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(conversation.stored);
    }

    /** Forgets every conversation (a fresh server). */
    public static synchronized void reset() {
        STORE.clear();
    }
}
