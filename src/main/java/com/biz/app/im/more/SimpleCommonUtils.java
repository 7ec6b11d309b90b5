/*
 * Builds the emoji keyboard panel and swaps emoji characters for ImageSpans in input boxes and
 * message text. A lazily built map from emoji string to drawable id is shared by every method. The
 * panel, the edit filter and the message display all go through getEmojiIcons, which also fills
 * emojiList.
 */
package com.biz.app.im.more;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlefen.ids.EmojiItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * 表情键盘: 表情面板的数据、输入框和消息文字中的 emoji 显示为图片
 */
public class SimpleCommonUtils {
    /**
     * 表情点击类型: 文字表情(插入输入框) / 大图表情
     */
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;

    /**
     * Filled together with emojiIcons on first use.
     */
    private static List<EmojiItem> emojiList;
    private static Map<String, Integer> emojiIcons;

    /**
     * Synchronized so the map and list are built only once, even if first called from two threads.
     * If two emoji share the same content, the later one's icon wins, because put overwrites.
     */
    private static synchronized Map<String, Integer> getEmojiIcons() {
        if (emojiIcons == null) {
            emojiList = EmojiItem.getEmojiList();
            emojiIcons = new HashMap<>();
            for (EmojiItem item : emojiList) {
                emojiIcons.put(item.content, item.icon);
            }
        }
        return emojiIcons;
    }

    /**
     * 输入框中的 emoji 显示为图片
     */
    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        etContent.addEmoticonFilter(new EmoticonFilter() {
            @Override
            public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // Only the freshly inserted range, start to start + lengthAfter, is scanned. A
                // deletion passes lengthAfter 0 and so scans nothing.
                emoticonSpans(editText.getContext(), editText.getText(), start, start + lengthAfter,
                        (int) editText.getTextSize());
            }
        });
    }

    /**
     * 表情面板: emoji 一组, 每页 3 行 7 列, 末格为删除键
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        // Called for its side effect of filling emojiList before the page set uses it.
        getEmojiIcons();
        PageSetAdapter adapter = new PageSetAdapter();
        // Every click reports EMOTICON_CLICK_TEXT, with isDelBtn telling the listener whether the
        // delete cell was pressed.
        adapter.add(new PageSetEntity<EmojiItem>(emojiList, 3, 7, true, (position, parent, view, item, isDelBtn) -> {
            if (isDelBtn) {
                view.setImageResource(android.R.drawable.ic_input_delete);
            } else {
                view.setImageResource(item.icon);
            }
            view.setOnClickListener(v -> emoticonClickListener.onEmoticonClick(item, EMOTICON_CLICK_TEXT, isDelBtn));
        }));
        return adapter;
    }

    /**
     * 删除光标前的一个字符(emoji 整个删除)
     */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (end > 0) {
            // Steps back one whole code point. For example, U+1F600 is a surrogate pair of two
            // chars, so charCount returns 2 and both are deleted together. A cursor at 0, or a
            // selection start of -1, does nothing.
            text.delete(end - Character.charCount(Character.codePointBefore(text, end)), end);
        }
    }

    /**
     * 显示消息文字, 其中的 emoji 显示为图片
     */
    public static void spannableEmoticonFilter(TextView textView, String content) {
        // Null content is shown as empty text.
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        emoticonSpans(textView.getContext(), builder, 0, builder.length(), (int) textView.getTextSize());
        textView.setText(builder);
    }

    private static void emoticonSpans(Context context, Spannable text, int start, int end, int size) {
        Map<String, Integer> icons = getEmojiIcons();
        // The range is clamped to the text, so a stale start or end cannot run out of bounds.
        int i = Math.max(0, start);
        end = Math.min(end, text.length());
        while (i < end) {
            // Walks the text by code point, so only single-code-point emoji match.
            // Multi-code-point sequences are looked up piece by piece.
            int codePoint = Character.codePointAt(text, i);
            int length = Character.charCount(codePoint);
            Integer icon = icons.get(new String(Character.toChars(codePoint)));
            // Positions that already carry an ImageSpan are skipped, so filtering the same text
            // again does not stack spans.
            if (icon != null && text.getSpans(i, i + length, ImageSpan.class).length == 0) {
                Drawable drawable = ContextCompat.getDrawable(context, icon);
                // Sized as a square the size of the text in pixels, for example 42 by 42 for a
                // 42px font.
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += length;
        }
    }
}
