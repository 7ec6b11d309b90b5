/*
 * Shows the current and nearby addresses in a vertical list with dividers, backed by
 * AddressListAdapter. The adapter is created in onCreateView before the list is configured, so
 * mAdapter is null until the view has been built.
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

public class AddressListFragment extends BaseFragment {

    private View mRootView;
    public AddressListAdapter mAdapter;
    private SuperRecyclerView recyclerview;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        // Sets the empty-state title to the location-failed string.
        recyclerview.setEmptyTitleText(R.string.text_location_fail);
        // showLastDivider also draws a divider under the final row, in the color_eeeeee resource.
        recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(getColors(R.color.color_eeeeee)).showLastDivider().build());
        recyclerview.setAdapter(mAdapter);
    }

    public static AddressListFragment newInstance() {

        // Nothing is stored in the arguments; the empty Bundle only gives the fragment an
        // arguments object.
        Bundle args = new Bundle();

        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        recyclerview = (SuperRecyclerView) mRootView.findViewById(R.id.recyclerview);
        mAdapter = new AddressListAdapter(getActivity());
        initRecyclerView();
        return mRootView;
    }
}
