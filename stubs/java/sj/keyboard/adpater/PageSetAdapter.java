package sj.keyboard.adpater;

import sj.keyboard.data.PageSetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XhsEmoticonsKeyboard's PageSetAdapter (the library is not served): the emoticon sets of the
 * emoticon panel.
 */
public class PageSetAdapter {
    private final List<PageSetEntity> pageSetEntityList = new ArrayList<>();

    public void add(PageSetEntity pageSetEntity) {
        pageSetEntityList.add(pageSetEntity);
    }

    public List<PageSetEntity> getPageSetEntityList() {
        return pageSetEntityList;
    }
}
