/*
 * ButterKnife click listener that sends a click on a bound view to the tips dialog fragment's
 * onClick; the debouncing base class drops further clicks until the first one has been handled.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealTipsDialogClickListener extends DebouncingOnClickListener {
    final RealTipsDialogFragment$$ViewBinder binder;
    final RealTipsDialogFragment fragment;

    RealTipsDialogClickListener(RealTipsDialogFragment$$ViewBinder binder, RealTipsDialogFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, because the fragment's onClick takes no argument.
        this.fragment.onClick();
    }
}
