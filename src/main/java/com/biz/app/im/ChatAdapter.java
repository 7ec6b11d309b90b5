/*
 * Maps each IM message to one of thirteen view types and builds the matching bubble holder.
 * getItemViewType decides the type and onCreateViewHolder inflates the layout for it.
 * onBindViewHolder then hands the holder the shared avatar map, the previous message for the
 * timestamp and the message itself.
 */
package com.biz.app.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.biz.app.R;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.entity.MessageType;
import com.biz.app.im.holder.BaseChatViewHolder;
import com.biz.app.im.holder.ExctingActivityViewHolder;
import com.biz.app.im.holder.GoodsPromotionViewHolder;
import com.biz.app.im.holder.ImageViewHolder;
import com.biz.app.im.holder.LocationViewHolder;
import com.biz.app.im.holder.OrderViewHolder;
import com.biz.app.im.holder.ProductViewHolder;
import com.biz.app.im.holder.SystemViewHolder;
import com.biz.app.im.holder.TextViewHolder;
import com.biz.app.im.more.AttributeKey;
import com.biz.http.util.GsonUtil;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天消息列表: 按消息类型和方向选择气泡(文字、图片、位置、商品、订单, 系统消息、精彩活动、商品推广)
 */
public class ChatAdapter extends BaseRecyclerViewAdapter<EMMessage> {
    /**
     * Sent types use 0 to 4, and each received type is the sent type plus 100; for example,
     * SEND_IMAGE 1 pairs with RECEIVE_IMAGE 101. No code here computes that offset, because every
     * type is named explicitly.
     */
    public static final int TYPE_SEND_TEXT = 0;
    public static final int TYPE_SEND_IMAGE = 1;
    public static final int TYPE_SEND_LOCATION = 2;
    public static final int TYPE_SEND_PRODUCT = 3;
    public static final int TYPE_SEND_ORDER = 4;
    /**
     * 收到的消息(头像可点击进入侍酒师主页)
     */
    public static final int TYPE_RECEIVE_TEXT = 100;
    public static final int TYPE_RECEIVE_IMAGE = 101;
    public static final int TYPE_RECEIVE_LOCATION = 102;
    public static final int TYPE_RECEIVE_PRODUCT = 103;
    public static final int TYPE_RECEIVE_ORDER = 104;
    /**
     * Types for the three special senders. These are checked before message direction or content.
     */
    public static final int TYPE_SYSTEM = 200;
    public static final int TYPE_ACTIVITY = 201;
    public static final int TYPE_PROMOTION = 202;

    /**
     * 聊天双方的头像和名称
     */
    private Map<Long, LogoEntity> entityMap = new HashMap<>();

    public ChatAdapter(Context context) {
        super(context);
    }

    public Map<Long, LogoEntity> getEntityMap() {
        return entityMap;
    }

    /**
     * Replaces the map reference. Holders pick up the new map on their next bind, because
     * onBindViewHolder passes the current map every time.
     */
    public void setEntityMap(Map<Long, LogoEntity> entityMap) {
        this.entityMap = entityMap;
    }

