/*
 * Shows a sommelier's services in a recycler list, either from a list handed to the constructor or
 * by loading pages through the view model. With a preset list, the list view is sized to fit all
 * rows and no paging is set up. Otherwise the first page is loaded and bound, and later pages load
 * on scroll. Each completed load advances the shared page counter.
 */
package com.caltanix.app.ui.sommelier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BaseFragment;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Service;

import java.util.List;

public class SommelierDetailServiceFragment extends BaseFragment {
    private BaseActivity activity;
    private SommelierDetailServiceViewModel viewModel;
    SuperRecyclerView recyclerView;
    private List<Service> services;
    private SommelierDetailServiceAdapter adapter;
    private long sommelierId;
    private int page = 1;
    private int pageSize = 10;
    private int itemHeight = 700;

    public SommelierDetailServiceFragment() {
    }

    public SommelierDetailServiceFragment(List<Service> services) {
        this.services = services;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sommelier_detail_service, container, false);
        activity = (BaseActivity) getActivity();
        // If the intent has no sommelierId extra, the id is 0.
        sommelierId = activity.getIntent().getLongExtra("sommelierId", 0);
        viewModel = new SommelierDetailServiceViewModel(activity);
        initViewModel(viewModel);
        adapter = new SommelierDetailServiceAdapter(activity);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rvSommelierDetailService);
        viewModel.setAdapter(adapter);
        if (services != null) {
            // Each row gets a fixed 700 pixels, so three services make the list 2100 pixels tall.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * services.size());
            recyclerView.setLayoutParams(ll);
            adapter.setList(services);
            recyclerView.setAdapter(adapter);
        } else {
            // The adapter is attached only in bindAdapter, after this first page returns.
            viewModel.loadServices(this::bindAdapter, sommelierId, page);
            // Scrolling near the end calls requestServices, which loads the next page.
            recyclerView.setupMoreListener(this::requestServices, pageSize);
        }
        return view;
    }

    final void requestServices(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        viewModel.loadServices(this::onServicesLoaded, sommelierId, page);
    }

    final void onServicesLoaded(Boolean success) {
        // The page counter advances whatever the success flag is.
        recyclerView.setLoadCount(success);
        page++;
    }

    final void bindAdapter(Boolean data) {
        recyclerView.setAdapter(adapter);
        page++;
    }
}
