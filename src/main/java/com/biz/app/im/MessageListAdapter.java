/*
 * Builds the conversation list for a RecyclerView from the EMConversation items held by the base
 * adapter plus four optional special conversations: system, customer service, activity and
 * promotion. When at least one special conversation is set, one extra row of type TYPE_SYSTEM sits
 * at position 0 and every contact row shifts down by one; that single row shows one entry per
 * non-null special conversation. Both row kinds use bindLastMessage for the digest, time and
 * unread badge. Every click is routed to MessageListFragment.startSingleChat with the
 * conversation's user name, so setFragment must be called before rows are bound or clicked.
 */
package com.biz.app.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.more.AttributeKey;
import com.biz.app.im.more.SimpleCommonUtils;
import com.biz.app.util.ImDateUtils;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.CustomDraweeView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 会话列表: 顶部为系统消息、客服、精彩活动、商品推广(有消息时显示), 其后是联系人会话(最近的在前)
 */
public class MessageListAdapter extends BaseRecyclerViewAdapter<EMConversation> {
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_CONVERSATION = 1;

    private MessageListFragment fragment;
    /**
     * setLogoEntityMap merges into this map rather than replacing it, so entries from earlier
     * calls stay for the adapter's lifetime.
     */
    private Map<Long, LogoEntity> logoEntityMap = new HashMap<>();
    private EMConversation serviceEMConversation;
    private EMConversation systemEMConversation;
    private EMConversation activityEMConversation;
    private EMConversation promotionEMConversation;

    public MessageListAdapter(Context context) {
        super(context);
    }

