package com.biz.app.im;

import android.view.View;

final class ChatViewFragmentLambda8 implements View.OnClickListener {
    private final ChatViewFragment fragment;

    ChatViewFragmentLambda8(ChatViewFragment chatViewFragment) {
        this.fragment = chatViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onKeyBoardBarButtonClick(view);
    }
}
