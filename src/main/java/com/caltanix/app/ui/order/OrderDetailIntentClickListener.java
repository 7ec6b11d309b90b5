/*
 * Click listener that, on each click, asks the order detail activity to start the settle screen
 * with the intent fixed when the listener was created.
 */
package com.caltanix.app.ui.order;

import android.content.Intent;
import android.view.View;

final class OrderDetailIntentClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private final Intent intent;

  private OrderDetailIntentClickListener(OrderDetailActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static View.OnClickListener create(OrderDetailActivity activity, Intent intent) {
    return new OrderDetailIntentClickListener(activity, intent);
  }

  @Override
  public void onClick(View p1) {
    // The same stored intent is reused on every click, with the clicked view passed alongside.
    activity.startSettleActivity(intent, p1);
  }
}
