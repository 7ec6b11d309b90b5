package com.biz.app.im.event;

/**
 * 会话有变化(发出了消息), 会话列表收到后刷新
 */
public class EMRefreshEvent {
}
