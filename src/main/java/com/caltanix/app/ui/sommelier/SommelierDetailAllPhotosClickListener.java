/*
 * Debounced click handler for SommelierDetailActivity: DebouncingOnClickListener drops rapid
 * repeat clicks and passes accepted ones to doClick, which routes the view to the activity's
 * shared onClick.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SommelierDetailAllPhotosClickListener extends DebouncingOnClickListener {
    final SommelierDetailActivity$$ViewBinder binder;
    final SommelierDetailActivity activity;

    SommelierDetailAllPhotosClickListener(SommelierDetailActivity$$ViewBinder binder, SommelierDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
