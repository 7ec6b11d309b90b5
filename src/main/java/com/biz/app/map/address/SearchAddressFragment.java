/*
 * Hosts the search results list inside SelectAddressActivity. The layout is inflated in
 * onCreateView, while the list, its divider and its SearchAddressAdapter are set up in
 * onViewCreated. As a result, mAdapter stays null until the view exists. The activity fills and
 * clears that adapter as the search text changes.
 */
package com.biz.app.map.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.app.R;
import com.biz.app.base.BaseFragment;
import com.biz.app.widget.SuperRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SearchAddressFragment extends BaseFragment {
    private View mRootView;
    private SuperRecyclerView recyclerview;
    /**
     * Read directly by SelectAddressActivity to set or clear results; assigned only in
     * initRecyclerView.
     */
    protected SearchAddressAdapter mAdapter;
    private SelectAddressActivity mActivity;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        // The empty-state title shows the search-failed string when there are no results.
        recyclerview.setEmptyTitleText(R.string.search_place_fail);
        recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getColors(R.color.color_eeeeee)).showLastDivider().build());
        mAdapter = new SearchAddressAdapter(getActivity());
        recyclerview.setAdapter(mAdapter);
    }

    public static SearchAddressFragment newInstance() {

        Bundle args = new Bundle();

        SearchAddressFragment fragment = new SearchAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview = (SuperRecyclerView) mRootView.findViewById(R.id.recyclerview);
        // The cast requires the host to be SelectAddressActivity; any other host throws
        // ClassCastException here.
        mActivity = (SelectAddressActivity) getActivity();
        initRecyclerView();
    }
}
