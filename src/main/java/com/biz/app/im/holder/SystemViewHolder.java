/*
 * Binds a system notice bubble whose header, time, subtitle and body come from the track object in
 * the message's JSON "msgtype" attribute. When the track's URL yields parameters, tapping the
 * bubble opens a screen. handleMessage turns the URL into a key-value map, and a tap hands that
 * map to openMessageTarget. openMessageTarget picks an activity by the "target" key and by which
 * of two exact package names is running, adds extras from other keys, starts the activity, then
 * finishes the hosting chat screen. The constructor's context serves for package lookup,
 * navigation and that finish.
 */
package com.biz.app.im.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.base.FragmentParentActivity;
import com.biz.app.im.ChatActivity;
import com.biz.app.im.entity.MessageType;
import com.biz.app.im.entity.TrackBean;
import com.biz.app.util.TimeUtil;
import com.biz.app.util.UrlUtils;
import com.biz.app.util.Utils;
import com.biz.http.util.GsonUtil;
import com.hyphenate.chat.EMMessage;

import java.util.Map;

public class SystemViewHolder extends BaseChatViewHolder {
   private FrameLayout container;
   private TextView textHeader,title,content;
    private TextView textHeaderTime,textName;
    private Context context;
    //app
    public static final String TYPE_APP_REVIEW = ".ui.sommelier.SommelierDetailCommentFragment";//对评价进行评论
    public static final String TYPE_APP_REVIEW_WINE = ".ui.order.wine.ReviewWineActivity";//对酒水进行评论
    public static final String TYPE_APP_SOMMELIER_DETAILS = ".ui.order.sommelier.SommelierOrderDetailActivity";//侍酒订单
    public static final String TYPE_APP_WINE_SHOP_DETAILS = ".ui.order.OrderDetailActivity";//酒水订单
    public static final String TYPE_APP_COUPON = ".ui.coupon.CouponUpgradeActivity";//优惠券
    public static final String TYPE_APP_URL = ".ui.webview.WebDisplayActivity";//URL
    //侍酒师
    public static final String TYPE_SOMMELIER_ORDER_DETAILS = ".ui.order.detail.OrderDetailActivity_";//订单详情
    public static final String TYPE_SOMMELIER_COUPON = ".ui.account.newcoupon.CouponUpgradeActivity";//优惠券
    public static final String TYPE_SOMMELIER_LIST = ".ui.sommelier.SommelierListActivity";//侍酒师列表
    public static final String TYPE_SOMMELIER_BANLANCE = ".ui.balance.AccountBalanceActivity";//侍酒师余额
    public static final String TYPE_SOMMELIER_HOME_PAGE = ".ui.userinfo.UserInfoActivity_";//侍酒师首页
    public static final String TYPE_SOMMELIER_URL = ".ui.webview.WebDisplayActivity_";//URL
    public static final String TYPE_ORDER_DETAIL = ".ui.order.OrderDetailActivity";//订单详情
    public static final String TYPE_SOMMELIER_COURSE = ".ui.promotion.collect.CourseDatailsActivity_";//课程
    public static final String TYPE_SHOP_STORE = ".ui.chat.ShopDetailActivity";
    public static final String TYPE_WINE = ".ui.chat.WineDetailActivity";


    /**
     * These values go into the "orderType" extra in the second-package branch of
     * openMessageTarget: MENU_FOOD_ORDER for shopStore orders and MENU_COURSE_ORDER for course
     * targets.
     */
    public static final int MENU_FOOD_ORDER = 0;
    public static final int MENU_WINE_ORDER = 1;//酒水订单
    public static final int MENU_SOMMELIER_ORDER = 2;//侍酒师订单
    public static final int MENU_MEETING_ORDER = 3;//私享宴
    public static final int MENU_COURSE_ORDER = 6;//课程


    public SystemViewHolder(View view, int mType, Context context) {
        super(view);
        this.context=context;
        this.mType=mType;
        container=(FrameLayout)view.findViewById(R.id.container);
        textHeader=(TextView) view.findViewById(R.id.text_header);
        textHeaderTime=(TextView) view.findViewById(R.id.text_header_time);
        title=(TextView) view.findViewById(R.id.title);
        content=(TextView) view.findViewById(R.id.content);
        textName=(TextView) view.findViewById(R.id.text_name);

    }

