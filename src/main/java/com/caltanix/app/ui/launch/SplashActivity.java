/*
 * Shows the first-launch introduction as a swipeable pager with a row of dot indicators. onCreate
 * binds the views and calls initPager, which builds one SplashFragment and one dot per asset image
 * name, marks the first dot as focused, and then wires the adapter and a page listener. On each
 * page selection SplashPageChangeListener calls updateIndicator, which rebuilds the dots so that
 * only the selected one is focused.
 */
package com.caltanix.app.ui.launch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.DrawableHelper;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.coupon.CouponPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseAppActivity {

    private CouponPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Asset image names, one per page; both the page count and the dot count come from the size of
     * this list, so adding a name adds a page and a dot.
     */
    private List<String> imageUrls = new ArrayList<String>() {{
        add("loading1.png");
        add("loading2.png");
        add("loading3.png");
        add("loading4.png");
    }};

    @Bind(R.id.vp_splash)
    ViewPager vpSplash;
    @Bind(R.id.llPoint)
    LinearLayout llPoint;

    /**
     * Rebuilds every dot from scratch instead of toggling two of them; for position 2 of 4 the
     * dots come out normal, normal, focused, normal.
     */
    void updateIndicator(int position) {
        llPoint.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView por = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams
                    .WRAP_CONTENT);
            // Margins are in pixels: 10 on each side spaces the dots horizontally.
            params.setMargins(10, 0, 10, 0);
            if (i == position) {
                por.setBackgroundDrawable(DrawableHelper.getDrawable(this, R.drawable.ic_page_indicator_theme_focus));
            } else {
                por.setBackgroundDrawable(DrawableHelper.getDrawable(this, R.drawable.ic_page_indicator_theme));
            }
            por.setLayoutParams(params);
            llPoint.addView(por);
        }
    }

    private void initPager() {
        llPoint.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            SplashFragment taskEvaluateFragment = SplashFragment.newInstance(imageUrls.get(i), i);
            fragments.add(taskEvaluateFragment);

            ImageView por = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams
                    .WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            if (i == 0) {
                por.setBackgroundDrawable(DrawableHelper.getDrawable(this, R.drawable.ic_page_indicator_theme_focus));
            } else {
                por.setBackgroundDrawable(DrawableHelper.getDrawable(this, R.drawable.ic_page_indicator_theme));
            }
            por.setLayoutParams(params);
            llPoint.addView(por);
        }

        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments, null);
        vpSplash.setAdapter(pagerAdapter);
        vpSplash.addOnPageChangeListener(new SplashPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The list must exist before initPager runs, because initPager appends one fragment per
        // image to it.
        fragments = new ArrayList<>();
        llPoint.setGravity(Gravity.CENTER);
        initPager();
    }
}
