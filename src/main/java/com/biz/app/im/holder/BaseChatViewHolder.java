/*
 * Base RecyclerView holder for chat rows. The constructor looks up the shared row views by id, and
 * any of them may be null for a given layout. It also makes the status icon post the message as a
 * ResendMessageEvent. handleMessage stores the message, tags the status icon with it, then fills
 * in the avatar and the delivered/read labels. Subclasses call handleTextMessage for send state
 * and read acks, and implement onUpdateView. Send and receive status callbacks are built once per
 * holder, attached to each bound message, and refresh the row on the UI thread through updateView.
 */
package com.biz.app.im.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.im.ChatAdapter;
import com.biz.app.im.entity.EMAgent;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.event.ResendMessageEvent;
import com.biz.app.util.ImDateUtils;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.UrlUtils;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.biz.http.util.GsonUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.Map;

public abstract class BaseChatViewHolder extends BaseViewHolder{

    /**
     * Activity class name suffix that the avatar click appends to a fixed package name and loads
     * with Class.forName.
     */
    public static final String SOMMELIER_DETILS = ".ui.sommelier.SommelierDetailActivity";
    protected Activity activity;
    /**
     * Row view type taken from ChatAdapter constants; -1 means unset, and setAvatar treats -1 like
     * the receive types when deciding whether the avatar is clickable.
     */
    public int mType = -1;
    public TextView timestamp;
    public CustomDraweeView avatar;
    public View bubbleView;
    public ProgressBar progressBar;
    public ImageView statusView;
    /**
     * Message most recently bound by handleMessage; the resend click falls back to it when the
     * status icon carries no tag.
     */
    public EMMessage message;
    public TextView ackedView;
    public TextView deliveredView;
    public TextView percentageView;
    protected BaseRecyclerViewAdapter adapter;
    public TextView nameText;
    protected EMCallBack messageReceiveCallback;
    protected EMCallBack messageSendCallback;
    /**
     * Sender logos keyed by numeric user id, parsed from message.getFrom() with Utils.getLong;
     * until setEntityMap is called it is null, and ordinary senders then keep an empty icon url.
     */
    Map<Long,LogoEntity> entityMap;

    public BaseChatViewHolder(View itemView) {
        super(itemView);
        // The cast requires the row to be inflated with an Activity context; getString and
        // runOnUiThread below depend on it.
        activity = (Activity)itemView.getContext();
        timestamp = getView(R.id.timestamp);
        avatar = getView(R.id.avatar);
        // Lookups can return null when a layout lacks that id, which is why most later uses are
        // null-checked.
        if (avatar!=null) avatar.setRoundAsCircle(true);
        bubbleView = getView(R.id.bubble);
        progressBar = getView(R.id.progress_bar);
        statusView = getView(R.id.msg_status);
        ackedView = getView(R.id.tv_ack);
        deliveredView = getView(R.id.tv_delivered);
        nameText = getView(R.id.tv_userid);
        percentageView = getView(R.id.percentage);
        // 重发消息
        if (statusView != null)
            statusView.setOnClickListener(v -> {
                // The tag set in handleMessage takes priority, so the click resends the message
                // this row last displayed.
                EMMessage message = v.getTag() != null ? (EMMessage) v.getTag() : BaseChatViewHolder.this.message;
                if (message == null) return;
                // setTimestamp stores the adapter position in the timestamp tag; this listener
                // uses it to know which row to refresh, so setAdapter must have been called when
                // the tag is present.
                Object positionTag = timestamp != null ? timestamp.getTag() : null;
                // 重新发送消息
                if (positionTag != null) adapter.notifyItemChanged((int) positionTag);
                // The actual resend is done by whichever subscriber handles ResendMessageEvent on
                // the default EventBus.
                EventBus.getDefault().post(new ResendMessageEvent(message));
            });
    }

    public Map<Long, LogoEntity> getEntityMap() {
        return entityMap;
    }

    /**
     * Subclasses may override this and call handleTextMessage instead, in which case avatar and
     * label setup here is skipped.
     */
    public void handleMessage(EMMessage message){
        this.message = message;
        if (statusView != null)
            statusView.setTag(message);
        setAvatar(message);
        setActText(message);
    }

