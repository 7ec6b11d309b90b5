package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XhsEmoticonsKeyboard's EmoticonsFuncView (the library is not served): the emoticon panel, a pager
 * of grids, one page per row x line emoticons of each set; each cell is shown by its set's display listener.
 */
public class EmoticonsFuncView extends ViewPager {

    private final List<Page> pages = new ArrayList<>();

    private static class Page {
        final PageSetEntity set;
        final List items;

        Page(PageSetEntity set, List items) {
            this.set = set;
            this.items = items;
        }
    }

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PageSetAdapter adapter) {
        pages.clear();
        for (PageSetEntity set : adapter.getPageSetEntityList()) {
            for (Object items : set.getPages()) {
                pages.add(new Page(set, (List) items));
            }
        }
        super.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = createPage(container.getContext(), pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private View createPage(Context context, Page page) {
        GridView grid = new GridView(context);
        grid.setNumColumns(page.set.getLine());
        int cellHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return page.set.getRow() * page.set.getLine();
            }

            @Override
            public Object getItem(int position) {
                return position < page.items.size() ? page.items.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = new ImageView(parent.getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
                cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                boolean isDelBtn = page.set.isShowDelBtn() && position == getCount() - 1;
                Object item = getItem(position);
                if (isDelBtn || item != null) {
                    page.set.getDisplayListener().onBindView(position, parent, cell, isDelBtn ? null : item, isDelBtn);
                }
                return cell;
            }
        });
        return grid;
    }
}
