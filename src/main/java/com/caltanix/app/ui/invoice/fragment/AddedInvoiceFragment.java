/*
 * Lists orders that can be invoiced with invoice type 5, lets the user pick some or all of them,
 * and shows the chosen total. The next button then opens AddedInvoiceActivity_ with the chosen ids
 * and amount. setupViews wires an InvoiceViewModel that loads pages into the InvoiceAdapter and
 * reports whether more pages exist. Selection totals flow from the adapter or from selectAll
 * through totalListener into updateTotal, which stores them in adapter.selectedAmount. An
 * OrderRefreshEvent delivered on the main thread reloads the first page.
 */
package com.caltanix.app.ui.invoice.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.app.base.BaseFragment;
import com.biz.app.invoice.model.InvoiceItem;
import com.biz.app.invoice.request.InvoiceRequest;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.SuperRecyclerView;
import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.event.OrderRefreshEvent;
import com.caltanix.app.ui.invoice.AddedInvoiceActivity_;
import com.caltanix.app.ui.invoice.adapter.InvoiceAdapter;
import com.caltanix.app.ui.invoice.model.InvoiceViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;

public class AddedInvoiceFragment extends BaseFragment {

    /**
     * These view fields are assigned in AddedInvoiceFragment_.onViewChanged before setupViews
     * runs, and are set to null when the view is destroyed.
     */
    SuperRecyclerView recyclerView;

    CheckBox selectAllBox;

    TextView priceView;

    Button nextButton;

    InvoiceAdapter adapter;
    InvoiceViewModel viewModel;

    /**
     * Reloads the first page; onDataLoaded then receives whether more pages remain.
     */
    protected void refresh() {
        viewModel.loadAddedFirstPage(this::onDataLoaded);
    }

    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // selectedAmount is the last total passed to updateTotal, so a zero sum blocks the
                // request with an error message. Nothing selected gives a zero sum.
                if (adapter.selectedAmount == 0) {
                    error(getString(R.string.text_invoice_error));
                    return;
                } else {
                    // 开发票
                    startInvoice();
                }
                break;
            case R.id.ll_all:
                // The new selection is the inverse of the box's current state, and the box is then
                // flipped to match. For example, an unchecked box leads to selectAll(true) and
                // then becomes checked.
                selectAll(!selectAllBox.isChecked());
                selectAllBox.setChecked(!selectAllBox.isChecked());
                break;
        }
    }

    /**
     * Requires the view fields to be bound and is called from onViewChanged. Each call creates a
     * new view model and a new adapter.
     */
    void setupViews() {
        viewModel = new InvoiceViewModel(getActivity());
        initViewModel(viewModel);

        createAdapter();
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setAdapter(adapter);
        // Page loading past the first page goes through onLoadMore, with 10 passed as the
        // recycler's load-more setting.
        recyclerView.setupMoreListener(this::onLoadMore, 10);
        adapter.setFragment(this);
        viewModel.setAdapter(adapter);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.divider_line).build());

        // Shows progress and loads the first page only when the adapter holds no items.
        if (adapter.getList() == null || adapter.getList().size() == 0) {
            setProgressVisible(true);
            refresh();
        }

        // Routes adapter totals to updateTotal; both toggleSelection and selectAll emit through
        // this listener.
        adapter.setTotalListener(this::updateTotal);
    }

    private void loadMore() {
        viewModel.loadAddedNextPage(this::setLoadState);
    }

    final void onLoadMore(int visibleItemCount, int lastVisibleItemPosition, int totalItemCount) {
        loadMore();
    }

    /**
     * When no more pages remain, the empty-list title is set to the no-products text. Progress is
     * hidden in either case.
     */
    final void onDataLoaded(Boolean hasMore) {
        if (!hasMore) recyclerView.setEmptyTitleText(R.string.text_invoice_none_products);
        recyclerView.setLoadCount(hasMore);
        setProgressVisible(false);
    }

    void setLoadState(Boolean loadMore) {
        recyclerView.setLoadCount(loadMore);
    }

    /**
     * Displays the amount without a currency symbol and keeps it as selectedAmount, which the next
     * button checks and startInvoice sends.
     */
    void updateTotal(Long amount) {
        priceView.setText(PriceUtil.formatRMBNoSymbol(amount));
        adapter.selectedAmount = amount;
    }

    /**
     * Covers only items already loaded into the adapter. It marks each item, replaces
     * selectedItems with the whole list or empties it, redraws every row, and then emits the
     * total.
     */
    private void selectAll(boolean selectAll) {
        long amount = 0;
        List<InvoiceItem> list = adapter.getList();
        for (InvoiceItem item : list) {
            item.selected = selectAll;
            // The sum is taken in both directions and discarded when clearing. For example, orders
            // of 300 and 500 give 800 when selecting all and 0 when clearing.
            amount += item.orderAmount;
        }

        if (selectAll) {
            adapter.selectedItems.clear();
            adapter.selectedItems.addAll(list);
        } else {
            adapter.selectedItems.clear();
        }

        adapter.notifyDataSetChanged();

        amount = selectAll ? amount : 0;
        Observable.just(amount).subscribe(adapter.totalListener);
    }

    private void createAdapter() {
        adapter = new InvoiceAdapter(getActivity());
    }

    /**
     * Builds the request from the current selection with invoiceType fixed at 5, where the
     * ordinary-invoice screen uses 0.
     */
    private void startInvoice() {
        InvoiceRequest request = new InvoiceRequest();
        request.idList = collectSelectedIds();
        request.invoiceAmount = adapter.selectedAmount;
        request.invoiceType = 5;
        AddedInvoiceActivity_.builder(this).withRequest(request).start();
    }

    /**
     * Ids keep the order in which items were added to selectedItems.
     */
    private List<Long> collectSelectedIds() {
        List<Long> ids = Lists.newArrayList();
        for (InvoiceItem item : adapter.selectedItems) {
            ids.add(Long.valueOf(item.id));
        }
        return ids;
    }

    /**
     * Registration here and unregistration in onDetach mean refresh events arrive only while the
     * fragment is attached.
     */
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
     * Depends on setupViews having created viewModel; shows progress and reloads the first page.
     */
    public void onEventMainThread(OrderRefreshEvent event) {
        setProgressVisible(true);
        refresh();
    }
}