    @Override
    public int getItemViewType(int position) {
        // Classification order: special sender names first, then image messages, then the MSGTYPE
        // attribute, and finally text.
        EMMessage message = getItem(position);
        String from = message.getFrom();
        // Sender ids are compared against string resources, so system, activity and promotion
        // messages get their own types whatever their direction or body.
        if (mContext.getString(R.string.system_service).equals(from)) {
            return TYPE_SYSTEM;
        } else if (mContext.getString(R.string.message_center_exciting_activity).equals(from)) {
            return TYPE_ACTIVITY;
        } else if (mContext.getString(R.string.message_center_goods_promotion).equals(from)) {
            return TYPE_PROMOTION;
        }
        boolean send = message.direct() == EMMessage.Direct.SEND;
        // Location messages travel as image messages; a non-empty LATITUDE attribute is what
        // separates them from plain images.
        if (message.getType() == EMMessage.Type.IMAGE) {
            if (!TextUtils.isEmpty(message.getStringAttribute(AttributeKey.LATITUDE, ""))) {
                return send ? TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
            }
            return send ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
        }
        // MSGTYPE holds JSON, with an empty string as the default when it is missing. The checks
        // below treat a null parse result as plain text.
        MessageType messageType = GsonUtil.fromJson(message.getStringAttribute(AttributeKey.MSGTYPE, ""), MessageType.class);
        // order is checked before track and news, so a message that carries both is shown as an
        // order.
        if (messageType != null && messageType.order != null) {
            return send ? TYPE_SEND_ORDER : TYPE_RECEIVE_ORDER;
        } else if (messageType != null && (messageType.track != null || messageType.news != null)) {
            return send ? TYPE_SEND_PRODUCT : TYPE_RECEIVE_PRODUCT;
        }
        return send ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        BaseChatViewHolder holder;
        // Order and product holders share the same product layouts; only the holder class differs.
        switch (viewType) {
            case TYPE_SEND_IMAGE:
                holder = new ImageViewHolder(inflater(R.layout.item_chat_sent_image, parent), viewType);
                break;
            case TYPE_RECEIVE_IMAGE:
                holder = new ImageViewHolder(inflater(R.layout.item_chat_received_image, parent), viewType);
                break;
            case TYPE_SEND_LOCATION:
                holder = new LocationViewHolder(inflater(R.layout.item_chat_sent_location, parent), viewType);
                break;
            case TYPE_RECEIVE_LOCATION:
                holder = new LocationViewHolder(inflater(R.layout.item_chat_received_location, parent), viewType);
                break;
            case TYPE_SEND_PRODUCT:
                holder = new ProductViewHolder(inflater(R.layout.item_chat_sent_product, parent), viewType);
                break;
            case TYPE_RECEIVE_PRODUCT:
                holder = new ProductViewHolder(inflater(R.layout.item_chat_received_product, parent), viewType);
                break;
            case TYPE_SEND_ORDER:
                holder = new OrderViewHolder(inflater(R.layout.item_chat_sent_product, parent), viewType);
                break;
            case TYPE_RECEIVE_ORDER:
                holder = new OrderViewHolder(inflater(R.layout.item_chat_received_product, parent), viewType);
                break;
            case TYPE_SYSTEM:
                // Only the three special-sender holders receive the parent's context.
                holder = new SystemViewHolder(inflater(R.layout.item_chat_system, parent), viewType, context);
                break;
            case TYPE_ACTIVITY:
                holder = new ExctingActivityViewHolder(inflater(R.layout.item_chat_activity, parent), viewType, context);
                break;
            case TYPE_PROMOTION:
                holder = new GoodsPromotionViewHolder(inflater(R.layout.item_chat_promotion, parent), viewType, context);
                break;
            case TYPE_SEND_TEXT:
                holder = new TextViewHolder(inflater(R.layout.item_chat_sent_text, parent), viewType);
                break;
            // Covers TYPE_RECEIVE_TEXT and any unexpected type, which are all shown as a received
            // text bubble.
            default:
                holder = new TextViewHolder(inflater(R.layout.item_chat_received_text, parent), viewType);
                break;
        }
        // Gives the holder a back-reference to this adapter.
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BaseChatViewHolder
        // subclasses.
        BaseChatViewHolder chatHolder = (BaseChatViewHolder) holder;
        EMMessage message = getItem(position);
        // Passed on every bind, so a map swapped in through setEntityMap reaches recycled holders.
        chatHolder.setEntityMap(entityMap);
        // setTimestamp receives the message before this one (null at position 0) together with the
        // position.
        chatHolder.setTimestamp(message, position > 0 ? getItem(position - 1) : null, position);
        chatHolder.handleMessage(message);
    }
}