    /**
     * For outgoing messages, attaches the send callback so later status changes refresh the row.
     * It then maps status to visibility: CREATE and FAIL show the retry icon, and only INPROGRESS
     * shows the spinner. Incoming one-to-one messages get a read ack unless already acked; group
     * messages never do. Send layouts must contain progressBar and statusView.
     */
    protected void handleTextMessage(EMMessage message) {
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback(message);
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    // A failed read ack is only logged; binding continues.
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected abstract void onUpdateView();

    /**
     * The delivered label shows while delivered, but an acked message hides it and shows the read
     * label instead. For example, delivered plus acked gives delivered INVISIBLE and read VISIBLE;
     * INVISIBLE keeps the label's layout space.
     */
    public void setActText(EMMessage message){
        if (deliveredView != null) {
            if (message.isDelivered()) {
                deliveredView.setVisibility(View.VISIBLE);
            } else {
                deliveredView.setVisibility(View.INVISIBLE);
            }
        }
        if (ackedView != null) {
            if (message.isAcked()) {
                if (deliveredView != null) {
                    deliveredView.setVisibility(View.INVISIBLE);
                }
                ackedView.setVisibility(View.VISIBLE);
            } else {
                ackedView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Chooses an icon url and placeholder by sender. Ordinary users are looked up in entityMap,
     * and their name label is hidden. The two service accounts, whose ids come from string
     * resources, read the agent from the JSON attribute "weichat" and show its nickname. iconUrl
     * stays empty when nothing matches, so only the placeholder appears.
     */
    public void setAvatar(EMMessage message) {
        String iconUrl = "";
        String service = activity.getString(R.string.ease_service);
        String activityService = activity.getString(R.string.ease_service_sommelier);

        if (!message.getFrom().equals(service) && !message.getFrom().equals(activityService)) {
            if(entityMap!=null && entityMap.containsKey(Utils.getLong(message.getFrom()))) {
                iconUrl = entityMap.get(Utils.getLong(message.getFrom())).iconpath;
                if(nameText!=null){
                    nameText.setVisibility(View.GONE);
                }
            }
        } else {
            String agentobject = message.getStringAttribute("weichat", "");
            EMAgent agent;
            if(!"".equals(agentobject) && (agent = GsonUtil.fromJson(agentobject, EMAgent.class)) != null){
                EMAgent.AgentBean agentBean = agent.agent;
                if(agentBean != null && agentBean.avatar != null && !agentBean.avatar.startsWith("http:")){
                    iconUrl = "http:" + agentBean.avatar;
                }
                else if (agentBean != null) {
                    iconUrl = agentBean.avatar;
                }
                if (agentBean != null) {
                    nameText.setText(agentBean.userNickname);
                    nameText.setVisibility(View.VISIBLE);
                }
            }
        }
        if (avatar != null) {
            // Service matching here ignores case, unlike the equals checks above.
            if (message.getFrom().equalsIgnoreCase(service)) {//客服
                LoadImageUtil.Builder()
                        .load(iconUrl)
                        .defaultBack()
                        .http()
                        .build()
                        .imageOptions(R.drawable.ic_service, R.drawable.ic_service)
                        .displayImage(avatar);
            } else if (message.getFrom().equalsIgnoreCase(activityService)) {//侍酒师客服
                LoadImageUtil.Builder()
                        .load(iconUrl)
                        .defaultBack()
                        .http()
                        .build()
                        .imageOptions(R.mipmap.ic_sommelier_server, R.mipmap.ic_sommelier_server)
                        .displayImage(avatar);
            } else {
                LoadImageUtil.Builder()
                        .load(iconUrl)
                        .defaultBack()
                        .http()
                        .build()
                        .imageOptions(R.drawable.ic_default_head, R.drawable.ic_default_head)
                        .displayImage(avatar);
                // Only when the app's package name equals the fixed one used for the class lookup,
                // and only for receive-type rows or an unset type, does tapping the avatar open
                // the detail screen.
                if(avatar.getContext().getPackageName().equals("com.caltanix.app")
                        &&(mType == ChatAdapter.TYPE_RECEIVE_TEXT ||
                        mType == ChatAdapter.TYPE_RECEIVE_IMAGE ||
                        mType == ChatAdapter.TYPE_RECEIVE_PRODUCT ||
                        mType == ChatAdapter.TYPE_RECEIVE_LOCATION ||
                        mType == ChatAdapter.TYPE_RECEIVE_ORDER ||
                        mType == -1)) {
                    avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                    // A missing entry, a bad url, an absent "type" or "id"
                                    // parameter, or an unknown class all throw here and are only
                                    // logged, so the tap does nothing.
                                    String url = entityMap.get(Utils.getLong(message.getFrom())).url;
                                    Intent i = new Intent();
                                    Map<String, String> params = UrlUtils.URLRequest(url);
                                    // "type" 0 or 1 picks the "from" extra; other values start the
                                    // screen without it, still passing the parsed id as
                                    // "sommelierId".
                                    if (params.get("type").equals("0")) {
                                        i.putExtra("from", "SommelierDetail");
                                    } else if (params.get("type").equals("1")) {
                                        i.putExtra("from", "BanquetDetail");
                                    }

                                    i.putExtra("sommelierId", Long.parseLong(params.get("id")));
                                    i.setClass(avatar.getContext(), Class.forName("com.caltanix.app"+SOMMELIER_DETILS));
                                    avatar.getContext().startActivity(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                    });

                }
            }
        }

    }

    public void setEntityMap(Map<Long, LogoEntity> entityMap) {
        this.entityMap = entityMap;
    }

    /**
     * The callback is built only on the first call and reused afterwards; each call registers it
     * on the given message.
     */
    protected void setMessageReceiveCallback(EMMessage message) {

        if(messageReceiveCallback == null) {

            messageReceiveCallback = new EMCallBack() {

                @Override
                public void onSuccess() {
                    updateView(message);
                }

                @Override
                public void onError(int i, String s) {
                    updateView(message);
                }

                @Override
                public void onProgress(final int progress, String status) {
                    // Progress is posted to the UI thread before the label is touched; for
                    // example, progress 42 shows "42%".
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if(percentageView != null)
                                percentageView.setText(progress + "%");
                        }
                    });

                }
            };
        }
        message.setMessageStatusCallback(messageReceiveCallback);
    }

