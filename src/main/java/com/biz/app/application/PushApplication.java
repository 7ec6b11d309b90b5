/*
 * Extends BaseApplication so that, once the parent's setup is done, the EaseHelper singleton is
 * initialised with this application.
 */
package com.biz.app.application;

import com.biz.app.im.helper.EaseHelper;

/**
 * 消息推送层:启动即时通讯(聊天消息、订单 CMD 消息都经由它到达)
 */
public abstract class PushApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        EaseHelper.getInstance().init(this);
    }
}
