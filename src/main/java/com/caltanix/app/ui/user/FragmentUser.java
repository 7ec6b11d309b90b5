/*
 * Shows the signed-in user's profile tab: name, masked phone, points, and a header avatar with a
 * blurred backdrop, plus entries that open order, coupon, address, invoice and setting screens.
 * Views are bound in onCreateView. onViewCreated then takes the cached user from UserModel and
 * calls loadData, which fills the text at once and asks the activity's UserViewModel for fresh
 * data. The Boolean result comes back through loadUserInfo, which rebinds the text and loads the
 * header images. EventBus registration spans onAttach to onDetach, so refresh events can trigger
 * the same fetch, and the location service lives only as long as the view.
 */
package com.caltanix.app.ui.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.biz.app.util.DialogUtil;
import com.biz.app.util.LocationService;
import com.biz.app.widget.CustomDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.event.UserInfoEvent;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.address.ConsigneeAddressActivity;
import com.caltanix.app.ui.coupon.CouponUpgradeActivity;
import com.caltanix.app.ui.invoice.MyInvoiceActivity_;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.order.banquet.BanquetOrderActivity;
import com.caltanix.app.ui.order.feast.ShopVoucherOrderActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderActivity;
import com.caltanix.app.ui.order.wine.WineOrderActivity;
import com.caltanix.app.ui.setting.SettingActivity;
import com.caltanix.app.ui.setting.personal.UploadPhotoActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.functions.Action1;

