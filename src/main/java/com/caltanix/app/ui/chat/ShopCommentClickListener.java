/*
 * ButterKnife click listener that sends a click on a bound view to the shop comment fragment's
 * onClick; the debouncing base class drops further clicks until the first one has been handled.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopCommentClickListener extends DebouncingOnClickListener {
    final ShopCommentFragment$$ViewBinder binder;
    final ShopCommentFragment fragment;

    ShopCommentClickListener(ShopCommentFragment$$ViewBinder binder, ShopCommentFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick();
    }
}
