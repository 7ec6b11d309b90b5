/*
 * Click listener that hands the clicked view to BaseAppActivity.dismissRefuseDialog. Instances
 * come only from the static create factory, because the constructor is private.
 */
package com.caltanix.app.base;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    private final BaseAppActivity activity;

    private DismissDialogListener(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseAppActivity activity) {
        return new DismissDialogListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.dismissRefuseDialog(v);
    }
}
