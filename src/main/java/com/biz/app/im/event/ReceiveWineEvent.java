/*
 * Event payload carrying the chosen wine, so the chat can send it as a product message.
 */
package com.biz.app.im.event;

import com.biz.app.im.entity.TrackBean;

/**
 * 选好了要推荐的酒水, 聊天界面收到后发一条商品消息
 */
public class ReceiveWineEvent {
    public TrackBean bean;

    public ReceiveWineEvent(TrackBean bean) {
        this.bean = bean;
    }
}
