/*
 * ButterKnife click listener that sends a click on a bound view to the wine comment fragment's
 * onClick; the debouncing base class drops further clicks until the first one has been handled.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WineCommentClickListener extends DebouncingOnClickListener {
    final WineCommentFragment$$ViewBinder binder;
    final WineCommentFragment fragment;

    WineCommentClickListener(WineCommentFragment$$ViewBinder binder, WineCommentFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick();
    }
}
