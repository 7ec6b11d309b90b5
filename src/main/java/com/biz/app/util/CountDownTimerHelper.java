/*
 * Owns one CustomCountDownTimer that starts as soon as the helper is constructed.
 */
package com.biz.app.util;

import android.content.Context;
import android.widget.TextView;

import com.biz.app.widget.CustomCountDownTimer;

/**
 * 创建即开始的验证码倒计时，页面销毁时 cancel
 */
public class CountDownTimerHelper {

    private final CustomCountDownTimer timer;

    public CountDownTimerHelper(Context context, TextView view, int normalTextId, int countTextId,
                                long millisInFuture, long countDownInterval) {
        timer = new CustomCountDownTimer(context, view, normalTextId, countTextId, millisInFuture, countDownInterval);
        timer.start();
    }

    /**
     * 停止计时并恢复按钮
     */
    public void cancel() {
        timer.cancel();
        // onFinish is called directly after cancel so the view goes back to its idle state at
        // once.
        timer.onFinish();
    }
}
