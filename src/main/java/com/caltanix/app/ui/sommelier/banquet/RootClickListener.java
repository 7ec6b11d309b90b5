/*
 * Click handler for a whole row. create captures the adapter and the row's item at bind time, and
 * each click asks the adapter to open that item's detail screen.
 */
package com.caltanix.app.ui.sommelier.banquet;

import android.view.View;

import com.caltanix.app.model.entity.SommelierItemInfo;

final class RootClickListener implements View.OnClickListener {
    private final BanquetRecyclerAdapter adapter;
    private final SommelierItemInfo item;

    private RootClickListener(BanquetRecyclerAdapter adapter, SommelierItemInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(BanquetRecyclerAdapter adapter, SommelierItemInfo item) {
        return new RootClickListener(adapter, item);
    }

    @Override
    public void onClick(View view) {
        adapter.openRootDetail(item, view);
    }
}
