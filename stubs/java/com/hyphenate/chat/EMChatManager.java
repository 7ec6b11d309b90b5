package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate IM SDK's EMChatManager (SDK not runnable here): sends messages through the
 * in-memory {@link EMServer}, gives the logged-in user's conversations, and tells the message and conversation
 * listeners (on the main thread) what arrives.
 */
public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /** Forgets the listeners (the client starts afresh). */
    void clearListeners() {
        messageListeners.clear();
        conversationListeners.clear();
    }

    private String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    /**
     * Sends a message: it must have a receiver and the user must be logged in; an image is copied into the IM's
     * image folder (its "upload"). The message's status callback hears the result.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(me());
        }
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.INPROGRESS);
        message.error = EMError.EM_NO_ERROR;
        if (me() == null || !me().equals(message.getFrom())) {
            fail(message, EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (message.getTo() == null || message.getTo().isEmpty()) {
            fail(message, EMError.INVALID_USER_NAME, "no receiver");
            return;
        }
        if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            try {
                File stored = new File(PathUtil.getInstance().getImagePath(), message.getMsgId() + "_" + body.getFileName());
                copy(new File(body.getLocalUrl()), stored);
                body.setRemoteUrl("file://" + stored.getAbsolutePath());
                if (body instanceof EMImageMessageBody) {
                    ((EMImageMessageBody) body).thumbnailDownloadStatus = EMFileMessageBody.EMDownloadStatus.SUCCESSED;
                }
            } catch (IOException e) {
                fail(message, EMError.FILE_NOT_FOUND, e.getMessage());
                return;
            }
        }
        message.progress = 100;
        message.setStatus(EMMessage.Status.SUCCESS);
        EMServer.post(message);
        if (message.messageStatusCallback != null) {
            message.messageStatusCallback.onSuccess();
        }
    }

    private void fail(EMMessage message, int code, String error) {
        message.error = code;
        message.setStatus(EMMessage.Status.FAIL);
        if (message.getType() != EMMessage.Type.CMD && message.getFrom() != null && message.getTo() != null) {
            EMServer.conversation(message.getFrom(), message.getTo(), EMServer.typeOf(message.getChatType()), true)
                    .append(message);
        }
        if (message.messageStatusCallback != null) {
            message.messageStatusCallback.onError(code, error);
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }

    public EMConversation getConversation(String username) {
        return EMServer.conversation(me(), username, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        boolean existed = EMServer.conversation(me(), username, type, false) != null;
        EMConversation conversation = EMServer.conversation(me(), username, type, createIfNotExists);
        if (!existed && conversation != null) {
            notifyConversationUpdate();
        }
        return conversation;
    }

    /** The logged-in user's conversations, by peer; the caller synchronizes on the map while it walks it. */
    public Map<String, EMConversation> getAllConversations() {
        return Collections.synchronizedMap(EMServer.conversationsOf(me()));
    }

    /** The SDK reads its database here; the stand-in's conversations are always in memory. */
    public void loadAllConversations() {
        EMServer.conversationsOf(me());
    }

    /** Stores messages (e.g. a welcome text) in the logged-in user's conversations without sending them. */
    public synchronized void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            EMServer.conversation(me(), message.peer(), EMServer.typeOf(message.getChatType()), true).append(message);
        }
        notifyConversationUpdate();
    }

    /** Tells the sender that the logged-in user has read one of its messages. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (me() == null) {
            throw new HyphenateException("not logged in");
        }
        EMConversation conversation = getConversation(to);
        EMMessage message = conversation == null ? null : conversation.getMessage(messageId);
        if (message != null) {
            message.acked = true;
        }
        EMServer.ackRead(to, me(), messageId);
    }

    /** A message for the logged-in user has arrived at the server. */
    void received(EMMessage message) {
        List<EMMessage> list = new ArrayList<>();
        list.add(message);
        onMain(() -> {
            for (EMMessageListener listener : messageListeners) {
                if (message.getType() == EMMessage.Type.CMD) {
                    listener.onCmdMessageReceived(list);
                } else {
                    listener.onMessageReceived(list);
                }
            }
        });
    }

    private void notifyConversationUpdate() {
        onMain(() -> {
            for (EMConversationListener listener : conversationListeners) {
                listener.onCoversationUpdate();
            }
        });
    }

    static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
