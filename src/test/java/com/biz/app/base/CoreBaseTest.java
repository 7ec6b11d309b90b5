package com.biz.app.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.TimeUtil;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.SuperRecyclerView;
import com.biz.http.application.HttpApplication;
import com.caltanix.app.util.ViewBindings;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/** The base classes and widgets of core: hosting, lists, view models, bindings, formats, stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreBaseTest.App.class)
public class CoreBaseTest {

    /** the library's application: global context and Fresco */
    public static class App extends HttpApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            Fresco.initialize(this);
        }
    }

    public static class ArgsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView tv = new TextView(getContext());
            tv.setText("id=" + getArguments().getLong("sommelierId"));
            return tv;
        }
    }

    static class StringAdapter extends BaseRecyclerViewAdapter<String> {
        StringAdapter(BaseActivity a) { super(a); }
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    static class VM extends BaseViewModel {
        VM(Object host) { super(host); }
        void load(Observable<String> o, List<String> out) {
            submitRequest(o, out::add, t -> error.onNext(getError(t)));
        }
    }

    private static void idle() {
        for (int i = 0; i < 50; i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fragmentParentHostsFragmentWithArgsAndTitle() {
        Intent intent = new Intent();
        intent.setClassName("com.caltanix.app", FragmentParentActivity.class.getName());
        intent.putExtra("KEY_FRAGMENT", ArgsFragment.class);
        intent.putExtra("KEY_TOOLBAR", true);
        intent.putExtra("KEY_TOOLBAR_TITLE", "评论");
        intent.putExtra("sommelierId", 42L);
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(ArgsFragment.class.getName());
        assertNotNull(f);
        assertEquals(42L, f.getArguments().getLong("sommelierId"));
        assertEquals("id=42", ((TextView) f.getView()).getText().toString());
        assertNotNull(a.getToolbar());
        assertEquals(View.VISIBLE, a.getToolbar().getVisibility());
        assertTrue(hasText(a.getToolbar(), "评论"));
    }

    private static boolean hasText(ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
            if (v instanceof ViewGroup && hasText((ViewGroup) v, text)) return true;
        }
        return false;
    }

    @Test
    public void superRecyclerViewEmptyListAndLoadMore() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SuperRecyclerView rv = new SuperRecyclerView(a);
        FrameLayout root = new FrameLayout(a);
        root.addView(rv, new FrameLayout.LayoutParams(400, 800));
        a.setContentView(root);
        rv.setEmptyTitleText(com.biz.app.R.string.core_loading);
        StringAdapter adapter = new StringAdapter(a);
        rv.setAdapter(adapter);
        assertEquals(View.VISIBLE, rv.getEmptyView().getVisibility());
        assertEquals("加载中…", ((TextView) rv.getEmptyView().findViewById(com.biz.app.R.id.empty_title)).getText().toString());
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addList(Arrays.asList("c"));
        adapter.addList(0, Arrays.asList("z"));
        assertEquals(4, adapter.getItemCount());
        assertEquals("z", adapter.getItem(0));
        adapter.removeItem("z");
        assertEquals(3, adapter.getItemCount());
        assertNotEquals(View.VISIBLE, rv.getEmptyView().getVisibility());
        assertTrue(rv.getRecyclerView().getLayoutManager() != null);
        AtomicBoolean asked = new AtomicBoolean();
        rv.setupMoreListener((a1, b, c) -> asked.set(true), 10);
        rv.setLoadCount(false);
        rv.setLoadCount(true);
        adapter.removeAll();
        assertEquals(0, adapter.getItemCount());
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(a).color(0xff00ff00).sizeResId(com.biz.app.R.dimen.swipe_progress_bar_height).showLastDivider().build());
    }

    @Test
    public void viewModelDeliversOnMainThreadAndErrorsReachHost() {
        ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity a = c.get();
        VM vm = new VM(a);
        a.initViewModel(vm);
        assertSame(a, vm.getActivity());
        List<String> out = new ArrayList<>();
        vm.load(Observable.just("x"), out);
        idle();
        assertEquals(Arrays.asList("x"), out);
        vm.load(Observable.error(new java.io.IOException("boom")), out);
        idle();
        assertEquals("网络不给力，请检查网络设置", ShadowToast.getTextOfLatestToast());
        vm.load(Observable.error(new RuntimeException("订单不存在")), out);
        idle();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        AtomicBoolean unsubscribed = new AtomicBoolean();
        vm.load(Observable.<String>never().doOnUnsubscribe(() -> unsubscribed.set(true)), out);
        idle();
        c.pause().stop().destroy();
        idle();
        assertTrue(unsubscribed.get());
    }

    @Test
    public void bindingsAndUtils() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        EditText et = new EditText(a);
        List<String> seen = new ArrayList<>();
        a.bindUi(ViewBindings.changes(et), seen::add);
        et.setText("138");
        idle();
        assertEquals(Arrays.asList("", "138"), seen);
        TextView tv = new TextView(a);
        a.bindData(Observable.just("剩余 5"), ViewBindings.text(tv));
        idle();
        assertEquals("剩余 5", tv.getText().toString());

        assertEquals("12", PriceUtil.formatPriceInteger(1200));
        assertEquals("12.50", PriceUtil.formatPriceInteger(1250));
        assertEquals("0", PriceUtil.formatPriceInteger(0));
        assertEquals("¥12.50", PriceUtil.formatRMB(1250));
        assertEquals("0.05", PriceUtil.formatRMBNoSymbol(5));
        assertEquals("4.5", PriceUtil.formatScoreInteger(45));
        long t = TimeUtil.parse("2017-3-5", "yyyy-MM-dd");
        assertEquals("2017-03-05", TimeUtil.format(t, "yyyy-MM-dd"));
        assertEquals("2017-03-05", TimeUtil.format(String.valueOf(t), "yyyy-MM-dd"));
        assertEquals(0, Utils.getLong("x"));
        assertEquals(3.5f, Utils.getFloat("3.5"), 0);
        assertTrue(Utils.dip2px(10) > 0);
    }

    @Test
    public void bannerAndPermissionsAndDrawee() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ConvenientBanner<String> banner = new ConvenientBanner<>(a);
        a.setContentView(banner);
        List<String> texts = new ArrayList<>();
        banner.setPages(() -> new Holder<String>() {
            TextView tv;
            @Override public View createView(android.content.Context context) { tv = new TextView(context); return tv; }
            @Override public void UpdateUI(android.content.Context context, int position, String data) { tv.setText(data); texts.add(data); }
        }, Arrays.asList("p1", "p2"))
                .startTurning(3500)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{android.R.drawable.ic_media_play, android.R.drawable.ic_media_pause})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);
        idle();
        assertFalse(texts.isEmpty());

        AtomicReference<Boolean> granted = new AtomicReference<>();
        RxPermissions.getInstance(a).request(Manifest.permission.CAMERA).subscribe(granted::set);
        assertFalse(granted.get());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RxPermissions.getInstance(a).request(Manifest.permission.CAMERA).subscribe(granted::set);
        assertTrue(granted.get());

        CustomDraweeView dv = new CustomDraweeView(a);
        dv.setSize(100, 50);
        assertEquals(100, dv.getLayoutWidth());
        assertEquals(50, dv.getLayoutHeight());
        dv.setRoundAsCircle(true);
        dv.setRoundedCornerRadius(4);
        dv.setPlaceholderId(android.R.drawable.ic_media_play);
        dv.setPressedStateOverlayId(android.R.drawable.ic_media_pause);
    }
}
