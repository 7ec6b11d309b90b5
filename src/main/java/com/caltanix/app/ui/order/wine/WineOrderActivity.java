/*
 * Sets up the wine order screen: after the base setup it titles the toolbar, sets up the
 * more-options popup with order type 1, and builds one ShopVoucherOrderFragment per status tab.
 */
package com.caltanix.app.ui.order.wine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.ui.order.BaseOrderActivity;
import com.caltanix.app.ui.order.feast.ShopVoucherOrderFragment;

import java.util.ArrayList;

/**
 * 美酒订单
 */
public class WineOrderActivity extends BaseOrderActivity {

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.text_order_wine);

        initMorePopup(1);

        // Every fragment gets order type 1 and a status from 1 to 4, four tabs, and the list goes
        // to initTabs with the wine tab titles.
        fragments = Lists.newArrayList(new Fragment[]{
                ShopVoucherOrderFragment.newInstance(1, 1),
                ShopVoucherOrderFragment.newInstance(1, 2),
                ShopVoucherOrderFragment.newInstance(1, 3),
                ShopVoucherOrderFragment.newInstance(1, 4)});
        initTabs(R.array.array_order_wine, fragments);
    }
}