    /**
     * Overridden with an empty body, so the base class's per-message timestamp logic does not run
     * for notices; their time comes from the payload's time field in handleMessage.
     */
    @Override
    public void setTimestamp(EMMessage message, EMMessage preMessage, int position) {
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list, not only this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(EMMessage message) {
        // Unlike ProductViewHolder and TextViewHolder, super.handleMessage is not called; only
        // handleTextMessage runs before the payload is parsed.
        handleTextMessage(message);
        String attr = message.getStringAttribute("msgtype", "");
        MessageType messgeType = GsonUtil.fromJson(attr, MessageType.class);
        // Cleared first so a reused holder never keeps the previous message's click target. It is
        // reinstalled only when the URL yields a non-empty map.
        container.setOnClickListener(null);
        // Without a track object nothing else is updated, so the text views keep their earlier
        // content.
        if(messgeType!=null&&messgeType.track!=null){
            TrackBean trackBean= messgeType.track;
            textHeader.setText(trackBean.title);
            // time is parsed as a long and formatted with the pattern MM-dd HH:mm, which drops the
            // year and the seconds.
            String letterTime= TimeUtil.format(Utils.getLong(trackBean.time),"MM-dd HH:mm");
            textHeaderTime.setText(letterTime);
            title.setText(trackBean.subTitle);
            content.setText(trackBean.content);

            // textName ends up visible exactly when the notice is clickable. It is shown for a
            // non-empty URL and hidden again below if that URL yields an empty map.
            if(trackBean.url!=null&&!"".equals(trackBean.url)){
                textName.setVisibility(View.VISIBLE);
            }else{
                textName.setVisibility(View.GONE);
            }
            if(trackBean.url!=null&&!"".equals(trackBean.url)){
                // openMessageTarget reads the keys target, orderType, id, reviewType, orderId and
                // url from this map.
                Map<String, String> map = UrlUtils.URLRequest(trackBean.url);
                if(map.size()>0){
                    container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openMessageTarget(map);

                        }
                    });
                }else{
                    textName.setVisibility(View.GONE);
                }

            }

        }
    }


    /**
     * Package names are compared exactly here, unlike the contains() checks in ProductViewHolder.
     * Any exception, such as an unknown class name, a non-numeric id or a missing orderType key,
     * is only printed. Anything thrown before startActivity also skips closing the chat.
     */
    public void openMessageTarget(Map<String, String> map) {
        try {
            String target = map.get("target");
            Intent intent = new Intent();
            if (context.getPackageName().equals("com.caltanix.app")) {
                if ("orderDetail".equals(target)) {
                    String from = "";
                    // Example: {target=orderDetail, orderType=wine, id=42} opens
                    // OrderDetailActivity with from "WineOrder" and orderId 42L. sommelier and
                    // banquet share one activity and differ only in from, as do wine and
                    // shopStore. An unmatched orderType leaves from empty.
                    if (map.get("orderType").equals("sommelier")) {
                        intent.setClass(context, Class.forName("com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity"));
                        from = "SommelierOrder";
                    } else if (map.get("orderType").equals("banquet")) {
                        intent.setClass(context, Class.forName("com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity"));
                        from = "BanquetOrder";
                    } else if (map.get("orderType").equals("wine")) {
                        intent.setClass(context, Class.forName("com.caltanix.app.ui.order.OrderDetailActivity"));
                        from = "WineOrder";
                    } else if (map.get("orderType").equals("shopStore")) {
                        intent.setClass(context, Class.forName("com.caltanix.app.ui.order.OrderDetailActivity"));
                        from = "ShopVoucherOrder";
                    }
                    intent.putExtra("from", from);
                    intent.putExtra("orderId", Long.parseLong(map.get("id")));
                } else if ("listUnused".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.app.ui.coupon.CouponUpgradeActivity"));
                } else if ("listHistory".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.app.ui.coupon.CouponUpgradeActivity"));
                    intent.putExtra("position", 1);
                } else if ("review".equals(target)) {
                    intent.setClass(context, FragmentParentActivity.class);
                    // The fragment's Class object goes in as a Serializable extra, alongside
                    // toolbar flag and title extras. The id is sent as sommelierId, and from is
                    // set only for the two known reviewType values.
                    intent.putExtra("KEY_FRAGMENT", Class.forName("com.caltanix.app.ui.sommelier.SommelierDetailCommentFragment"));
                    intent.putExtra("KEY_TOOLBAR", true);
                    intent.putExtra("KEY_TOOLBAR_TITLE","评论");
                    intent.putExtra("sommelierId", Long.parseLong(map.get("id")));
                    if ("SommelierDetail".equals(map.get("reviewType"))) {
                        intent.putExtra("from", "SommelierComment");
                    } else if ("BanquetDetail".equals(map.get("reviewType"))) {
                        intent.putExtra("from", "BanquetComment");
                    }
                } else if ("goReviewWine".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.app.ui.order.wine.ReviewWineActivity"));
                    // The order id is passed as the raw string, unlike the ids elsewhere, which
                    // are parsed to long.
                    intent.putExtra("ORDER_ID", map.get("orderId"));
                } else if ("url".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.app.ui.webview.WebDisplayActivity"));
                    String url = map.get("url");
                    // The url extra is added only when non-empty; otherwise the web activity
                    // starts without one. The second package's url branch does the same.
                    if (url != null && url.length() > 0) {
                        intent.putExtra("url", url);
                    }
                }
            } else if (context.getPackageName().equals("com.caltanix.sommelier")) {
                String orderTitle = "";
                if ("orderDetail".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.sommelier.ui.order.detail.OrderDetailActivity_"));
                    // Example: orderType banquet gives the banquet details title and orderType 3
                    // (MENU_MEETING_ORDER). An unmatched orderType keeps 0, the same value as
                    // shopStore, with an empty title.
                    int orderType = 0;
                    if (map.get("orderType").equals("sommelier")) {
                        orderTitle = context.getResources().getString(R.string.text_sommelier_order_details);
                        orderType = MENU_SOMMELIER_ORDER;
                    } else if (map.get("orderType").equals("banquet")) {
                        orderTitle = context.getResources().getString(R.string.text_banquet_order_details);
                        orderType = MENU_MEETING_ORDER;
                    } else if (map.get("orderType").equals("wine")) {
                        orderTitle = context.getResources().getString(R.string.text_wine_order_details);
                        orderType = MENU_WINE_ORDER;
                    } else if (map.get("orderType").equals("shopStore")) {
                        orderTitle = context.getResources().getString(R.string.text_shop_order_details);
                        orderType = MENU_FOOD_ORDER;
                    }
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("orderId", Long.parseLong(map.get("id")));
                    intent.putExtra("title", orderTitle);
                } else if ("course".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.sommelier.ui.promotion.collect.CourseDatailsActivity_"));
                    // Course targets carry the id as courseId, plus orderType 6
                    // (MENU_COURSE_ORDER).
                    intent.putExtra("courseId", Long.parseLong(map.get("id")));
                    intent.putExtra("orderType", MENU_COURSE_ORDER);
                } else if ("listUnused".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.sommelier.ui.account.newcoupon.CouponUpgradeActivity"));
                } else if ("listHistory".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.sommelier.ui.account.newcoupon.CouponUpgradeActivity"));
                    intent.putExtra("position", 1);
                } else if ("homepage".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.sommelier.ui.userinfo.UserInfoActivity_"));
                } else if ("index".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.sommelier.ui.balance.AccountBalanceActivity"));
                } else if ("url".equals(target)) {
                    intent.setClass(context, Class.forName("com.caltanix.sommelier.ui.webview.WebDisplayActivity_"));
                    String url = map.get("url");
                    if (url != null && url.length() > 0) {
                        intent.putExtra("url", url);
                    }
                }
            }
            // The chat screen is finished right after launching, so context must be a
            // ChatActivity. Otherwise the cast fails after the new screen has started, and the
            // exception is only printed.
            context.startActivity(intent);
            ((ChatActivity)context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
