package com.caltanix.app.ui.order;

import com.biz.app.entity.CouponInfo;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CouponListPopupwindow;

class OrderPayWineCouponListener implements CouponListPopupwindow.CallBack {
  final OrderPayActivity activity;

  OrderPayWineCouponListener(OrderPayActivity activity) {
    this.activity = activity;
  }

  /**
   * Cancelling only dismisses the popup. The current coupon selection and total stay unchanged.
   */
  @Override public void cancel() {
    activity.couponPopup.dismiss();
  }

  @Override public void confirm(int index) {
    activity.selectedCouponIndex = index;
    // An index of -1 means no coupon: couponId returns to 0 and the full amount shows. Any other
    // index must exist in getCoupons().
    if (index != -1) {
      CouponInfo couponInfo = activity.orderSettle.getCoupons().get(index);
      activity.couponId = couponInfo.getId();
      activity.couponView.setText("-¥" + PriceUtil.formatPriceInteger(couponInfo.getReduceValue()));
      // For example, amount 100 with reduce value 20 shows the formatted 80.
      activity.tvMoney.setText(PriceUtil.formatPriceInteger(activity.orderSettle.getAmount() - couponInfo.getReduceValue()));
    } else {
      activity.couponView.setText("有" + activity.orderSettle.getCoupons().size() + "张优惠券可用");
      activity.couponId = 0l;
      activity.tvMoney.setText(PriceUtil.formatPriceInteger(activity.orderSettle.getAmount()));
    }
  }
}
