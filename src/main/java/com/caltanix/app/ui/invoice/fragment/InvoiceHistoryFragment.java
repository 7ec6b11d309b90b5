/*
 * Shows the paged history of issued invoices. setupViews creates the InvoiceViewModel and
 * InvoiceHistoryAdapter, gives the view model a fresh InvoiceRequest, and loads the first history
 * page when the adapter is empty. Scrolling loads further pages through loadHistoryNextPage. An
 * InvoiceRefreshEvent replaces the view model's request with the event's request and reloads
 * through refreshHistory.
 */
package com.caltanix.app.ui.invoice.fragment;

import android.content.Context;
import android.graphics.Color;

import com.biz.app.base.BaseFragment;
import com.biz.app.event.InvoiceRefreshEvent;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.ui.invoice.adapter.InvoiceHistoryAdapter;
import com.caltanix.app.ui.invoice.model.InvoiceViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

/**
 * 开发票历史
 *
 */
public class InvoiceHistoryFragment extends BaseFragment {

    SuperRecyclerView recyclerView;

    InvoiceViewModel viewModel;
    InvoiceHistoryAdapter adapter;
    /**
     * The empty request given to the view model at setup; requests from later events are passed to
     * the view model without updating this field.
     */
    InvoiceRequest request;

    protected void refresh() {
        viewModel.refreshHistory(this::onDataLoaded);
    }

    protected void loadData() {
        viewModel.loadHistoryFirstPage(this::onHistoryLoaded);
    }

    void setupViews() {
        viewModel = new InvoiceViewModel(getActivity());
        initViewModel(viewModel);

        createAdapter();

        // Creates the request, stores it in the field and hands it to the view model in a single
        // step.
        viewModel.setRequest(request = new InvoiceRequest());

        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setAdapter(adapter);
        recyclerView.setupMoreListener(this::onLoadMore, 10);
        adapter.setFragment(this);
        viewModel.setAdapter(adapter);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.divider_line).build());

        if (adapter.getList() == null || adapter.getList().size() == 0) {
            setProgressVisible(true);
            loadData();
        }
    }

    private void loadMore() {
        viewModel.loadHistoryNextPage(this::setLoadState);
    }

    final void onLoadMore(int visibleItemCount, int lastVisibleItemPosition, int totalItemCount) {
        loadMore();
    }

    /**
     * Callback for refreshHistory. It returns early once onDestroyView has cleared recyclerView,
     * so a late result does not touch a discarded widget.
     */
    final void onDataLoaded(Boolean hasMore) {
        if (recyclerView == null) return;
        // After a refresh the empty title is text_invoice_none, whereas the first load in
        // onHistoryLoaded uses text_invoice_none_history.
        if (!hasMore) recyclerView.setEmptyTitleText(R.string.text_invoice_none);
        recyclerView.setLoadCount(hasMore);
        setProgressVisible(false);
    }

    void setLoadState(Boolean loadMore) {
        recyclerView.setLoadCount(loadMore);
    }

    /**
     * Callback for the first-page load started from setupViews.
     */
    final void onHistoryLoaded(Boolean hasMore) {
        if (!hasMore) recyclerView.setEmptyTitleText(R.string.text_invoice_none_history);
        recyclerView.setLoadCount(hasMore);
        setProgressVisible(false);
    }

    private void createAdapter() {
        adapter = new InvoiceHistoryAdapter(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requires setupViews to have created viewModel. The event's request replaces the current one
     * before the reload, so the reload uses it.
     */
    public void onEventMainThread(InvoiceRefreshEvent event) {
        viewModel.setRequest(event.request);
        setProgressVisible(true);
        refresh();
    }
}
