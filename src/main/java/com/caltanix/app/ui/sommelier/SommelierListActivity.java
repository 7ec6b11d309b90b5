/*
 * Shows one of two sommelier lists, chosen by the PROFESSIONAL extra, and owns the single
 * SommelierRequest that every load uses. onCreate builds that mode's request param, list adapter
 * and filter drawer, hands the adapters and the banner to SommelierViewModel, then loads the first
 * page. Confirming a filter writes into the request's param and reloads page one, pull-to-refresh
 * reloads with the same request, and scrolling asks for the next page. When the first page
 * returns, its response seeds whichever filter drawer exists, and an empty result opens
 * NoSommelierDialog.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.entity.Filter;
import com.caltanix.app.model.request.MajorSommelierRequestParam;
import com.caltanix.app.model.request.ServiceSommelierRequestParam;
import com.caltanix.app.model.request.SommelierRequest;
import com.caltanix.app.model.response.SommelierResponse;
import com.caltanix.app.ui.sommelier.banquet.BanquetRecyclerAdapter;
import com.caltanix.app.ui.sommelier.sommelier.ServiceStarListAdapter;
import com.caltanix.app.ui.sommelier.sommelier.SommelierRecyclerAdapter;
import com.caltanix.app.view.NoSommelierDialog;
import com.caltanix.app.view.filter.FilterDrawerLayout;
import com.caltanix.app.view.filter.FilterServiceDrawerLayout;

import java.util.List;

/**
 * 侍酒师列表：服务侍酒师（PROFESSIONAL=false，带明星侍酒师一栏）或特聘侍酒师（PROFESSIONAL=true），
 * 顶部广告图，右侧抽屉里筛选，下拉刷新、上拉加载下一页；没有结果时弹出 NoSommelierDialog。
 */
