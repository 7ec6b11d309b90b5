/*
 * Debounced click listener that forwards each accepted click to SplashFragment.onClick;
 * SplashFragment$$ViewBinder.bind attaches it to the start button view.
 */
package com.caltanix.app.ui.launch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImmediateStartClickListener extends DebouncingOnClickListener {

    final SplashFragment$$ViewBinder binder;
    final SplashFragment fragment;

    ImmediateStartClickListener(SplashFragment$$ViewBinder binder, SplashFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
