/*
 * Drives the sommelier screens through taps that start on the main screen, waiting on the server's
 * answers between steps. The public static helpers sommeliers, rows, drawer and filter are also
 * used by the demand tests to reach and narrow the list. detail builds on sommeliers to reach a
 * sommelier's page, and serviceLink goes from the main screen's web page, through a web screen, to
 * the wine, shop or banquet sommelier screens. Every helper waits until the data the next step
 * taps is showing, so the helpers can be chained without timing races.
 */
package com.caltanix.app.ui.sommelier;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.later;
import static com.caltanix.app.Screens.main;
import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.row;
import static com.caltanix.app.Screens.rowAt;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.tapLaidOut;
import static com.caltanix.app.Screens.tapLink;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.texts;
import static com.caltanix.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.biz.app.base.FragmentParentActivity;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.TestServer;
import com.caltanix.app.cache.LocalDataHelper;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.chat.ChatActivity;
import com.caltanix.app.ui.chat.RealTipsDialogFragment;
import com.caltanix.app.ui.chat.ShopDetailActivity;
import com.caltanix.app.ui.chat.WineDetailActivity;
import com.caltanix.app.ui.login.LoginActivity;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.webview.WebDisplayActivity;
import com.caltanix.app.ui.webview.WebViewActivity;
import com.caltanix.app.view.filter.FilterFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The sommelier screens from the main screen, against the stand-in server (SommelierApi, server/sommelier.json):
 * the service tab, the list ("找侍酒师") with its drawer, greeting, search, detail, comments and photos; the
 * banquet sommelier, wine and shop details that the service page's links open.
 */
@RunWith(RobolectricTestRunner.class)
public class SommelierScreensTest {

    /**
     * A fresh server for each test, created with a user; loggedOutAGreetingAsksToLogInFirst
     * replaces that user with an empty one.
     */
    @Rule
    public final TestServer server = TestServer.withUser();

    /** "找侍酒师" (or "特聘侍酒师", professional) on the main screen, once its first page has loaded. */
    public static Screen<SommelierListActivity> sommeliers(boolean professional) {
        // professional opens the banquet entry (txt_banquet_list) and otherwise the plain list;
        // both open SommelierListActivity.
        Screen<SommelierListActivity> list = open(main(), professional ? R.id.txt_banquet_list : R.id.txt_sommelier_list,
                SommelierListActivity.class);
        // Waiting for at least one row lets callers count rows or tap one straight away.
        waitFor("the sommeliers", () -> rows(list.activity).getAdapter().getItemCount() > 0);
        return list;
    }

    public static RecyclerView rows(SommelierListActivity list) {
        // Reads the activity's mRecyclerview field directly and unwraps the inner RecyclerView.
        return list.mRecyclerview.getRecyclerView();
    }

    /** Opens the list's filter drawer ("筛选"). */
    public static void drawer(SommelierListActivity list) {
        click(list, R.id.btn_filter);
        // Gives the drawer 500 ms to open before any of its items are clicked.
        later(list, 500);
    }

