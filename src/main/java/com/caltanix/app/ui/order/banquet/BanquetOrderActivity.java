/*
 * Sets up the banquet order screen: after the base setup it titles the toolbar, sets up the
 * more-options popup with order type 4, and builds one SommelierOrderFragment per status tab.
 */
package com.caltanix.app.ui.order.banquet;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.ui.order.BaseOrderActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderFragment;

import java.util.ArrayList;

/**
 * 团宴订单
 */
public class BanquetOrderActivity extends BaseOrderActivity {

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.text_order_banquet);

        initMorePopup(4);

        // Every fragment gets order type 4 and a status from 1 to 5, in that order, and the list
        // goes to initTabs with the order state titles.
        fragments = Lists.newArrayList(new Fragment[]{
                SommelierOrderFragment.newInstance(4, 1),
                SommelierOrderFragment.newInstance(4, 2),
                SommelierOrderFragment.newInstance(4, 3),
                SommelierOrderFragment.newInstance(4, 4),
                SommelierOrderFragment.newInstance(4, 5)});
        initTabs(R.array.array_order_states, fragments);
    }
}
