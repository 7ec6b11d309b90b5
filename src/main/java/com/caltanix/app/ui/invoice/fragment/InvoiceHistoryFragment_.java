/*
 * Binds InvoiceHistoryFragment's single list view using the same notifier sequence as the
 * added-invoice fragment. onCreate registers this fragment on its own OnViewChangedNotifier, and
 * onViewCreated fires it. onViewChanged then looks up recyclerView and runs setupViews. The
 * fallback layout is fragment_order_list, and no click handlers are attached.
 */
package com.caltanix.app.ui.invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceHistoryFragment_
    extends InvoiceHistoryFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier means init_'s registration lands on this fragment's own notifier;
        // the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_order_list only when the superclass returns no view, without attaching
        // it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing recyclerView is what makes onDataLoaded skip results that arrive after the view
        // is gone.
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static InvoiceHistoryFragmentBuilder builder() {
        return new InvoiceHistoryFragmentBuilder();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        // Returns null outside the view's lifetime; otherwise searches within rootView.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((SuperRecyclerView) hasViews.findViewById(R.id.recyclerview));
        // setupViews runs only after recyclerView is assigned, since it uses that field
        // immediately.
        setupViews();
    }

    public static class InvoiceHistoryFragmentBuilder
        extends FragmentBuilder<InvoiceHistoryFragmentBuilder, InvoiceHistoryFragment>
    {


        @Override
        public InvoiceHistoryFragment build() {
            // Builds this subclass so that its layout and binding apply, carrying the builder's
            // arguments.
            InvoiceHistoryFragment_ fragment_ = new InvoiceHistoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
