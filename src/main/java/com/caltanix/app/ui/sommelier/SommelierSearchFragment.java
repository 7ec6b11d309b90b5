/*
 * Shows search results in a paged list whose adapter is filled by the host activity's view model.
 * onViewCreated sets up the divider, empty state, load-more listener and adapter, and gives the
 * adapter to the view model. search stores the request and reloads the first page. Scrolling
 * further calls reloadData, which loads the next page for the stored request. Both callbacks pass
 * a Boolean to the list's load-more state. The host must be a SommelierSearchActivity, cast in
 * onAttach.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.model.request.SommelierRequest;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SommelierSearchFragment extends BaseAppFragment {

    private boolean professional;
    protected BaseRecyclerViewAdapter adapter;

    private View rootView;
    private SuperRecyclerView recyclerView;
    private SommelierSearchActivity activity;

    /**
     * The flag goes into the arguments bundle so it is still there after recreation, and it is
     * read back in onCreate.
     */
    public static SommelierSearchFragment newInstance(boolean professional) {
        SommelierSearchFragment searchArticleFragment = new SommelierSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("isProfessional", professional);
        searchArticleFragment.setArguments(args);
        return searchArticleFragment;
    }

    private SommelierRequest request;

    /**
     * Only the stored request is used; the page, size and total passed in play no part, so the
     * view model decides what the next page is.
     */
    final void reloadData(int page, int pageSize, int total) {
        activity.viewModel.loadNextPage(result -> updateLoadCount(result), request);
    }

    /**
     * After a first-page load the progress view is hidden and the list shown before the load-more
     * flag is applied.
     */
    void onLoadFinished(Boolean enable) {
        recyclerView.hideProgress();
        recyclerView.showRecycler();
        recyclerView.setLoadCount(enable);
    }

    final void updateLoadCount(Boolean enable) {
        recyclerView.setLoadCount(enable);
    }

    @Override
    protected void loadData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.setEmptyTitleText(R.string.text_no_data);
        recyclerView.setEmptyImageView(R.drawable.vector_drawable_no_data);
        recyclerView.setupMoreListener(this::reloadData, 10);

        adapter = new SommelierSearchAdapter(activity, professional);
        recyclerView.setAdapter(adapter);

        // From here on the view model writes loaded results into this adapter.
        activity.viewModel.setListAdapter(adapter);
    }

    public void search(SommelierRequest request) {
        // Before onAttach the activity is null, and the call does nothing, not even storing the
        // request.
        if (activity != null) {
            this.request = request;
            activity.viewModel.reloadFirstPage(result -> onLoadFinished(result), request);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SommelierSearchActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        professional = getArguments().getBoolean("isProfessional");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recyclerview,
                container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(
                getActivity()).color(getColors(R.color.color_divider)).sizeResId(R.dimen.dimen1).build());
        initRecyclerView();
    }
}
