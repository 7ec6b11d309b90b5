/*
 * Drives a one-to-one, group or chat-room conversation screen on the Hyphenate chat SDK. onAttach
 * reads the peer name, user id, profile entity and chat type from the hosting intent and
 * arguments, then opens the conversation and tops up its in-memory messages from the local
 * database. onCreateView builds the message list and the emoticon keyboard bar, asks
 * LogosViewModel for the profiles of the peer and the user, sets the toolbar title and registers
 * the message listener. Every outgoing message goes through sendMessage, which runs the subclass
 * hook, sets the chat type, sends, and refreshes the list after a 200 ms delay. Picker results and
 * EventBus events become typed sends, and onDestroyView trims the in-memory history and
 * unregisters the listener.
 */
package com.biz.app.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.biz.app.R;
import com.biz.app.base.BaseEventFragment;
import com.biz.app.im.entity.LocationEntity;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.entity.MessageType;
import com.biz.app.im.entity.OrderBean;
import com.biz.app.im.entity.TrackBean;
import com.biz.app.im.event.EMMsgCountEvent;
import com.biz.app.im.event.EMRefreshEvent;
import com.biz.app.im.event.ReceiveWineEvent;
import com.biz.app.im.event.ResendMessageEvent;
import com.biz.app.im.more.AppsGridView;
import com.biz.app.im.more.EaseCommonUtils;
import com.biz.app.im.more.EaseConstant;
import com.biz.app.im.more.SimpleAppsGridView;
import com.biz.app.im.more.SimpleCommonUtils;
import com.biz.app.im.more.ViewPagerAppsGridView;
import com.biz.app.util.FileType;
import com.biz.app.util.SharedPreferencesUtils;
import com.biz.app.util.Utils;
import com.biz.app.widget.SimpleEmoticonsKeyBoard;
import com.biz.app.widget.SuperRecyclerView;
import com.biz.app.widget.Toolbar;
import com.biz.http.util.GsonUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.FuncLayout;

/**
 * Subclasses must supply onSetMessageAttributes. The fragment itself receives the emoticon bar's
 * function-panel open and close callbacks.
 */
public abstract class ChatViewFragment extends BaseEventFragment implements FuncLayout.OnFuncKeyBoardListener {
    /**
     * 系统层级id
     */
    public static final Long SERVICE_ID = 10000L;
    /**
     * 添加位置请求码
     */
    public static final int REQUEST_LOCATION = 1000;
    /**
     * 美食资讯
     */
    public static final int REQUEST_MEAL = 1001;
    /**
     * 美酒资讯
     */
    public static final int REQUEST_WINE = 1002;
    /**
     * 侍酒师资讯
     */
    public static final int REQUEST_SOMMELIER = 1003;
    /**
     * 派对资讯
     */
    public static final int REQUEST_PART = 1004;
    /**
     * 美食订单
     */
    public static final int REQUEST_MEAL_ORDER = 1005;
    /**
     * 美酒订单
     */
    public static final int REQUEST_WINE_ORDER = 1006;
    /***
     * 侍酒师订单
     */
    public static final int REQUEST_SOMMELIER_ORDER = 1007;
    /***
     * 派对订单
     */
    public static final int REQUEST_PART_ORDER = 1008;
    /**
     * 聊天对象id
     */
    public String toChatUsername;
    /**
     * 聊天类型
     */
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    /**
     * 消息监听器
     */
    EMMessageListener messageListener = new ChatMessageListener(this);
    /**
     * Opened in onConversationInit, which creates it when it does not exist, so it is set before
     * any view code reads it.
     */
    protected EMConversation conversation;
    /**
     * Batch size for database loads: the first fill tops the in-memory list up to this count, and
     * each pull-to-refresh loads this many older messages.
     */
    protected int pageSize = 20;
    protected ChatAdapter adapter;
    protected SimpleEmoticonsKeyBoard ekBar;
    protected SuperRecyclerView superRecyclerView;
    protected RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Set in initEmoticonsKeyBoardBar. The camera branch of onActivityResult reads its URI, so
     * that branch needs the keyboard bar to be initialised first.
     */
    protected AppsGridView simpleAppsGridView;
    protected Bundle fragmentArgs;
    /**
     * 用户id
     */
    public long userId;
    /**
     * Read from the intent in onAttach and passed only to ViewPagerAppsGridView.
     */
    private boolean isProfessional;
    /* 用户Viewmodel */
    protected LogosViewModel viewModel;
    /**
     * When the intent carries it, it is put into the adapter's entity map under userId, so the
     * user's profile is there before the remote lookup returns.
     */
    public LogoEntity logoEntity;
    public LogoEntity serviceEntity;
    /**
     * 侍酒工单viewmodel
     */
    public SommelierOrderViewModel mSommelierOrderViewModel;

