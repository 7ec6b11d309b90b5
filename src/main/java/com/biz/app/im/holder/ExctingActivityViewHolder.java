/*
 * Chat row for an activity card. handleMessage parses the "msgtype" JSON attribute into a
 * MessageType. When it holds a track, the card shows the track's title, its time formatted as
 * MM-dd HH:mm and its banner, and tapping the card opens the track url in a web screen. Send state
 * and read acks come from handleTextMessage, timestamps are suppressed, and status callbacks
 * redraw the whole adapter.
 */
package com.biz.app.im.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.im.entity.MessageType;
import com.biz.app.im.entity.TrackBean;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.TimeUtil;
import com.biz.app.widget.CustomDraweeView;
import com.biz.http.util.GsonUtil;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

public class ExctingActivityViewHolder extends BaseChatViewHolder {
    public static final int MENU_FOOD_ORDER = 0;
    public static final int MENU_WINE_ORDER = 1;
    public static final int MENU_SOMMELIER_ORDER = 2;
    public static final int MENU_MEETING_ORDER = 3;
    public static final int MENU_COURSE_ORDER = 6;
    /**
     * Class name suffixes appended to one of two package names to build the web screen's class.
     */
    public static final String TYPE_APP_URL = ".ui.webview.WebDisplayActivity";
    public static final String TYPE_SOMMELIER_URL = ".ui.webview.WebDisplayActivity_";
    private TextView textHeaderTime;
    private TextView textHeader;
    private CustomDraweeView ivActivity;
    private TextView textName;
    private Context context;
    private FrameLayout container;

    /**
     * type becomes mType, which setAvatar consults; ctx is the context used to start the web
     * screen.
     */
    public ExctingActivityViewHolder(View itemView, int type, Context ctx) {
        super(itemView);
        this.context = ctx;
        this.mType = type;
        container = (FrameLayout) itemView.findViewById(R.id.container);
        textHeader = (TextView) itemView.findViewById(R.id.text_header);
        textHeaderTime = (TextView) itemView.findViewById(R.id.text_header_time);
        ivActivity = (CustomDraweeView) itemView.findViewById(R.id.ivActivity);
        textName = (TextView) itemView.findViewById(R.id.text_name);
    }

    /**
     * Picks the web screen class by comparing the context's package name with two fixed names, and
     * adds "url" only when it is non-empty. Under any other package the intent has no target
     * class. Any exception from the class lookup or startActivity is only logged.
     */
    public void openActivityPage(Map<String,String> map){
        try {
            Intent i = new Intent();
            if(context.getPackageName().equals("com.caltanix.app")) {
                i.setClass(context, Class.forName("com.caltanix.app"+TYPE_APP_URL));
                String url = map.get("url");
                if (url != null && url.length() > 0) {
                    i.putExtra("url", url);
                }
            }else if(context.getPackageName().equals("com.caltanix.sommelier")){
                i.setClass(context, Class.forName("com.caltanix.sommelier"+TYPE_SOMMELIER_URL));
                String url = map.get("url");
                if (url != null && url.length() > 0) {
                    i.putExtra("url", url);
                }
            }
            context.startActivity(i);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(EMMessage message) {
        // Calls handleTextMessage rather than super.handleMessage, so the avatar, read labels and
        // status-icon tag are not set for this row.
        super.handleTextMessage(message);
        MessageType messageType = GsonUtil.fromJson(message.getStringAttribute("msgtype", ""), MessageType.class);
        // Cleared first because holders are recycled; a card without a url must not keep a
        // previous card's click.
        container.setOnClickListener(null);
        if (messageType != null) {
            if (messageType.track != null) {
                TrackBean trackBean = messageType.track;
                textHeader.setText(trackBean.getTitle());
                // Formats the track's time field with pattern MM-dd HH:mm, for example "03-15
                // 14:30".
                String  str = TimeUtil.format(trackBean.time,"MM-dd HH:mm");
                textHeaderTime.setText(str);
                // The banner is loaded only when present, with the default photo as placeholder.
                if(trackBean.getBanner() != null ) {
                    LoadImageUtil.Builder()
                            .load(trackBean.getBanner())
                            .defaultBack()
                            .http()
                            .build()
                            .imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                            .displayImage(ivActivity);
                }
                final String url = trackBean.getUrl();
                final Map<String,String> map = new HashMap<>();
                if(url != null && !"".equals(url)) {
                    map.put("url",url);
                    container.setOnClickListener(v -> openActivityPage(map));
                }
            }
        }
    }

    @Override
    protected void onUpdateView() {
        // Refreshes every row, not just this one, whenever a send or receive status callback
        // fires.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTimestamp(EMMessage message, EMMessage previousMessage, int position) {
    }

}
