package com.caltanix.app.ui.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.app.invoice.request.InvoiceRequest;
import com.caltanix.app.R;

/**
 * Binds views, click handlers, the "request" extra and the address result to
 * OrdinaryInvoiceActivity.
 */
public final class OrdinaryInvoiceActivity_ extends OrdinaryInvoiceActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static OrdinaryInvoiceActivity_.IntentBuilder builder(Fragment fragment) {
        return new OrdinaryInvoiceActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this activity's notifier so init_ registers onViewChanged with it.
        // The previous notifier is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged and therefore setupViewModel. invoiceRequest was already injected
        // in init_.
        this.setContentView(R.layout.activity_ordinary_invoice);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies listeners so the view fields rebind after any content change.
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
    public void setIntent(Intent intent) {
        // A new intent re-reads extras. invoiceRequest is replaced only if the new extras hold
        // "request".
        super.setIntent(intent);
        this.injectExtras_();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // Without the "request" key the field keeps its previous value, possibly null.
            if (extras_.containsKey("request")) {
                this.invoiceRequest = extras_.getParcelable("request");
            }
        }
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.signEditText = ((EditText) hasViews.findViewById(R.id.et_sign_invoice));
        this.contentEditText = ((EditText) hasViews.findViewById(R.id.et_content_invoice));
        this.priceTextView = ((TextView) hasViews.findViewById(R.id.tv_price));
        this.receiveTextView = ((TextView) hasViews.findViewById(R.id.tv_receive));
        this.addressTextView = ((TextView) hasViews.findViewById(R.id.tv_address));
        this.updateAddressButton = ((Button) hasViews.findViewById(R.id.btn_update_address));
        this.containerLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_container));
        this.postPriceTextView = ((TextView) hasViews.findViewById(R.id.tv_post_price));
        View sureView = hasViews.findViewById(R.id.btn_sure);
        // A null view gets no listener, and its field stays null.
        if (this.updateAddressButton != null) {
            this.updateAddressButton.setOnClickListener(new OrdinaryInvoiceUpdateAddressClickListener(this));
        }
        if (sureView != null) {
            sureView.setOnClickListener(new OrdinaryInvoiceSubmitClickListener(this));
        }
        // Called last because setupViewModel reads the bound views.
        this.setupViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker started in onViewClick. Other codes are ignored.
        switch (requestCode) {
            case 1: {
                this.onAddressResult(resultCode, data);
                break;
            }
            default: {
                break;
            }
        }
    }

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OrdinaryInvoiceActivity_.IntentBuilder> {
        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), OrdinaryInvoiceActivity_.class);
            this.supportFragment = fragment;
        }

        public OrdinaryInvoiceActivity_.IntentBuilder withRequest(InvoiceRequest value) {
            // Stored under "request", the same key injectExtras_ reads.
            this.extra("request", value);
            return this;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment from the constructor is preferred. Its call passes no options
            // bundle.
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                // Options bundles need API 16 or newer.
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
