/*
 * Shows a service web page inside a pull-to-refresh layout, with two buttons that open an online
 * chat and the phone dialer. Views are bound in onCreateView and unbound in onDestroyView, and
 * onViewCreated configures the toolbar, the refresh colours and the web view before loading a URL
 * made from two string resources. ServiceWebViewClient shares the loadFailed flag and the bound
 * views: it toggles between the web view and the empty view and stops the refresh spinner. The
 * page reaches native code through a JavaScript object named "app", while link taps open in
 * WebViewActivity.
 */
package com.caltanix.app.ui.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.widget.ScrollSwipeRefreshLayout;
import com.biz.app.widget.Toolbar;
import com.biz.app.widget.WebView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.util.ViewBindings;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.login.LoginActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FragmentService extends BaseAppFragment implements ScrollSwipeRefreshLayout.CanChildScrollUpCallback {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.empty_view)
    View mEmptyView;
    @Bind(R.id.swipe_refresh_layout)
    ScrollSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.online_service_wrapper)
    LinearLayout onlineServiceWrapper;
    @Bind(R.id.phone_wrapper)
    LinearLayout phoneWrapper;


    /**
     * Reset to false in onPageStarted and set to true in onReceivedError, then read in
     * onPageFinished to decide whether to show the empty view.
     */
    boolean loadFailed;


    public static FragmentService instantiation() {
        return new FragmentService();
    }


    /**
     * Lets the refresh layout start a refresh only when the page is at its top: at a scroll offset
     * of 0 a pull refreshes, but at 120 the gesture scrolls the page instead.
     */
    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        return mWebView.getWebScrollY() > 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        // Fills the @Bind fields; onViewCreated runs after this and relies on every field being
        // non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, so any later callback that touches them sees null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        mToolbar.setRealTitle((AppCompatActivity) getActivity(), getString(R.string.text_service));

        // The empty view starts hidden and is shown only by ServiceWebViewClient after a failed
        // load.
        mEmptyView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(new ServiceRefreshListener(this));
        initWebView();
        // This is the same URL that ServiceRefreshListener reloads, so a pull-to-refresh repeats
        // this initial load.
        mWebView.loadUrl(getString(R.string.api_init_master_head) + getString(R.string.api_service));

        // Without this registration, canSwipeRefreshChildScrollUp is never consulted, and a
        // downward pull inside a scrolled page could trigger a refresh.
        mSwipeRefreshLayout.setCanChildScrollUpCallback(this);

        //联系客服
        bindUi(ViewBindings.clicks(onlineServiceWrapper), OnlineServiceClickAction.create(this));

        //联系客服
        bindUi(ViewBindings.clicks(phoneWrapper), PhoneClickAction.create(this));
    }

    /**
     * The click event is ignored. ACTION_DIAL only opens the dialer with a fixed number filled in,
     * so no call permission is needed.
     */
    final void callHotline(Object ignored) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        getActivity().startActivity(intent);
    }

    /**
     * The chat target comes from a string resource, and the click event is ignored.
     */
    final void startOnlineChat(Object ignored) {
        startSingleChat(getString(R.string.ease_service));
    }


    /**
     * 初始化webView
     */
    private void initWebView() {
        // JavaScript must be enabled, or the page cannot call the methods exposed through the
        // "app" object below.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.addJavascriptInterface(new JsInterface(getActivity()), "app");
        mWebView.setWebChromeClient(new WebChromeClient());
        // Link taps are intercepted by ServiceWebViewClient, which also tracks load success for
        // the empty view.
        mWebView.setWebViewClient(new ServiceWebViewClient(this));
    }


    /**
     * Measures the web view with its layout-param sizes, lays it out at the origin, then draws it
     * into an ARGB_8888 bitmap that uses 4 bytes per pixel, so 1080 by 1920 takes about 8.3 MB.
     */
    private Bitmap captureWebView() {
        mWebView.measure(mWebView.getLayoutParams().width, mWebView.getLayoutParams().height);
        mWebView.layout(0, 0, mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(mWebView.getWidth(), mWebView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }

    /**
     * Replaces any earlier capture in a fixed file at the root of external storage. PNG is
     * lossless, so the quality value 90 has no effect, and failures are only logged, never
     * reported to the caller.
     */
    public void saveBitmap() {
        Log.e("FragmentService", "保存图片");
        File f = new File(Environment.getExternalStorageDirectory(), "/ashortcut.png");
        if (f.exists()) {
            f.delete();
        }
        Bitmap bitmap = captureWebView();
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.i("FragmentService", "已经保存");
        } catch (FileNotFoundException e) {
            Log.i("FragmentService", "保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("FragmentService", "保存失败");
        }
    }


    /**
     * Hides the whole fragment view while its menu is not visible. The null check covers calls
     * made before the view exists or after it is destroyed.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    private class JsInterface {
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void getOnlineHelp() {
            System.out.println("getOnlineHelp");
            // A user id greater than 0 counts as logged in and opens the chat; any other id sends
            // the user to LoginActivity first.
            if (UserModel.getInstance().getUserInfo().getId() > 0) {
                FragmentService.this.startSingleChat(getActivity().getString(R.string.ease_service));
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void getTelHelp(String tel) {
            System.out.println("getTelHelp tel=" + tel);
            // A result other than 0 (PERMISSION_GRANTED) shows a notice first; both branches then
            // open the dialer with the number passed in by the page.
            if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != 0) {
                showToast(getString(R.string.text_permission_attention));
                context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel)));
            } else {
                context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel)));
            }
        }
    }


}
