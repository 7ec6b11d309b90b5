/*
 * Supplies AddedInvoiceFragment's layout, view lookups and click wiring through the
 * AndroidAnnotations view-notification API. In onCreate, init_ registers this fragment on the
 * fragment's own OnViewChangedNotifier, and the previous notifier is then restored. Later,
 * onViewCreated fires that notifier, which calls onViewChanged. onViewChanged finds the four
 * views, attaches handleClick to the select-all row and the next button, and finally runs
 * setupViews. onDestroyView drops the view references, and they are looked up again when the view
 * is recreated.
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

public final class AddedInvoiceFragment_
    extends AddedInvoiceFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around init_ makes the registration land on this fragment's own
        // notifier. Restoring the previous notifier afterwards limits the swap to this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass's view if it returns one; otherwise inflates fragment_invoice_list
        // without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invoice_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        selectAllBox = null;
        priceView = null;
        nextButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static AddedInvoiceFragmentBuilder builder() {
        return new AddedInvoiceFragmentBuilder();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound only after onCreateView has set rootView, so the findViewById calls
        // during notification can reach it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Searches inside rootView only, and returns null before onCreateView or after onDestroyView.
     */
    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((SuperRecyclerView) hasViews.findViewById(R.id.recyclerview));
        selectAllBox = ((CheckBox) hasViews.findViewById(R.id.cb_chose));
        priceView = ((TextView) hasViews.findViewById(R.id.tv_price));
        nextButton = ((Button) hasViews.findViewById(R.id.btn_next));
        View view_ll_all = hasViews.findViewById(R.id.ll_all);
        // A click listener is attached only when the layout actually contains that view.
        if (view_ll_all!= null) {
            view_ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddedInvoiceFragment_.this.handleClick(view);
                }
            });
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddedInvoiceFragment_.this.handleClick(view);
                }
            });
        }
        // Runs last, after every view field is assigned, because setupViews uses recyclerView at
        // once.
        setupViews();
    }

    public static class AddedInvoiceFragmentBuilder
        extends FragmentBuilder<AddedInvoiceFragmentBuilder, AddedInvoiceFragment>
    {


        @Override
        public AddedInvoiceFragment build() {
            // Builds this subclass so that the layout and bindings above apply, and passes along
            // the builder's arguments.
            AddedInvoiceFragment_ fragment_ = new AddedInvoiceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