    public void setFragment(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    public void setLogoEntityMap(Map<Long, LogoEntity> logoEntityMap) {
        if (logoEntityMap != null) {
            this.logoEntityMap.putAll(logoEntityMap);
        }
    }

    public void setServiceEMConversation(EMConversation serviceEMConversation) {
        this.serviceEMConversation = serviceEMConversation;
    }

    public void setSystemEMConversation(EMConversation systemEMConversation) {
        this.systemEMConversation = systemEMConversation;
    }

    public void setActivityEMConversation(EMConversation activityEMConversation) {
        this.activityEMConversation = activityEMConversation;
    }

    public void setPromotionEMConversation(EMConversation promotionEMConversation) {
        this.promotionEMConversation = promotionEMConversation;
    }

    /**
     * Evaluated afresh on every count, type and bind call, so the setters change the row count at
     * once. The RecyclerView only sees that change after a notify call.
     */
    private boolean hasSystemRow() {
        return serviceEMConversation != null || systemEMConversation != null || activityEMConversation != null
                || promotionEMConversation != null;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 contact conversations and only the service conversation set, the list
        // has 6 rows.
        return super.getItemCount() + (hasSystemRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return hasSystemRow() && position == 0 ? TYPE_SYSTEM : TYPE_CONVERSATION;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SYSTEM) {
            return new SystemMessageListViewHolder(inflater(R.layout.item_message_list_system, parent));
        }
        return new MessageListViewHolder(inflater(R.layout.item_message_list, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Position 0 is the system row only when hasSystemRow is true. Contact rows then subtract
        // one, so with the system row present, position 3 binds getItem(2).
        if (holder instanceof SystemMessageListViewHolder) {
            ((SystemMessageListViewHolder) holder).bindData();
        } else {
            ((MessageListViewHolder) holder).bindData(getItem(hasSystemRow() ? position - 1 : position));
        }
    }

    /**
     * 最后一条消息、时间和未读数
     */
    private void bindLastMessage(View view, EMConversation conversation) {
        TextView message = (TextView) view.findViewById(R.id.message);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView unread = (TextView) view.findViewById(R.id.unread_msg_number);
        // The code treats a null last message as empty: both getDigest and the time text fall back
        // to an empty string.
        EMMessage lastMessage = conversation.getLastMessage();
        SimpleCommonUtils.spannableEmoticonFilter(message, getDigest(lastMessage));
        time.setText(lastMessage != null ? ImDateUtils.getTimestampString(new Date(lastMessage.getMsgTime())) : "");
        // The badge is hidden at zero, and counts above 99 are capped: 120 shows as 99+, while 42
        // shows as 42.
        int count = conversation.getUnreadMsgCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private String getDigest(EMMessage message) {
        if (message == null) {
            return "";
        }
        // An image message with a non-empty LATITUDE attribute is summarised as a location; any
        // other image is summarised as a picture.
        if (message.getType() == EMMessage.Type.IMAGE) {
            return mContext.getString(TextUtils.isEmpty(message.getStringAttribute(AttributeKey.LATITUDE, ""))
                    ? R.string.im_digest_picture : R.string.im_digest_location);
        }
        // A text body yields its raw text, which bindLastMessage passes through
        // SimpleCommonUtils.spannableEmoticonFilter. Every other message type yields an empty
        // digest.
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }

    /**
     * 系统消息、客服、精彩活动、商品推广
     */
    class SystemMessageListViewHolder extends BaseViewHolder {
        /**
         * Each field is one entry view inside the single system row. All four are bound together,
         * and each is shown or hidden on its own.
         */
        View systemEntry;
        View serviceEntry;
        View activityEntry;
        View promotionEntry;

        SystemMessageListViewHolder(View itemView) {
            super(itemView);
            systemEntry = getView(R.id.entry_system);
            serviceEntry = getView(R.id.entry_service);
            activityEntry = getView(R.id.entry_activity);
            promotionEntry = getView(R.id.entry_promotion);
        }

        void bindData() {
            bindEntry(systemEntry, systemEMConversation, R.string.im_title_system, R.drawable.ic_im_system);
            bindEntry(serviceEntry, serviceEMConversation, R.string.text_custom, R.drawable.ic_service);
            bindEntry(activityEntry, activityEMConversation, R.string.im_title_activity, R.drawable.ic_im_activity);
            bindEntry(promotionEntry, promotionEMConversation, R.string.im_title_promotion, R.drawable.ic_im_promotion);
            // Entries whose conversation is null are GONE and receive no clicks. That is what
            // keeps the getUserName calls in these handlers from running on a null field.
            systemEntry.setOnClickListener(new SystemEntryClickListener(this));
            serviceEntry.setOnClickListener(new ServiceEntryClickListener(this));
            activityEntry.setOnClickListener(v -> fragment.startSingleChat(activityEMConversation.getUserName()));
            promotionEntry.setOnClickListener(v -> fragment.startSingleChat(promotionEMConversation.getUserName()));
        }

        private void bindEntry(View entry, EMConversation conversation, int title, int icon) {
            entry.setVisibility(conversation != null ? View.VISIBLE : View.GONE);
            if (conversation != null) {
                ((TextView) entry.findViewById(R.id.name)).setText(title);
                ((ImageView) entry.findViewById(R.id.avatar)).setImageResource(icon);
                bindLastMessage(entry, conversation);
            }
        }

        /**
         * 打开系统消息
         */
        void onSystemEntryClick(View view) {
            fragment.startSingleChat(systemEMConversation.getUserName());
        }

        /**
         * 打开客服会话
         */
        void onServiceEntryClick(View view) {
            fragment.startSingleChat(serviceEMConversation.getUserName());
        }
    }

    /**
     * 联系人会话: 头像、名称、最后一条消息
     */
    class MessageListViewHolder extends BaseViewHolder {
        CustomDraweeView avatar;
        TextView name;

        MessageListViewHolder(View itemView) {
            super(itemView);
            avatar = getView(R.id.avatar);
            name = getView(R.id.name);
        }

        void bindData(EMConversation conversation) {
            String username = conversation.getUserName();
            // The logo map is keyed by the Long that fragment.getLong derives from the user name.
            // With no entry, the raw user name is shown and an empty path goes to the image
            // loader, with ic_default_head passed as both image options.
            LogoEntity entity = logoEntityMap.get(fragment.getLong(username));
            name.setText(entity != null && !TextUtils.isEmpty(entity.username) ? entity.username : username);
            LoadImageUtil.Builder()
                    .load(entity != null ? entity.iconpath : "")
                    .defaultBack()
                    .http()
                    .build()
                    .imageOptions(R.drawable.ic_default_head, R.drawable.ic_default_head)
                    .displayImage(avatar);
            bindLastMessage(itemView, conversation);
            // username is captured at bind time, so a recycled holder opens the conversation it
            // was last bound to.
            itemView.setOnClickListener(v -> fragment.startSingleChat(username));
        }
    }
}
