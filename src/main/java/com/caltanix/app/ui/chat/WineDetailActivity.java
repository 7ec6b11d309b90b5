/*
 * Wine detail screen. onCreate binds the layout and creates a ShopWineViewModel. When the intent
 * carries an ID extra, it sets that id as the target and requests the wine. The result comes back
 * to onWineLoaded, which fills the banner, name, score, prices and sales, then builds a two-tab
 * pager whose fragments receive the same WineInfo. Tapping rl_real shows the view model's tips
 * dialog.
 */
package com.caltanix.app.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.Toolbar;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.entity.WineInfo;
import com.caltanix.app.view.WrapContentHeightViewPager;

import java.util.List;

public class WineDetailActivity extends BaseAppActivity {
    @Bind(R.id.banner)
    ConvenientBanner mBanner;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.tv_wine_name)
    TextView mTvWineName;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_old_price)
    TextView mTvOldPrice;
    @Bind(R.id.tv_sales)
    TextView mTvSales;
    @Bind(R.id.rl_real)
    RelativeLayout mRlReal;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    WrapContentHeightViewPager mViewPager;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;

    private ShopWineViewModel viewModel;
    private WineInfo wineInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_detail);
        ButterKnife.bind(this);
        // Only the collapsing toolbar's own title is switched off.
        mCollapsingToolbar.setTitleEnabled(false);

        viewModel = new ShopWineViewModel(this);
        initViewModel(viewModel);

        Intent intent = getIntent();
        //wine ID
        long ID = intent.getLongExtra("ID", -1);
        // Without the extra the id stays -1 and nothing is requested, so the screen keeps its
        // layout defaults.
        if (ID != -1) {
            // The target id must be set before loadWine, because the request reads it when it is
            // built.
            viewModel.setTargetId(ID);
            loadWine();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void loadWine() {
        // onWineLoaded serves as the adapter and receives either the response or null.
        viewModel.loadWineInfo(
                this::onWineLoaded);
    }

    void onWineLoaded(ResponseJson<WineInfo> responseJson) {
        // a failed request delivers null
        if (responseJson == null) {
            return;
        }
        // Stored even when data is null, replacing any earlier value.
        wineInfo = responseJson.data;
        if (wineInfo != null) {
            bindWineInfo(wineInfo);
        }
    }

    private void bindWineInfo(WineInfo wineInfo) {
        List<String> images = wineInfo.getImages();
        if (images != null && !images.isEmpty()) {
            // With two images, the banner flips every 3500 ms, loops and shows indicator dots.
            // With one image it neither loops nor shows dots. With no images the banner is left as
            // it was.
            mBanner.setPages(
                    () -> new BannerHolder(),
                    images)
                    .startTurning(3500)
                    .setPointViewVisible(images.size() > 1)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setCanLoop(images.size() > 1);
        }
        mTvWineName.setText(wineInfo.getName());
        // Score and prices are integer-formatted; the score gets 分 appended, the prices get ￥ in
        // front, and sales get 已售 in front.
        mTvScore.setText(PriceUtil.formatScoreInteger(wineInfo.getScore()) + "分");
        mTvPrice.setText("￥" + PriceUtil.formatPriceInteger(wineInfo.getSuggestedPrice()));
        mTvOldPrice.setText("￥" + PriceUtil.formatPriceInteger(wineInfo.getMarketPrice()));
        // Draws the market price with a line through it.
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvSales.setText("已售" + wineInfo.getSalesVolume());

        // There are two pages, so a limit of 2 keeps both fragments alive while the other tab is
        // showing.
        mViewPager.setOffscreenPageLimit(2);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Each call builds a fresh adapter, so every successful load replaces the pages.
        WineDetailPagerAdapter pagerAdapter = new WineDetailPagerAdapter(supportFragmentManager, getActivity(), wineInfo);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @OnClick(R.id.rl_real)
    public void onClick() {
        // Reached through the debounced listener the binder attaches to rl_real.
        viewModel.showTipsDialog();
    }

    /**
     * Banner page view: createView makes the image view and UpdateUI then fills it, so createView
     * must run first for each holder.
     */
    class BannerHolder implements Holder {
        CustomDraweeView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            loadImage(context, position, (String) data);
        }

        /**
         * The position is not used; the url is loaded into imageView with icon_default_photo
         * passed for both image options.
         */
        public void loadImage(Context context, int position, String url) {
            LoadImageUtil.Builder()
                    .load(url)
                    .defaultBack()
                    .http()
                    .build()
                    .imageOptions(R.mipmap.icon_default_photo,
                            R.mipmap.icon_default_photo)
                    .displayImage(imageView);
        }

        @Override
        public View createView(Context context) {
            imageView = new CustomDraweeView(context);
            // Pressed pages show the half-transparent color overlay.
            imageView.setPressedStateOverlayId(R.color.color_transparent_half);
            return imageView;
        }
    }
}
