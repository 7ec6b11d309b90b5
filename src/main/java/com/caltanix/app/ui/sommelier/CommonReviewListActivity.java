/*
 * Paged list of reviews for one item, chosen by the ID and ReviewType intent extras. onCreate sets
 * up the list; only when an ID is given does it wire pull-to-refresh and load-more listeners, hand
 * the comment adapter to SommelierDetailCommentViewModel and request the first page. Refresh
 * restarts from the first page, load-more asks for the next page, and both page-loaded callbacks
 * pass the view model's flag to setLoadCount. The static helpers let other classes in the package
 * reach the private methods.
 */
package com.caltanix.app.ui.sommelier;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;

public class CommonReviewListActivity extends BaseAppActivity {

    @Bind(R.id.recyclerview)
    SuperRecyclerView mRecyclerview;
    SommelierDetailCommentAdapter commentAdapter;

    /**
     * -1 means no ID was passed; in that case the list gets no adapter or listeners and no request
     * is made.
     */
    private long reviewId = -1;
    SommelierDetailCommentViewModel viewModel;
    private int reviewType;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview_with_toolbar);
        ButterKnife.bind(this);
        mToolbar.setRealTitle(this,getString(R.string.text_order_comment));
        viewModel = new SommelierDetailCommentViewModel(this);
        initViewModel(viewModel);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setEmptyTitleText(R.string.text_no_review);
        mRecyclerview.setEmptyImageView(R.drawable.vector_drawable_no_data);

        // Review type defaults to 3 when the extra is absent.
        reviewType = getIntent().getIntExtra("ReviewType",3);
        reviewId = getIntent().getLongExtra("ID",-1);
        if(reviewId != -1) {
            mRecyclerview.setRefreshListener(CommonReviewListRefreshListener.create(this));

            mRecyclerview.setupMoreListener(CommonReviewListScrollListener.create(this), 10);

            commentAdapter = new SommelierDetailCommentAdapter(this);
            mRecyclerview.setAdapter(commentAdapter);

            // Progress is shown before the first request; onFirstPageLoaded hides it and reveals
            // the list.
            mRecyclerview.showProgress();
            // The view model gets the adapter before the fetch, so it already has the adapter when
            // the first response arrives.
            viewModel.setAdapter(commentAdapter);
            fetchFirstPage();
        }

    }

    final void onRefresh(){
        fetchFirstPage();
    }

    /**
     * The three scroll values are ignored; every load-more event just fetches the next page.
     */
    private void loadMoreReviews(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        fetchNextPage();
    }

    static void loadMoreReviews(CommonReviewListActivity activity, int overallItemsCount, int itemsBeforeMore,
            int maxLastVisiblePosition) {
        activity.loadMoreReviews(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
    }

    /**
     * Unlike the first-page callback, this leaves progress and list visibility alone and only
     * forwards the flag.
     */
    final void onNextPageLoaded(Boolean flag){
        mRecyclerview.setLoadCount(flag);
    }

    private void onFirstPageLoaded(Boolean flag){
        mRecyclerview.hideProgress();
        mRecyclerview.showRecycler();
        mRecyclerview.setLoadCount(flag);
    }

    static void onFirstPageLoaded(CommonReviewListActivity activity, Boolean flag) {
        activity.onFirstPageLoaded(flag);
    }

    private void fetchNextPage() {
        // 上拉加载更多（loadMoreReviews）走这里：请求下一页
        viewModel.loadNextComments(reviewType, reviewId, CommonReviewListNextPageAction.create(this));
    }

    private void fetchFirstPage(){
        // 首次进入和下拉刷新（onRefresh）走这里：从第一页重新请求
        viewModel.resetAndRequestComments(reviewType, reviewId, CommonReviewListFirstPageAction.create(this));
    }

    /**
     * Unbinding after the base teardown clears mRecyclerview.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
