/*
 * Click listener holding one OrderDetailActivity, made through the static create factory. Every
 * click passes the clicked view to the activity's onChatButtonClick, where the chat handling is
 * done.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class OrderDetailChatClickListener implements View.OnClickListener {
    private final OrderDetailActivity activity;

    private OrderDetailChatClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OrderDetailActivity activity) {
        return new OrderDetailChatClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onChatButtonClick(view);
    }
}
