/*
 * Extends XhsEmoticonsKeyBoard only to expose the base class's mInputBar as the public keyboard
 * field, read once the base constructor has finished.
 */
package com.biz.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * 聊天输入面板: 表情、输入框、"更多"功能和发送按钮; keyboard 为输入栏, 系统消息等会话隐藏它
 */
public class SimpleEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {
    /**
     * 输入栏
     */
    public View keyboard;

    public SimpleEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public SimpleEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyboard = mInputBar;
    }
}
