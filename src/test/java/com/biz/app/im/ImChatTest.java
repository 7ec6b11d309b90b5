package com.biz.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.app.im.entity.OrderBean;
import com.biz.app.im.holder.ImageViewHolder;
import com.biz.app.im.holder.OrderViewHolder;
import com.biz.app.im.more.SimpleCommonUtils;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.stub.server.LaunchApi;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServer;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixlefen.ids.EmojiItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * IM chat through the app's start (BizApplication starts the IM stand-in) and the IM stand-in: sending, the
 * conversation list, unread counts, the emoji keyboard, the CMD order pop-up and the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    private static final String ME = "1001";
    private static final String PEER = "2002";

    private TestServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        EMServer.reset();
        String[] result = new String[1];
        EMClient.getInstance().login(ME, "<im-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onError(int code, String error) {
                result[0] = error;
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        assertEquals("ok", result[0]);
    }

    @After
    public void tearDown() {
        EMClient.getInstance().logout(true);
        server.stop();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Intent chatIntent(Class<?> activity, String peer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        intent.putExtra("userId", peer);
        intent.putExtra("KEY_ID", Long.parseLong(ME));
        return intent;
    }

    private static ChatViewFragment chatFragment(ChatActivity activity) {
        return (ChatViewFragment) activity.getSupportFragmentManager().findFragmentById(com.biz.app.R.id.frame_holder);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(text(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return builder.toString();
    }

    private static String body(EMMessage message) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    @Test
    public void sendingATextShowsItInTheChatAndPutsTheConversationOnTop() {
        LaunchApi.addContact(Long.parseLong(PEER), "王侍酒", "", "sommelier", "13800000000");
        EMMessage older = EMMessage.createTxtSendMessage("早上好", ME);
        older.setFrom("3003");
        older.setMsgTime(System.currentTimeMillis() - 60000);
        EMServer.deliver(older);

        ChatActivity chat = Robolectric.buildActivity(com.caltanix.app.ui.chat.ChatActivity.class,
                chatIntent(com.caltanix.app.ui.chat.ChatActivity.class, PEER)).setup().get();
        ChatViewFragment fragment = chatFragment(chat);
        fragment.ekBar.getEtChat().setText("你好, 在吗");
        fragment.ekBar.getBtnSend().performClick();
        waitFor("the message in the chat", () -> fragment.adapter.getItemCount() == 1);

        EMMessage sent = fragment.adapter.getItem(0);
        assertEquals("你好, 在吗", body(sent));
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals("", fragment.ekBar.getEtChat().getText().toString());
        waitFor("the peer's name as the title", () -> text(fragment.getView().findViewById(com.biz.app.R.id.toolbar)).contains("王侍酒"));
        RecyclerView list = fragment.superRecyclerView.getRecyclerView();
        layout(list);
        assertTrue(text(list.getChildAt(0)).contains("你好, 在吗"));
        // stored on both sides: the peer got it, unread
        assertEquals(1, EMServer.history(PEER, ME).size());
        assertEquals(EMMessage.Direct.RECEIVE, EMServer.history(PEER, ME).get(0).direct());

        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        MessageListFragment listFragment = (MessageListFragment) messages.getSupportFragmentManager()
                .findFragmentById(com.biz.app.R.id.frame_holder);
        waitFor("the conversations", () -> listFragment.adapter.getItemCount() == 2);
        assertEquals(PEER, listFragment.adapter.getItem(0).getUserName());
        assertEquals("3003", listFragment.adapter.getItem(1).getUserName());
        RecyclerView rows = listFragment.superRecyclerView.getRecyclerView();
        layout(rows);
        assertTrue(text(rows.getChildAt(0)), text(rows.getChildAt(0)).contains("你好, 在吗"));
        waitFor("the peer's name in the list", () -> {
            layout(rows);
            return text(rows.getChildAt(0)).contains("王侍酒");
        });
    }

    @Test
    public void anEmojiFromTheKeyboardIsSentAndShownAsAnImage() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent(ChatActivity.class, PEER)).setup().get();
        ChatViewFragment fragment = chatFragment(chat);
        ViewGroup inputBar = (ViewGroup) fragment.ekBar.keyboard;
        inputBar.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, fragment.ekBar.getChildAt(1).getVisibility());

        EmojiItem emoji = EmojiItem.getEmojiList().get(0);
        EditText input = fragment.ekBar.getEtChat();
        input.setText("干杯");
        input.setSelection(input.length());
        fragment.emoticonClickListener.onEmoticonClick(emoji, SimpleCommonUtils.EMOTICON_CLICK_TEXT, false);
        fragment.emoticonClickListener.onEmoticonClick(emoji, SimpleCommonUtils.EMOTICON_CLICK_TEXT, false);
        fragment.emoticonClickListener.onEmoticonClick(null, SimpleCommonUtils.EMOTICON_CLICK_TEXT, true);
        assertEquals("干杯" + emoji.content, input.getText().toString());
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);

        fragment.ekBar.getBtnSend().performClick();
        waitFor("the message in the chat", () -> fragment.adapter.getItemCount() == 1);
        RecyclerView list = fragment.superRecyclerView.getRecyclerView();
        layout(list);
        TextView content = (TextView) list.getChildAt(0).findViewById(com.biz.app.R.id.tv_chatcontent);
        assertEquals("干杯" + emoji.content, content.getText().toString());
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class).length);
    }

    @Test
    public void anOrderGivenToTheChatIsSentAsAnOrderCard() {
        OrderBean order = new OrderBean();
        order.title = "波尔多品鉴";
        order.price = "￥300";
        order.url = "http://domain/redirect?target=orderDetail&id=7&orderType=sommelier";
        order.order_type = "sommelier";
        order.msg_type = "order";
        Intent intent = chatIntent(ChatActivity.class, PEER);
        intent.putExtra("send_message_type", "order");
        intent.putExtra("send_message", order);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ChatViewFragment fragment = chatFragment(chat);
        waitFor("the order in the chat", () -> fragment.adapter.getItemCount() == 1);
        assertEquals(ChatAdapter.TYPE_SEND_ORDER, fragment.adapter.getItemViewType(0));
        RecyclerView list = fragment.superRecyclerView.getRecyclerView();
        layout(list);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof OrderViewHolder);
        String row = text(list.getChildAt(0));
        assertTrue(row, row.contains("波尔多品鉴") && row.contains("￥300"));
        // the peer gets the card too
        assertTrue(EMServer.history(PEER, ME).get(0).getStringAttribute("msgtype", "").contains("波尔多品鉴"));
    }

    @Test
    public void anIncomingMessageRaisesTheUnreadCount() {
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        MessageListFragment listFragment = (MessageListFragment) messages.getSupportFragmentManager()
                .findFragmentById(com.biz.app.R.id.frame_holder);
        EMServer.deliverText(PEER, ME, "有空吗?");
        waitFor("the new conversation", () -> listFragment.adapter.getItemCount() == 1);
        EMServer.deliverText(PEER, ME, "想约个侍酒师");
        assertEquals(2, EMClient.getInstance().chatManager().getConversation(PEER).getUnreadMsgCount());
        RecyclerView rows = listFragment.superRecyclerView.getRecyclerView();
        waitFor("the unread count", () -> {
            layout(rows);
            TextView unread = (TextView) rows.getChildAt(0).findViewById(com.biz.app.R.id.unread_msg_number);
            return unread.getVisibility() == View.VISIBLE && "2".equals(unread.getText().toString());
        });
        assertTrue(text(rows.getChildAt(0)).contains("想约个侍酒师"));

        // reading the chat clears it
        Robolectric.buildActivity(ChatActivity.class, chatIntent(ChatActivity.class, PEER)).setup();
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(PEER).getUnreadMsgCount());
    }

    @Test
    public void aCmd101InTheForegroundShowsThePopupAndAgreeOpensTheOrderDetail() {
        com.caltanix.app.ui.chat.ChatActivity chat = Robolectric.buildActivity(com.caltanix.app.ui.chat.ChatActivity.class,
                chatIntent(com.caltanix.app.ui.chat.ChatActivity.class, PEER)).setup().get();
        Map<String, Object> order = new HashMap<>();
        order.put("orderId", "88");
        order.put("name", "李侍酒");
        order.put("star", "45");
        order.put("expire", String.valueOf(System.currentTimeMillis() + 3600000));
        order.put("price", "300");
        order.put("priceSuffix", "小时");
        order.put("level", "3");
        EMServer.deliverCmd("admin", ME, "101", order);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("李侍酒", ((TextView) dialog.findViewById(R.id.txt_username)).getText().toString());
        assertEquals("蓝岭认证3级侍酒师", ((TextView) dialog.findViewById(R.id.txt_level)).getText().toString());
        dialog.findViewById(R.id.btn_agree).performClick();

        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(SommelierOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88L, next.getLongExtra("orderId", 0));
        assertEquals("SommelierOrder", next.getStringExtra("from"));
    }

    @Test
    public void anImageMessageOpensTheViewerOnThatImage() throws IOException {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wine.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        EMMessage message = EMMessage.createImageSendMessage(image.getAbsolutePath(), false, ME);
        message.setFrom(PEER);
        EMServer.deliver(message);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent(ChatActivity.class, PEER)).setup().get();
        ChatViewFragment fragment = chatFragment(chat);
        waitFor("the image in the chat", () -> fragment.adapter.getItemCount() == 1);
        RecyclerView list = fragment.superRecyclerView.getRecyclerView();
        layout(list);
        ImageViewHolder holder = (ImageViewHolder) list.findViewHolderForAdapterPosition(0);
        holder.imageView.performClick();

        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), next.getComponent().getClassName());
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) viewer.banner.getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}
