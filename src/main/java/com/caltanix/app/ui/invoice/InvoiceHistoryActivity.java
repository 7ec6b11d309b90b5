package com.caltanix.app.ui.invoice;

import android.support.v4.app.FragmentTransaction;

import com.biz.app.invoice.TopMenuFragment;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.invoice.fragment.InvoiceHistoryFragment;
import com.caltanix.app.ui.invoice.fragment.InvoiceHistoryFragment_;

public class InvoiceHistoryActivity extends BaseAppActivity {

    void showHistoryFragment() {
        mToolbar.setRealTitle(this, getString(R.string.text_invoice_history));
        FragmentTransaction transaction = getSupportFragmentManager().a();
        InvoiceHistoryFragment historyFragment = InvoiceHistoryFragment_.loadMore().build();
        transaction.b(R.id.frame_holder,
                historyFragment, InvoiceHistoryFragment.class.getName()).c(historyFragment).b();
    }

    void showMenu() {
        TopMenuFragment.newInstance()
                .show(getSupportFragmentManager(), "menu");
    }


}
