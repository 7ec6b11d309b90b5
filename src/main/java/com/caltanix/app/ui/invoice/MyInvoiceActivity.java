/*
 * Lets the user switch between an ordinary-invoice fragment and a value-added-invoice fragment,
 * and open the invoice history. Both fragments are added once to the same container and swapped
 * with show and hide, so each keeps its state while hidden. The selected flags of ordinaryTab and
 * addedTab are kept in step with the visible fragment. MyInvoiceActivity_ fills the tab fields and
 * calls setupViews once the layout is set.
 */
package com.caltanix.app.ui.invoice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.invoice.fragment.AddedInvoiceFragment_;
import com.caltanix.app.ui.invoice.fragment.OrdinaryInvoiceFragment_;

/**
 * 我的发票：普通发票 / 增值税发票两个页签选择要开票的订单，另可查看开票历史
 */
public class MyInvoiceActivity extends BaseAppActivity {

    TextView ordinaryTab;

    TextView addedTab;

    private Fragment ordinaryFragment;
    private Fragment addedFragment;

    void setupViews() {
        mToolbar.setRealTitle(this, getString(R.string.text_my_invoice));
        ordinaryFragment = OrdinaryInvoiceFragment_.builder().build();
        addedFragment = AddedInvoiceFragment_.builder().build();
        // Both fragments are added in one transaction with the value-added one hidden, so the
        // ordinary page shows first, matching the selected ordinaryTab.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, ordinaryFragment, "ordinary")
                .add(R.id.fl_content, addedFragment, "added")
                .hide(addedFragment)
                .commit();
        ordinaryTab.setSelected(true);
    }

    /**
     * Dispatches on view id; any id other than the three listed is ignored.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ordinary:
                showTab(true);
                break;
            case R.id.tv_added:
                showTab(false);
                break;
            case R.id.tv_history:
                startActivity(new Intent(this, InvoiceHistoryActivity.class));
                break;
        }
    }

    private void showTab(boolean ordinary) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (ordinary) {
            transaction.show(ordinaryFragment).hide(addedFragment);
        } else {
            transaction.show(addedFragment).hide(ordinaryFragment);
        }
        transaction.commit();
        ordinaryTab.setSelected(ordinary);
        addedTab.setSelected(!ordinary);
    }
}
