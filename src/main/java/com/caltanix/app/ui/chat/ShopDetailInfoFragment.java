/*
 * Shop information tab, filled entirely from the ShopInfo in the arguments. Once the view exists,
 * and only when the inherited isNeedLazyLoad allows it, it shows the address, phone, recommended
 * dishes and description. It also adds one inflated row per voucher to mLlVouchers, then calls
 * setHasLoadedOnce.
 */
package com.caltanix.app.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.PriceUtil;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.model.entity.ShopInfo;
import com.caltanix.app.model.entity.VoucherInfo;

import java.util.List;

/**
 * 商家详情的“商家信息”页：地址、电话、推荐菜、简介和可买的代金券
 */
public class ShopDetailInfoFragment extends BaseAppFragment {
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.tv_recommend_dishes)
    TextView mTvRecommendDishes;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.ll_vouchers)
    LinearLayout mLlVouchers;
    private ShopInfo shopInfo;
    private LayoutInflater inflater;

    public static ShopDetailInfoFragment newInstance(ShopInfo shopInfo) {
        ShopDetailInfoFragment f = new ShopDetailInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("ShopInfo", shopInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "ShopInfo" key must match the one newInstance writes.
        shopInfo = getArguments().getParcelable("ShopInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_info, container, false);
        ButterKnife.bind(this, view);
        // Keeps the inflater handed to onCreateView for the voucher rows, unlike the review tab,
        // which takes its own from the activity.
        this.inflater = inflater;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    protected void loadData() {
        if (isNeedLazyLoad()) {
            populateShopInfo();
        }
    }

    private void populateShopInfo() {
        if (shopInfo != null) {
            mTvAddress.setText(shopInfo.getAddress());
            mTvTel.setText(shopInfo.getTel());
            // A null or empty value clears the field instead of showing the bare "推荐菜：" prefix.
            mTvRecommendDishes.setText(TextUtils.isEmpty(shopInfo.getRecommendDishes()) ? "" : "推荐菜：" + shopInfo.getRecommendDishes());
            mTvInfo.setText(shopInfo.getInfo());
            List<VoucherInfo> vouchers = shopInfo.getVoucher();
            // A null list adds no rows; an empty list makes the loop a no-op.
            if (vouchers != null) {
                for (VoucherInfo voucher : vouchers) {
                    // mLlVouchers is passed as the parent but not attached, so the row keeps
                    // LinearLayout params; addView below does the attaching.
                    View item = inflater.inflate(R.layout.listitem_shop_voucher, mLlVouchers, false);
                    ((TextView) ButterKnife.findById(item, R.id.tv_voucher_name)).setText(voucher.getName());
                    ((TextView) ButterKnife.findById(item, R.id.tv_voucher_price)).setText(
                            "￥" + PriceUtil.formatPriceInteger(voucher.getSuggestedPrice())
                                    + "（面值￥" + PriceUtil.formatPriceInteger(voucher.getFacevalue()) + "）");
                    ((TextView) ButterKnife.findById(item, R.id.tv_voucher_explain)).setText(voucher.getExplain());
                    mLlVouchers.addView(item);
                }
            }
            // Marked loaded only when shopInfo is non-null.
            setHasLoadedOnce(true);
        }
    }
}
