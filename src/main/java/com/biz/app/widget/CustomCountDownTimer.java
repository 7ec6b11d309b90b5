/*
 * Drives a verification-code button with Android's CountDownTimer. Every tick disables the
 * TextView and shows the remaining whole seconds through a format string. On finish it re-enables
 * the button and restores the normal text. The caller starts it with start().
 */
package com.biz.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复原文字
 */
public class CustomCountDownTimer extends CountDownTimer {

    private final Context context;
    private final TextView view;
    private final int normalTextId;
    private final int countTextId;

    /**
     * @param view         倒计时显示在此按钮上
     * @param normalTextId 计时结束后的文字
     * @param countTextId  计时中的文字，%d 为剩余秒数
     */
    public CustomCountDownTimer(Context context, TextView view, int normalTextId, int countTextId,
                                long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.view = view;
        this.normalTextId = normalTextId;
        this.countTextId = countTextId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on each tick, so it is locked from the first tick onward.
        view.setEnabled(false);
        // Integer division truncates: 59999 ms left shows 59.
        view.setText(context.getString(countTextId, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(normalTextId);
    }
}
