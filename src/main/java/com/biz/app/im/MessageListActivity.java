/*
 * Hosts the conversation list fragment under a toolbar title. From onCreate until onDestroy it
 * subscribes to the EventBus for CmdMessage pushes.
 */
package com.biz.app.im;

import android.os.Bundle;

import com.biz.app.R;
import com.biz.app.base.BaseActivity;
import com.biz.app.im.entity.CmdMessage;

import de.greenrobot.event.EventBus;

/**
 * 消息中心: 承载会话列表 {@link MessageListFragment}; Intent 带 userId 时直接打开与他的聊天
 */
public class MessageListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_message_list);
        mToolbar.setRealTitle(this, getString(R.string.im_title_message_list));
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_holder, MessageListFragment.newInstance()).commit();
        }
        // Registering the same subscriber twice would throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订单推送(透传消息), 由子类弹窗处理
     */
    public void onEventMainThread(CmdMessage message) {
    }
}
