/*
 * Keeps the pay screen's remark counter in step with the remark text.
 */
package com.caltanix.app.ui.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 买家留言字数
 */
class RemarkTextWatcher implements TextWatcher {

    static final int MAX_LENGTH = 50;

    final OrderPayActivity activity;

    RemarkTextWatcher(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shows the current length against the limit; for example, 12 typed characters give "12/50".
     * The limit is only displayed here, not enforced.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.remarkLimitView.setText(s.length() + "/" + MAX_LENGTH);
    }
}
