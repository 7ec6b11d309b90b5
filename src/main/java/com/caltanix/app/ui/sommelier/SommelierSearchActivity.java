/*
 * Runs a keyword search with a results fragment and a history fragment stacked in one placeholder,
 * only one shown at a time. Both a keyboard submit and a SearchHistoryEvent lead to
 * switchSearchState. For non-empty text it shows results and searches; for empty text it shows
 * history, reloads it and clears old results. search builds a request of the kind picked by the
 * PROFESSIONAL intent extra, hands it to the results fragment and records the keyword. The view
 * model is created here and reached by the fragment through the public field.
 */
package com.caltanix.app.ui.sommelier;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.widget.ClearEditText;
import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.AppLogger;
import com.caltanix.app.cache.LocalDataHelper;
import com.caltanix.app.dao.SearchHistory;
import com.caltanix.app.event.SearchHistoryEvent;
import com.caltanix.app.model.request.MajorSommelierRequestParam;
import com.caltanix.app.model.request.ServiceSommelierRequestParam;
import com.caltanix.app.model.request.SommelierRequest;

public class SommelierSearchActivity extends BaseAppActivity {
    SommelierSearchFragment searchFragment;
    SommelierSearchHistoryFragment searchHistoryFragment;

    @Bind(R.id.rootview)
    LinearLayout mRootview;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.search_bar)
    LinearLayout mSearchBar;
    @Bind(R.id.edit_search)
    ClearEditText mEditSearch;
    @Bind(R.id.place_holder)
    FrameLayout mPlaceHolder;

    /**
     * This is read from the PROFESSIONAL extra in onCreate, false when absent, and picks the
     * request parameter type in search.
     */
    private boolean professional; //是否特聘侍酒师

    public SommelierViewModel viewModel;
    String keyword = "";
    SommelierRequest request = new SommelierRequest();

    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        AppLogger.log("actionId= " + actionId);
        // IME_NULL covers the Enter key, alongside the search IME action and the custom action id;
        // returning true consumes the event.
        if ((actionId == EditorInfo.IME_NULL)
                || (EditorInfo.IME_ACTION_SEARCH == actionId)
                || (actionId == com.caltanix.app.R.id.action_search)) {
            switchSearchState(mEditSearch.getText().toString());
            return true;
        }
        return false;
    }

    private void setupListeners() {
        mEditSearch.addTextChangedListener(new SearchTextWatcher(this));
        mEditSearch.setOnEditorActionListener(this::onEditorAction);
    }

    private void switchSearchState(String keyword) {
        dismissKeyboard();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // TextUtils.isEmpty treats null and "" alike, so both show history instead of searching.
        if (!TextUtils.isEmpty(keyword)) {
            transaction.show(searchFragment);
            transaction.hide(searchHistoryFragment);
            transaction.commit();
            search(keyword);
        } else {
            transaction.hide(searchFragment);
            transaction.show(searchHistoryFragment);
            searchHistoryFragment.loadData();
            // Clearing here keeps results from the last search out of the list that the next
            // search fills.
            if (searchFragment != null && searchFragment.adapter != null)
                searchFragment.adapter.removeAll();
            transaction.commit();
        }

    }


    protected void search(String keyword) {
        if (professional) {
            MajorSommelierRequestParam param = new MajorSommelierRequestParam();
            param.setKeyword(keyword);
            // The assignment also keeps this request in the field.
            searchFragment.search(request = new SommelierRequest(param));
        } else {
            ServiceSommelierRequestParam param = new ServiceSommelierRequestParam();
            param.setKeyword(keyword);
            searchFragment.search(request = new SommelierRequest(param));
        }
        // The keyword is recorded for both kinds, keyed by the professional flag.
        LocalDataHelper.recordSearch(professional, keyword);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_layout);
        ButterKnife.bind(this);
        mEditSearch.setHint("请输入关键字");
        viewModel = new SommelierViewModel(getActivity());
        initViewModel(viewModel);

        professional = getIntent().getBooleanExtra("PROFESSIONAL", false);
        viewModel.setMajor(professional);

        // After recreation the fragment manager already holds the tagged fragments, so they are
        // looked up first and only added when missing, which avoids duplicates in the placeholder.
        searchFragment = (SommelierSearchFragment) getSupportFragmentManager().findFragmentByTag("search");
        searchHistoryFragment = (SommelierSearchHistoryFragment) getSupportFragmentManager().findFragmentByTag("searchHistory");
        setupListeners();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (searchFragment == null) {
            searchFragment = SommelierSearchFragment.newInstance(professional);
            transaction.add(R.id.place_holder, searchFragment, "search");
        }
        if (searchHistoryFragment == null) {
            searchHistoryFragment = SommelierSearchHistoryFragment.newInstance(professional);
            transaction.add(R.id.place_holder, searchHistoryFragment, "searchHistory");
        }

        // The screen starts on history with results hidden, also after recreation.
        transaction.hide(searchFragment);
        transaction.show(searchHistoryFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void onEventMainThread(SearchHistoryEvent event) {
        SearchHistory searchHistory = event.getSearchHistory();
        if (searchHistory != null) {
            mEditSearch.setText(searchHistory.getName());
            // The text is set first so the field shows the keyword being searched.
            switchSearchState(searchHistory.getName());
        }
    }

}
