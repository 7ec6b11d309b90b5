/*
 * Lists search results as text rows, one per SommelierItemInfo, each showing the item's name.
 * Tapping a row opens SommelierDetailActivity with the item id under sommelierId and a from extra
 * whose value depends on the isBanquet flag given at construction.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.content.Intent;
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
import com.caltanix.app.model.entity.SommelierItemInfo;

/**
 * 侍酒师列表适配器
 */
public class SommelierSearchAdapter extends BaseRecyclerViewAdapter {

    private Context     context;
    /**
     * When true the from extra is BanquetDetail, otherwise SommelierDetail;
     * SommelierSearchFragment passes its professional flag here.
     */
    private boolean isBanquet;

    protected SommelierSearchAdapter(BaseActivity context, boolean isBanquet) {
        super(context);
        this.context = context;
        this.isBanquet = isBanquet;
    }


    void onItemClick(SommelierItemInfo item,View v){
        Intent intent = new Intent(context, SommelierDetailActivity.class);
        intent.putExtra("sommelierId", item.getId());
        if (isBanquet){
            intent.putExtra("from","BanquetDetail");
        }else{
            intent.putExtra("from","SommelierDetail");
        }
        context.startActivity(intent);
    }

    static class SearchHistoryViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_city)
        TextView mTvCitym;
        /**
         * The row root is kept so bind can put the click listener on the whole row.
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
        // The cast requires every list entry to be a SommelierItemInfo.
        SommelierItemInfo t = (SommelierItemInfo) getItem(position);
        viewHolder.mTvCitym.setText(t.getName());
        // A recycled holder gets a new listener on each bind, so a tap opens the item now shown in
        // that row.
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
