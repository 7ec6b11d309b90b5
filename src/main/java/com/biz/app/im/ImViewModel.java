/*
 * Builds a message-center conversation list from the chat SDK's local conversations.
 * loadConversationList sorts each non-empty conversation into one of four named special channels
 * (service, system, activity, promotion) or into the ordinary ones, which are ordered newest
 * first. refresh runs that load on a new thread and stores the result in this view model's fields.
 * It then fetches logos from the cache and the server. On the main thread, it pushes logos,
 * special conversations and the list into the adapter before calling the caller's action.
 */
package com.biz.app.im;

import android.util.Pair;

import com.biz.app.R;
import com.biz.app.base.BaseViewModel;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.model.LogoModel;
import com.biz.app.im.model.MessageMultipleData;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ImViewModel extends BaseViewModel {

    /**
     * Special conversations found by the last refresh. Each is reset to null when no non-empty
     * conversation matches its name.
     */
    public EMConversation mActivityEMConversation;
    public EMConversation mPromotionEMConversation;
    public EMConversation mServiceEMConversation;
    EMConversation mSystemEMConversation;
    /**
     * Ordinary conversations in newest-first order, plus the numeric ids of every non-empty
     * conversation, special ones included. Each refresh replaces both lists rather than clearing
     * them.
     */
    List<EMConversation> conversationList = new ArrayList<>();
    List<Long> userList = new ArrayList<>();

    public ImViewModel(Object scope) {
        super(scope);
    }

    /**
     * Sorts pairs of last-message time and conversation in descending time order; for example,
     * times 100, 300, 200 become 300, 200, 100. Equal times compare as 0, and Collections.sort is
     * stable, so such pairs keep their order.
     */
    final void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                return con1.first.longValue() == con2.first.longValue() ? 0 : con2.first > con1.first ? 1 : -1;
            }
        });
    }

    /**
     * Maps a conversation name to a user id. The service name (any case) gives
     * ChatViewFragment.SERVICE_ID, and a numeric string like " 42 " gives 42. Anything
     * unparseable, including a null name, is caught and gives 0.
     */
    public Long getLong(String str) {
        Long aLong;
        try {
            if (str.equalsIgnoreCase(getString(R.string.ease_service))) {
                aLong = ChatViewFragment.SERVICE_ID;
            } else {
                aLong = Long.valueOf(Long.parseLong(str.trim()));
            }
        } catch (Exception e) {
            aLong = 0L;
        }
        return aLong;
    }

    /**
     * Emits a single MessageMultipleData per subscription and does not signal onCompleted.
     */
    protected Observable<MessageMultipleData> loadConversationList() {
        return Observable.create(new Observable.OnSubscribe<MessageMultipleData>() {
            @Override
            public void call(Subscriber<? super MessageMultipleData> subscriber) {
                List<EMConversation> conversationList = new ArrayList();
                List<Long> userList = new ArrayList();
                MessageMultipleData data = new MessageMultipleData();
                data.list = conversationList;
                data.userList = userList;
                Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                List<Pair<Long, EMConversation>> sortList = new ArrayList();
                // The loop holds the conversation map's monitor, which guards against concurrent
                // changes by other code that synchronizes on the same map.
                synchronized (conversations) {
                    for (EMConversation conversation : conversations.values()) {
                        // Conversations with no loaded messages are skipped entirely, so
                        // getLastMessage is only read for non-empty ones.
                        if (conversation.getAllMessages().size() != 0) {
                            EMMessage emMessage = conversation.getLastMessage();
                            // Every non-empty conversation adds an id here before the name checks,
                            // special channels included. These ids drive the server logo request.
                            userList.add(getLong(conversation.getUserName()));
                            if (conversation.getUserName().equalsIgnoreCase(getString(R.string.ease_service))) {
                                data.mServiceEMConversation = conversation;
                            } else if (conversation.getUserName().equalsIgnoreCase(getString(R.string.system_service))) {
                                data.mSystemEMConversation = conversation;
                            } else if (conversation.getUserName().equalsIgnoreCase(getString(R.string.message_center_exciting_activity))) {
                                data.mActivityEMConversation = conversation;
                            } else if (conversation.getUserName().equalsIgnoreCase(getString(R.string.message_center_goods_promotion))) {
                                data.mPromotionEMConversation = conversation;
                            } else {
                                // Only ordinary conversations reach the sort, each keyed by the
                                // time of its last message.
                                sortList.add(new Pair(Long.valueOf(emMessage.getMsgTime()), conversation));
                            }
                        }
                    }
                }
                // A sort failure is only printed, and the list is still emitted in the map's
                // iteration order.
                try {
                    sortConversationByLastChatTime(sortList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (Pair<Long, EMConversation> sortItem : sortList) {
                    conversationList.add(sortItem.second);
                }
                subscriber.onNext(data);
            }
        });
    }

    /**
     * The caller's action runs after success and after error alike; an error leaves the adapter
     * unchanged.
     */
    public void refresh(MessageListAdapter adapter, Action0 action) {
        // These fields are assigned inside flatMap, on the background thread, before any logo is
        // requested.
        subscription.add(loadConversationList().flatMap((Object object) -> {
            MessageMultipleData data = (MessageMultipleData) object;
            conversationList = data.list;
            userList = data.userList;
            mServiceEMConversation = data.mServiceEMConversation;
            mSystemEMConversation = data.mSystemEMConversation;
            mActivityEMConversation = data.mActivityEMConversation;
            mPromotionEMConversation = data.mPromotionEMConversation;
            // concat subscribes to the cached logo source and then to the server source. The
            // subscriber below runs once for each map emitted, updating the adapter and calling
            // action each time.
            return Observable.concat(LogoModel.getCacheLogo(), LogoModel.getLogoFromServer(userList));
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Object object) -> {
            Map<Long, LogoEntity> logoMap = (Map<Long, LogoEntity>) object;
            adapter.setLogoEntityMap(logoMap);
            adapter.setServiceEMConversation(mServiceEMConversation);
            adapter.setSystemEMConversation(mSystemEMConversation);
            adapter.setActivityEMConversation(mActivityEMConversation);
            adapter.setPromotionEMConversation(mPromotionEMConversation);
            adapter.setList(conversationList);
            action.call();
        }, (Throwable throwable) -> {
            System.out.println(throwable.getMessage());
            action.call();
        }));
    }
}
