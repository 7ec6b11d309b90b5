package com.caltanix.app.ui.sommelier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.FragmentParentActivity;
import com.biz.app.widget.SuperRecyclerView;
import com.biz.http.ResponseJson;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.cache.LocalDataHelper;
import com.caltanix.app.dao.SearchHistory;
import com.caltanix.app.model.SommelierModel;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.entity.Filter;
import com.caltanix.app.model.entity.SommelierItemInfo;
import com.caltanix.app.model.response.CommentResponse;
import com.caltanix.app.ui.chat.RealTipsDialogFragment;
import com.caltanix.app.ui.chat.ShopDetailActivity;
import com.caltanix.app.ui.chat.WineDetailActivity;
import com.caltanix.app.ui.demand.DemandHistoryActivity;
import com.caltanix.app.view.NoSommelierDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The sommelier screens against the stand-in server (SommelierApi, server/sommelier.json): the list and its
 * filters, the search with its history, the detail, the comments and the wine detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SommelierScreensTest {

    private TestServer server;

    @Before
    public void startServer() throws IOException {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** runs the main looper until the condition holds (answers come from the server thread) */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> names(BaseRecyclerViewAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getList()) {
            names.add(((SommelierItemInfo) item).getName());
        }
        return names;
    }

    @Test
    public void theListShowsTheServersSommeliersAndAFilterNarrowsIt() {
        SommelierListActivity list = Robolectric.buildActivity(SommelierListActivity.class,
                new Intent().putExtra("PROFESSIONAL", false)).setup().get();
        SuperRecyclerView recycler = (SuperRecyclerView) list.findViewById(R.id.recyclerview);
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recycler.getAdapter();
        waitUntil("the first page", () -> adapter.getList() != null && adapter.getList().size() > 0);
        // no position known: most orders first
        assertEquals(Arrays.asList("周明轩", "张侍酒", "何雨桐", "陈品酒", "苏婉清"), names(adapter));
        RecyclerView stars = (RecyclerView) list.findViewById(R.id.rv_service_star);
        assertEquals(3, stars.getAdapter().getItemCount());

        // 女, sorted by price (cheapest first)
        list.onPositiveClick(new Filter("价格最惠", "priceDesc"), new Filter("女", "0"), null, null, null,
                Collections.<Filter>emptyList());
        waitUntil("the filtered page", () -> adapter.getList().size() == 3);
        assertEquals(Arrays.asList("苏婉清", "陈品酒", "何雨桐"), names(adapter));

        // 女 + 长腿 + 23-27岁: one left
        list.onPositiveClick(null, new Filter("女", "0"), null, new Filter("23-27岁", "23-27"), null,
                Collections.singletonList(new Filter("长腿", "长腿")));
        waitUntil("the narrower page", () -> adapter.getList().size() == 1);
        assertEquals("何雨桐", names(adapter).get(0));
    }

    @Test
    public void anEmptyResultOffersTheDemandHistory() {
        UserModel.getInstance().setUserInfo(TestServer.await(UserModel.loginByPhone("13800138001", "123456")).data);
        SommelierListActivity list = Robolectric.buildActivity(SommelierListActivity.class,
                new Intent().putExtra("PROFESSIONAL", true)).setup().get();
        SuperRecyclerView recycler = (SuperRecyclerView) list.findViewById(R.id.recyclerview);
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recycler.getAdapter();
        waitUntil("the major sommeliers", () -> adapter.getList() != null && adapter.getList().size() == 5);

        // price range 100..500 yuan and rank 大师级: nobody
        list.onPositiveClick(10000, 50000, null, null, new Filter("大师级", "4"), null, null);
        waitUntil("the empty result", () -> ShadowDialog.getLatestDialog() instanceof NoSommelierDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnReservation).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DemandHistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchByKeywordFindsOneAndRecordsItInTheHistory() {
        LocalDataHelper.clearSearchHistory(false);
        SommelierSearchActivity search = Robolectric.buildActivity(SommelierSearchActivity.class).setup().get();
        EditText edit = (EditText) search.findViewById(R.id.edit_search);
        edit.setText("周明轩");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search result", () -> search.searchFragment.adapter.getList() != null
                && search.searchFragment.adapter.getList().size() == 1);
        assertEquals(30004L, ((SommelierItemInfo) search.searchFragment.adapter.getList().get(0)).getId());

        List<SearchHistory> history = LocalDataHelper.getSearchHistory(false);
        assertEquals(1, history.size());
        assertEquals("周明轩", history.get(0).getName());
    }

    @Test
    public void theDetailShowsItsFields() {
        SommelierDetailActivity detail = Robolectric.buildActivity(SommelierDetailActivity.class, new Intent()
                .putExtra("sommelierId", 30001L).putExtra("from", "SommelierDetail")).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.tv_name);
        waitUntil("the detail", () -> "张侍酒".equals(name.getText().toString()));
        assertEquals("ID:30001", ((TextView) detail.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("双子座", ((TextView) detail.findViewById(R.id.tv_zodiac)).getText().toString());
        assertEquals("4.6分", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("(14条)", ((TextView) detail.findViewById(R.id.tvCommentAmount)).getText().toString());
        assertEquals(3, ((ListView) detail.findViewById(R.id.svSommelierComment)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.tags_loves)).getChildCount());
        assertEquals("WSET三级证书", ((TextView) detail.findViewById(R.id.tv_card_1)).getText().toString());

        detail.findViewById(R.id.tvMoreComment).performClick();
        ShadowLooper.idleMainLooper();
        Intent more = shadowOf(detail).getNextStartedActivity();
        assertEquals(FragmentParentActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("SommelierComment", more.getStringExtra("from"));
    }

    @Test
    public void theBanquetDetailShowsItsServicesAndComments() {
        SommelierDetailActivity detail = Robolectric.buildActivity(SommelierDetailActivity.class, new Intent()
                .putExtra("sommelierId", 30011L).putExtra("from", "BanquetDetail")).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.tv_name);
        waitUntil("the detail", () -> "王大卫".equals(name.getText().toString()));
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("服务", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void theCommentsArePaged() {
        ResponseJson<CommentResponse> first = TestServer.await(SommelierModel.getSommelierAllUserComments(30001, 1));
        ResponseJson<CommentResponse> second = TestServer.await(SommelierModel.getSommelierAllUserComments(30001, 2));
        assertEquals(10, first.data.getItems().size());
        assertEquals(5, second.data.getItems().size());
        assertTrue(first.data.getItems().get(0).getCreateTime() >= second.data.getItems().get(0).getCreateTime());

        FragmentParentActivity page = Robolectric.buildActivity(FragmentParentActivity.class, new Intent()
                .putExtra("KEY_FRAGMENT", SommelierDetailCommentFragment.class)
                .putExtra("KEY_TOOLBAR", true).putExtra("KEY_TOOLBAR_TITLE", "评论")
                .putExtra("sommelierId", 30001L).putExtra("from", "SommelierComment")).setup().get();
        SuperRecyclerView recycler = (SuperRecyclerView) page.findViewById(R.id.rvSommelierDetailComment);
        waitUntil("the first page of comments", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 10);
    }

    @Test
    public void theWineDetailShowsItsReviews() {
        WineDetailActivity wine = Robolectric.buildActivity(WineDetailActivity.class,
                new Intent().putExtra("ID", 40001L)).setup().get();
        TextView name = (TextView) wine.findViewById(R.id.tv_wine_name);
        waitUntil("the wine", () -> name.getText().toString().startsWith("拉菲传奇"));
        assertEquals("￥168", ((TextView) wine.findViewById(R.id.tv_price)).getText().toString());
        TabLayout tabs = (TabLayout) wine.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        waitUntil("the reviews", () -> {
            View comments = wine.findViewById(R.id.ll_comments);
            return comments != null && ((LinearLayout) comments).getChildCount() == 3;
        });
        assertNotNull(wine.findViewById(R.id.tv_score_total));
        assertEquals("4.5分", ((TextView) wine.findViewById(R.id.tv_score_total)).getText().toString());
    }

    @Test
    public void theWineDetailsRealTipsOpenAndClose() {
        WineDetailActivity wine = Robolectric.buildActivity(WineDetailActivity.class,
                new Intent().putExtra("ID", 40002L)).setup().get();
        TextView name = (TextView) wine.findViewById(R.id.tv_wine_name);
        waitUntil("the wine", () -> name.getText().toString().startsWith("奔富"));
        wine.findViewById(R.id.rl_real).performClick();
        ShadowLooper.idleMainLooper();
        Fragment tips = wine.getSupportFragmentManager().findFragmentByTag("TipsDialog");
        assertTrue(tips instanceof RealTipsDialogFragment && tips.isAdded());
        ((RealTipsDialogFragment) tips).getDialog().findViewById(R.id.btn_know).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(wine.getSupportFragmentManager().findFragmentByTag("TipsDialog"));
    }

    @Test
    public void theShopDetailShowsItsInfoAndReviews() {
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("ID", 50001L)).setup().get();
        TextView name = (TextView) shop.findViewById(R.id.tv_shop_name);
        waitUntil("the shop", () -> "蓝岭西餐厅".equals(name.getText().toString()));
        assertEquals("人均￥380", ((TextView) shop.findViewById(R.id.tv_per_price)).getText().toString());
        TabLayout tabs = (TabLayout) shop.findViewById(R.id.tabs);
        assertEquals("商家信息", tabs.getTabAt(0).getText().toString());
        assertEquals("评价(5)", tabs.getTabAt(1).getText().toString());
        assertEquals("010-64160000", ((TextView) shop.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals(1, ((ViewGroup) shop.findViewById(R.id.ll_vouchers)).getChildCount());
        tabs.getTabAt(1).select();
        waitUntil("the reviews", () -> ((ViewGroup) shop.findViewById(R.id.ll_comments)).getChildCount() == 3);
        shop.findViewById(R.id.tv_more).performClick();
        ShadowLooper.idleMainLooper();
        Intent more = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommonReviewListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(2, more.getIntExtra("ReviewType", 0));
        assertEquals(50001L, more.getLongExtra("ID", 0));
    }

    @Test
    public void theFilterDrawerNarrowsTheList() {
        SommelierListActivity list = Robolectric.buildActivity(SommelierListActivity.class).setup().get();
        SuperRecyclerView recycler = (SuperRecyclerView) list.findViewById(R.id.recyclerview);
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recycler.getAdapter();
        waitUntil("the first page", () -> adapter.getList() != null && adapter.getList().size() == 5);

        list.findViewById(R.id.btn_filter).performClick();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.item_sex).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sexes = list.getSupportFragmentManager().findFragmentByTag("性别");
        assertNotNull(sexes);
        RecyclerView choices = ((SuperRecyclerView) sexes.getView().findViewById(R.id.recyclerview)).getRecyclerView();
        waitUntil("the choices", () -> choices.getChildCount() == 3);
        assertEquals("女", ((TextView) choices.getChildAt(1).findViewById(R.id.title)).getText().toString());
        choices.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("女", ((TextView) list.findViewById(R.id.txt_sex_value)).getText().toString());
        list.findViewById(R.id.btn_ok).performClick();
        waitUntil("the filtered page", () -> adapter.getList().size() == 3);
    }
}
