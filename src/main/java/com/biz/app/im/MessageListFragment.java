/*
 * Shows the chat conversation list and keeps it current: the chat SDK's conversation and message
 * callbacks and an EMRefreshEvent on the EventBus each call refresh(). refresh() hands the adapter
 * to ImViewModel, and its completion callback attaches the adapter to the recycler view the first
 * time and notifies it after that. SDK listeners are added in onActivityCreated and removed in
 * onDestroy, while EventBus registration runs from onAttach to onDetach. loadConversationList sets
 * the customer-service and system conversations aside and orders the rest newest first by last
 * message time. A "userId" extra on the launching intent is passed to startSingleChat.
 */
package com.biz.app.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.app.R;
import com.biz.app.base.BaseFragment;
import com.biz.app.im.entity.EMAgent;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.event.EMMsgCountEvent;
import com.biz.app.im.event.EMRefreshEvent;
import com.biz.app.model.UserModel;
import com.biz.app.widget.SuperRecyclerView;
import com.biz.http.util.GsonUtil;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MessageListFragment extends BaseFragment {

    MessageListAdapter adapter;
    SuperRecyclerView superRecyclerView;
    protected List<EMConversation> conversationList;
    LogosViewModel mLogoViewModel;
    ImViewModel mImViewModel;
    /**
     * Set by loadConversationList when a conversation's user name matches the ease_service string,
     * ignoring case; this conversation is kept out of the sorted list.
     */
    EMConversation mServiceEMConversation;
    /**
     * Set the same way for the system_service name, and also kept out of the sorted list.
     */
    EMConversation mSystemEMConversation;
    /**
     * Replaced with a new LogoEntity for each received service message tried, newest first. It is
     * filled and the scan stops at the first one whose weichat attribute parses. If none parses,
     * it holds an empty entity.
     */
    LogoEntity serviceEntity;
    /**
     * Any conversation change reloads the list.
     */
    protected EMConversationListener conversationListener = new EMConversationListener() {

        @Override
        public void onCoversationUpdate() {
            refresh();
        }

    };

    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
        }
    };
    /**
     * Incoming chat messages reload the list and post an EMMsgCountEvent on the default EventBus.
     * Command messages, read and delivery acks, and message changes are ignored.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refresh();
            EventBus.getDefault().post(new EMMsgCountEvent());
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    public static MessageListFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageListFragment messageListFragment = new MessageListFragment();
        messageListFragment.setArguments(bundle);
        return messageListFragment;
    }

    /**
     * Sorts in place, newest first: when con2's time is larger it returns 1, so con2 goes ahead.
     * For example, times 100 and 300 end up ordered 300, 100. Equal times return 0, and
     * Collections.sort is stable, so those keep their map iteration order.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Compares the primitive values, because == on two boxed Long objects would
                // compare references.
                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * Turns a conversation user name into a numeric id. The service name, ignoring case, gives
     * ChatViewFragment.SERVICE_ID; any other name is trimmed and parsed, so " 42 " gives 42. A
     * non-numeric name such as "abc", or a null name, ends in the catch and gives 0.
     */
    public Long getLong(String username) {
        Long id = 0L;
        try {
            if (username.equalsIgnoreCase(getString(R.string.ease_service))) {
                id = ChatViewFragment.SERVICE_ID;
            } else {
                id = Long.parseLong(username.trim());
            }

        } catch (Exception e) {
            id = 0L;
        }
        return id;
    }

    /**
     * Seeded with the current user's id in onActivityCreated. Each load appends one id per
     * non-empty conversation without clearing, so the list must exist before the first load.
     */
    List<Long> userList;

    protected List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped, which also keeps lastMessage from being used
                // when there are no messages.
                if (conversation.getAllMessages().size() != 0) {
                    EMMessage lastMessage = conversation.getLastMessage();
                    userList.add(getLong(conversation.getUserName()));
                    if (conversation.getUserName().equalsIgnoreCase(getString(R.string.ease_service))) {
                        mServiceEMConversation = conversation;
                        // Walks from the newest message back, looking for a received message that
                        // carries agent details.
                        for (int i = conversation.getAllMessages().size() - 1; i >= 0; i--) {
                            EMMessage message = conversation.getAllMessages().get(i);
                            if (message.direct() == EMMessage.Direct.RECEIVE) {
                                serviceEntity = new LogoEntity();
                                // A missing attribute defaults to an empty string. A null result
                                // leaves the scan going on to older received messages.
                                EMAgent agent = GsonUtil.fromJson(message.getStringAttribute("weichat", ""), EMAgent.class);
                                if (agent != null) {
                                    serviceEntity.iconpath = agent.agent.avatar;
                                    if (serviceEntity.iconpath != null && !serviceEntity.iconpath.startsWith("http:")) {
                                        serviceEntity.iconpath = "http:" + serviceEntity.iconpath;
                                    }
                                    serviceEntity.username = agent.agent.userNickname;
                                    break;
                                }
                            }
                        }
                    } else if (conversation.getUserName().equalsIgnoreCase(getString(R.string.system_service))) {
                        mSystemEMConversation = conversation;
                    } else {
                        // Only ordinary conversations are sorted, keyed by the time of their last
                        // message.
                        sortList.add(new Pair<Long, EMConversation>(lastMessage.getMsgTime(), conversation));
                    }
                }

            }
        }
        // If the sort throws, the error is printed and the list is returned in map iteration
        // order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }
    boolean isProfessional;
    /**
     * userList, both view models and the adapter are built before the listeners are added and
     * refresh() runs, because every callback path ends in refresh(), which uses mImViewModel and
     * the adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userList = new ArrayList<Long>();
        userList.add(UserModel.getInstance().getUserId());
        mLogoViewModel = new LogosViewModel(getActivity());
        mImViewModel = new ImViewModel(getActivity());
        conversationList = new ArrayList<EMConversation>();
        adapter = new MessageListAdapter(getActivity());
        adapter.setFragment(this);
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().addConversationListener(conversationListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
        String userId = getActivity().getIntent().getStringExtra("userId");
        isProfessional = getActivity().getIntent().getBooleanExtra("is_professional",false);
        if (!TextUtils.isEmpty(userId)) {
            startSingleChat(userId);
        }
    }
    /**
     * Pairs with the unregister in onDetach, so EMRefreshEvent is delivered only while the
     * fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_message_list_layout, container, false);
        superRecyclerView = (SuperRecyclerView) contentView.findViewById(R.id.list);
        superRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_eeeeee)
                .size(2)
                .showLastDivider()
                .build());
        superRecyclerView.setEmptyTitleText(R.string.text_no_message);
        superRecyclerView.setEmptyImageView(R.drawable.vector_drawable_no_data);

        return contentView;
    }

    /**
     * Removes the three SDK listeners added in onActivityCreated, so SDK callbacks stop calling
     * refresh() after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeConversationListener(conversationListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so the adapter is updated on
     * the UI thread.
     */
    public void onEventMainThread(EMRefreshEvent event) {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posts a count event each time the fragment stops.
        EventBus.getDefault().post(new EMMsgCountEvent());
    }


    /**
     * The first completion attaches the adapter, because superRecyclerView has none yet. Later
     * completions only notify it. superRecyclerView is assigned in onCreateView, which runs before
     * onActivityCreated.
     */
    protected void refresh() {
        mImViewModel.refresh(adapter,  () -> {
            if (adapter != null) {
                if (superRecyclerView.getAdapter() == null) {
                    superRecyclerView.setAdapter(adapter);
                }else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hides the root view when the menu is made invisible and shows it again when visible. Before
     * the view exists, only the superclass call takes effect.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }


}
