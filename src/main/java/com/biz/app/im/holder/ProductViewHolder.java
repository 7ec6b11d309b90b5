/*
 * Binds a chat bubble that shows a product, order or article card built from the message's JSON
 * "msgtype" attribute. handleMessage runs the base binding, fills the card through
 * setExtMessageTypeContent, then installs a click listener. The two share state only through
 * bubbleView's tag: the fill step stores the card's link there and the listener reads it when
 * tapped. Whether a tap opens a web page depends on the message direction and on the running
 * package name.
 */
package com.biz.app.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.base.BaseActivity;
import com.biz.app.im.entity.ArticlesBean;
import com.biz.app.im.entity.MessageType;
import com.biz.app.util.DrawableHelper;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.view.CustomerRatingBar;
import com.biz.http.util.GsonUtil;
import com.hyphenate.chat.EMMessage;

public class ProductViewHolder extends BaseChatViewHolder {

    /**
     * Both constants are matched with contains() against the running package name to pick which
     * web view activity a tap opens; neither string contains the other.
     */
    public static final String COM_CALTANIX_SOMMELIER = "com.caltanix.sommelier";
    public static final String COM_CALTANIX_APP = "com.caltanix.app";
    protected CustomDraweeView image;
    // 类型
    protected TextView type;
    protected CustomerRatingBar ratingBar;
    protected TextView rating;
    protected TextView title;
    protected TextView desc;

    public ProductViewHolder( View view, int mType) {
        super(view);
        this.mType = mType;
        image = getView(R.id.image);
        type = getView(R.id.type);
        ratingBar = getView(R.id.ratingbar);
        rating = getView(R.id.ratingText);
        // Made visible once per holder and never hidden again in this file, including for order
        // cards, which set no rating.
        ratingBar.setVisibility(View.VISIBLE);
        rating.setVisibility(View.VISIBLE);

        // Puts a 1-wide border in color_e7e7e7 with a transparent fill over the card image.
        image.setOverlay(DrawableHelper.createShapeStrokeDrawable(R.color.color_transparent, R.color.color_e7e7e7, 1, 0));
        title = getView(R.id.title);
        desc = getView(R.id.desc);
        // The inherited progress bar and percentage view are hidden for this holder's lifetime;
        // nothing here shows them again.
        progressBar.setVisibility(View.GONE);
        percentageView.setVisibility(View.GONE);
    }