public class FragmentUser extends BaseAppFragment implements BDLocationListener {
    private static String shareUrl = "http://www.rabbitpre.com/m/IRFfEvZ";
    private static String qqDownloaderPackage = "com.tencent.android.qqdownloader";
    // 用户头像区域
    @Bind(R.id.img_user)
    CustomDraweeView mImgUser;
    // 用户头像背景区域
    @Bind(R.id.img_blur)
    SimpleDraweeView mImgBlue;
    // 折叠高度区域
    @Bind(R.id.head_layout)
    LinearLayout mHeadLayout;
    @Bind(R.id.txt_username)
    TextView txtUsername;
    @Bind(R.id.txt_phone)
    TextView txtPhone;
    @Bind(R.id.txt_score)
    TextView txtScore;
    @Bind(R.id.rl_sommelier)
    RelativeLayout rlSommelier;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.rl_invoive)
    RelativeLayout rlInvoice;

    private MainActivity mainActivity;
    private UserInfo userInfo;

    //==============================================================================================
    // 定位
    //==============================================================================================
    private LocationService locationService;

    /**
     * Only a true result counts; on false, the cached userInfo and the screen stay unchanged. The
     * null check on txtUsername covers a response that arrives after onDestroyView has unbound the
     * views: the new user data is kept but nothing is drawn.
     */
    private void loadUserInfo(Boolean success) {
        if (success) {
            setHasLoadedOnce(true);
            userInfo = UserModel.getInstance().getUserInfo();
            if (txtUsername == null) {
                return;
            }
            bindUserInfo();
            loadHeadImages();
        }
    }

    /**
     * Looks the package up, then asks the package manager for its launcher activities and starts
     * the first one returned through an explicit component.
     */
    private void launchPackage(final String packageName) {
        PackageInfo pi = null;
        try {
            pi = getActivity().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            //GET ALL ACTIVITIES IN THIS PACKAGE
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            //SET YOUR PACKAGE
            resolveIntent.setPackage(pi.packageName);
            List<ResolveInfo> apps = getActivity().getPackageManager().queryIntentActivities(resolveIntent, 0);

            //GET THE FIRST ACTIVITY IN LIST
            ResolveInfo ri = apps.iterator().next();
            if (ri != null) {
                String pkgName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName(pkgName, className);
                intent.setComponent(cn);
                startActivity(intent);
            }

        }
    }

    public static FragmentUser newInstance() {
        return new FragmentUser();
    }

    /**
     * Hands the url to whatever app handles ACTION_VIEW for it.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The listener is attached to mHeadLayout's view tree and receives this fragment.
     */
    private void setupHeaderLayout() {
        mHeadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeadLayoutListener(this));
    }

    /**
     * Creates the service once per view; onDestroyView nulls it, so a recreated view builds a
     * fresh one. The listener is registered before the options are applied.
     */
    private void initLocation() {
        if (locationService == null) {
            // -----------location config ------------
            locationService = new LocationService(getActivity().getApplicationContext());
            //注册监听
            locationService.registerListener(this);
            //设置参数
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        }
    }

    /**
     * Reads the current userInfo field, so the caller must have set it first; the points value is
     * shown after a fixed label.
     */
    private void bindUserInfo() {
        txtUsername.setText(userInfo.getUsername());
        txtPhone.setText(maskPhone(userInfo.getMobile()));
        txtScore.setText("积分: " + userInfo.getPoint());
    }

    /**
     * Sends the id of the user held now. The answer arrives later through loadUserInfo, which
     * reloads userInfo from UserModel rather than from the response.
     */
    private void fetchUserInfo() {
        mainActivity.getUserViewModel().requestUserInfo(userInfo.getId(), new Action1() {
            @Override
            public void call(Object o) {
                loadUserInfo((Boolean) o);
            }
        });
    }

    /**
     * A measured width of zero means the header has not been laid out yet, so the avatar request
     * is skipped, since it needs the header size for the blurred backdrop.
     */
    private void loadHeadImages() {
        if (!(mHeadLayout.getMeasuredWidth() == 0)) {
            mainActivity.getUserViewModel().bindHeadImage(mImgUser, mImgBlue, mHeadLayout.getMeasuredWidth(), mHeadLayout.getMeasuredHeight());
        }
    }

    /**
     * Accepts only an 11-character number and hides its fourth to seventh characters, so
     * 12345678901 becomes 123****8901. Null or any other length returns a fixed error text instead
     * of the number.
     */
    public String maskPhone(String phoneNumber) {
        String centerReplacement = "****";
        try {
            if (phoneNumber != null && phoneNumber.length() == 11) {
                StringBuilder sb = new StringBuilder(phoneNumber);
                sb.replace(3, 7, centerReplacement);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "数据错误";
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Called from onViewCreated; the text is filled from the cached user first, so the screen is
     * not empty while the network request runs.
     */
    @Override
    protected void loadData() {
        if (isNeedLazyLoad()) {
            bindUserInfo();
            fetchUserInfo();
        }
    }

    /**
     * Scans the full installed-package list and stops at the first exact name match; an empty list
     * gives false.
     */
    public boolean isPackageInstalled(String targetPackage) {
        List<PackageInfo> packages;
        PackageManager pm;
        pm = getActivity().getPackageManager();
        packages = pm.getInstalledPackages(0);
        boolean installed = false;
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equals(targetPackage)) {
                installed = true;
                break;
            } else installed = false;
        }
        return installed;
    }

    public void openRecommendLink() {
        openUrl(shareUrl);
    }

    /**
     * This registration is undone in onDetach, so the event handlers below fire for as long as the
     * fragment is attached, even while its view is destroyed.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.img_user, R.id.order_sommelier, R.id.order_food, R.id.order_wine, R.id.order_tuan, R.id.my_coupon, R.id.address, R.id.rl_invoive, R.id.setting, R.id.rl_sommelier, R.id.rl_shop})
    public void onClick(View view) {
        Intent intent;
        // Each case starts a screen for its id; img_user uses request code 1, so the photo upload
        // result comes back to this fragment.
        switch (view.getId()) {
            case R.id.img_user:
                intent = new Intent(getActivity(), UploadPhotoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.order_sommelier:
                intent = new Intent(getActivity(), SommelierOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.order_wine:
                intent = new Intent(getActivity(), WineOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.order_food:
                intent = new Intent(getActivity(), ShopVoucherOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.order_tuan:
                intent = new Intent(getActivity(), BanquetOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.my_coupon://优惠券
                intent = new Intent(getActivity(), CouponUpgradeActivity.class);
                startActivity(intent);
                break;
            case R.id.address://常用地址
                intent = new Intent(getActivity(), ConsigneeAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_invoive://我的发票
                MyInvoiceActivity_.builder(this).start();
                break;
            case R.id.setting://系统设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            // Opens the separate app when it is installed; otherwise shows a toast and falls back
            // to the recommend link.
            case R.id.rl_sommelier://去侍酒官
                if (isPackageInstalled("com.caltanix.sommelier")) {
                    launchPackage("com.caltanix.sommelier");
                } else {
                    showToast("侍酒师没有安装");
                    openRecommendLink();
                }
                break;
            case R.id.rl_shop://便利店
                DialogUtil.createTitleAndMessage(getActivity(), "", "即将上线，敬请期待");
                break;
            case R.id.txt_location:
                locationService.start();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);
        initLocation();
        setupHeaderLayout();
        return view;
    }

    /**
     * Unbinding nulls the view fields. The location service is stopped and detached, so it holds
     * no reference to this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(this);
            locationService = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A modify event only triggers a refetch; the user id sent is that of the userInfo held at the
     * time.
     */
    public void onEventMainThread(UserInfoEvent event) {
        if (event.isModify) {
            fetchUserInfo();
        }
    }

    /**
     * Reloads the cached user first, so the fetch uses the id now in UserModel rather than a stale
     * one.
     */
    public void onEventMainThread(String action) {
        if ("REFRESH_USERINFO".equals(action)) {
            userInfo = UserModel.getInstance().getUserInfo();
            fetchUserInfo();
        }
    }

    /**
     * Stops and detaches after the first fix that is not a server error, so each start shows at
     * most one toast with the city.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null && location.getLocType() != BDLocation.TypeServerError) {
            Toast.makeText(getActivity(), location.getCity(), Toast.LENGTH_SHORT).show();
            locationService.stop();
            locationService.unregisterListener(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * mainActivity is cast here, so this fragment works only inside MainActivity, and
     * fetchUserInfo relies on this line having run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        userInfo = UserModel.getInstance().getUserInfo();
        loadData();
    }

    /**
     * Hides the root view while the fragment is not the menu-visible page and shows it again when
     * it is.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }
}