    /**
     * Same reuse pattern as the receive callback, applied by handleTextMessage to outgoing
     * messages.
     */
    protected void setMessageSendCallback(EMMessage message) {
        if (messageSendCallback == null) {
            messageSendCallback = new EMCallBack() {

                @Override
                public void onSuccess() {
                    updateView(message);
                }

                @Override
                public void onError(int i, String s) {
                    updateView(message);
                }

                @Override
                public void onProgress(final int progress, String status) {
                    activity.runOnUiThread(() -> {
                        if (percentageView != null)
                            percentageView.setText(progress + "%");
                    });
                }
            };
        }
        message.setMessageStatusCallback(messageSendCallback);
    }

    public void setProgressBar(){

    }

    /**
     * Position 0 always shows its time. Later rows hide it when ImDateUtils.isCloseEnough judges
     * them near the previous message, and show it when there is no previous message. The position
     * tag is stored even when the timestamp is hidden, because the resend click reads it.
     */
    public void setTimestamp(EMMessage message, EMMessage previousMessage, final int position) {
        if(timestamp != null){
            // show time stamp unless the message is close enough to the previous one
            timestamp.setTag(position);
            if(position == 0){
                timestamp.setText(ImDateUtils.getTimestampString(new Date(message.getMsgTime())));
                timestamp.setVisibility(View.VISIBLE);
            }else{
                if (previousMessage != null && ImDateUtils.isCloseEnough(message.getMsgTime(), previousMessage.getMsgTime())) {
                    timestamp.setVisibility(View.GONE);
                } else {
                    timestamp.setText(ImDateUtils.getTimestampString(new Date(message.getMsgTime())));
                    timestamp.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Status callbacks call this, so the work is posted to the activity's UI thread before the
     * subclass refresh in onUpdateView runs.
     */
    protected void updateView(final EMMessage message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(message.status() == EMMessage.Status.FAIL){
                    if(message.getError() == 501){
                    }else if(message.getError() == 602){
                    }
                }

                onUpdateView();
            }
        });
    }
}
