/*
 * Forwards check changes of the eye checkbox to RegisterSetPwdActivity.togglePasswordVisibility.
 * That method flips the password field by its current transformation, so isChecked is passed along
 * but does not decide the result.
 */
package com.caltanix.app.ui.register;

import android.widget.CompoundButton;

final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final RegisterSetPwdActivity activity;

    private PasswordToggleListener(RegisterSetPwdActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(RegisterSetPwdActivity activity) {
        return new PasswordToggleListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.togglePasswordVisibility(buttonView, isChecked);
    }
}
