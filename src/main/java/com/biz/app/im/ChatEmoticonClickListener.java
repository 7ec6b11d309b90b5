/*
 * Routes clicks from the emoticon keyboard panel into the chat fragment's input field. The delete
 * key removes text through SimpleCommonUtils. Other emoticons insert their text at the cursor.
 */
package com.biz.app.im;

import android.text.TextUtils;

import com.biz.app.im.more.SimpleCommonUtils;
import com.ixlefen.ids.EmojiItem;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

class ChatEmoticonClickListener implements EmoticonClickListener {
    final ChatViewFragment fragment;

    ChatEmoticonClickListener(ChatViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
        if (isDelBtn) {
            SimpleCommonUtils.delClick(this.fragment.ekBar.getEtChat());
        } else if (o != null) {
            // Big-image emoticons skip this branch. Only inline items with non-empty text content
            // are inserted, so an unknown object type or empty content leaves the field unchanged.
            if (actionType != SimpleCommonUtils.EMOTICON_CLICK_BIGIMAGE) {
                String content = null;
                if (o instanceof EmojiItem) {
                    content = ((EmojiItem) o).content;
                } else if (o instanceof EmoticonEntity) {
                    content = ((EmoticonEntity) o).getContent();
                }
                if (!TextUtils.isEmpty(content)) {
                    // Inserting at the selection start puts the text at the cursor instead of
                    // appending it; any selected text is kept, not replaced.
                    int index = this.fragment.ekBar.getEtChat().getSelectionStart();
                    this.fragment.ekBar.getEtChat().getText().insert(index, content);
                }
            } else if (o instanceof EmoticonEntity) {
            }
        }
    }
}