    @Override
    public void handleMessage(EMMessage message) {
        super.handleMessage(message);
        handleTextMessage(message);
        // Stores the card's link in bubbleView's tag; the listener below reads the tag at click
        // time, not now, so it always sees the latest bind's value.
        setExtMessageTypeContent(message);
        bubbleView.setOnClickListener(view -> {
                String tag = (String) view.getTag();
                BaseActivity activity=(BaseActivity)this.activity;
                // The outer test fails only for a sent message with a non-empty tag in a package
                // containing COM_CALTANIX_SOMMELIER, and such taps do nothing. In that package
                // only received messages open a page. In a package containing COM_CALTANIX_APP, a
                // non-empty tag opens the web view for either direction.
                if (!message.direct().equals(EMMessage.Direct.SEND) || TextUtils.isEmpty(tag) || !this.activity.getPackageName().contains(COM_CALTANIX_SOMMELIER)) {
                    if (message.direct().equals(EMMessage.Direct.RECEIVE) && !TextUtils.isEmpty(tag) && this.activity.getPackageName().contains(COM_CALTANIX_SOMMELIER)) {
                        try {
                            // The activity class is resolved by name at click time; if the running
                            // package lacks it, the exception is printed and nothing opens.
                            activity.startUrl(tag, Class.forName("com.caltanix.sommelier.ui.webview.WebViewActivity_"));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }else if(!TextUtils.isEmpty(tag) && this.activity.getPackageName().contains(COM_CALTANIX_APP))
                        try {
                            activity.startUrl(tag, Class.forName("com.caltanix.app.ui.webview.WebViewActivity"));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
            });
}

    class OnPartyClickListener implements View.OnClickListener {
        String url;

        OnPartyClickListener(String url) {
            this.url = url;
        }


        @Override
        public void onClick(View v) {


        }
    }

    @Override
    protected void onUpdateView() {

    }

    @SuppressWarnings("WeakerAccess")
    public void setExtMessageTypeContent(EMMessage message) {
        // A missing attribute yields an empty string. The card is filled only when parsing gives a
        // non-null MessageType, and the first non-null of track, order and news wins. When none
        // applies, every view keeps what it already showed.
        String msgtype = message.getStringAttribute("msgtype", "");
        MessageType messageType = GsonUtil.fromJson(msgtype, MessageType.class);
        if (messageType != null && messageType.track != null) {
            // Divided by 10: a star of "45" becomes 4.5, shown as "4.5" followed by the rating_fen
            // string and set on the bar.
            float star = Utils.getFloat(messageType.track.star) / 10;
            rating.setText(star + activity.getString(R.string.rating_fen));
            ratingBar.setStar(star);
            title.setText(messageType.track.title);
            desc.setText(messageType.track.price);
            bubbleView.setTag(messageType.track.url);
            LoadImageUtil.Builder().load(messageType.track.img_url).defaultBack().build().
                    imageOptions(R.color.color_divider).displayImage(image);
            // An msg_type matching no case leaves type showing its previous text.
            switch (messageType.track.msg_type) {
                case "shopStore":
                    type.setText(R.string.text_message_shopstore);
                    // Replaces the plain price set above; a price of "120" is shown as "120/人均".
                    desc.setText(messageType.track.price + "/人均");
                    break;
                case "course":
                    type.setText(R.string.text_message_course);
                    break;
                case "wine":
                    type.setText(R.string.text_message_wine);
                    break;
                case "sommelier":
                    type.setText(R.string.text_message_sommlier);
                    break;
                case "banquet":
                    type.setText(R.string.text_message_party);
                    // Banquet cards link to the URL LoadImageUtil builds from web_url, not to
                    // track.url. Without a web_url the tag becomes empty, which the click listener
                    // treats as no link.
                    String web_url = messageType.track.web_url;
                    if (web_url != null&&!"".equals(web_url) ) {
                        String imageLoadUrl = LoadImageUtil.Builder().load(web_url).defaultBack().getImageLoadUrl();
                        bubbleView.setTag(imageLoadUrl);
                    }else{
                        bubbleView.setTag("");
                    }
                    break;
            }
        } else if (messageType != null && messageType.order != null) {
            // Order cards set no rating. Title, price, link and image come from order, and the
            // label uses the order variants of the type strings.
            title.setText(messageType.order.title);
            desc.setText(messageType.order.price);
            bubbleView.setTag(messageType.order.url);
            LoadImageUtil.Builder().load(messageType.order.img_url).defaultBack().build().
                    imageOptions(R.color.color_divider).displayImage(image);
            switch (messageType.order.order_type) {
                case "shopStore":
                    type.setText(R.string.text_message_shopstore_order);
                    break;
                case "course":
                    type.setText(R.string.text_message_course_order);
                    break;
                case "wine":
                    type.setText(R.string.text_message_wine_order);
                    break;
                case "sommelier":
                    type.setText(R.string.text_message_sommelier_order);
                    break;
                case "banquet":
                    type.setText(R.string.text_message_party_order);
                    break;
            }
        } else if (messageType != null && messageType.news != null) {
            ArticlesBean bean = messageType.news.articles.get(0);
            title.setText(bean.title);
            desc.setText(bean.description);
            LoadImageUtil.Builder().load(bean.img_url).defaultBack().build().
                    imageOptions(R.color.color_divider).displayImage(image);
            bubbleView.setTag(bean.url);
            // Non-order articles get a rating from star, scaled by 10 as in the track branch.
            // Order articles skip the rating and replace the description set above with a
            // ￥-prefixed track price, or with empty text when track is null.
            if (!bean.msg_type.equalsIgnoreCase("order")) {
                float star = Utils.getFloat(bean.star) / 10;
                rating.setText(star + activity.getString(R.string.rating_fen));
                ratingBar.setStar(star);
            } else {
                if (messageType.track != null) {
                    desc.setText("￥" + messageType.track.price);
                } else {
                    desc.setText("");
                }
            }
            // This match is case-sensitive, unlike the equalsIgnoreCase test above. Only exactly
            // "order" reaches the nested switch that picks the order label from order_type.
            switch (bean.msg_type) {
                case "shopStore":
                    type.setText(R.string.text_message_shopstore);
                    break;

                case "course":
                    type.setText(R.string.text_message_course);
                    break;
                case "wine":
                    type.setText(R.string.text_message_wine);
                    break;
                case "sommelier":
                    type.setText(R.string.text_message_sommlier);
                    break;

                case "banquet":
                    type.setText(R.string.text_message_party);
                    break;

                case "order":
                    switch (bean.order_type) {
                        case "course":
                            type.setText(R.string.text_message_course_order);
                            break;
                        case "shopStore":
                            type.setText(R.string.text_message_shopstore_order);
                            break;
                        case "sommelier":
                            type.setText(R.string.text_message_sommelier_order);
                            break;
                        case "wine":
                            type.setText(R.string.text_message_wine_order);
                            break;
                        case "banquet":
                            type.setText(R.string.text_message_party_order);
                            break;
                    }
                    break;

            }

        }
    }
}
