/*
 * Order list screen for shop-voucher orders. After the base setup it titles the toolbar, sets up
 * the popup with order type 2 and builds one tab page per order status.
 */
package com.caltanix.app.ui.order.feast;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.ui.order.BaseOrderActivity;

import java.util.ArrayList;

/**
 * 商品券订单
 */
public class ShopVoucherOrderActivity extends BaseOrderActivity {

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.text_order_shopvoucher);

        initMorePopup(2);

        // Five pages, all of order type 2, one for each status from 1 to 5 in that order, handed
        // with the tab title array to initTabs.
        fragments = Lists.newArrayList(new Fragment[]{
                ShopVoucherOrderFragment.newInstance(2, 1),
                ShopVoucherOrderFragment.newInstance(2, 2),
                ShopVoucherOrderFragment.newInstance(2, 3),
                ShopVoucherOrderFragment.newInstance(2, 4),
                ShopVoucherOrderFragment.newInstance(2, 5)});
        initTabs(R.array.array_order_food, fragments);
    }
}
