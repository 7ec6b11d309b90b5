/*
 * Builds the emoji list by reflection over EmojiIds.EmojiResources. Each static field whose name
 * starts with emoji_0x supplies its int resource id and the character made from the hex code point
 * in its name. The list follows getDeclaredFields order, which Java does not specify.
 */
package com.ixlefen.ids;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个 emoji 表情: 图片资源 id 和它代表的文字(emoji 字符)
 */
public class EmojiItem {
    public int icon;
    public String content;

    public EmojiItem(int icon, String content) {
        this.icon = icon;
        this.content = content;
    }

    /**
     * 全部表情: {@link EmojiIds.EmojiResources} 中的图片, 名字 emoji_0x码点 即其字符
     */
    public static List<EmojiItem> getEmojiList() {
        List<EmojiItem> list = new ArrayList<>();
        for (Field field : EmojiIds.EmojiResources.class.getDeclaredFields()) {
            if (!field.getName().startsWith("emoji_0x")) {
                continue;
            }
            try {
                // For example, a field named emoji_0x1f600 yields code point 0x1F600, which
                // toChars turns into two chars. Non-hex text after the prefix throws a
                // NumberFormatException, which this catch does not handle.
                int codePoint = Integer.parseInt(field.getName().substring("emoji_0x".length()), 16);
                list.add(new EmojiItem(field.getInt(null), new String(Character.toChars(codePoint))));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
