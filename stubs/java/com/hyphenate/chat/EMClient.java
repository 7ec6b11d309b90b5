package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.PathUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate IM SDK's EMClient (the SDK needs its native library and the Easemob servers, which
 * can't run here): the plain in-memory IM client. Login/logout of one user at a time (remembered in the app's
 * preferences, so an auto-login start logs the same user in again, as the SDK does), the chat manager, and the
 * connection listeners. Messages go through {@link EMServer}.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final String PREFS = "easemob_stand_in";
    private static final String KEY_USER = "current_user";

    private final EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client for this app: forgets earlier listeners and, with auto-login, logs the last user in. */
    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        chatManager.clearListeners();
        connectionListeners.clear();
        currentUser = options.getAutoLogin() ? prefs().getString(KEY_USER, null) : null;
        PathUtil.getInstance().initDirs(currentUser, this.context);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Logs a user in: both the name and the password must be given, and no other user may be logged in. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(EMError.INVALID_PASSWORD, "invalid password");
            return;
        }
        if (currentUser != null && !currentUser.equals(username)) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "user " + currentUser + " already logged in");
            return;
        }
        currentUser = username;
        if (context != null) {
            prefs().edit().putString(KEY_USER, username).apply();
            PathUtil.getInstance().initDirs(username, context);
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** Logs the user out; returns 0 (success), as the SDK does. */
    public int logout(boolean unbindDeviceToken) {
        currentUser = null;
        if (context != null) {
            prefs().edit().remove(KEY_USER).apply();
        }
        return EMError.EM_NO_ERROR;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
