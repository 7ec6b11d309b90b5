/*
 * Subclass that connects AddedInvoiceActivity to its layout: it reads the InvoiceRequest extra,
 * finds every view, attaches click and focus listeners and routes activity results by request
 * code. onCreate installs its own OnViewChangedNotifier while the base onCreate runs, then sets
 * the layout. Each setContentView override notifies that notifier, which calls onViewChanged, so
 * views are bound and setupViewModel runs only once the layout exists. IntentBuilder creates the
 * launching intent and stores the request under the key "request".
 */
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.app.util.Utils;
import com.caltanix.app.R;

public final class AddedInvoiceActivity_ extends AddedInvoiceActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * registerOnViewChangedListener adds to whichever notifier is current, which is why onCreate
     * makes this one current before registering.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static AddedInvoiceActivity_.IntentBuilder builder(Fragment fragment) {
        return new AddedInvoiceActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier so it can be restored after
        // super.onCreate. initFromBundle must run between the two calls so the registration lands
        // on annotationHelper and extras are injected before anything reads invoiceRequest.
        org.androidannotations.api.view.OnViewChangedNotifier previousAddedInvoiceValue = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        this.initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousAddedInvoiceValue);
        // Setting the layout comes last; it triggers onViewChanged, and through it setupViewModel,
        // which reads invoiceRequest.invoiceAmount.
        this.setContentView(R.layout.activity_added_invoice);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so views are bound whichever one is used.
        this.annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setIntent(Intent intent) {
        // A new intent re-reads the extras and can replace invoiceRequest, but views are not
        // rebound and setupViewModel does not run again.
        super.setIntent(intent);
        this.injectExtras();
    }

    private void initFromBundle(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.injectExtras();
    }

    /**
     * Without extras or a "request" key, invoiceRequest keeps its value, which is null on first
     * creation; setupViewModel dereferences it, so launchers supply it through
     * IntentBuilder.withRequest.
     */
    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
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
        this.phoneEditText = ((EditText) hasViews.findViewById(R.id.et_phone_company));
        this.companyAddressEditText = ((EditText) hasViews.findViewById(R.id.et_company_address));
        this.companyBankEditText = ((EditText) hasViews.findViewById(R.id.et_company_bank));
        this.companyBankEachEditText = ((EditText) hasViews.findViewById(R.id.et_company_bank_each));
        this.ratepayingNumEditText = ((EditText) hasViews.findViewById(R.id.et_ratepaying_num));
        this.yesRadioButton = ((RadioButton) hasViews.findViewById(R.id.rb_yes));
        this.noRadioButton = ((RadioButton) hasViews.findViewById(R.id.rb_no));
        this.businessPicButton = ((Button) hasViews.findViewById(R.id.btn_business_pic));
        this.liutongPicButton = ((Button) hasViews.findViewById(R.id.btn_liutong_pic));
        this.businessPicUpdateButton = ((Button) hasViews.findViewById(R.id.btn_business_pic_update));
        this.liutongLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_liutong));
        this.businessLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_business));
        this.liutongPicUpdateButton = ((Button) hasViews.findViewById(R.id.btn_liutong_pic_update));
        // The submit button is only a click target, so it stays a local View.
        View sureView = hasViews.findViewById(R.id.btn_sure);
        // findViewById gives null for an id missing from the layout, so each listener is attached
        // only when its view exists.
        if (this.updateAddressButton != null) {
            this.updateAddressButton.setOnClickListener(new AddedInvoiceUpdateAddressClickListener(this));
        }
        if (this.businessPicUpdateButton != null) {
            this.businessPicUpdateButton.setOnClickListener(new AddedInvoiceBusinessPicUpdateClickListener(this));
        }
        if (this.liutongPicUpdateButton != null) {
            this.liutongPicUpdateButton.setOnClickListener(new AddedInvoiceLiutongPicUpdateClickListener(this));
        }
        if (this.businessPicButton != null) {
            this.businessPicButton.setOnClickListener(new AddedInvoiceBusinessPicClickListener(this));
        }
        if (this.liutongPicButton != null) {
            this.liutongPicButton.setOnClickListener(new AddedInvoiceLiutongPicClickListener(this));
        }
        if (sureView != null) {
            sureView.setOnClickListener(new AddedInvoiceSubmitClickListener(this));
        }
        if (this.noRadioButton != null) {
            this.noRadioButton.setOnClickListener(new AddedInvoiceNoTaxManClickListener(this));
        }
        if (this.yesRadioButton != null) {
            this.yesRadioButton.setOnClickListener(new AddedInvoiceTaxManClickListener(this));
        }
        if (this.companyBankEditText != null) {
            this.companyBankEditText.setOnFocusChangeListener(new AddedInvoiceFocusChangeListener(this));
        }
        // Runs last so every field it touches is already bound.
        this.setupViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the address picker started in onViewClick, and the gallery and camera codes
        // come from Utils; any other code is ignored after the base handling.
        switch (requestCode) {
            case 1: {
                this.onAddressResult(resultCode, data);
                break;
            }
            case Utils.REQUEST_GALLERY: {
                this.onGalleryResult(resultCode, data);
                break;
            }
            case Utils.REQUEST_CAMERA: {
                this.onCameraResult(resultCode, data);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * withRequest stores the InvoiceRequest under "request", the same key injectExtras reads.
     */
    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AddedInvoiceActivity_.IntentBuilder> {
        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public IntentBuilder(Fragment fragment) {
            // fragment.getActivity() is used as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), AddedInvoiceActivity_.class);
            this.supportFragment = fragment;
        }

        public AddedInvoiceActivity_.IntentBuilder withRequest(InvoiceRequest value) {
            this.extra("request", value);
            return this;
        }

        /**
         * The support fragment is tried first, so its onActivityResult receives the result; then a
         * platform fragment, then an Activity context, then a plain context. The last two branches
         * use startActivity and deliver no result. Options are passed only on API 16 and later,
         * where the Bundle overloads exist.
         */
        @Override
        public void startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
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
