/*
 * Forwards size changes of the chat input field to the fragment's onEtChatSizeChanged, passing the
 * four values through unchanged and in the same order.
 */
package com.biz.app.im;

import sj.keyboard.widget.EmoticonsEditText;

final class ChatInputSizeChangedListener implements EmoticonsEditText.OnSizeChangedListener {
    private final ChatViewFragment fragment;

    ChatInputSizeChangedListener(ChatViewFragment chatViewFragment) {
        this.fragment = chatViewFragment;
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        this.fragment.onEtChatSizeChanged(i, i2, i3, i4);
    }
}
