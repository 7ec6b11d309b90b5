/*
 * Factory for an order-list page: newInstance stores the order type and status under the keys
 * OrderType and OrderStatus in the fragment arguments, which Android keeps when it recreates the
 * fragment.
 */
package com.caltanix.app.ui.order.sommelier;

import android.os.Bundle;

import com.caltanix.app.ui.order.OrderBaseFragment;

public class SommelierOrderFragment extends OrderBaseFragment {

    public static SommelierOrderFragment newInstance(int queryOrderType, int queryOrderStatus) {
        SommelierOrderFragment orderListFragment = new SommelierOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OrderType", queryOrderType);
        bundle.putInt("OrderStatus", queryOrderStatus);
        orderListFragment.setArguments(bundle);

        return orderListFragment;
    }


}
