/*
 * Shows the stored search history for the mode given by the isProfessional argument, inside
 * SommelierSearchActivity, and lets the user clear it. The mode flag is read from the fragment
 * arguments in onCreate and selects which history LocalDataHelper reads and clears. Once the view
 * exists, onViewCreated sets up the list and adapter, wires the clear button, and then loads the
 * history through an observable built from SearchHistorySubscribe. onHistoryItemSelected
 * broadcasts the chosen entry as a SearchHistoryEvent on the default EventBus.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.RxUtil;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.cache.LocalDataHelper;
import com.caltanix.app.dao.SearchHistory;
import com.caltanix.app.event.SearchHistoryEvent;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;

public class SommelierSearchHistoryFragment extends BaseAppFragment implements SommelierSearchHistoryAdapter.OnHistoryItemListener {

    @Bind(R.id.tv_clear)
    TextView mTvClear;
    /**
     * The adapter is created only in onViewCreated, so clearHistory must not run before the view
     * exists.
     */
    SommelierSearchHistoryAdapter historyAdapter;
    @Bind(R.id.recyclerview)
    SuperRecyclerView mRecyclerview;

    /**
     * Created in onAttach and registered through initViewModel.
     */
    private SommelierViewModel viewModel;
    /**
     * Read from the arguments in onCreate and passed to every LocalDataHelper call, so it decides
     * which history set is shown and cleared.
     */
    private boolean professional;
    /**
     * Set in onAttach by a cast, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private SommelierSearchActivity searchActivity;


    /**
     * Use this factory: it is what puts isProfessional into the arguments, and without them
     * getArguments() returns null and onCreate throws.
     */
    public static SommelierSearchHistoryFragment newInstance(boolean isProfessional) {

        Bundle args = new Bundle();
        args.putBoolean("isProfessional", isProfessional);
        SommelierSearchHistoryFragment fragment = new SommelierSearchHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-level static bridges that let other classes in this package reach the private
     * clearHistory and loadHistory.
     */
    static void clearHistory(SommelierSearchHistoryFragment fragment, Object ob) {
        fragment.clearHistory(ob);
    }

    static void loadHistory(SommelierSearchHistoryFragment fragment, Subscriber subscriber) {
        fragment.loadHistory(subscriber);
    }

    /**
     * 清空全部搜索历史
     */

    private void clearHistory(Object ob) {
        // The stored history is deleted first, and the adapter is then emptied so that the visible
        // list matches storage; the ob argument is not read.
        LocalDataHelper.clearSearchHistory(professional);
        historyAdapter.removeAll();
    }

    /**
     * 加载搜索历史
     */

    private void loadHistory(Subscriber subscriber) {
        // Reads the history for the current mode and hands it to the subscriber as a single
        // onNext.
        subscriber.onNext(LocalDataHelper.getSearchHistory(professional));
    }

    private void bindHistory() {
        // The subscribe logic comes from SearchHistorySubscribe, and the emitted history goes to
        // SearchHistoryListAction through bindData.
        bindData(Observable.create(SearchHistorySubscribe.create(this)), new SearchHistoryListAction(this));
    }

    @Override
    public void onHistoryItemSelected(SearchHistory searchHistory) {
        // Subscribers to SearchHistoryEvent decide what to do with the chosen entry; this fragment
        // only publishes it.
        EventBus.getDefault().post(new SearchHistoryEvent(searchHistory));
    }

    @Override
    protected void loadData() {
        // Reloading the history is the only work this fragment does when asked to load data.
        bindHistory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is kept so it can be passed to the adapter in onViewCreated.
        this.searchActivity = (SommelierSearchActivity) getActivity();
        viewModel = new SommelierViewModel(this);
        initViewModel(viewModel);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated calls loadData, so the mode is known before the first
        // history read.
        professional = getArguments().getBoolean("isProfessional");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sommelier_search_history, container, false);
        // Fills mTvClear and mRecyclerview; onDestroyView unbinds them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layout);
        // When there is no history, the list shows this title and image instead.
        mRecyclerview.setEmptyTitleText(R.string.text_no_history);
        mRecyclerview.setEmptyImageView(R.drawable.vector_drawable_no_data);
        mRecyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getColors(R.color.color_divider))
                .sizeResId(R.dimen.dimen1)
                .build());
        // The adapter gets the host activity and this fragment, which receives row selections as
        // its OnHistoryItemListener.
        historyAdapter = new SommelierSearchHistoryAdapter(searchActivity, this);
        mRecyclerview.setAdapter(historyAdapter);

        // Clicks on the clear text flow through RxUtil.click into SearchHistoryFragmentAction.
        bindUi(RxUtil.click(mTvClear), SearchHistoryFragmentAction.create(this));
        // Runs last, so the adapter is already attached when the history arrives.
        loadData();
    }


}
