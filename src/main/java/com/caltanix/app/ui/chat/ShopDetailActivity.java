/*
 * Shop detail screen. onCreate reads a long "ID" extra and, when it is present, loads the shop
 * through ShopWineViewModel with a progress indicator shown. handleShopResponse hides the progress
 * and, for an ok response with data, stores the ShopInfo and binds it. bindShopInfo fills the
 * image banner and the header text, then builds the tabbed pager. The pager adapter receives that
 * same ShopInfo, so the tab fragments show data from this one response. BannerHolder creates and
 * fills each banner page.
 */
package com.caltanix.app.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.entity.ShopInfo;
import com.caltanix.app.util.DimensionUtils;
import com.caltanix.app.view.CustomerRatingBar;
import com.caltanix.app.view.WrapContentHeightViewPager;

import java.util.List;

/**
 * 商家（餐厅）详情：图片轮播、名称、评分、人均、地址电话，下面“商家信息”“评价”两页（从网页链接 target=shopStore 打开，extra ID）
 */
public class ShopDetailActivity extends BaseAppActivity {
    @Bind(R.id.banner)
    ConvenientBanner mBanner;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.ratingbar_shop)
    CustomerRatingBar mRatingbarShop;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_per_price)
    TextView mTvPerPrice;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    WrapContentHeightViewPager mViewPager;

    private ShopWineViewModel viewModel;
    private ShopInfo shopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        mToolbar.setRealTitle(this, getString(R.string.text_shop_detail));

        viewModel = new ShopWineViewModel(this);
        initViewModel(viewModel);

        Intent intent = getIntent();
        // -1 marks a missing extra; no request is made then, and the screen stays unfilled without
        // a progress indicator.
        long id = intent.getLongExtra("ID", -1);
        if (id != -1) {
            viewModel.setTargetId(id);
            // Shown before the request; handleShopResponse turns it off on every path, including a
            // null response.
            setProgressVisible(true);
            viewModel.loadShopDetail(ShopDetailObserver.create(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Returns a new holder on every call because each holder keeps its own image view; one shared
     * holder would leave every page drawing into the last view it created.
     */
    Holder newBannerHolder() {
        return new BannerHolder();
    }

    /**
     * 商家详情返回（请求失败时为 null）
     */
    void handleShopResponse(ResponseJson<ShopInfo> responseJson) {
        setProgressVisible(false);
        // A null response only hides the progress; no error is shown.
        if (responseJson == null) {
            return;
        }
        if (!responseJson.isOk()) {
            // A non-ok response shows the server message and leaves any earlier shopInfo in place.
            error(responseJson.msg);
            return;
        }
        shopInfo = responseJson.data;
        if (shopInfo != null) {
            bindShopInfo(shopInfo);
        }
    }

    private void bindShopInfo(ShopInfo shopInfo) {
        List<String> images = shopInfo.getImages();
        if (images != null && !images.isEmpty()) {
            // With one image the indicator is hidden and looping is off; with three, both are on.
            // Pages turn every 3500 ms.
            mBanner.setPages(ShopDetailHolderCreator.create(this), images)
                    .startTurning(3500)
                    .setPointViewVisible(images.size() > 1)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setCanLoop(images.size() > 1);
        }
        mTvShopName.setText(shopInfo.getName());
        // Ten points per star: a storeScore of 42 gives 4.2 stars.
        mRatingbarShop.setStar(shopInfo.getStoreScore() / 10f);
        mTvScore.setText(PriceUtil.formatScoreInteger(shopInfo.getStoreScore()) + "分");
        mTvPerPrice.setText("人均￥" + PriceUtil.formatPriceInteger(shopInfo.getMoneyforper()));
        mTvAddress.setText(shopInfo.getAddress());
        mTvDistance.setText("约" + DimensionUtils.formatDistance(shopInfo.getDistance()));

        // Pages within two of the current one are kept alive instead of being destroyed when
        // swiped away.
        mViewPager.setOffscreenPageLimit(2);
        ShopDetailPagerAdapter pagerAdapter = new ShopDetailPagerAdapter(getSupportFragmentManager(), getActivity(), shopInfo);
        mViewPager.setAdapter(pagerAdapter);
        // The tabs are created from the pager's adapter, so the tab titles come from
        // ShopDetailPagerAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    class BannerHolder implements Holder {
        CustomDraweeView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            // data is cast to String because the pages were set from the images list of URL
            // strings.
            LoadImageUtil.Builder()
                    .load((String) data)
                    .defaultBack()
                    .http()
                    .build()
                    .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                    .displayImage(imageView);
        }

        @Override
        public View createView(Context context) {
            // createView must run before UpdateUI, because UpdateUI draws into this field.
            imageView = new CustomDraweeView(context);
            imageView.setPressedStateOverlayId(R.color.color_transparent_half);
            return imageView;
        }
    }
}
