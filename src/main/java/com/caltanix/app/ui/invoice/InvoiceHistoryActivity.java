/*
 * Hosts the invoice history list and a filter menu. onCreate sets the layout, makes the filter
 * text show TopMenuFragment under the tag "menu", and places InvoiceHistoryFragment in
 * frame_holder.
 */
package com.caltanix.app.ui.invoice;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.biz.app.invoice.TopMenuFragment;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.invoice.fragment.InvoiceHistoryFragment;
import com.caltanix.app.ui.invoice.fragment.InvoiceHistoryFragment_;

public class InvoiceHistoryActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        findViewById(R.id.txt_filter).setOnClickListener(v -> showMenu());
        showHistoryFragment();
    }

    void showHistoryFragment() {
        mToolbar.setRealTitle(this, getString(R.string.text_invoice_history));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        InvoiceHistoryFragment historyFragment = InvoiceHistoryFragment_.builder().build();
        // replace removes whatever fragment is already in frame_holder, so calling this again
        // swaps in a fresh fragment instead of stacking one, tagged with the class name.
        transaction.replace(R.id.frame_holder,
                historyFragment, InvoiceHistoryFragment.class.getName()).show(historyFragment).commit();
    }

    void showMenu() {
        TopMenuFragment.newInstance()
                .show(getSupportFragmentManager(), "menu");
    }


}
