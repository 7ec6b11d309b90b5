/*
 * List adapter for choosing shop vouchers: each row shows face value, price and voucher number,
 * and only refundable vouchers get an active check box. A toggle goes through
 * ShopVoucherCheckedListener into onVoucherChecked, which stores the flag on the voucher and
 * rescans the list. It then reports the ids and summed price of every checked voucher to the
 * VoucherSelectionListener. The checked flags live on the ShopVoucher objects, which are shared
 * with whoever owns the list.
 */
package com.caltanix.app.ui.order.feast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.biz.app.util.DrawableHelper;
import com.biz.app.util.PriceUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ShopVoucher;

import java.util.ArrayList;
import java.util.List;

public class ShopVoucherSelectAdapter extends BaseAdapter {
    private Context                  context;
    private List<ShopVoucher>        vouchers;
    private VoucherSelectionListener listener;

    public ShopVoucherSelectAdapter(Context context, List<ShopVoucher> vouchers, VoucherSelectionListener listener) {
        this.context = context;
        this.vouchers = vouchers;
        this.listener = listener;
    }

    /**
     * Stores the new state first so the scan below sees it, then rebuilds the selection from
     * scratch instead of applying a delta. Example: checked vouchers priced 3000 and 1500 report
     * ids [a, b] and total 4500; unchecking b reports [a] and 3000. An empty selection reports an
     * empty list and 0.
     */
    final void onVoucherChecked(ShopVoucher shopVoucher, CompoundButton compoundButton, boolean checked) {
        shopVoucher.setChecked(checked);
        List<Long> voucherIds = new ArrayList<Long>();
        long totalPrice = 0L;
        for (ShopVoucher voucher : this.vouchers) {
            if (voucher.isChecked()) {
                long newTotal = totalPrice + voucher.getPrice();
                voucherIds.add(Long.valueOf(voucher.getId()));
                totalPrice = newTotal;
            }
        }
        this.listener.onSelectionChanged(voucherIds, totalPrice);
    }

    public ShopVoucher getVoucher(int position) {
        return this.vouchers.get(position);
    }

    @Override
    public int getCount() {
        return this.vouchers.size();
    }

    @Override
    public Object getItem(int i) {
        return this.getVoucher(i);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call without reusing the passed-in view.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.listitem_shopvoucher_select, null);
        CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.cbShopVoucher);
        TextView nameView = (TextView) itemView.findViewById(R.id.tvShopVoucherName);
        TextView moneyView = (TextView) itemView.findViewById(R.id.tvShopVoucherMoney);
        TextView codeView = (TextView) itemView.findViewById(R.id.tvShopVoucherCode);
        ShopVoucher voucher = this.getVoucher(i);
        if (voucher.isCanRefund()) {
            nameView.setText(PriceUtil.formatPriceInteger(voucher.getFaceValue()) + "元现金券");
            moneyView.setText("¥" + PriceUtil.formatPriceInteger(voucher.getPrice()));
            codeView.setText(voucher.getShopVoucherNo());
            // State is restored before the listener is attached, so this call does not fire
            // onVoucherChecked; swapping the two lines would report a selection change on every
            // bind.
            checkBox.setChecked(voucher.isChecked());
            checkBox.setOnCheckedChangeListener(ShopVoucherCheckedListener.create(this, voucher));
            return itemView;
        }

        // Non-refundable vouchers are still listed, drawn in color_2c2c2c, and their check box is
        // made INVISIBLE (4), so it keeps its space but cannot be toggled.
        nameView.setText(PriceUtil.formatPriceInteger(voucher.getFaceValue()) + "元现金券");
        nameView.setTextColor(DrawableHelper.getColor(this.context, R.color.color_2c2c2c));
        moneyView.setText("¥" + PriceUtil.formatPriceInteger(voucher.getPrice()));
        moneyView.setTextColor(DrawableHelper.getColor(this.context, R.color.color_2c2c2c));
        codeView.setText(voucher.getShopVoucherNo());
        codeView.setTextColor(DrawableHelper.getColor(this.context, R.color.color_2c2c2c));
        checkBox.setVisibility(4);
        return itemView;
    }

    public interface VoucherSelectionListener {
        void onSelectionChanged(List<Long> voucherIds, long totalPrice);
    }
}
