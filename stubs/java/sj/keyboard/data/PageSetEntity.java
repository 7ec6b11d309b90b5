package sj.keyboard.data;

import sj.keyboard.interfaces.EmoticonDisplayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XhsEmoticonsKeyboard's EmoticonPageSetEntity (the library is not served): one set of emoticons,
 * shown in pages of row x line cells (the last cell of a page the delete button when asked for).
 */
public class PageSetEntity<T> {
    private final List<T> emoticonList;
    private final int row;
    private final int line;
    private final boolean showDelBtn;
    private final EmoticonDisplayListener<T> displayListener;

    public PageSetEntity(List<T> emoticonList, int row, int line, boolean showDelBtn,
                         EmoticonDisplayListener<T> displayListener) {
        this.emoticonList = emoticonList;
        this.row = row;
        this.line = line;
        this.showDelBtn = showDelBtn;
        this.displayListener = displayListener;
    }

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    public int getRow() {
        return row;
    }

    public int getLine() {
        return line;
    }

    public boolean isShowDelBtn() {
        return showDelBtn;
    }

    public EmoticonDisplayListener<T> getDisplayListener() {
        return displayListener;
    }

    /** The emoticons of each page. */
    public List<List<T>> getPages() {
        int perPage = row * line - (showDelBtn ? 1 : 0);
        List<List<T>> pages = new ArrayList<>();
        for (int i = 0; i < emoticonList.size(); i += perPage) {
            pages.add(emoticonList.subList(i, Math.min(emoticonList.size(), i + perPage)));
        }
        return pages;
    }
}