    /** Chooses the value of a filter in the open drawer: the item opens its choices beside it. */
    public static void filter(SommelierListActivity list, int item, String value) {
        click(list, item);
        // The fragment manager can hold several FilterFragments, so the loop keeps the last
        // visible one. The item clicked must open one, or choices stays null.
        Fragment choices = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            choices = f instanceof FilterFragment && f.isVisible() ? f : choices;
        }
        // Taps the row of the choice list whose title equals value.
        tap(row(((SuperRecyclerView) choices.getView().findViewById(R.id.recyclerview)).getRecyclerView(), R.id.title, value));
    }

    /** The detail of the sommelier on the list, once it shows. */
    private static Screen<SommelierDetailActivity> detail(String name) {
        Screen<SommelierListActivity> list = sommeliers(false);
        // The tap goes to the row's rl_root view, not to the name text.
        tap(row(rows(list.activity), R.id.tv_name, name).findViewById(R.id.rl_root));
        Screen<SommelierDetailActivity> detail = opened(list.activity, SommelierDetailActivity.class);
        // Returns only once the loaded name is showing, so callers read filled fields instead of
        // placeholders.
        waitFor("the detail", () -> name.equals(shown(detail.activity, R.id.tv_name)));
        return detail;
    }

    private static String shown(Activity activity, int id) {
        // Looks the view up through the decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void tapTab(TabLayout tabs, int position) {
        // A TabLayout's first child is the strip that holds the tab views, so position indexes
        // into that strip.
        tapLaidOut(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    /** Taps the link on the service tab's page: the web screen it opens hands on to the link's screen. */
    private static <T extends Activity> Screen<T> serviceLink(String href, Class<T> type) {
        MainActivity main = main();
        tapLink((WebView) main.findViewById(R.id.webview), href);
        // Two hops: the link first opens WebViewActivity, and that screen then opens the target
        // type.
        return opened(opened(main, WebViewActivity.class).activity, type);
    }

    @Test
    public void theServiceTabOpensOnlineHelpAndTheHotline() {
        MainActivity main = main();
        // The service tab is the one selected when the main screen opens.
        assertTrue(main.findViewById(R.id.tab_service).isSelected());
        Screen<ChatActivity> chat = open(main, R.id.online_service_wrapper, ChatActivity.class);
        // The chat opens with the service account from R.string.ease_service and the id 20001.
        assertEquals(main.getString(R.string.ease_service), chat.intent.getStringExtra("userId"));
        assertEquals(20001L, chat.intent.getLongExtra("KEY_ID", 0));

        click(main, R.id.phone_wrapper);
        // The hotline is handed to the dialer as an ACTION_DIAL intent with a tel: URI, not called
        // directly.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void theListShowsTheServersSommeliersAndTheDrawerNarrowsIt() {
        SommelierListActivity list = sommeliers(false).activity;
        // no position known: most orders first
        assertEquals(Arrays.asList("周明轩", "张侍酒", "何雨桐", "陈品酒", "苏婉清"), texts(rows(list), R.id.tv_name));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_service_star)).getAdapter().getItemCount());

        drawer(list);
        filter(list, R.id.item_sex, "女");
        assertEquals("女", shown(list, R.id.txt_sex_value));
        click(list, R.id.btn_ok);
        // The sex filter narrows five rows to three, and the order among them stays the same.
        waitFor("the narrower list", () -> rows(list).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("何雨桐", "陈品酒", "苏婉清"), texts(rows(list), R.id.tv_name));
    }

    @Test
    public void greetingASommelierOpensAChatThatSendsTheGreeting() {
        SommelierListActivity list = sommeliers(false).activity;
        // The invite view sits inside the row found by name, so the greeting goes to that
        // sommelier.
        tap(row(rows(list), R.id.tv_name, "何雨桐").findViewById(R.id.tv_invite));
        Screen<com.caltanix.app.ui.chat.ChatActivity> chat = opened(list, com.caltanix.app.ui.chat.ChatActivity.class);
        assertEquals("30005", chat.intent.getStringExtra("userId"));
        // The conversation only exists once the greeting has been sent, so waiting for it waits
        // for the send.
        waitFor("the greeting sent", () -> EMClient.getInstance().chatManager().getConversation("30005") != null);
        EMMessage greeting = EMClient.getInstance().chatManager().getConversation("30005").getLastMessage();
        assertTrue(((EMTextMessageBody) greeting.getBody()).getMessage().startsWith("何雨桐,你好。"));
    }

    @Test
    public void searchFindsASommelierByNameAndKeepsTheKeyword() {
        // The search history is cleared first, so the size of 2 below counts only this test's
        // keywords.
        LocalDataHelper.clearSearchHistory(false);
        SommelierListActivity list = sommeliers(false).activity;
        Screen<SommelierSearchActivity> search = open(list, R.id.tv_search, SommelierSearchActivity.class);
        EditText edit = (EditText) search.activity.findViewById(R.id.edit_search);
        edit.setText("周明轩");
        // The search runs from the keyboard's search action, as pressing that key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = ((SuperRecyclerView) search.activity.searchFragment.getView()
                .findViewById(R.id.recyclerview)).getRecyclerView();
        waitFor("the search result", () -> found.getAdapter().getItemCount() == 1);
        assertEquals("周明轩", LocalDataHelper.getSearchHistory(false).get(0).getName());
        // a keyword searched again comes back to the top of the history
        edit.setText("何雨桐");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Search results show the name in the view with id tv_city, so that is the view compared.
        waitFor("the other result", () -> texts(found, R.id.tv_city).equals(Arrays.asList("何雨桐")));
        edit.setText("周明轩");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("周明轩", LocalDataHelper.getSearchHistory(false).get(0).getName());
        // Searching a keyword again moves its entry to the top instead of adding a copy: two
        // keywords, two entries.
        assertEquals(2, LocalDataHelper.getSearchHistory(false).size());
        waitFor("the search result again", () -> texts(found, R.id.tv_city).equals(Arrays.asList("周明轩")));

        tap(rowAt(found, 0));
        Screen<SommelierDetailActivity> detail = opened(search.activity, SommelierDetailActivity.class);
        // The result opens the detail with sommelier id 30004 and "SommelierDetail" as its from
        // value.
        assertEquals(30004L, detail.intent.getLongExtra("sommelierId", 0));
        assertEquals("SommelierDetail", detail.intent.getStringExtra("from"));
    }

    @Test
    public void theDetailShowsTheSommelierAndAllItsCommentsPageByPage() {
        Screen<SommelierDetailActivity> detail = detail("张侍酒");
        assertEquals("ID:30001", shown(detail.activity, R.id.tv_id));
        assertEquals("男", shown(detail.activity, R.id.tv_sex));
        assertEquals("双子座", shown(detail.activity, R.id.tv_zodiac));
        assertEquals("4.6分", shown(detail.activity, R.id.tv_score));
        assertEquals("WSET三级证书", shown(detail.activity, R.id.tv_card_1));
        assertEquals(3, ((ViewGroup) detail.activity.findViewById(R.id.tags_loves)).getChildCount());
        // The detail itself shows three comments; the full list is a separate screen.
        assertEquals(3, ((ListView) detail.activity.findViewById(R.id.svSommelierComment)).getAdapter().getCount());

        Screen<FragmentParentActivity> comments = open(detail.activity, R.id.tvMoreComment, FragmentParentActivity.class);
        RecyclerView all = ((SuperRecyclerView) comments.activity.findViewById(R.id.rvSommelierDetailComment)).getRecyclerView();
        // A first page has at least 10 comments.
        waitFor("the first page", () -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 10);
        // Bringing row 9 into view reaches the end of the first page and asks for the next one.
        rowAt(all, 9); // its end in sight asks for the next page
        // 15 is the 10 of the first page plus a short second page of 5.
        waitFor("the second page", () -> all.getAdapter().getItemCount() == 15);
        texts(all, R.id.tv_name); // at the end again: a third page has none
        Screens.settle(500);
        // Reaching the end again and waiting 500 ms adds nothing, so the count stays at 15.
        assertEquals(15, all.getAdapter().getItemCount());
    }

    @Test
    public void allPhotosOfASommelierOpenFromItsDetail() {
        Screen<SommelierDetailActivity> detail = detail("张侍酒");
        Screen<PhotoOrQualificationActivity> photos = open(detail.activity, R.id.tv_see_all_photo,
                PhotoOrQualificationActivity.class);
        RecyclerView grid = (RecyclerView) photos.activity.findViewById(R.id.rv_photo_or_qualification);
        // The photo grid shows all three of the sommelier's photos.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void aBanquetSommelierFromTheServicePageShowsItsServices() {
        // The href sends the banquet sommelier with id 30011 through the web screen to
        // SommelierDetailActivity.
        Screen<SommelierDetailActivity> detail = serviceLink("redirect?target=majorSommelier&id=30011",
                SommelierDetailActivity.class);
        waitFor("the detail", () -> "王大卫".equals(shown(detail.activity, R.id.tv_name)));
        TabLayout tabs = (TabLayout) detail.activity.findViewById(R.id.tabs);
        assertEquals("服务", tabs.getTabAt(0).getText().toString());
        // A banquet sommelier's detail has two tabs, and the services tab comes first.
        assertEquals(2, tabs.getTabCount());

        RecyclerView services = ((SuperRecyclerView) detail.activity.findViewById(R.id.rvSommelierDetailService)).getRecyclerView();
        waitFor("the services", () -> services.getAdapter().getItemCount() > 0);
        tap(row(services, R.id.tvServiceName, "勃艮第之夜主题晚宴"));
        Screen<WebDisplayActivity> page = opened(detail.activity, WebDisplayActivity.class);
        // The service page's URL ends in the banquet id 60003.
        assertTrue(page.intent.getStringExtra("url"), page.intent.getStringExtra("url").endsWith("h5/banquet/60003.do"));

        // turned, the screen shows the same services and reviews again
        detail.controller.recreate();
        SommelierDetailActivity again = detail.controller.get();
        RecyclerView servicesAgain = ((SuperRecyclerView) again.findViewById(R.id.rvSommelierDetailService)).getRecyclerView();
        RecyclerView reviews = ((SuperRecyclerView) again.findViewById(R.id.rvSommelierDetailComment)).getRecyclerView();
        // The adapters of the new instance may still be null until its data reloads, so both waits
        // check for null first.
        waitFor("the services again", () -> servicesAgain.getAdapter() != null
                && texts(servicesAgain, R.id.tvServiceName).contains("勃艮第之夜主题晚宴"));
        waitFor("the reviews again", () -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aWineFromTheServicePageShowsItsPriceReviewsAndRealTips() {
        Screen<WineDetailActivity> wine = serviceLink("redirect?target=wine&id=40001", WineDetailActivity.class);
        waitFor("the wine", () -> shown(wine.activity, R.id.tv_wine_name).startsWith("拉菲传奇"));
        // The price is shown with a currency sign and no decimals.
        assertEquals("￥168", shown(wine.activity, R.id.tv_price));
        tapTab((TabLayout) wine.activity.findViewById(R.id.tabs), 1);
        // The reviews view may only exist once tab 1 has been shown, so the wait checks it for
        // null too.
        waitFor("the reviews", () -> wine.activity.findViewById(R.id.ll_comments) != null
                && ((ViewGroup) wine.activity.findViewById(R.id.ll_comments)).getChildCount() == 3);
        assertEquals("4.5分", shown(wine.activity, R.id.tv_score_total));

        click(wine.activity, R.id.rl_real);
        RealTipsDialogFragment tips = (RealTipsDialogFragment) wine.activity.getSupportFragmentManager().findFragmentByTag("TipsDialog");
        // Tapping the dialog's button removes the "TipsDialog" fragment, not just hides it, so
        // findFragmentByTag returns null.
        tap(tips.getDialog().findViewById(R.id.btn_know));
        assertNull(wine.activity.getSupportFragmentManager().findFragmentByTag("TipsDialog"));
    }

    @Test
    public void aShopFromTheServicePageShowsItsInfoAndAllItsReviews() {
        Screen<ShopDetailActivity> shop = serviceLink("redirect?target=shopStore&id=50001", ShopDetailActivity.class);
        waitFor("the shop", () -> "蓝岭西餐厅".equals(shown(shop.activity, R.id.tv_shop_name)));
        assertEquals("人均￥380", shown(shop.activity, R.id.tv_per_price));
        assertEquals("010-64160000", shown(shop.activity, R.id.tv_tel));
        TabLayout tabs = (TabLayout) shop.activity.findViewById(R.id.tabs);
        // The tab label counts all five reviews, while the tab itself shows three of them.
        assertEquals("评价(5)", tabs.getTabAt(1).getText().toString());
        tapTab(tabs, 1);
        waitFor("the reviews", () -> ((ViewGroup) shop.activity.findViewById(R.id.ll_comments)).getChildCount() == 3);

        Screen<CommonReviewListActivity> all = open(shop.activity, R.id.tv_more, CommonReviewListActivity.class);
        // ReviewType 2 is the value the shop's "more" link passes for its reviews.
        assertEquals(2, all.intent.getIntExtra("ReviewType", 0));
        RecyclerView reviews = all.activity.mRecyclerview.getRecyclerView();
        // The full review list loads all five.
        waitFor("all the reviews", () -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 5);
    }

    // ------------------------------------------------------------ the rules and branches these rest on

    @Test
    public void loggedOutAGreetingAsksToLogInFirst() {
        // An empty UserInfo counts as logged out, so the invite opens LoginActivity instead of a
        // chat.
        UserModel.getInstance().setUserInfo(new UserInfo());
        SommelierListActivity list = sommeliers(false).activity;
        tap(row(rows(list), R.id.tv_name, "何雨桐").findViewById(R.id.tv_invite));
        opened(list, LoginActivity.class);
    }
}
