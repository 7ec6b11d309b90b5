/*
 * Extends MyInvoiceActivity with its view wiring. It inflates activity_my_invoice, and every
 * setContentView overload notifies its OnViewChangedNotifier, which calls onViewChanged to look up
 * the tab views, attach click listeners and run setupViews. The nested IntentBuilder starts this
 * activity from a support Fragment, for a result when asked. As a result, setupViews only runs
 * after the layout exists and the tab fields are filled.
 */
package com.caltanix.app.ui.invoice;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltanix.app.R;

public final class MyInvoiceActivity_ extends MyInvoiceActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static MyInvoiceActivity_.IntentBuilder builder(Fragment fragment) {
        return new MyInvoiceActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current only while init_ and the parent onCreate run,
        // so the listener registered in init_ lands in onViewChangedNotifier_. The previous
        // notifier is then restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the super onCreate call is what triggers onViewChanged and so
        // setupViews.
        this.setContentView(R.layout.activity_my_invoice);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.ordinaryTab = ((TextView) hasViews.findViewById(R.id.tv_ordinary));
        this.addedTab = ((TextView) hasViews.findViewById(R.id.tv_added));
        View historyView = hasViews.findViewById(R.id.tv_history);
        // A view missing from the layout leaves its field null and simply gets no listener.
        if (this.ordinaryTab != null) {
            this.ordinaryTab.setOnClickListener(new MyInvoiceOrdinaryTabClickListener(this));
        }
        if (this.addedTab != null) {
            this.addedTab.setOnClickListener(new MyInvoiceAddedTabClickListener(this));
        }
        if (historyView != null) {
            historyView.setOnClickListener(new MyInvoiceHistoryClickListener(this));
        }
        // Called last, after ordinaryTab and addedTab are assigned, because setupViews marks
        // ordinaryTab as selected.
        this.setupViews();
    }

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MyInvoiceActivity_.IntentBuilder> {
        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the intent context, and the support fragment is kept
            // so results go back through it.
            super(fragment.getActivity(), MyInvoiceActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tries the support fragment first, so onActivityResult arrives in that fragment.
            // Later branches use a platform fragment, an Activity context, or plain startActivity,
            // which returns no result.
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                // Options bundles for starting activities exist only from API 16, so older
                // versions start without lastOptions.
                if (Build.VERSION.SDK_INT >= 16) {
                    this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    this.fragment.startActivityForResult(this.intent, requestCode);
                }
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                this.context.startActivity(this.intent, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
        }
    }
}
