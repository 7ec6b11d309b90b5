/*
 * Click listener for the contact sommelier button: each click passes the view to the detail
 * activity's messageSommelier, and instances come only from create.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

/**
 * “联系侍酒师”按钮
 */
final class ContactButtonClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private ContactButtonClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new ContactButtonClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.messageSommelier(view);
    }
}
