/*
 * Runnable that calls the fragment's internal adapter refresh when it runs, so the refresh can be
 * handed to anything that executes Runnables.
 */
package com.biz.app.im;

final class ChatMessagesRefresh implements Runnable {
    private final ChatViewFragment fragment;

    ChatMessagesRefresh(ChatViewFragment chatViewFragment) {
        this.fragment = chatViewFragment;
    }

    @Override
    public void run() {
        this.fragment.notifyAdapterInternal();
    }
}
