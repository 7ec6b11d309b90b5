/*
 * Base fragment for an order list screen. It reads an order type and status from its arguments,
 * gives both to a new OrderViewModel, and picks a list adapter by type. Pull-to-refresh and
 * load-more on the list call into the view model, and each returned Boolean is passed to the
 * list's load count. While its view exists it listens on EventBus and reloads when a refresh event
 * carries its status.
 */
package com.caltanix.app.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.widget.SuperRecyclerView;
import com.biz.http.util.LogUtil;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.util.AppLogger;
import com.caltanix.app.event.OrderListRefreshEvent;
import com.caltanix.app.ui.order.banquet.BanquetOrderListAdapter;
import com.caltanix.app.ui.order.feast.ShopVoucherOrderListAdapter;
import com.caltanix.app.ui.order.sommelier.SommelierOrderListAdapter;
import com.caltanix.app.ui.order.wine.WineOrderListAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

/**
 * 订单列表基础类
 */
public abstract class OrderBaseFragment extends BaseAppFragment {

    @Bind(R.id.title)
    public TextView mTitle;
    @Bind(R.id.recyclerview)
    public SuperRecyclerView mRecyclerView;

    /**
     * Selects the adapter in createAdapter and becomes the view model's category; only 1 to 4 map
     * to an adapter.
     */
    protected int orderType;
    /**
     * Becomes the view model's tab type and is matched against refresh events.
     */
    protected int orderStatus;

    protected OrderViewModel viewModel;
    /**
     * Stays null when orderType matches no case, so the list then gets no adapter and no progress
     * indicator.
     */
    protected BaseOrderRecyclerViewAdapter adapter = null;

    @Override
    protected void loadData() {
        // onResume calls this every time, so isNeedLazyLoad decides whether returning to the
        // screen fetches again.
        if (isNeedLazyLoad()) {
            reloadData();
        }
    }

    protected void reloadData() {
        // The Boolean result goes to onDataLoaded, which updates both the load count and the
        // loaded-once flag.
        viewModel.refresh(this::onDataLoaded);
    }

    protected void loadMore() {
        // Unlike a refresh, a further page only updates the load count and leaves the loaded-once
        // flag as it was.
        viewModel.loadMore(this::applyLoadCount);
    }

    @Override
    public void error(String message) {
        LogUtil.print(message);
        ProgressDialogUtils.hideProgress();
        this.setHasLoadedOnce(false);
    }

    /**
     * The three counts from the list are ignored; each call just asks for the next page.
     */
    final void onMoreRequested(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        loadMore();
    }

    final void applyLoadCount(Boolean result) {
        mRecyclerView.setLoadCount(result);
    }

    final void onDataLoaded(Boolean result) {
        mRecyclerView.showRecycler();
        mRecyclerView.setLoadCount(result);
        this.setHasLoadedOnce(result);
    }

    final void onRefresh() {
        reloadData();
    }

    /**
     * 创建适当的适配器
     */
    protected void createAdapter() {
        // Example: an OrderType argument of 3 gives a SommelierOrderListAdapter.
        switch (orderType) {
            case 1:
                adapter = new WineOrderListAdapter(getBaseActivity(), viewModel);
                break;
            case 2:
                adapter = new ShopVoucherOrderListAdapter(getBaseActivity(), viewModel);
                break;
            case 3:
                adapter = new SommelierOrderListAdapter(getBaseActivity(), viewModel);
                break;
            case 4:
                adapter = new BanquetOrderListAdapter(getBaseActivity(), viewModel);
                break;
            default:
                break;
        }
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.showProgress();
            // The list and the view model hold the same adapter instance.
            viewModel.setListAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; a missing key reads as 0, which createAdapter maps
        // to no adapter.
        orderType = getArguments().getInt("OrderType");
        orderStatus = getArguments().getInt("OrderStatus");
        viewModel = new OrderViewModel(getBaseActivity());
        // initViewModel runs before tab type and category are set on the view model.
        initViewModel(viewModel);
        viewModel.setTabType(orderStatus);
        viewModel.setCategory(orderType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager customLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(customLinearLayoutManager);
        mRecyclerView.setEmptyTitleText(R.string.empty_order);
        mRecyclerView.setEmptyImageView(R.drawable.vector_drawable_no_data);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getColors(R.color.color_f3f3f3)).sizeResId(R.dimen.dimen10).build());
        mRecyclerView.setRefreshListener(this::onRefresh);
        mRecyclerView.setupMoreListener(this::onMoreRequested, 10);
        // Must follow ButterKnife.bind, because createAdapter uses the bound list.
        createAdapter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OrderListRefreshEvent event) {
        AppLogger.log("============refresh list============");
        if (event == null) return;
        // Refresh events for other statuses are ignored, so only tabs showing that status reload.
        if (event.getOrderStatus() == orderStatus) {
            reloadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

}
