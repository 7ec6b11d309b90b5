/*
 * Shows the user's coupons in a tab strip over a ViewPager, with two CouponFragment pages built
 * with arguments 0 and 1, plus a button that opens GetCouponActivity. The pager adapter is set
 * before setupWithViewPager so the tabs are built from its page titles. The starting page comes
 * from the intent.
 */
package com.caltanix.app.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.biz.app.base.BaseFragment;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.ui.coupon.adapter.CouponTabPagerAdapter;
import com.caltanix.app.ui.coupon.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券：未使用 / 历史记录两个标签页，extra position 选中的标签（1 为历史记录）
 */
public class CouponUpgradeActivity extends BaseAppActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_upgrade);
        mToolbar.setRealTitle(this, getString(R.string.text_my_coupon));
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.txt_get_coupon).setOnClickListener(this::openGetCoupon);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponFragment.newInstance(1));
        // Title order must match fragment order: index 0 labels the newInstance(0) page, and index
        // 1 labels the newInstance(1) page.
        List<String> titles = Arrays.asList(getString(R.string.text_coupon_unused), getString(R.string.text_coupon_history));
        viewPager.setAdapter(new CouponTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the tabs are linked, so the tab strip follows the chosen page. Without the
        // extra, the screen opens on page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    void openGetCoupon(View view) {
        startActivity(new Intent(this, GetCouponActivity.class));
    }
}
