/*
 * Screen listing sommelier orders in tabs. It sets the title and sets up the more-popup for order
 * type 3. It then builds five SommelierOrderFragment pages, all for type 3, with statuses 1
 * through 5, and hands them to initTabs with the array_order_states labels.
 */
package com.caltanix.app.ui.order.sommelier;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.ui.order.BaseOrderActivity;

import java.util.ArrayList;

public class SommelierOrderActivity extends BaseOrderActivity {

    private ArrayList<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.text_order_sommelier);

        initMorePopup(3);

        fragments = Lists.newArrayList(new Fragment[]{
                SommelierOrderFragment.newInstance(3, 1),
                SommelierOrderFragment.newInstance(3, 2),
                SommelierOrderFragment.newInstance(3, 3),
                SommelierOrderFragment.newInstance(3, 4),
                SommelierOrderFragment.newInstance(3, 5)});


        initTabs(R.array.array_order_states, fragments);
    }


}
