/*
 * Click listener for the keyboard bar's send control; it hands the clicked view to the fragment's
 * onKeyBoardBarButtonClick.
 */
package com.biz.app.im;

import android.view.View;

final class ChatSendClickListener implements View.OnClickListener {
    private final ChatViewFragment fragment;

    ChatSendClickListener(ChatViewFragment chatViewFragment) {
        this.fragment = chatViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onKeyBoardBarButtonClick(view);
    }
}
