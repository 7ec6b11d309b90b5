package com.caltanix.app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.event.OrderActionEvent;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.view.MoreActionPopupWindow;

import java.util.List;

/**
 * 订单列表页基类：标题、按状态分的页签、切换到其他类别订单的弹出菜单
 */
public abstract class BaseOrderActivity extends BaseAppActivity {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    private MoreActionPopupWindow morePopup;
    private OrderViewModel orderViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_order);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        orderViewModel = new OrderViewModel(this);
        initViewModel(orderViewModel);
    }

    protected void setToolbarTitle(int titleRes) {
        getToolbar().setRealTitle(this, getString(titleRes));
    }

    /**
     * 更多菜单，隐藏本类别
     *
     * @param type 1 美酒 2 美食 3 侍酒师 4 团宴
     */
    protected void initMorePopup(int type) {
        morePopup = new MoreActionPopupWindow(this, type);
    }

    /**
     * 页签：标题来自 titlesRes，每页一个订单列表
     */
    protected void initTabs(int titlesRes, List<Fragment> fragments) {
        String[] titles = getResources().getStringArray(titlesRes);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new OrderFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        } else if (id == R.id.action_more) {
            if (morePopup != null) {
                morePopup.showPopupWindow(mToolbar);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 在更多菜单中选了其他类别：打开那一类订单
     */
    public void onEventMainThread(OrderActionEvent event) {
        switch (event.getOrderAction()) {
            case 1:
                orderViewModel.openWineOrders();
                break;
            case 2:
                orderViewModel.openShopVoucherOrders();
                break;
            case 3:
                orderViewModel.openSommelierOrders();
                break;
            case 4:
                orderViewModel.openBanquetOrders();
                break;
        }
    }
}
