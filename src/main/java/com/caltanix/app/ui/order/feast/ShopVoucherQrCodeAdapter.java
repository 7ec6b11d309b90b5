/*
 * ListView adapter that shows one shop voucher per row with its QR code image, store name, voucher
 * number and face value. The list passed in is indexed directly by position, so it must be
 * non-null, and the position also serves as the item id.
 */
package com.caltanix.app.ui.order.feast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ShopVoucher;

import java.util.List;

public class ShopVoucherQrCodeAdapter extends BaseAdapter {
    private Context context;
    private List<ShopVoucher> vouchers;

    public ShopVoucherQrCodeAdapter(Context context, List<ShopVoucher> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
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
        ShopVoucher shopVoucher = vouchers.get(position);
        // A fresh row is inflated on each call, with no parent given, so the layout's root params
        // from the list are not applied and convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.listitem_shopvoucher_qr_code, null);
        CustomDraweeView ivShopVoucherQrCode = (CustomDraweeView) convertView.findViewById(R.id.ivShopVoucherQrCode);
        TextView tvShopName = (TextView) convertView.findViewById(R.id.tvShopName);
        TextView tvShopVoucherCodeText = (TextView) convertView.findViewById(R.id.tvShopVoucherCodeText);
        TextView tvShopVoucherFaceValue = (TextView) convertView.findViewById(R.id.tvShopVoucherFaceValue);


        // The QR image is fetched over HTTP from the voucher's URL, with the same default photo
        // resource given for both image option slots.
        LoadImageUtil.Builder().load(shopVoucher.getQrCodeUrl())
                .defaultBack()
                .http()
                .build()
                .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                .displayImage(ivShopVoucherQrCode);
        tvShopName.setText(shopVoucher.getStoreName());
        tvShopVoucherCodeText.setText(shopVoucher.getShopVoucherNo());
        // The face value is formatted as an integer price and given the yuan suffix; for example,
        // a formatted value of 50 shows as 50元.
        tvShopVoucherFaceValue.setText(PriceUtil.formatPriceInteger(shopVoucher.getFaceValue()) + "元");
        return convertView;
    }
}
