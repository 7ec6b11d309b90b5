/*
 * Debounced click handler for the wine detail screen's rl_real view; each accepted tap calls the
 * activity's onClick, which shows the tips dialog.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WineDetailClickListener extends DebouncingOnClickListener {
    final WineDetailActivity$$ViewBinder binder;
    final WineDetailActivity activity;

    WineDetailClickListener(WineDetailActivity$$ViewBinder binder, WineDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
