/*
 * Fragment that is registered with the default EventBus from onCreate until onDestroy, so
 * subclasses receive events only during that span; it unregisters before the parent's onDestroy
 * runs.
 */
package com.biz.app.base;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

/**
 * 接收 EventBus 事件的 Fragment: 创建时注册, 销毁时注销; 子类用 onEventMainThread(事件) 处理
 */
public class BaseEventFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
