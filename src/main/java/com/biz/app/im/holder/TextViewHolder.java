/*
 * Binds a plain text chat bubble: the base binding runs, then the text body is rendered into
 * tv_chatcontent through the emoticon filter.
 */
package com.biz.app.im.holder;

import android.view.View;
import android.widget.TextView;

import com.biz.app.R;
import com.biz.app.im.more.SimpleCommonUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class TextViewHolder extends BaseChatViewHolder {
    // 文本消息内容
    public TextView contentText;

    public TextViewHolder(View view, int mType) {
        super(view);
        this.mType = mType;
        contentText = getView(R.id.tv_chatcontent);
    }

    @Override
    public void handleMessage(EMMessage message) {
        super.handleMessage(message);
        handleTextMessage(message);
        // The cast assumes every message routed here has a text body; any other body type throws
        // ClassCastException.
        EMTextMessageBody body=(EMTextMessageBody) message.getBody();
        SimpleCommonUtils.spannableEmoticonFilter(contentText, body.getMessage());
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }
}
