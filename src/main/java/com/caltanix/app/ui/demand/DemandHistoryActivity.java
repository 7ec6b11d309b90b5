/*
 * Shows the user's published demands in a paged, pull-to-refresh list. initViews creates a
 * DemandViewModel and an adapter and registers refresh and load-more listeners that call back into
 * this activity. onResume reloads the first page each time the screen returns to view, such as
 * after leaving DemandEditActivity. Result callbacks switch between the list with its bottom bar
 * and an empty layout, and both order buttons open the demand editor.
 */
package com.caltanix.app.ui.demand;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.demand.adapter.DemandHistoryAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DemandHistoryActivity extends BaseAppActivity {

    @Bind(R.id.recyclerview)
    SuperRecyclerView recyclerView;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.btn_order)
    Button btnOrder;
    @Bind(R.id.btn_order_emputy)
    Button btnOrderEmputy;
    @Bind(R.id.rl_emputy)
    RelativeLayout rlEmputy;
    private DemandHistoryAdapter adapter;

    DemandViewModel viewModel;

    /**
     * 分页加载
     *
     * @param numberOfItems
     * @param numberBeforeMore
     * @param currentItemPos
     */
    void onLoadMore(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        loadMoreDemands();
    }

    /**
     * 分页结束回调
     *
     * @param success
     */
    void onLoadMoreResult(Boolean success) {

        // The view model reports false both for a failed request and for an empty page, and that
        // flag is passed straight on.
        recyclerView.setLoadCount(success);
    }
    final void onRefreshResult(Boolean success) {
        System.out.println("refreshData:"+success);
        // false shows the empty layout and hides the bottom bar with its order button. An empty
        // first page also reports false, so it counts as no data.
        rlEmputy.setVisibility(!success?View.VISIBLE:View.GONE);
        llBottom.setVisibility(success?View.VISIBLE:View.GONE);
        // The adapter is set again on every refresh result. On the response paths, the view model
        // has already replaced its contents before this callback runs.
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadCount(success);
        setProgressVisible(false);
    }

    private void initViews() {
        viewModel = new DemandViewModel(this);
        initViewModel(viewModel);
        adapter = new DemandHistoryAdapter(this);
        viewModel.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setRefreshListener(DemandRefreshListener.create(this));
        // Load-more requests use the view model's current page index, which advances only after a
        // non-empty page; 10 is the item threshold given to the list for asking for more.
        recyclerView.setupMoreListener(DemandLoadMoreListener.create(this), 10);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).drawable(R.drawable.divider_line).build());
    }

    private void loadMoreDemands() {
        viewModel.loadMoreDemands(DemandLoadMoreResultAction.create(this));
    }

    final void refreshDemands() {
        loadDemands();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demandhistory_list);
        ButterKnife.bind(this);
        mToolbar.setRealTitle(this, getString(R.string.text_big_customer_via));
        initViews();

    }

    protected void loadDemands() {
        viewModel.refreshDemandList(DemandRefreshResultAction.create(this));
    }

    @OnClick({R.id.btn_order, R.id.btn_order_emputy})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_order:
                intent.setClass(DemandHistoryActivity.this, DemandEditActivity.class);
                break;
            case R.id.btn_order_emputy:
                intent.setClass(DemandHistoryActivity.this, DemandEditActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDemands();
    }
}
