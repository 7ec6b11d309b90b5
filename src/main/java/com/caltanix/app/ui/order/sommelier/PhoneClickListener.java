/*
 * Click listener for the phone icon on the sommelier card: each click passes the view to the
 * detail activity's callSommelier, and instances come only from create.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;

/**
 * 侍酒师卡片的电话图标：拨打侍酒师电话
 */
final class PhoneClickListener implements View.OnClickListener {

    private final SommelierOrderDetailActivity activity;

    private PhoneClickListener(SommelierOrderDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SommelierOrderDetailActivity activity) {
        return new PhoneClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.callSommelier(view);
    }
}
