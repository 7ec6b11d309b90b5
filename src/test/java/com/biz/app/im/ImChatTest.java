/*
 * Drives instant messaging end to end from the main screen. Each test logs in through main(), has
 * EMServer deliver texts, images or CMD pushes, and checks what the message tab, chat screen,
 * image viewer, order screens and pop-up dialogs show. The helpers build on one another:
 * messageTab finds the conversation list, conversation waits for a row with a given last message,
 * chat opens that row and waits for its messages, and push delivers a CMD and waits for the pop-up
 * it raises. EMServer is reset before each test and the client logs out after it, so no login or
 * conversation carries over.
 */
package com.biz.app.im;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.rowAt;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.tapLaidOut;
import static com.caltanix.app.Screens.tapText;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.waitFor;
import static com.caltanix.app.Screens.withText;
import static com.caltanix.app.ui.order.OrderListFlowTest.detail;
import static com.caltanix.app.ui.order.OrderListFlowTest.fullStars;
import static com.caltanix.app.ui.order.OrderListFlowTest.orderRow;
import static com.caltanix.app.ui.order.OrderListFlowTest.tab;
import static com.caltanix.app.ui.order.OrderListFlowTest.waitForToast;
import static com.caltanix.app.ui.order.OrderListFlowTest.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.biz.app.im.holder.ImageViewHolder;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.ui.chat.ChatActivity;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.view.CustomerRatingBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServer;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * IM from the main screen as WelcomeActivity starts it (which logs the user into the IM stand-in): the message tab,
 * chats, system messages, images, and the order pushes (CMD messages) that pop up on the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class ImChatTest {
    /**
     * The IM id that main() waits to see as the current user, and the recipient of every delivery.
     */
    private static final String ME = "20001";
    /**
     * The sender of the chat texts in these tests.
     */
    private static final String SOMMELIER = "30001";

    @Rule
    public final TestServer server = TestServer.withUser();

    @Before
    public void setUp() {
        // Starts each test from a reset EMServer, so counts such as the unread "2" below come only
        // from this test's deliveries.
        EMServer.reset();
    }

    @After
    public void tearDown() {
        // Logging out leaves the next test to log in again through main().
        EMClient.getInstance().logout(true);
    }

    /** The main screen as WelcomeActivity starts it, which logs the user into IM. */
    private static MainActivity main() {
        MainActivity main = Screens.main();
        // Returns only after the login, so a test can deliver to ME knowing the client is signed
        // in as that user.
        waitFor("the IM login", () -> ME.equals(EMClient.getInstance().getCurrentUser()));
        return main;
    }

    /** The message tab's conversations. */
    private static RecyclerView messageTab(MainActivity main) {
        click(main, R.id.tab_message);
        // After the tab click, the tab's fragment is found by its type; if none is a
        // MessageListFragment, the test fails with "no message tab".
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) {
                return ((SuperRecyclerView) f.getView().findViewById(R.id.list)).getRecyclerView();
            }
        }
        throw new AssertionError("no message tab");
    }

    /** The conversation's row once it shows the text (its last message). */
    private static View conversation(RecyclerView list, String lastMessage) {
        // A one-element array lets the polling lambda pass the found row back out.
        View[] row = new View[1];
        waitFor("a conversation ending with " + lastMessage, () -> {
            // The adapter may still be null when polling starts; the loop then ends at once and
            // waitFor polls again.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                if (withText(rowAt(list, i), lastMessage) != null) {
                    row[0] = rowAt(list, i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** The chat the conversation's row opens, with its messages shown. */
    private static Screen<ChatActivity> chat(MainActivity main, View row, int messages) {
        tap(row);
        Screen<ChatActivity> chat = opened(main, ChatActivity.class);
        // Advances past the 200 ms delay noted here, so the count check below sees the messages
        // the chat has shown.
        Screens.later(chat.activity, 300); // the chat shows its messages 200 ms after it opens
        waitFor("the messages", () -> fragment(chat).adapter.getItemCount() == messages);
        return chat;
    }

    private static ChatViewFragment fragment(Screen<ChatActivity> chat) {
        // The chat fragment sits in frame_holder from com.biz.app.R, not from the app's own R.
        return (ChatViewFragment) chat.activity.getSupportFragmentManager().findFragmentById(com.biz.app.R.id.frame_holder);
    }

    /**
     * Builds an order push, CMD 101, with every field as a string and an expiry that lies after
     * the current time.
     */
    private static Dialog orderPush(long orderId) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", String.valueOf(orderId));
        order.put("name", "张侍酒");
        order.put("star", "46");
        order.put("expire", String.valueOf(System.currentTimeMillis() + 1800000));
        order.put("price", "300");
        order.put("priceSuffix", "小时");
        order.put("level", "3");
        return push("101", order);
    }

    /** A sommelier's refusal (CMD 202) of the order, with the share of the price it pays back. */
    private static View refusalPush(long orderId) {
        Map<String, Object> refusal = new HashMap<>();
        refusal.put("orderId", String.valueOf(orderId));
        refusal.put("name", "张侍酒");
        refusal.put("compensateRatio", "0.3");
        return push("202", refusal).getWindow().getDecorView();
    }

    private static Dialog push(String action, Map<String, Object> fields) {
        // The CMD comes from "admin" to ME. The pop-up is taken as Robolectric's latest dialog
        // once that dialog is showing.
        EMServer.deliverCmd("admin", ME, action, fields);
        waitFor("the pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSommeliersMessagesShowInTheMessageTabWithTheUnreadCount() {
        RecyclerView list = messageTab(main());
        // Two texts from the same sender form one conversation, whose unread badge must read "2".
        EMServer.deliverText(SOMMELIER, ME, "有空吗?");
        EMServer.deliverText(SOMMELIER, ME, "周六可以为您侍酒");
        // The row must also carry the sender's display name before the badge is checked.
        waitFor("the sommelier's name", () -> withText(conversation(list, "周六可以为您侍酒"), "张侍酒") != null);
        assertEquals("2", text(conversation(list, "周六可以为您侍酒"), R.id.unread_msg_number));
    }

    @Test
    public void aConversationOpensItsChatWhereTheReplyIsSent() {
        MainActivity main = main();
        RecyclerView list = messageTab(main);
        EMServer.deliverText(SOMMELIER, ME, "有空吗?");
        Screen<ChatActivity> chat = chat(main, conversation(list, "有空吗?"), 1);
        // Opening the chat marks the conversation as read.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(SOMMELIER).getUnreadMsgCount());
        ChatViewFragment fragment = fragment(chat);
        fragment.ekBar.getEtChat().setText("你好, 在的");
        tapLaidOut(fragment.ekBar.getBtnSend());
        // The reply becomes the second message, after the delivered text.
        waitFor("the reply in the chat", () -> fragment.adapter.getItemCount() == 2);
        assertTrue(withText(rowAt(fragment.superRecyclerView.getRecyclerView(), 1), "你好, 在的") != null);
        // In the history, index 1 is the reply that follows the delivered text; it is checked for
        // its text and its direction.
        EMMessage got = EMServer.history(SOMMELIER, ME).get(1);
        assertEquals("你好, 在的", ((EMTextMessageBody) got.getBody()).getMessage());
        assertEquals(EMMessage.Direct.RECEIVE, got.direct());
    }

    @Test
    public void anImageInTheChatOpensTheViewerOnIt() throws IOException {
        // Writes a few bytes to a file in app storage, so the image message points at a real local
        // file.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wine.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // An image message addressed to ME, whose sender is then set to SOMMELIER so it arrives as
        // the sommelier's.
        EMMessage message = EMMessage.createImageSendMessage(image.getAbsolutePath(), false, ME);
        message.setFrom(SOMMELIER);
        MainActivity main = main();
        RecyclerView list = messageTab(main);
        EMServer.deliver(message);
        // An image message shows in the conversation row as "[图片]".
        Screen<ChatActivity> chat = chat(main, conversation(list, "[图片]"), 1);
        RecyclerView messages = fragment(chat).superRecyclerView.getRecyclerView();
        rowAt(messages, 0);
        // The first message's view holder is an ImageViewHolder, and tapping its image opens
        // ShowImageActivity.
        tap(((ImageViewHolder) messages.findViewHolderForAdapterPosition(0)).imageView);
        Screen<ShowImageActivity> viewer = opened(chat.activity, ShowImageActivity.class);
        // The viewer's banner holds the ViewPager as its first child. A single image gives one
        // page, and page 0 is shown.
        ViewPager pager = (ViewPager) viewer.activity.banner.getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aSystemMessageOpensTheOrderItIsAbout() throws Exception {
        EMMessage notice = EMMessage.createTxtSendMessage("您的侍酒师订单已支付", ME);
        // The sender is set to the system service name, so the conversation gets the system entry
        // that is tapped below.
        notice.setFrom(getString(R.string.system_service));
        // The msgtype attribute carries a track card whose url names order 300002 as a sommelier
        // order; tapping the card's content should open that order.
        notice.setAttribute("msgtype", "{\"track\":{\"title\":\"订单通知\",\"subTitle\":\"订单已支付\",\"content\":\"张侍酒将准时为您服务\","
                + "\"url\":\"http://domain/redirect?target=orderDetail&id=300002&orderType=sommelier\"}}");
        MainActivity main = main();
        RecyclerView list = messageTab(main);
        EMServer.deliver(notice);
        View systemEntry = conversation(list, "您的侍酒师订单已支付").findViewById(R.id.entry_system);
        Screen<ChatActivity> chat = chat(main, systemEntry, 1);
        RecyclerView messages = fragment(chat).superRecyclerView.getRecyclerView();
        tapText(rowAt(messages, 0), "张侍酒将准时为您服务");
        Screen<SommelierOrderDetailActivity> detail = opened(chat.activity, SommelierOrderDetailActivity.class);
        // The detail is opened with "from" set to "SommelierOrder", and the chat finishes once the
        // detail opens.
        assertEquals(300002L, detail.intent.getLongExtra("orderId", 0));
        assertEquals("SommelierOrder", detail.intent.getStringExtra("from"));
        assertTrue(chat.activity.isFinishing());
    }

    @Test
    public void anOrderPushOnTheMainScreenOpensTheOrderToPay() {
        MainActivity main = main();
        Dialog push = orderPush(300001);
        View content = push.getWindow().getDecorView();
        assertEquals("张侍酒", text(content, R.id.txt_username));
        // A star value of "46" is expected to show as 4 full stars.
        assertEquals(4, fullStars((CustomerRatingBar) content.findViewById(R.id.ratingbar)));
        // Agreeing opens the order detail in its to-pay state and dismisses the pop-up.
        tapLaidOut(content.findViewById(R.id.btn_agree));
        Screen<SommelierOrderDetailActivity> detail = opened(main, SommelierOrderDetailActivity.class);
        waitFor("the order to pay", () -> withText(window(detail.activity), "去付款") != null);
        assertTrue(!push.isShowing());
    }

    @Test
    public void anOrderPushInAChatFromTheMessageTabOpensTheOrderToPay() {
        MainActivity main = main();
        EMServer.deliverText(SOMMELIER, ME, "已为您下单");
        Screen<ChatActivity> chat = chat(main, conversation(messageTab(main), "已为您下单"), 1);
        // The same push, arriving while a chat is in front, leads from that chat to the order to
        // pay.
        tapLaidOut(orderPush(300001).getWindow().getDecorView().findViewById(R.id.btn_agree));
        Screen<SommelierOrderDetailActivity> detail = opened(chat.activity, SommelierOrderDetailActivity.class);
        waitFor("the order to pay", () -> withText(window(detail.activity), "去付款") != null);
    }

    @Test
    public void aRefusalPushShowsTheCompensationAsAPercentOnTheMainScreenAndInAChat() {
        MainActivity main = main();
        View onMain = refusalPush(300001);
        // A compensateRatio of "0.3" shows as 30% in the tip.
        assertEquals("取消订单可获得30%的补偿", text(onMain, R.id.tv_tips));
        // Tapping tv_right on the first pop-up comes before the move to a chat, where a second
        // refusal must show the same percentage.
        tapLaidOut(onMain.findViewById(R.id.tv_right));
        EMServer.deliverText(SOMMELIER, ME, "抱歉，那天没空");
        chat(main, conversation(messageTab(main), "抱歉，那天没空"), 1);
        assertEquals("取消订单可获得30%的补偿", text(refusalPush(300001), R.id.tv_tips));
    }

    // ------------------------------------------------------------ the rules these rest on

    @Test
    public void onlyTheScreenInFrontShowsAPushAndRefusingThereCancelsTheOrder() {
        MainActivity main = main();
        click(main, R.id.tab_user);
        // Stacks the order list, the detail of order 300002 and its chat, so three screens lie
        // behind the one in front.
        Screen<SommelierOrderActivity> list = open(main, R.id.order_sommelier, SommelierOrderActivity.class);
        Screen<SommelierOrderDetailActivity> detail = detail(list, tab(list.activity, 1), 300002, SommelierOrderDetailActivity.class);
        tapText(window(detail.activity), "联系侍酒师");
        Screen<com.caltanix.app.ui.chat.ChatActivity> chat = opened(detail.activity, com.caltanix.app.ui.chat.ChatActivity.class);
        assertEquals("30002", chat.intent.getStringExtra("userId"));
        Dialog push = orderPush(300001);
        // With those screens stacked, exactly one dialog is showing: the one raised by the screen
        // in front.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        assertEquals("蓝岭认证3级侍酒师", text(push.getWindow().getDecorView(), R.id.txt_level));
        // Refusing is answered with a toast, and order 300001 then shows as cancelled in tab 4 of
        // the order list.
        tapLaidOut(push.getWindow().getDecorView().findViewById(R.id.btn_refuse));
        waitForToast("拒绝成功");
        assertEquals("已取消", text(orderRow(tab(list.activity, 4), 300001), R.id.tv_order_state));
    }

    private static String getString(int id) {
        // Resolves a string resource against the running test application.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
