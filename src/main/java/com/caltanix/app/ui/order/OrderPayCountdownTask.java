/*
 * Timer task that, on each run, decrements the activity's remainingSeconds by one and posts the
 * new value as a TimeEvent on the default EventBus.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.event.TimeEvent;

import de.greenrobot.event.EventBus;

import java.util.TimerTask;

class OrderPayCountdownTask extends TimerTask {
  final OrderPayActivity activity;

  OrderPayCountdownTask(OrderPayActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.remainingSeconds--;
    EventBus.getDefault().post(new TimeEvent(activity.remainingSeconds));
  }
}
