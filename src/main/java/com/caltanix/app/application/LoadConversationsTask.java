/*
 * A stateless singleton Runnable that loads every chat conversation. LoginCallback posts it to the
 * main thread after a successful login.
 */
package com.caltanix.app.application;

final class LoadConversationsTask implements Runnable {
    private static final LoadConversationsTask INSTANCE = new LoadConversationsTask();

    private LoadConversationsTask() {

    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        LoginCallback.loadAllConversations2();

    }
}
