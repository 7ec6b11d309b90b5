/*
 * Shows one paged coupon list: the unused list when type is 0 and the history list otherwise.
 * onCreateView binds the views, reads type and links a CouponViewModel with a
 * CouponRecyclerViewAdapter. onResume asks loadData for page 1 and attaches the pull-to-refresh
 * and load-more listeners. The view model fills the adapter and reports a Boolean back through
 * small Action1 wrappers that call the on*Loaded methods. Those methods end the progress display
 * and pass the Boolean to setLoadCount.
 */
package com.caltanix.app.ui.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.widget.SuperRecyclerView;
import com.biz.http.util.LogUtil;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.ui.coupon.adapter.CouponRecyclerViewAdapter;
import com.caltanix.app.ui.coupon.viewmodel.CouponViewModel;

public class CouponFragment extends BaseAppFragment {
    /**
     * 0 selects unused coupons and any other value selects history; onSaveInstanceState stores it
     * so it survives recreation.
     */
    protected int type;

    @Bind(R.id.recyclerview)
    SuperRecyclerView mRecyclerView;

    CouponViewModel viewModel;
    CouponRecyclerViewAdapter adapter;

    /**
     * readType falls back to this arguments bundle when there is no saved state.
     */
    public static CouponFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        // Must run before initRecyclerView, which dereferences mRecyclerView.
        ButterKnife.bind(this, view);
        readType(savedInstanceState);
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Saved state takes priority over the arguments, and a missing key gives 0 (unused). Without
     * saved state the arguments must exist, as newInstance guarantees.
     */
    public void readType(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", 0);
        } else {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData does nothing unless the base class's isNeedLazyLoad returns true.
        loadData();
        bindListeners();
    }

    @Override
    protected void loadData() {
        if (isNeedLazyLoad()) {
            if (type == 0) {
                loadUnused();
            } else {
                loadHistory();
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    private void bindListeners() {
        mRecyclerView.setRefreshListener(RefreshListener.create(this));
        // 10 is passed as the item threshold at which the widget asks for more.
        mRecyclerView.setupMoreListener(LoadMoreListener.create(this),10);
    }


    /**
     * The view model receives the adapter so its response handler can write pages into it. The
     * progress view shown here stays up until the first load callback hides it.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyTitleText(R.string.text_no_coupon);
        viewModel = new CouponViewModel(getActivity());
        initViewModel(viewModel);
        adapter = new CouponRecyclerViewAdapter(getActivity(), viewModel);
        viewModel.setAdapter(adapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.showProgress();


    }

    private void loadHistory() {
        viewModel.loadHistoryFirst(HistoryLoadedAction.create(this));
    }

    /**
     * The Boolean is true only when the returned page had at least one item. It is false for an
     * empty page, a failed response or an error.
     */
    void onHistoryLoaded(Boolean isAuthFinish) {
        mRecyclerView.hideProgress();
        mRecyclerView.showRecycler();
        mRecyclerView.setLoadCount(isAuthFinish);
        setHasLoadedOnce(false);
    }

    private void loadUnused() {
        viewModel.loadUnusedFirst(UnusedLoadedAction.create(this));
    }

    /**
     * 未使用优惠券加载完成
     */
    void onUnusedLoaded(Boolean isAuthFinish) {
        mRecyclerView.hideProgress();
        mRecyclerView.showRecycler();
        mRecyclerView.setLoadCount(isAuthFinish);
        setHasLoadedOnce(false);
    }

    /**
     * Reloads page 1, which clears the adapter list before the new items are set.
     */
    void refresh() {
        if (type == 0) {
            loadUnused();
        } else {
            loadHistory();
        }
    }

    /**
     * 历史优惠券加载更多完成
     */
    void onHistoryMoreLoaded(Boolean isAuthFinish) {
        mRecyclerView.setLoadCount(isAuthFinish);
    }

    /**
     * 未使用优惠券加载更多完成
     */
    void onUnusedMoreLoaded(Boolean isAuthFinish) {
        mRecyclerView.setLoadCount(isAuthFinish);
    }

    /**
     * The counts are only logged; the page requested is the view model's current page + 1, for
     * example 3 after page 2.
     */
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        LogUtil.print("onMoreAsked overallItemsCount=" + overallItemsCount + " ,itemsBeforeMore=" + itemsBeforeMore + " ,maxLastVisiblePosition=" + maxLastVisiblePosition);
        if (type == 0) {
            viewModel.loadUnusedMore(UnusedMoreAction.create(this));
        } else {
            viewModel.loadHistoryMore(HistoryMoreAction.create(this));
        }
    }
}
