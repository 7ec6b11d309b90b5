/*
 * Interprets in-app URLs whose query parameters act as routing flags. goJump parses the URL into a
 * map with UrlUtils.URLRequest and tests the flags in a fixed order (login, chat, external
 * browser, window, global parameters, target), and the first flag present decides the outcome. The
 * static helpers test only whether a key is present, so a parameter such as _DN_login=false still
 * counts as set. Global-parameter handling rewrites this activity's own intent data with the
 * UrlSinger-built URL instead of opening a screen.
 */
package com.biz.app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.biz.app.R;
import com.biz.app.application.BaseApplication;
import com.biz.app.im.ChatViewFragment;
import com.biz.app.im.MessageListActivity;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.util.UrlUtils;
import com.biz.app.util.Utils;
import com.biz.http.UrlSinger;

import java.util.Map;

public class BaseSchemeActivity extends BaseActivity {

    public static final String _DN_login = "_DN_login";// 是否需要登录,没有则是false
    public static final String _DN_CHAT = "_DN_CHAT";// 是否去聊天界面,没有则是false
    public static final String _DN_globalParams = "_DN_globalParams";// 批量添加全局参数,没有则是false
    public static final String _DN_outBrowser = "_DN_outBrowser";// 去浏览器,没有则是false
    public static final String _DN_window = "_DN_window";// 是否单独打开页面或去单独的原生页面，没有则是false
    public static final String KEY_TARGET = "target";// 去往某个页面
    public final static String KEY_POST_DATA = "postData";// 第三方支持的post请求查看自己的payurl带有postData就是

    public static final String COURSE = "course";// 课程
    public static final String SHOPSTORE = "shopStore";// 商家详情
    public static final String SOMMELIER = "sommelier";// 认证侍酒师首页
    public static final String WINE = "wine";// 酒
    public static final String BANQUET = "banquet";// 宴会
    public static final String ORDERLIST = "orderList";// 订单列表
    public static final String ORDERDETAIL = "orderDetail";// 订单详情
    public static final String SEARCHSHOPSTORE = "searchShopStore";//搜索条件跳入
    public static final String SEARCHSOMMELIER = "searchSommelier"; // 搜索侍酒师
    public static final String KEY_ID = "id";// id
    public static final String KEY_ORDER_TYPE = "orderType";
    public static final String SHARE = "share";//分享
    public static final String SEARCHWINE = "searchWine";
    public static final String VOUCHERLIST = "voucherList";
    public static final String MARJOR_SOMMELIER ="majorSommelier";

    public static boolean isTarget(Map<String, String> map) {
        return map != null && map.containsKey(KEY_TARGET);
    }

    public static boolean isLogin(Map<String, String> map) {
        String key = map.get(KEY_TARGET);
        return map != null && map.containsKey(_DN_login);
    }

    public static boolean isChat(Map<String, String> map) {
        return map != null && map.containsKey(_DN_CHAT);
    }

    /**
     * Returns an empty string, never null, when the map or the id is absent; the chat flow passes
     * this value as userId.
     */
    public static String getChatId(Map<String, String> map) {
        return map != null && map.containsKey(KEY_ID) ? (map.get(KEY_ID)) : "";
    }

    public static boolean isOutBrowser(Map<String, String> map) {
        return map != null && map.containsKey(_DN_outBrowser);
    }

    public static boolean isWindow(Map<String, String> map) {
        return map != null && map.containsKey(_DN_window);
    }

    public static boolean isGlobal(Map<String, String> map) {
        return map != null && map.containsKey(_DN_globalParams);
    }

    public static String getPostData(Map<String, String> map) {
        return map != null && map.containsKey(KEY_POST_DATA) ? (map.get(KEY_POST_DATA)) : "";
    }

    /**
     * Yields 0 when the map or the id key is missing; a value that is present is converted by
     * Utils.getLong.
     */
    public static long getId(Map<String, String> map) {
        return map != null && map.containsKey(KEY_ID) ? Utils.getLong(map.get(KEY_ID)) : 0;
    }
    /**
     * Maps the ease_service string resource, compared ignoring case, to
     * ChatViewFragment.SERVICE_ID and otherwise parses the trimmed text: " 42 " gives 42, while
     * null or non-numeric text is swallowed by the catch and gives 0.
     */
    public static Long getLong(String str){
        long i = 0;
        try {
             i = str.equalsIgnoreCase(BaseApplication.getAppContext().getString(R.string.ease_service))?ChatViewFragment.SERVICE_ID:Long.parseLong(str.trim());
        }catch (Exception e){

        }
        return i;
    }

    public void goJump(String url) {
        Map<String, String> mapUrl = UrlUtils.URLRequest(url);
        // A login flag ends processing before any other flag is checked, so a URL carrying both
        // _DN_login and _DN_CHAT opens nothing.
        if (isLogin(mapUrl)) {
            return;
        }

        // Chat opens the message list for the URL's id, forwards KEY_ID (default 0) and KEY_ENTITY
        // from this activity's intent, then closes this activity.
        if (isChat(mapUrl)) {
            Intent intent = new Intent(getActivity(), MessageListActivity.class);
            intent.putExtra("userId", getChatId(mapUrl));
            intent.putExtra("KEY_ID", getIntent().getLongExtra("KEY_ID",0));
            intent.putExtra("KEY_ENTITY", (LogoEntity)getIntent().getParcelableExtra("KEY_ENTITY"));
            startActivity(intent);
            finish();
            return;
        }

        if (isOutBrowser(mapUrl)) {
            // 跳第三方浏览器
            String newUrl = isGlobal(mapUrl) ? UrlSinger.builder().url(url).toUrl() : url;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(newUrl));
            startActivity(intent);
            return;
        }

        // With a window flag, global parameters are applied if present and the method returns,
        // with no change otherwise; so neither a window nor a global URL ever reaches the target
        // step.
        if (isWindow(mapUrl)) {
            // 加全局参数
            if (isGlobal(mapUrl)) {
                String newUrl = UrlSinger.builder().url(url).toUrl();
                getIntent().setData(Uri.parse(newUrl));
            }
            return;
        } else if (isGlobal(mapUrl)) {
            // 加全局参数
            String newUrl = UrlSinger.builder().url(url).toUrl();
            getIntent().setData(Uri.parse(newUrl));
            return;
        }

        // 判断去到哪里
        if (isTarget(mapUrl)) {
            setKeyTarget(mapUrl);
        }
    }

    /**
     * Both branches run goJump; only when isExcludeCurrent is false is the URL parsed a second
     * time, and this activity then finishes if the URL has a target.
     */
    public void goJump(String url, boolean isExcludeCurrent) {
        if (isExcludeCurrent) {
            goJump(url);
        } else {
            goJump(url);
            Map<String, String> mapUrl = UrlUtils.URLRequest(url);
            if (isTarget(mapUrl)) {
                finish();
            }
        }
    }

    public void setKeyTarget(Map<String, String> mapUrl) {
        Intent intent = new Intent();
        String tar = mapUrl.get("target");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
