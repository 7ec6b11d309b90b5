package com.biz.app.im.event;

/**
 * 未读消息数有变化(已读、收到新消息), 收到后重新统计未读数
 */
public class EMMsgCountEvent {
}