    /**
     * Called by sendMessage for each message before the chat type is applied and before sending;
     * resendMessage does not call it.
     */
    public abstract void onSetMessageAttributes(EMMessage message);

    /**
     * Maps a chat user name to a numeric id. The service name (case-insensitive) gives SERVICE_ID;
     * otherwise the trimmed text is parsed, so " 12345 " gives 12345. Any failure, such as "abc"
     * or a null name, which makes equalsIgnoreCase throw, gives 0.
     */
    public Long getLong(String username) {
        Long id;
        try {
            if (username.equalsIgnoreCase(getString(R.string.ease_service))) {
                id = SERVICE_ID;
            } else id = Long.valueOf(Long.parseLong(username.trim()));
        } catch (Exception e) {
            id = 0L;
        }
        return id;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are read before onConversationInit, because the conversation type is derived
        // from chatType.
        fragmentArgs = getArguments();
        // The peer name comes from the string extra "userId", while the numeric userId below comes
        // from the separate long extra "KEY_ID".
        toChatUsername = getActivity().getIntent().getStringExtra("userId");
        if (fragmentArgs != null) {
            chatType = fragmentArgs.getInt("chatType", EaseConstant.CHATTYPE_SINGLE);
        }
        viewModel = new LogosViewModel(this);
        mSommelierOrderViewModel = new SommelierOrderViewModel(this);
        initViewModel(viewModel);
        initViewModel(mSommelierOrderViewModel);
        // Without "KEY_ID", userId stays 0, and onCreateView then leaves it out of the profile
        // lookup.
        if (getBaseActivity().getIntent().hasExtra("KEY_ID"))
            userId = getBaseActivity().getIntent().getLongExtra("KEY_ID", 0L);
        if (getActivity().getIntent().hasExtra("KEY_ENTITY")) {
            logoEntity = getActivity().getIntent().getParcelableExtra("KEY_ENTITY");
        }
        if (getBaseActivity().getIntent().hasExtra("is_professional"))
            isProfessional = getActivity().getIntent().getBooleanExtra("is_professional", false);
        // Runs last, after toChatUsername and chatType are known.
        onConversationInit();
    }

