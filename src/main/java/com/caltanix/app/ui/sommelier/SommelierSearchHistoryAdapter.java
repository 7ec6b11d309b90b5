/*
 * Lists search history entries as text rows showing each entry's name, and passes a tapped entry
 * to the listener given at construction. The listener may be null, and then taps do nothing. The
 * cast in bindItemViewHolder requires every list item to be a SearchHistory.
 */
package com.caltanix.app.ui.sommelier;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.caltanix.app.R;
import com.caltanix.app.dao.SearchHistory;

/**
 * 历史搜索
 */
public class SommelierSearchHistoryAdapter extends BaseRecyclerViewAdapter {

    /**
     * The adapter's owner implements this to receive the SearchHistory of a tapped row.
     */
    interface OnHistoryItemListener {
        void onHistoryItemSelected(SearchHistory searchHistory);//历史item被点击
    }

    private final OnHistoryItemListener listener;

    protected SommelierSearchHistoryAdapter(BaseActivity context, OnHistoryItemListener listener) {
        super(context);
        this.listener = listener;
    }

    void onItemClick(SearchHistory searchHistory, View v) {
        if (listener != null) {
            listener.onHistoryItemSelected(searchHistory);
        }
    }

    static class SearchHistoryViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_city)
        TextView mTvCitym;
        /**
         * The row root is kept so the click listener covers the whole row.
         */
        View     itemView;

        SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_city, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder) holder;
        SearchHistory t = (SearchHistory) getItem(position);
        viewHolder.mTvCitym.setText(t.getName());
        // Each bind replaces the listener, so a recycled row reports the entry now shown in it.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(t, v));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
