/*
 * Fragment that lists the QR codes of the shop vouchers handed to its host activity. It reads a
 * Parcelable list from the activity's intent under the key shopVouchers and shows it through
 * ShopVoucherQrCodeAdapter.
 */
package com.caltanix.app.ui.order.feast;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BaseFragment;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ShopVoucher;

import java.util.List;

public class ShopVoucherQrCodeFragment extends BaseFragment {
    ListView listView;
    private List<ShopVoucher> shopVouchers;
    private ShopVoucherQrCodeAdapter adapter;
    private BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_shopvoucher_qr_code, container, false);
        listView = (ListView) view.findViewById(R.id.lvShopVoucherCode);

        Intent intent = activity.getIntent();
        //获取二维码信息
        shopVouchers = intent.getParcelableArrayListExtra("shopVouchers");

        adapter = new ShopVoucherQrCodeAdapter(activity, shopVouchers);
        listView.setAdapter(adapter);

        return view;
    }
}
