/*
 * Lists coupons the user can claim in a SuperRecyclerView, with pull-to-refresh and load-more
 * paging driven by GetCouponViewModel. The view model and the adapter hold references to each
 * other. The view model reports back through callbacks that receive a Boolean, which is handed to
 * setLoadCount. The first page loads at the end of onCreate while the progress view shows.
 */
package com.caltanix.app.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.coupon.adapter.GetCouponAdapter;
import com.caltanix.app.ui.coupon.viewmodel.GetCouponViewModel;

/**
 * 领取优惠券：可领取的优惠券列表，点击领取
 */
public class GetCouponActivity extends BaseAppActivity {

    public SuperRecyclerView mRecyclerView;

    GetCouponViewModel viewModel;
    GetCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon);
        mToolbar.setRealTitle(this, getString(R.string.text_get_coupon));
        mRecyclerView = (SuperRecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setEmptyTitleText(R.string.text_no_coupon);
        viewModel = new GetCouponViewModel(this);
        initViewModel(viewModel);
        adapter = new GetCouponAdapter(this, viewModel);
        // Two-way link: the adapter gets the view model and the view model gets the adapter, so
        // both exist before the recycler shows anything.
        viewModel.setAdapter(adapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshListener(this::refreshCoupons);
        mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> loadMore(), 10);
        mRecyclerView.showProgress();
        refreshCoupons();
    }

    /**
     * 重新加载第一页
     */
    public void refreshCoupons() {
        viewModel.loadFirst(this::onCouponsLoaded);
    }

    void loadMore() {
        viewModel.loadNext(this::onMoreLoaded);
    }

    /**
     * Ends both the pull-to-refresh spinner and the initial progress view, because a first-page
     * load can come from either path.
     */
    void onCouponsLoaded(Boolean hasMore) {
        mRecyclerView.getSwipeToRefresh().setRefreshing(false);
        mRecyclerView.hideProgress();
        mRecyclerView.showRecycler();
        mRecyclerView.setLoadCount(hasMore);
    }

    /**
     * Only the paging state changes here; the refresh spinner and progress view are left as they
     * are.
     */
    void onMoreLoaded(Boolean hasMore) {
        mRecyclerView.setLoadCount(hasMore);
    }
}
