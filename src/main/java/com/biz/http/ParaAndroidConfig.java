/*
 * Holds the device, app and network values sent with requests, read once into a lazily built
 * singleton. getInstance builds it with HttpApplication's global context, so that context must be
 * set before the first call. Annotations tell the signer what to skip or rename: SignIgnore on the
 * static instance, SignIgnoreAttr on Token and userId, and SignProperty naming partnerName and
 * subName. The network type and router address reflect the moment init last ran.
 */
package com.biz.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.biz.http.application.HttpApplication;
import com.biz.http.sign.SignIgnore;
import com.biz.http.sign.SignIgnoreAttr;
import com.biz.http.sign.SignProperty;

/**
 * 设备公共参数:每个请求都带上并参与签名(见 Signer),
 * 不上传的属性用 SignIgnore / SignIgnoreAttr 标注
 */
public class ParaAndroidConfig {

    /**
     * volatile so the unlocked first check in getInstance sees a reference that was fully set.
     */
    @SignIgnore
    private static volatile ParaAndroidConfig paraAndroidConfig;

    /**
     * 签名密钥:拼进 MD5 原文,不作为参数上传
     */
    @SignIgnoreAttr
    public String Token = "";

    /**
     * 当前登录用户id,大于0时请求自动带上 userId
     */
    @SignIgnoreAttr
    public long userId;

    public String os = "android";
    public String osVersion = Build.VERSION.RELEASE;
    public String model = Build.MODEL;
    public String deviceId;
    public String appVersion;
    public int versionCode;
    /**
     * 网络类型:wifi / mobile / none
     */
    public String net;
    /**
     * 连接的路由器mac,WiFi时才有
     */
    public String routerMac = "";
    @SignProperty("partner")
    public String partnerName;
    @SignProperty("sub")
    public String subName;

    /**
     * 获取单例化 ParaAndroidConfig 实例
     */
    public static ParaAndroidConfig getInstance() {
        if (paraAndroidConfig == null) {
            synchronized (ParaAndroidConfig.class) {
                if (paraAndroidConfig == null) {
                    // published only once read: a request on another thread must not sign a half-read config
                    ParaAndroidConfig config = new ParaAndroidConfig();
                    config.init(HttpApplication.getAppContext());
                    paraAndroidConfig = config;
                }
            }
        }
        return paraAndroidConfig;
    }

    /**
     * 读取设备、应用和当前网络的信息
     */
    public void init(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        partnerName = context.getString(R.string.url_partner_name);
        subName = context.getString(R.string.url_sub_name);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as none; any connected type
        // other than Wi-Fi counts as mobile.
        if (active == null || !active.isConnected()) {
            net = "none";
        } else if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            net = "wifi";
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // getBSSID can return null, which then replaces the empty default.
            routerMac = wifiManager.getConnectionInfo().getBSSID();
        } else {
            net = "mobile";
        }
    }

    public long getUserId() {
        return userId;
    }
}
