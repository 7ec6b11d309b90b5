/*
 * Debounced click listener. DebouncingOnClickListener ignores repeat clicks until it re-enables
 * itself, and each accepted click reaches doClick, which passes the view to the activity's
 * onClick.
 */
package com.caltanix.app.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditAddressSaveClickListener extends DebouncingOnClickListener {

    /**
     * The binder is only stored here; doClick needs just the activity.
     */
    final EditConsigneeAddressActivity$$ViewBinder binder;
    final EditConsigneeAddressActivity activity;

    EditAddressSaveClickListener(EditConsigneeAddressActivity$$ViewBinder binder,
                                 EditConsigneeAddressActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}
