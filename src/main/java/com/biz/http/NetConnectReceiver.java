/*
 * Reacts to network-change broadcasts by refreshing the Android device configuration and telling
 * the dispatcher which network is now up, mobile data or Wi-Fi.
 */
package com.biz.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.biz.http.application.HttpApplication;
import com.biz.http.dispatcher.DispatcherUtil;

public class NetConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network nothing happens; otherwise mobile is tested before Wi-Fi, so if
        // both report connected only "3G/4G" is dispatched.
        if (info != null) {
            // The configuration is reinitialised on every change that leaves a network active,
            // before either dispatch.
            ParaAndroidConfig.getInstance().init(HttpApplication.getAppContext());
            // 如果是GPRS/3G/4G上网
            if (gprs != null && gprs.isConnected()) {
                // 3G:3G网络连接成功，
                // 执行网络改变后的处理方法
                DispatcherUtil.getInstance().dispatcher("3G/4G");
            }
            // 如果是WiFi上网
            else if (wifi != null && wifi.isConnected()) {
                // Wifi:WiFi网络连接成功，传参为路由器mac
                WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                wifiMgr.getConnectionInfo();
                // On Wi-Fi the dispatcher gets the router MAC string held by ParaAndroidConfig
                // instead of a network label.
                DispatcherUtil.getInstance().dispatcher(ParaAndroidConfig.getInstance().routerMac);
            }


        }

    }

}
