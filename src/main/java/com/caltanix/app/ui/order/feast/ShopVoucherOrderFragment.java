/*
 * Factory for the shared order-list fragment: newInstance stores the order type and status in the
 * arguments bundle under the keys OrderType and OrderStatus, which Android keeps when the fragment
 * is re-created.
 */
package com.caltanix.app.ui.order.feast;

import android.os.Bundle;

import com.caltanix.app.ui.order.OrderBaseFragment;

public class ShopVoucherOrderFragment extends OrderBaseFragment {

    /**
     * @param orderType 订单类型
     * @param status    订单状态
     */
    public static ShopVoucherOrderFragment newInstance(int orderType, int status) {
        ShopVoucherOrderFragment f = new ShopVoucherOrderFragment();
        Bundle args = new Bundle();
        args.putInt("OrderType", orderType);
        args.putInt("OrderStatus", status);
        f.setArguments(args);
        return f;
    }
}
