/*
 * Extends OrdinaryInvoiceFragment and wires its views through the AndroidAnnotations notifier.
 * onCreate registers this object as the listener on its own notifier. onCreateView keeps the root
 * view, inflating fragment_invoice_list when the superclass returns none. onViewCreated then fires
 * the notifier, so onViewChanged looks up the list, select-all box, price text and next button,
 * attaches click listeners and calls setupViews. onDestroyView clears those references, and the
 * nested builder creates instances that carry the builder's argument bundle.
 */
package com.caltanix.app.ui.invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrdinaryInvoiceFragment_
        extends OrdinaryInvoiceFragment
        implements HasViews, OnViewChangedListener {

    /**
     * One notifier per instance; the registration in init reaches it only because onCreate first
     * installs it as the current notifier.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static OrdinaryInvoiceFragmentBuilder builder() {
        return new OrdinaryInvoiceFragmentBuilder();
    }

    private View rootView;

    @Override
    public View findViewById(int id) {
        // Searches only the root view kept from onCreateView, so it returns null before that view
        // exists and after onDestroyView.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in around init so the registration lands on it; the previous
        // one is restored afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Fallback layout, used only when the superclass supplies no view.
            rootView = inflater.inflate(R.layout.fragment_invoice_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed hierarchy is not held while the fragment
        // object lives on.
        this.rootView = null;
        this.recyclerView = null;
        this.selectAllBox = null;
        this.priceView = null;
        this.nextButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base setup is done first; this call invokes onViewChanged with
        // this fragment as the source of views.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((SuperRecyclerView) hasViews.findViewById(R.id.recyclerview));
        selectAllBox = ((CheckBox) hasViews.findViewById(R.id.cb_chose));
        priceView = ((TextView) hasViews.findViewById(R.id.tv_price));
        nextButton = ((Button) hasViews.findViewById(R.id.btn_next));
        {
            // The select-all row may be absent from the layout, so a listener is attached only
            // when the lookup finds it; the next button is handled the same way below.
            View view = hasViews.findViewById(R.id.ll_all);
            if (view != null) {
                view.setOnClickListener(new OrdinaryInvoiceFragmentAllClickListener(this));
            }
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new OrdinaryInvoiceFragmentNextClickListener(this));
        }
        // setupViews runs last, after every view field above has been assigned.
        setupViews();
    }

    public static class OrdinaryInvoiceFragmentBuilder
            extends FragmentBuilder<OrdinaryInvoiceFragmentBuilder, OrdinaryInvoiceFragment> {


        @Override
        public OrdinaryInvoiceFragment build() {
            OrdinaryInvoiceFragment_ fragment_ = new OrdinaryInvoiceFragment_();
            // args is the bundle the builder collected; setting it here makes it readable through
            // getArguments once the fragment is attached.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
