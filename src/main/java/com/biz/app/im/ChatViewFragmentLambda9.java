package com.biz.app.im;

final class ChatViewFragmentLambda9 implements Runnable {
    private final ChatViewFragment fragment;

    ChatViewFragmentLambda9(ChatViewFragment chatViewFragment) {
        this.fragment = chatViewFragment;
    }

    @Override
    public void run() {
        this.fragment.notifyAdapterInternal();
    }
}
