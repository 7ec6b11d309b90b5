/*
 * Robolectric tests that walk the order screens as a user would. Each test opens a list from the
 * user tab through orders, picks a status tab with tab and waits for a row with orderRow. It then
 * taps row buttons, dialog choices and detail screens, checking toasts, texts and the tab the
 * order ends up in. Every asynchronous load is polled through waitFor rather than assumed
 * finished. The public static helpers are also imported by OrderPayFlowTest, so changes to their
 * signatures or waiting rules reach both classes.
 */
package com.caltanix.app.ui.order;

import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.rowAt;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.tapLaidOut;
import static com.caltanix.app.Screens.tapText;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.userTab;
import static com.caltanix.app.Screens.waitFor;
import static com.caltanix.app.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.biz.app.base.FragmentParentActivity;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.SommelierOrderModel;
import com.caltanix.app.ui.order.feast.ShopVoucherOrderActivity;
import com.caltanix.app.ui.order.feast.ShopVoucherRefundActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.ui.order.sommelier.SommelierReviewActivity;
import com.caltanix.app.ui.order.wine.WineOrderActivity;
import com.caltanix.app.view.CustomerRatingBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The order lists of the user tab, their rows' buttons and the screens a row leads to: details, switching category,
 * refund, voucher codes, review and after-sales, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class OrderListFlowTest {

    /**
     * Each test gets its own server with a user signed in. The order ids and texts asserted below
     * must match the data it serves.
     */
    @Rule
    public final TestServer server = TestServer.withUser();

    /** The order list that the user tab's entry (R.id.order_wine …) opens. */
    public static <T extends BaseOrderActivity> Screen<T> orders(int entry, Class<T> type) {
        // type must be the activity class that the entry actually starts, since open is asked for
        // exactly that screen.
        return open(userTab(), entry, type);
    }

    /** The list of the status tab (1..5), chosen. */
    public static RecyclerView tab(BaseOrderActivity activity, int status) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(status - 1).select();
        // The tab was selected just above, so the list returned is the one on screen. Status 1 is
        // tab index 0, because getTabAt counts from zero.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matching on the fragment's orderStatus rather than on its position means the right
            // list is found whatever order the manager keeps its fragments in.
            if (f instanceof OrderBaseFragment && ((OrderBaseFragment) f).orderStatus == status) {
                return ((OrderBaseFragment) f).mRecyclerView.getRecyclerView();
            }
        }
        // Reached when no attached fragment has that status, so the test fails with this message
        // instead of receiving a null list.
        throw new AssertionError("no tab " + status);
    }

    /** The order's row, once the list shows it. */
    public static View orderRow(RecyclerView list, long orderId) {
        // A one-element array lets the lambda store the row it finds, since a lambda may only
        // capture effectively final locals; the wait keeps polling until find returns non-null.
        View[] row = new View[1];
        waitFor("order " + orderId + " in the list", () -> (row[0] = find(list, orderId)) != null);
        return row[0];
    }

    /**
     * Walks the adapter's items through rowAt and returns the first row whose order number text
     * ends with the id, or null. The suffix match allows text before the id, and the null lets
     * callers wait both for a row to appear and for it to disappear.
     */
    private static View find(RecyclerView list, long orderId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (text(row, R.id.tv_order_num).endsWith(String.valueOf(orderId))) {
                return row;
            }
        }
        return null;
    }

    /** Taps the order's row and opens the detail screen it starts, loaded. */
    public static <T extends Activity> Screen<T> detail(Screen<?> list, RecyclerView tab, long orderId, Class<T> type) {
        // opened is given list.activity because the tap on that list's row is what starts the
        // detail.
        tap(orderRow(tab, orderId));
        Screen<T> detail = opened(list.activity, type);
        // The detail counts as loaded only once its button bar has at least one child. The tests
        // that tap a detail button straight afterwards rely on this.
        waitFor("the order's buttons", () -> ((android.view.ViewGroup) detail.activity.findViewById(R.id.llButtons)).getChildCount() > 0);
        return detail;
    }

    /**
     * The decor view is the window's root, so text lookups through it reach every view on the
     * screen, toolbar included.
     */
    public static View window(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the choice on the dialog shown last. */
    public static void choose(String text) {
        // Reads only the dialog Robolectric recorded last, so it must follow the action that shows
        // the dialog, before any other dialog appears.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void waitForToast(String text) {
        // Compares against the latest toast only: an older toast with the same text does not count
        // once a newer one has replaced it.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** How many of the rating bar's stars show full. */
    public static int fullStars(CustomerRatingBar bar) {
        // Counts the children whose ImageView drawable was created from R.drawable.ic_star_fill,
        // read through Robolectric's shadow. Every child is cast to ImageView, so the bar must
        // hold only images; four filled and one empty star give 4.
        int full = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            full += shadowOf(((ImageView) bar.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill ? 1 : 0;
        }
        return full;
    }

    @Test
    public void theSommelierListShowsTheOrdersOfEachStatusTab() {
        // Tab 1 holds the unpaid 300001 and also 300002, which is awaiting service, so the first
        // tab mixes two states; the finished 300005 sits under tab 4.
        Screen<SommelierOrderActivity> list = orders(R.id.order_sommelier, SommelierOrderActivity.class);
        View unpaid = orderRow(tab(list.activity, 1), 300001);
        assertEquals("待付款", text(unpaid, R.id.tv_order_state));
        assertEquals("张侍酒", text(unpaid, R.id.tv_order_title));
        assertEquals("待服务", text(orderRow(tab(list.activity, 1), 300002), R.id.tv_order_state));
        assertEquals("已完成", text(orderRow(tab(list.activity, 4), 300005), R.id.tv_order_state));
    }

    @Test
    public void cancellingFromTheListMovesTheOrderToTheFinishedTab() {
        Screen<SommelierOrderActivity> list = orders(R.id.order_sommelier, SommelierOrderActivity.class);
        RecyclerView ordering = tab(list.activity, 1);
        // The row's cancel button first asks for confirmation, and choose answers that dialog
        // before the request is made.
        tapText(orderRow(ordering, 300001), "取消订单");
        choose("确认");
        waitForToast("订单取消成功");
        // ordering is the tab-1 list taken before the cancel, so this waits for that same list to
        // refresh and drop the row.
        waitFor("the order gone from its tab", () -> find(ordering, 300001) == null);
        assertEquals("已取消", text(orderRow(tab(list.activity, 4), 300001), R.id.tv_order_state));
    }

    @Test
    public void confirmingReceiptOfAWineOrderOffersItsReviewAndAfterSales() {
        Screen<WineOrderActivity> list = orders(R.id.order_wine, WineOrderActivity.class);
        // 100003 is on tab 2 of the wine list, where its detail still offers the receipt button.
        Screen<OrderDetailActivity> detail = detail(list, tab(list.activity, 2), 100003, OrderDetailActivity.class);
        tapText(window(detail.activity), "确认收货");
        choose("确定");
        // The appearance of the review button marks the rebuilt button bar. Only then are the
        // after-sales button and the missing receipt button checked.
        waitFor("the buttons of a received order", () -> withText(window(detail.activity), "去评价") != null);
        assertTrue(withText(window(detail.activity), "申请售后") != null);
        assertNull(withText(window(detail.activity), "确认收货"));
    }

    @Test
    public void choosingAnotherCategoryOnADetailOpensThatList() {
        Screen<WineOrderActivity> list = orders(R.id.order_wine, WineOrderActivity.class);
        Screen<OrderDetailActivity> detail = detail(list, tab(list.activity, 1), 100001, OrderDetailActivity.class);
        // clickMenuItem fires the toolbar item, and the category chooser it shows is read as the
        // application's latest popup window.
        shadowOf(detail.activity).clickMenuItem(R.id.action_more);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNull("the wine orders themselves are not offered", withText(popup, "美酒订单"));
        tapText(popup, "美食订单");
        // Choosing another category finishes both the detail and the wine list and starts the food
        // list from the list activity, so the old category does not stay on the back stack.
        assertTrue(detail.activity.isFinishing());
        opened(list.activity, ShopVoucherOrderActivity.class);
        assertTrue(list.activity.isFinishing());
    }

    @Test
    public void cancellingAPaidSommelierOrderRefundsItLessThePenalty() {
        Screen<SommelierOrderActivity> list = orders(R.id.order_sommelier, SommelierOrderActivity.class);
        Screen<SommelierOrderDetailActivity> detail = detail(list, tab(list.activity, 1), 300002, SommelierOrderDetailActivity.class);
        // Before the cancel, the detail shows the sommelier's rating as four full stars.
        assertEquals(4, fullStars((CustomerRatingBar) detail.activity.findViewById(R.id.ratingbarUser)));
        tapText(window(detail.activity), "取消订单");
        // A paid sommelier order warns about the 30% penalty before cancelling, and this lookup
        // needs that warning to be the latest dialog.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "您好,现在取消订单需要支付服务总金额30%的违约金赔付侍酒师") != null);
        choose("残忍取消");
        waitFor("the refund", () -> detail.activity.findViewById(R.id.llPenaltyAndRefund).isShown());
        // With 30% kept, the 420 refunded is 70% of the service total, so that total is 600 (600 ×
        // 0.7 = 420). The order then moves to tab 5 with the refunded state.
        assertEquals("您已取消订单,扣除30%的违约金,420元已经退还至您的账户", text(window(detail.activity), R.id.tvPenaltyAndRefund));
        assertEquals("已退款", text(orderRow(tab(list.activity, 5), 300002), R.id.tv_order_state));
    }

    @Test
    public void refundingTwoOfThreeVouchersPutsTheOrderAmongRefunds() {
        Screen<ShopVoucherOrderActivity> list = orders(R.id.order_food, ShopVoucherOrderActivity.class);
        Screen<OrderDetailActivity> detail = detail(list, tab(list.activity, 2), 200002, OrderDetailActivity.class);
        tapText(window(detail.activity), "申请退款");
        Screen<ShopVoucherRefundActivity> refund = opened(detail.activity, ShopVoucherRefundActivity.class);
        ListView vouchers = (ListView) refund.activity.findViewById(R.id.lvShopVoucher);
        // Waiting for exactly three child views also ensures that the voucher rows are laid out
        // before their check boxes are tapped.
        waitFor("the vouchers", () -> vouchers.getChildCount() == 3);
        for (int i = 0; i < 2; i++) {
            // Ticking the first two of the three vouchers makes tvMoney show the sum of those two,
            // ¥176.
            tapLaidOut(vouchers.getChildAt(i).findViewById(R.id.cbShopVoucher));
        }
        assertEquals("¥176", text(window(refund.activity), R.id.tvMoney));
        tapText(window(refund.activity), "申请退款");
        // Submitting closes the refund page, and the order is then looked for on the list it came
        // from.
        waitFor("the refund page to close", () -> refund.activity.isFinishing());
        // Tab 5 now lists the order, while its row's state text still reads "待使用".
        assertEquals("待使用", text(orderRow(tab(list.activity, 5), 200002), R.id.tv_order_state));
        Screen<OrderDetailActivity> refunded = detail(list, tab(list.activity, 5), 200002, OrderDetailActivity.class);
        // The detail opened from tab 5 describes the refunded part: the ¥176 of the two vouchers
        // and a count of 2.
        assertEquals("¥176", text(window(refunded.activity), R.id.tvCouponMoney));
        assertEquals("共2件商品", text(window(refunded.activity), R.id.tvGoodsCount));
    }

    @Test
    public void theVoucherCodesOfAFoodOrderShowOnTheirOwnPage() {
        Screen<ShopVoucherOrderActivity> list = orders(R.id.order_food, ShopVoucherOrderActivity.class);
        Screen<OrderDetailActivity> detail = detail(list, tab(list.activity, 2), 200002, OrderDetailActivity.class);
        tapText(window(detail.activity), "查看二维码");
        // The codes open in the generic FragmentParentActivity host, so the page is identified by
        // its toolbar title.
        Screen<FragmentParentActivity> codes = opened(detail.activity, FragmentParentActivity.class);
        assertTrue(withText(codes.activity.getToolbar(), "查看二维码") != null);
        ListView vouchers = (ListView) codes.activity.findViewById(R.id.lvShopVoucherCode);
        waitFor("the vouchers shown", () -> vouchers.getChildCount() > 0);
        // Three codes are listed for order 200002, and only the first row's shop name and face
        // value are checked.
        assertEquals(3, vouchers.getAdapter().getCount());
        assertEquals("蓝岭西餐厅", text(vouchers.getChildAt(0), R.id.tvShopName));
        assertEquals("100元", text(vouchers.getChildAt(0), R.id.tvShopVoucherFaceValue));
    }

    @Test
    public void aSommelierReviewIsSavedAndThenShownAsGiven() {
        Screen<SommelierOrderActivity> list = orders(R.id.order_sommelier, SommelierOrderActivity.class);
        // The review starts from the button on the list row of 300004 in tab 3, without going
        // through a detail screen.
        tapText(orderRow(tab(list.activity, 3), 300004), "去评价");
        Screen<SommelierReviewActivity> review = opened(list.activity, SommelierReviewActivity.class);
        CustomerRatingBar dishes = (CustomerRatingBar) review.activity.findViewById(R.id.ratingBar2);
        // The bar's children are its stars in order, so index 3 is the fourth star and gives a
        // rating of four, checked again after submitting.
        tapLaidOut(dishes.getChildAt(3));
        Screens.type(review.activity, R.id.etContent, "讲解细致");
        // tvCount shows the typed length against a limit of 150: "讲解细致" is four characters, hence
        // 4/150.
        assertEquals("4/150", text(window(review.activity), R.id.tvCount));
        Screens.click(review.activity, R.id.btnSubmitReview);
        waitForToast("评价成功");
        // After a successful submit the page stays open in a read-only form: the submit button
        // hides, the stars keep the rating given and the text field is disabled.
        waitFor("the review shown as given", () -> !review.activity.findViewById(R.id.btnSubmitReview).isShown());
        assertEquals(4, fullStars(dishes));
        assertFalse(review.activity.findViewById(R.id.etContent).isEnabled());
        assertEquals("已完成", text(orderRow(tab(list.activity, 4), 300004), R.id.tv_order_state));
    }

    @Test
    public void anAfterSaleRequestMovesTheWineOrderToItsLastTab() {
        Screen<WineOrderActivity> list = orders(R.id.order_wine, WineOrderActivity.class);
        // 100004 is on tab 3 of the wine list, where its detail offers the after-sales request.
        Screen<OrderDetailActivity> detail = detail(list, tab(list.activity, 3), 100004, OrderDetailActivity.class);
        tapText(window(detail.activity), "申请售后");
        Screen<OrderAfterSalesActivity> afterSales = opened(detail.activity, OrderAfterSalesActivity.class);
        Screens.type(afterSales.activity, R.id.etAfterSaleReason, "酒瓶破损");
        Screens.click(afterSales.activity, R.id.btnSubmitAfterSale);
        waitForToast("售后申请已提交");
        // The after-sales page finishes on success, and the order shows up on tab 4 with the
        // after-sales state.
        assertTrue(afterSales.activity.isFinishing());
        assertEquals("售后处理中", text(orderRow(tab(list.activity, 4), 100004), R.id.tv_order_state));
    }

    // ------------------------------------------------------------ the rules and refusals these rest on

    @Test
    public void aCancelTheServerRefusesShowsTheServersMessage() {
        Screen<SommelierOrderActivity> list = orders(R.id.order_sommelier, SommelierOrderActivity.class);
        // The row is taken while the order can still be cancelled, and the next line cancels it
        // directly through the model, so the list is out of date when its button is tapped.
        View row = orderRow(tab(list.activity, 1), 300001);
        TestServer.await(SommelierOrderModel.cancelSommelierOrder(300001)); // cancelled meanwhile, elsewhere
        tapText(row, "取消订单");
        choose("确认");
        // The server's refusal reaches the user as this toast.
        waitForToast("订单当前状态不能取消");
    }

    @Test
    public void emptyRequestsAreRefusedAndAFailedNetworkSaysSo() {
        Screen<ShopVoucherOrderActivity> food = orders(R.id.order_food, ShopVoucherOrderActivity.class);
        tapText(orderRow(tab(food.activity, 2), 200002), "申请退款");
        Screen<ShopVoucherRefundActivity> refund = opened(food.activity, ShopVoucherRefundActivity.class);
        waitFor("the vouchers", () -> ((ListView) refund.activity.findViewById(R.id.lvShopVoucher)).getChildCount() == 3);
        // With no voucher ticked, the request is refused by the page itself: the toast is read at
        // once without waiting, and the page stays open.
        tapText(window(refund.activity), "申请退款");
        assertEquals("请选择要退款的餐券", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.activity.isFinishing());

        // A second list is opened within the same test, against the same server.
        Screen<WineOrderActivity> wine = orders(R.id.order_wine, WineOrderActivity.class);
        tapText(orderRow(tab(wine.activity, 3), 100004), "申请售后");
        Screen<OrderAfterSalesActivity> afterSales = opened(wine.activity, OrderAfterSalesActivity.class);
        Screens.click(afterSales.activity, R.id.btnSubmitAfterSale);
        // An empty reason is refused in the same way, before anything is sent.
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        // Once the API is stopped the next submit fails at the network level. The reason is filled
        // in first, so the page gets past its own check and actually sends.
        server.api.stop();
        Screens.type(afterSales.activity, R.id.etAfterSaleReason, "酒瓶破损");
        Screens.click(afterSales.activity, R.id.btnSubmitAfterSale);
        waitForToast("网络不给力，请检查网络设置");
        // After the network failure the page stays open, keeping what was typed.
        assertFalse(afterSales.activity.isFinishing());
    }
}
