package com.caltanix.app.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.entity.AdModel;
import com.biz.app.entity.CityInfo;
import com.biz.app.event.AppUpgradeEvent;
import com.biz.app.im.MessageListFragment;
import com.biz.app.im.holder.SystemViewHolder;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.http.HttpLatLonConfig;
import com.biz.http.cache.HttpUrlCache;
import com.caltanix.app.R;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.cache.LocalDataHelper;
import com.caltanix.app.event.CityChangeEvent;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.coupon.CouponPagerAdapter;
import com.caltanix.app.ui.login.LoginActivity;
import com.caltanix.app.ui.service.FragmentService;
import com.caltanix.app.ui.user.FragmentUser;
import com.caltanix.app.ui.user.UserViewModel;
import com.caltanix.app.ui.webview.WebDisplayActivity;
import com.caltanix.app.util.AppInitializer;
import com.tencent.bugly.beta.Beta;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页:服务、消息、我的 三个标签页,城市选择,侍酒师列表入口;
 * 也是 Bugly 升级弹窗所在的页面
 */
public class MainActivity extends BaseAppActivity {

    private static final int TAB_SERVICE = 0;
    private static final int TAB_MESSAGE = 1;
    private static final int TAB_USER = 2;

    private ViewPager vpMain;
    private TextView txtCity;
    private TextView[] tabs;
    private int currentTab = TAB_SERVICE;

    private UserViewModel userViewModel;
    private MaterialDialog cityDialog;

    public UserViewModel getUserViewModel() {
        return userViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userViewModel = new UserViewModel(this);
        initViewModel(userViewModel);

        txtCity = (TextView) findViewById(R.id.txt_city);
        txtCity.setOnClickListener(v -> chooseCity());
        findViewById(R.id.txt_sommelier_list).setOnClickListener(v -> openSommelierList(false));
        findViewById(R.id.txt_banquet_list).setOnClickListener(v -> openSommelierList(true));
        showCurrentCity();

        tabs = new TextView[]{
                (TextView) findViewById(R.id.tab_service),
                (TextView) findViewById(R.id.tab_message),
                (TextView) findViewById(R.id.tab_user)};
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> showTab(position));
        }

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentService.instantiation());
        fragments.add(MessageListFragment.newInstance());
        fragments.add(FragmentUser.newInstance());
        vpMain = (ViewPager) findViewById(R.id.vp_main);
        vpMain.setOffscreenPageLimit(fragments.size() - 1);
        vpMain.setAdapter(new CouponPagerAdapter(getSupportFragmentManager(), fragments, null));
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        updateTabs();

        readExtras(getIntent());
    }

    /**
     * 单例首页(singleTask):登录、退出登录、支付完成等回到首页时,照首次启动读取参数,登录后刷新"我的"
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readExtras(intent);
        if (UserModel.getInstance().getUserInfo().getId() > 0) {
            EventBus.getDefault().post("REFRESH_USERINFO");
        }
    }

    /**
     * 启动参数:KEY_ID 登录聊天;status=1 退出登录后回到首页;advert 打开点击的启动广告
     */
    private void readExtras(Intent intent) {
        long userId = intent.getLongExtra("KEY_ID", 0);
        if (userId > 0) {
            BizApplication.getInstance().loginChatUser(String.valueOf(userId));
        }
        if (intent.getIntExtra("status", 0) == 1) {
            onReturnToMain();
        }
        AdModel advert = (AdModel) intent.getSerializableExtra("advert");
        if (advert != null && advert.popupAd != null && !TextUtils.isEmpty(advert.popupAd.url)) {
            String url = advert.popupAd.url;
            if (!url.contains("://")) {
                url = HttpUrlCache.getInstance().getMasterHeadUrl() + url;
            }
            Intent web = new Intent(this, WebDisplayActivity.class);
            web.putExtra("url", url);
            web.putExtra("title", getString(R.string.main_advert_title));
            startActivity(web);
        }
    }

    /**
     * 消息、我的 需要登录,未登录时打开登录页
     */
    private boolean needLogin(int position) {
        if (position != TAB_SERVICE && UserModel.getInstance().getUserInfo().getId() <= 0) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void showTab(int position) {
        if (!needLogin(position)) {
            vpMain.setCurrentItem(position, false);
        }
    }

    private void selectTab(int position) {
        if (needLogin(position)) {
            vpMain.post(() -> vpMain.setCurrentItem(currentTab, false));
            return;
        }
        currentTab = position;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == currentTab);
            tabs[i].setTextColor(i == currentTab ? Color.parseColor("#B4282D") : Color.parseColor("#666666"));
        }
    }

    @Override
    protected void onReturnToMain() {
        currentTab = TAB_SERVICE;
        vpMain.setCurrentItem(TAB_SERVICE, false);
        updateTabs();
    }

    /**
     * 侍酒师列表(SystemViewHolder.TYPE_SOMMELIER_LIST):服务侍酒师,或 professional 时特聘侍酒师
     */
    private void openSommelierList(boolean professional) {
        try {
            Intent intent = new Intent(this, Class.forName(getPackageName() + SystemViewHolder.TYPE_SOMMELIER_LIST));
            intent.putExtra("PROFESSIONAL", professional);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    //==============================================================================================
    // 城市选择
    //==============================================================================================

    private void showCurrentCity() {
        String lonLat = AppInitializer.get("lon_lat");
        if (lonLat != null) {
            String[] position = lonLat.split(",");
            HttpLatLonConfig.getInstance().setLatLon(Double.parseDouble(position[1]), Double.parseDouble(position[0]));
        }
        CityInfo city = userViewModel.getCurrentCity();
        if (city != null) {
            txtCity.setText(city.getName());
            return;
        }
        String cityId = AppInitializer.get("city_id");
        if (cityId != null) {
            for (com.caltanix.app.dao.CityInfo saved : LocalDataHelper.getAllCities()) {
                if (cityId.equals(saved.getCityId())) {
                    txtCity.setText(saved.getName());
                    return;
                }
            }
        }
        txtCity.setText(R.string.main_choose_city);
    }

    private void chooseCity() {
        CityChooseAdapter adapter = new CityChooseAdapter(this, userViewModel);
        userViewModel.setCityAdapter(adapter);
        RecyclerView cityList = new RecyclerView(this);
        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setAdapter(adapter);
        cityDialog = new MaterialDialog.Builder(this)
                .title(R.string.main_choose_city)
                .customView(cityList, false)
                .build();
        ProgressDialogUtils.show(this, R.string.main_loading_city, true);
        userViewModel.loadCityList(this::onCityListLoaded);
    }

    private void onCityListLoaded(Boolean loaded) {
        ProgressDialogUtils.hideProgress();
        if (loaded && cityDialog != null && !isFinishing()) {
            cityDialog.show();
        }
    }

    public void onEventMainThread(CityChangeEvent event) {
        txtCity.setText(event.getCityInfo().getName());
        if (cityDialog != null && cityDialog.isShowing()) {
            cityDialog.dismiss();
        }
    }

    /**
     * 启动时取得的升级信息:有新版本时由 Bugly 在本页显示升级弹窗
     */
    public void onEventMainThread(AppUpgradeEvent event) {
        if (event.upgradeInfo != null && event.upgradeInfo.upgrade) {
            Beta.checkUpgrade(false, false);
        }
    }
}