    /**
     * init conversation more and more.
     */
    protected void onConversationInit() {
        // The final true asks the SDK to create the conversation when none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(
                chatType), true);
        conversation.markAllMessagesAsRead();
        //获取所有消息数
        List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Loads only when the database holds more than memory and memory holds fewer than
        // pageSize. Example: 5 in memory, 50 in total, pageSize 20 loads 15 messages older than
        // the first in-memory one. With none in memory, msgId stays null and loading starts from
        // the newest.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Defers to the base class unchanged.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // The camera result path comes from the URI held by the apps grid, not from the
            // returned Intent.
            if (requestCode == Utils.REQUEST_CAMERA) {
                String path = simpleAppsGridView.getUri().getPath();
                if (!TextUtils.isEmpty(path)) {
                    sendImageMessage(path);
                }
            } else if (requestCode == Utils.REQUEST_GALLERY) {
                // The gallery returns a content URI, which Utils.getPath turns into a file path.
                // An empty result sends nothing.
                Uri uri = data.getData();
                final String path = Utils.getPath(getActivity(), uri);
                if (!TextUtils.isEmpty(path)) {
                    sendImageMessage(path);
                }
            } else if (requestCode == REQUEST_LOCATION) {
                LocationEntity location = data.getParcelableExtra("KEY_LOCATION");
                if (location != null) {
                    sendLocationMessage(location);
                }
            } else if (requestCode == REQUEST_MEAL || requestCode == REQUEST_WINE) {
                TrackBean bean = data.getParcelableExtra("KEY_ENTITY");
                if (bean != null) sendProductMessage(bean);
            } else if (requestCode == REQUEST_SOMMELIER) {
                TrackBean bean = data.getParcelableExtra("KEY_ENTITY");
                if (bean != null) sendSommelierMessage(bean);
            } else if (requestCode == REQUEST_PART) {
                TrackBean bean = data.getParcelableExtra("KEY_ENTITY");
                if (bean != null) sendPartMessage(bean);
            }
        }
    }

    /**
     * Delivered on the main thread through EventBus; sends the event's bean as a product card.
     */
    public void onEventMainThread(ReceiveWineEvent event) {
        sendProductMessage(event.bean);
    }

    /**
     * 消息发送失败事件
     */
    public void onEventMainThread(ResendMessageEvent event) {
        // Sends the failed message again through resendMessage.
        resendMessage(event.message);

    }

    /**
     * Runs when the view is destroyed. It marks everything read, posts EMMsgCountEvent so unread
     * counters can update, and trims the in-memory history. Any exception is swallowed, so
     * onDestroyView always goes on to remove the listener.
     */
    private void clearMessage() {
        try {
            conversation.markAllMessagesAsRead();
            EventBus.getDefault().post(new EMMsgCountEvent());
            int msgCount = conversation.getAllMessages().size();
            // Above 30 cached messages, only the newest 20 are kept. Example: with 45 messages,
            // subList(0, 25) is removed and 20 remain.
            if (msgCount > 30) {
                int rest = 20;
                // The sublist is copied first because it is a view of the same list; calling
                // removeAll with that view while the list changes under it would throw
                // ConcurrentModificationException.
                List<EMMessage> messages = new ArrayList<>(conversation.getAllMessages().subList(0, msgCount - rest));
                conversation.getAllMessages().removeAll(messages);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chat, container, false);
        mToolbar = getView(view, R.id.toolbar);
        if (toChatUsername.equals(getString(R.string.ease_service))) {
        }
        adapter = new ChatAdapter(getActivity());
        // Ids for the profile lookup: the peer's id from getLong (0 or SERVICE_ID in the special
        // cases), plus userId when it is positive.
        List<Long> ids = new ArrayList<>();
        ids.add(getLong(toChatUsername));
        Map<Long, LogoEntity> entityMap = new HashMap<>();
        if (logoEntity != null) {
            entityMap.put(userId, logoEntity);
        }
        adapter.setEntityMap(entityMap);
        if (userId > 0) {
            ids.add(userId);
        }
        mToolbar.setNavigationOnClickListener(v -> getBaseActivity().onBackPressed());
        ekBar = getView(view, R.id.ek_bar);
        superRecyclerView = getView(view, R.id.list);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        ((LinearLayoutManager) superRecyclerView.getRecyclerView().getLayoutManager()).setRecycleChildrenOnDetach(true);//true：滚动出界面的holder被回收
        if (recycledViewPool != null) {
            superRecyclerView.getRecyclerView().setRecycledViewPool(recycledViewPool);
        }
        // Any touch on the list collapses the keyboard and panels. It returns false so the list
        // still receives the touch for scrolling.
        superRecyclerView.setOnTouchListener((v, event) -> {
            ekBar.reset();
            return false;
        });
        // Pull-to-refresh loads pageSize messages older than the oldest loaded one and prepends
        // them. It scrolls to list.size() - 1, the newest of the added batch, so the view stays
        // near where the old top was. Example: 20 loaded gives position 19.
        superRecyclerView.setRefreshListener(() -> {
            List<EMMessage> messages = conversation.getAllMessages();
            String msgId = messages != null && messages.size() > 0 ? messages.get(0).getMsgId() : null;
            List<EMMessage> list = conversation.loadMoreMsgFromDB(msgId, pageSize);
            if (list != null) {
                adapter.addList(0, list);
                superRecyclerView.getRecyclerView().scrollToPosition(list.size() - 1);
            }
        });
        superRecyclerView.setAdapter(adapter);
        // The first list fill is posted with a delay, so it runs after layout.
        notifyAdapter();
        initEmoticonsKeyBoardBar();
        // The callback merges the fetched profiles into the adapter's map and redraws. It saves
        // the peer's profile to the "recent_contacts" preference, then picks the toolbar title.
        viewModel.getLogoList(ids, logoEntities -> {
            if (logoEntities != null) {
                adapter.getEntityMap().putAll(logoEntities);
                adapter.notifyDataSetChanged();
            }
            LogoEntity entity = adapter.getEntityMap().get(Utils.getLong(toChatUsername));
            if (entity != null)
                SharedPreferencesUtils.putStringSet(getActivity(), "recent_contacts", entity);
            Toolbar toolbar = (Toolbar) mToolbar;
            // For the five service-style accounts, only three get a fixed title here; ease_service
            // and ease_service_sommelier keep the toolbar's existing title. This check is
            // case-sensitive, while the fallback below compares ease_service case-insensitively,
            // so a name that differs only in case gets text_custom.
            if (toChatUsername.equals(getString(R.string.ease_service)) || toChatUsername.equals(getString(R.string.system_service))
                    || toChatUsername.equals(getString(R.string.message_center_exciting_activity)) || toChatUsername.equals(getString
                    (R.string.message_center_goods_promotion)) || toChatUsername.equals(getString(R.string.ease_service_sommelier))) {
                if (toChatUsername.equals(getString(R.string.system_service))) {
                    toolbar.setRealTitle(getBaseActivity(), "系统消息");
                } else if (toChatUsername.equals(getString(R.string.message_center_exciting_activity))) {
                    toolbar.setRealTitle(getBaseActivity(), "精彩活动");
                } else if (toChatUsername.equals(getString(R.string.message_center_goods_promotion))) {
                    toolbar.setRealTitle(getBaseActivity(), "商品推广");
                }
            } else {
                toolbar.setRealTitle(getBaseActivity(), entity != null && !TextUtils.isEmpty(entity.username) ? entity.username
                        : getString(R.string.ease_service).equalsIgnoreCase(toChatUsername) ? getString(R.string.text_custom) : "联系人");
            }
        });
        // Registered per view and removed in onDestroyView, so the listener lives exactly as long
        // as the view.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, because sendMessage posts its refresh on superRecyclerView.
        sendExtraMessage();
        if (toChatUsername.equals(getString(R.string.ease_service)) || toChatUsername.equals(getString(R.string.ease_service_sommelier))) {
            // Welcome text applies only to the two service accounts.
            sendWelcome();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearMessage();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void sendWelcome() {
        // getAllMsgCount counts the whole stored conversation, so the welcome appears only when
        // the conversation has no messages at all.
        if (conversation.getAllMsgCount() == 0) {
            // Built as a received message from the peer to userId, with a random UUID as its id.
            // It is imported locally with importMessages rather than sent, so nothing reaches the
            // server.
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.addBody(new EMTextMessageBody("你好, 请问需要什么帮助吗?"));
            message.setFrom(toChatUsername);
            message.setTo(String.valueOf(userId));
            message.setMsgId(UUID.randomUUID().toString());
            List<EMMessage> messages = new ArrayList<EMMessage>();
            messages.add(message);
            EMClient.getInstance().chatManager().importMessages(messages);
            //发一条欢迎
        }
    }

    /**
     * The intent extra "send_message_type" selects the payload in "send_message": "order" sends an
     * OrderBean card and "text" sends non-empty text. Any other value, or no value, sends nothing.
     */
    protected void sendExtraMessage() {
        String type = getActivity().getIntent().getStringExtra("send_message_type");
        if (type != null) {
            if (type.equals("order")) {
                OrderBean order = getActivity().getIntent().getParcelableExtra("send_message");
                if (order != null) sendOrderMessage(order);
            } else if (type.equals("text")) {
                String text = getActivity().getIntent().getStringExtra("send_message");
                if (!TextUtils.isEmpty(text)) sendTextMessage(text);
            }
        }
    }

    /**
     * The cast is unchecked, so the caller's target type must match the layout. A missing id fails
     * at once with the id in hex.
     */
    protected <T extends View> T getView(View parent, int id) {
        View view = parent.findViewById(id);
        if (view != null) return (T) view;
        throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
    }

    /**
     * The emoticon click listener field is initialised at construction, so it is ready here.
     */
    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        //创建默认的表情布局
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(getActivity(), emoticonClickListener));
        //监听该输入面板的功能按钮和表情按钮点击事件
        ekBar.addOnFuncKeyBoardListener(this);
        //给该输入面板添加功能按钮图标
        if (getBaseActivity().getPackageName().contains("com.caltanix.sommelier") && !toChatUsername.equals(getString(R.string.ease_service))) {
            simpleAppsGridView = new ViewPagerAppsGridView(getActivity(), null, isProfessional);
            ekBar.addFuncView(simpleAppsGridView);
        } else {
            simpleAppsGridView = new SimpleAppsGridView(getActivity());
            ekBar.addFuncView(simpleAppsGridView);
        }
        // Links the grid back to this fragment; the camera branch of onActivityResult later reads
        // the grid's URI.
        simpleAppsGridView.setFragment(this);
        ekBar.getEtChat().setOnSizeChangedListener(new ChatInputSizeChangedListener(this));
        ekBar.getBtnSend().setOnClickListener(new ChatSendClickListener(this));
        // The three broadcast-style accounts get no keyboard, which makes them read-only.
        if (toChatUsername.equals(getString(R.string.system_service)) || toChatUsername.equals(getString(R.string.message_center_exciting_activity)) ||
                toChatUsername.equals(getString(R.string.message_center_goods_promotion))) {
            //系统消息、精彩活动、商品推广没有键盘
            ekBar.keyboard.setVisibility(View.GONE);
        } else {
            ekBar.keyboard.setVisibility(View.VISIBLE);
        }
    }

    void onEtChatSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the newest message visible as the input box grows or shrinks.
        scrollToBottom();
    }

    void onKeyBoardBarButtonClick(View v) {
        // Sends whatever the box holds, then clears it. Empty text is not filtered here.
        sendTextMessage(ekBar.getEtChat().getText().toString());
        ekBar.getEtChat().setText("");
    }

    private void scrollToBottom() {
        // Falls back to position 0 on an empty list, so it never scrolls to -1.
        superRecyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() > 0 ? adapter.getItemCount() - 1 : 0);
    }

    @Override
    public void OnFuncPop(int height) {
        // Opening a function panel shrinks the list area, so the view is scrolled back to the
        // newest message.
        scrollToBottom();
    }

    /**
     * 表情点击监听
     */
    EmoticonClickListener emoticonClickListener = new ChatEmoticonClickListener(this);

    @Override
    public void OnFuncClose() {
    }

    protected void sendMessage(EMMessage message) {
        // A null message is ignored.
        if (message == null) {
            return;
        }
        onSetMessageAttributes(message);
        // Single chat keeps the SDK's default chat type, so only group and chat-room types are
        // set.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // The list is refreshed 200 ms later rather than immediately.
        notifyAdapter();
    }

    protected void sendTextMessage(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        sendMessage(message);
    }

    protected void sendImageMessage(String path) {
        // The second flag passed to createImageSendMessage is true only when the file-header
        // string read by FileType is contained in the fixed literal.
        EMMessage message = EMMessage.createImageSendMessage(path, "47494638".contains(FileType.getFileHeader
                (path)), toChatUsername);
        sendMessage(message);
    }

    public void resendMessage(EMMessage message) {
        // Resetting the status to CREATE lets the SDK send the message again. The attribute hook
        // and the list refresh are both skipped.
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    protected void notifyNewMessage() {
        // Rebinds the whole list from the conversation after 200 ms and scrolls to the end.
        superRecyclerView.postDelayed(() -> {
            if (conversation != null && conversation.getAllMessages() != null) {
                adapter.setList(conversation.getAllMessages());
            }
            superRecyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() > 0 ? adapter.getItemCount() - 1 : 0);
        }, 200);
    }

    private void notifyAdapter() {
        // Posts ChatMessagesRefresh with the same 200 ms delay as notifyNewMessage.
        superRecyclerView.postDelayed(new ChatMessagesRefresh(this), 200);
    }

    /**
     * Rebinds the list, scrolls to the newest message, and posts EMRefreshEvent so other screens
     * can update.
     */
    void notifyAdapterInternal() {
        List<EMMessage> list = conversation.getAllMessages();
        if (conversation != null && list != null) {
            adapter.setList(list);
        }
        superRecyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() > 0 ? adapter.getItemCount() - 1 : 0);
        EventBus.getDefault().post(new EMRefreshEvent());
    }

    protected void sendLocationMessage(LocationEntity location) {
        // A location is sent as an image message of location.imageSrc. Latitude and longitude are
        // added as strings through concatenation, and the address under "geoLocation".
        EMMessage message = EMMessage.createImageSendMessage(location.imageSrc, false, toChatUsername);
        message.setAttribute("latitude", location.lat + "");
        message.setAttribute("longitude", location.lon + "");
        message.setAttribute("geoLocation", location.address);
        sendMessage(message);
    }

    /**
     * Product, sommelier and party cards differ only in their placeholder text; sendTrackMessage
     * attaches the bean itself.
     */
    public void sendProductMessage(TrackBean bean) {
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.msg_product), toChatUsername);
        sendTrackMessage(message, bean);
    }

    public void sendSommelierMessage(TrackBean bean) {
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.msg_sommelier), toChatUsername);
        sendTrackMessage(message, bean);
    }

    public void sendPartMessage(TrackBean bean) {
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.msg_party), toChatUsername);
        sendTrackMessage(message, bean);
    }


    public void sendOrderMessage(OrderBean order) {
        EMMessage message;
        // order_type selects the placeholder text. A null or unknown type falls through to
        // msg_order, because the literal-first equals never throws.
        if ("shopStore".equals(order.order_type)) {
            message = EMMessage.createTxtSendMessage(getString(R.string.msg_order_shop), toChatUsername);
        } else if ("wine".equals(order.order_type)) {
            message = EMMessage.createTxtSendMessage(getString(R.string.msg_order_wine), toChatUsername);
        } else if ("sommelier".equals(order.order_type)) {
            message = EMMessage.createTxtSendMessage(getString(R.string.msg_order_sommelier), toChatUsername);
        } else {
            message = EMMessage.createTxtSendMessage(getString(R.string.msg_order), toChatUsername);
        }
        // The order is wrapped in MessageType, serialised with Gson, and reparsed into a
        // JSONObject stored as the "msgtype" attribute. If parsing fails, the catch drops the
        // message unsent.
        MessageType type = new MessageType();
        type.order = order;
        try {
            message.setAttribute("msgtype", new JSONObject(GsonUtil.toJson(type)));
            sendMessage(message);
        } catch (JSONException e) {
        }
    }

    /**
     * Same scheme as sendOrderMessage, but the MessageType carries the track instead of an order.
     */
    public void sendTrackMessage(EMMessage message, TrackBean track) {
        MessageType type = new MessageType();
        type.track = track;
        try {
            message.setAttribute("msgtype", new JSONObject(GsonUtil.toJson(type)));
            sendMessage(message);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapses the keyboard and panels whenever the fragment pauses.
        ekBar.reset();
    }

}
