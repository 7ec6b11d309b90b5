/*
 * Adapter that lists an order's shop vouchers, one row each with a fixed label, the voucher number
 * and the face value in yuan. When refund state is not being shown, vouchers that cannot be
 * refunded are drawn grey and struck through. Rows are built from the list passed to the
 * constructor.
 */
package com.caltanix.app.ui.order;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.app.util.DrawableHelper;
import com.biz.app.util.PriceUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ShopVoucher;

import java.util.List;

/**
 * 优惠券适配器
 */

public class ShopVoucherAdapter extends BaseAdapter {

  private Context context;
  private List<ShopVoucher> vouchers;
  /**
   * When true, every voucher keeps the layout's normal style whatever its refund flag.
   */
  private boolean showRefundState;

  public ShopVoucherAdapter(Context context, List<ShopVoucher> vouchers, boolean showRefundState) {
    this.context = context;
    this.vouchers = vouchers;
    this.showRefundState = showRefundState;
  }

  public ShopVoucher getVoucher(int position) {
    return vouchers.get(position);
  }

  @Override
  public int getCount() {
    return vouchers.size();
  }

  @Override
  public Object getItem(int position) {
    return getVoucher(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A fresh row per call, so grey styling applied to one voucher never reaches the next row.
    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_order_detail_coupon, null);

    TextView tvOrderDetailCoupon = (TextView) convertView.findViewById(R.id.tvOrderDetailCoupon);
    TextView tvOrderDetailCouponCode = (TextView) convertView.findViewById(R.id.tvOrderDetailCouponCode);
    TextView tvOrderDetailCouponFaceValue = (TextView) convertView.findViewById(R.id.tvOrderDetailCouponFaceValue);

    ShopVoucher voucher = getVoucher(position);

    // Grey only when both are false: canRefund false with showRefundState false greys the row,
    // while canRefund true, or showRefundState true, leaves the default colours.
    if (!voucher.isCanRefund() && !showRefundState) {
      tvOrderDetailCoupon.setTextColor(DrawableHelper.getColor(context, R.color.color_d2d2d2));
      tvOrderDetailCouponCode.setTextColor(DrawableHelper.getColor(context, R.color.color_d2d2d2));
      // setFlags replaces the paint flags with strike-through alone; the code and face value are
      // crossed out, while the label is only greyed.
      tvOrderDetailCouponCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      tvOrderDetailCouponFaceValue.setTextColor(DrawableHelper.getColor(context, R.color.color_d2d2d2));
      tvOrderDetailCouponFaceValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    tvOrderDetailCoupon.setText("券码");
    tvOrderDetailCouponCode.setText(voucher.getShopVoucherNo());
    // The face value goes through PriceUtil.formatPriceInteger and is followed by the yuan suffix.
    tvOrderDetailCouponFaceValue.setText(PriceUtil.formatPriceInteger(voucher.getPrice()) + "元");
    return convertView;
  }
}
