/*
 * Timer task for the payment countdown: each run decrements the activity's shared remainingSeconds
 * and posts a TimerEvent with the new count and orderId on the default EventBus, so from 60 runs
 * post 59, 58, 57.
 */
package com.caltanix.app.ui.order.sommelier;

import com.caltanix.app.event.TimerEvent;

import de.greenrobot.event.EventBus;

import java.util.TimerTask;

/**
 * 待付款侍酒师订单的付款倒计时：每秒减一并发出 TimerEvent
 */
class CountdownTask extends TimerTask {

    final SommelierOrderDetailActivity activity;

    CountdownTask(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingSeconds--;
        EventBus.getDefault().post(new TimerEvent(activity.remainingSeconds, activity.orderId));
    }
}