public class SommelierListActivity extends BaseAppActivity implements FilterDrawerLayout.FilterListener,
        FilterServiceDrawerLayout.FilterListener {

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.fl_drawer)
    FrameLayout mFlDrawer;
    @Bind(R.id.iv_back)
    View mIvBack;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.btn_filter)
    Button mBtnFilter;
    @Bind(R.id.banner)
    ConvenientBanner mBanner;
    @Bind(R.id.rv_service_star)
    RecyclerView mRvServiceStar;
    @Bind(R.id.recyclerview)
    SuperRecyclerView mRecyclerview;

    private boolean professional; //是否特聘侍酒师
    private SommelierViewModel viewModel;
    /**
     * Shared by the first load, refresh, next page and filter reloads, so filter choices carry
     * over to paging and pull-to-refresh.
     */
    private SommelierRequest request;
    /**
     * Only the drawer that matches professional is created; the other stays null and is skipped in
     * onFirstPageLoaded.
     */
    private FilterDrawerLayout filterDrawer;
    private FilterServiceDrawerLayout filterServiceDrawer;
    private NoSommelierDialog noSommelierDialog;

    /**
     * Static forwarders that take the activity as a parameter and call its private instance method
     * of the same name.
     */
    static void loadNextPage(SommelierListActivity activity, int numberOfItems, int numberBeforeMore, int currentItemPos) {
        activity.loadNextPage();
    }

    static void onNextPageLoaded(SommelierListActivity activity, Boolean haveData) {
        activity.onNextPageLoaded(haveData);
    }

    static void onListError(SommelierListActivity activity, Object error) {
        activity.onListError();
    }

    static void onFirstPageLoaded(SommelierListActivity activity, Boolean haveData) {
        activity.onFirstPageLoaded(haveData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sommelier_list);
        // Binding must follow setContentView because the bound fields are used right below.
        ButterKnife.bind(this);
        professional = getIntent().getBooleanExtra("PROFESSIONAL", false);
        mTvSearch.setText(professional ? R.string.text_search_major_sommelier : R.string.text_search_sommelier);

        viewModel = new SommelierViewModel(this);
        initViewModel(viewModel);
        viewModel.setMajor(professional);
        viewModel.setBannerView(mBanner);
        bindData(viewModel.getError(), ListDataAction.create(this));

        BaseRecyclerViewAdapter listAdapter;
        // In professional mode the service-star row is hidden and never gets an adapter or a
        // layout manager.
        if (professional) {
            MajorSommelierRequestParam param = new MajorSommelierRequestParam();
            request = new SommelierRequest(param);
            listAdapter = new BanquetRecyclerAdapter(this);
            filterDrawer = new FilterDrawerLayout(this);
            mFlDrawer.addView(filterDrawer);
            mRvServiceStar.setVisibility(View.GONE);
        } else {
            ServiceSommelierRequestParam param = new ServiceSommelierRequestParam();
            request = new SommelierRequest(param);
            listAdapter = new SommelierRecyclerAdapter(this);
            filterServiceDrawer = new FilterServiceDrawerLayout(this);
            mFlDrawer.addView(filterServiceDrawer);
            ServiceStarListAdapter serviceStarAdapter = new ServiceStarListAdapter(this);
            // A horizontal strip of service-star entries above the main list.
            mRvServiceStar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRvServiceStar.setAdapter(serviceStarAdapter);
            viewModel.setServiceStarAdapter(serviceStarAdapter);
        }
        viewModel.setListAdapter(listAdapter);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setEmptyTitleText(R.string.text_no_sommelier);
        mRecyclerview.setAdapter(listAdapter);
        // A refresh reuses request, so the current filters apply to the reloaded page.
        mRecyclerview.setRefreshListener(() -> viewModel.reloadFirstPage(ListRefreshObserver.create(this), request));
        mRecyclerview.setupMoreListener(ListScrollListener.create(this), 10);

        noSommelierDialog = new NoSommelierDialog(this);
        // The progress view shown here is hidden again in onFirstPageLoaded or onListError.
        mRecyclerview.showProgress();
        viewModel.reloadFirstPage(ListRefreshObserver.create(this), request);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.btn_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search: {
                Intent intent = new Intent(this, SommelierSearchActivity.class);
                // The search screen opens in the same mode as this list.
                intent.putExtra("PROFESSIONAL", professional);
                startActivity(intent);
                break;
            }
            case R.id.btn_filter:
                // The filter drawer opens from the end edge, which is the right side in
                // left-to-right layouts.
                mDrawerLayout.openDrawer(GravityCompat.END);
                break;
        }
    }

    private void loadNextPage() {
        viewModel.loadNextPage(ListProgressObserver.create(this), request);
    }

    /**
     * 第一页（首次进入、下拉刷新、筛选后）加载完成
     */
    private void onFirstPageLoaded(Boolean haveData) {
        mRecyclerview.hideProgress();
        mRecyclerview.showRecycler();
        mRecyclerview.setLoadCount(haveData);
        SommelierResponse response = viewModel.getSommelierResponse();
        // A null response stops before the drawers and the dialog; the list has already been
        // revealed above.
        if (response == null) {
            return;
        }
        // Drawer options come from each first-page response, so they are refreshed after every
        // refresh and every filter change too.
        if (filterDrawer != null) {
            filterDrawer.initData(response);
        }
        if (filterServiceDrawer != null) {
            filterServiceDrawer.initData(response);
        }
        List items = response.getItems();
        // The dialog opens only when there is no data and the items are null or empty. If it is
        // already open, for example after a second empty refresh, it is not shown again.
        if (!haveData && (items == null || items.isEmpty()) && !noSommelierDialog.isShowing()) {
            noSommelierDialog.show();
        }
    }

    private void onNextPageLoaded(Boolean haveData) {
        // A next page only updates the load state; the progress view is not involved.
        mRecyclerview.setLoadCount(haveData);
    }

    private void onListError() {
        // On error the progress goes away and the list keeps whatever it held.
        mRecyclerview.hideProgress();
        mRecyclerview.showRecycler();
    }

    private void applyFilter() {
        // Closes the drawer and shows progress before reloading page one with the filters just
        // written into request.
        mDrawerLayout.closeDrawer(GravityCompat.END);
        mRecyclerview.showProgress();
        viewModel.reloadFirstPage(ListRefreshObserver.create(this), request);
    }

    private static String valueOf(Filter filter) {
        // A null filter means no choice and is sent as an empty string.
        return filter == null ? "" : filter.getValue();
    }

    private static int intValueOf(Filter filter) {
        // A null filter or an empty value gives -1; otherwise the value is parsed, so "2" gives 2.
        // A non-numeric value throws NumberFormatException.
        return filter == null || TextUtils.isEmpty(filter.getValue()) ? -1 : Integer.parseInt(filter.getValue());
    }

    /**
     * 特聘侍酒师的筛选：价格区间（分）、排序、性别、专业要求、年龄、身高
     */
    @Override
    public void onPositiveClick(int min, int max, Filter sort, Filter sex, Filter prof, Filter age, Filter height) {
        // The cast holds because onCreate builds a MajorSommelierRequestParam only in professional
        // mode.
        MajorSommelierRequestParam param = (MajorSommelierRequestParam) request.getParam();
        // Sort is set on the request itself; the other criteria go on its param.
        request.setSort(valueOf(sort));
        param.setPriceStart(min);
        param.setPriceEnd(max);
        param.setGender(intValueOf(sex));
        param.setRank(intValueOf(prof));
        param.setAge(valueOf(age));
        param.setStature(valueOf(height));
        applyFilter();
    }

    /**
     * 服务侍酒师的筛选：排序、性别、星座、年龄、身高、体态（多选，逗号分隔）
     */
    @Override
    public void onPositiveClick(Filter sort, Filter sex, Filter zodiac, Filter age, Filter height, List<Filter> body) {
        // The cast holds because onCreate builds a ServiceSommelierRequestParam only when
        // professional is false.
        ServiceSommelierRequestParam param = (ServiceSommelierRequestParam) request.getParam();
        request.setSort(valueOf(sort));
        param.setGender(intValueOf(sex));
        param.setZodiac(intValueOf(zodiac));
        param.setAge(valueOf(age));
        param.setStature(valueOf(height));
        StringBuilder parts = new StringBuilder();
        // Joins the values with commas and no leading comma, so values "1" and "4" give "1,4" and
        // an empty list gives "".
        for (Filter filter : body) {
            parts.append(parts.length() == 0 ? "" : ",").append(filter.getValue());
        }
        param.setExcellentParts(parts.toString());
        applyFilter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fields that ButterKnife bound in onCreate.
        ButterKnife.unbind(this);
    }
}
