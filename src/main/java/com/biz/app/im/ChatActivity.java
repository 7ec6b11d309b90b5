/*
 * Hosts the single chat screen. On first creation it adds a ChatFragment set up with the chat type
 * from the Intent. From onCreate until onDestroy it listens on the EventBus for CmdMessage pushes.
 */
package com.biz.app.im;

import android.os.Bundle;

import com.biz.app.R;
import com.biz.app.base.BaseActivity;
import com.biz.app.im.entity.CmdMessage;
import com.biz.app.im.more.EaseConstant;
import com.hyphenate.chat.EMMessage;

import de.greenrobot.event.EventBus;

/**
 * 单聊界面: 承载 {@link ChatFragment}.
 * Intent 参数: userId 聊天对象, KEY_ID/KEY_ENTITY 自己的 id 和头像名称, 可选 chatType、send_message_type + send_message、
 * is_professional
 */
public class ChatActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        // Skipped on recreation because the fragment manager restores the existing fragment;
        // adding again would stack two chat fragments.
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            Bundle args = new Bundle();
            // Falls back to single chat when the Intent carries no chat type.
            args.putInt(EaseConstant.EXTRA_CHAT_TYPE, getIntent().getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE));
            chatFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_holder, chatFragment).commit();
        }
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the bus stops referencing the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订单推送(透传消息), 由子类弹窗处理
     */
    public void onEventMainThread(CmdMessage message) {
    }

    /**
     * 单聊的聊天界面
     */
    public static class ChatFragment extends ChatViewFragment {

        /**
         * 单聊消息不附加扩展字段
         */
        @Override
        public void onSetMessageAttributes(EMMessage message) {
        }
    }
}
