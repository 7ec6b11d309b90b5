/*
 * A filter panel, built as a FrameLayout, lets the user pick a sort order, sex, zodiac sign, age
 * range and height range, and toggle any number of body-part tags. Tapping a criterion row opens a
 * FilterFragment listing that criterion's options in the host activity. The fragment calls back
 * into setFilter, which stores the choice and shows its title in the row. The age, height and tag
 * options are merged in from a SommelierResponse through initData. The OK button hands every
 * current choice to a FilterListener, and Reset clears them all.
 */
package com.caltanix.app.view.filter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.Utils;
import com.biz.app.widget.DividerItemDecoration;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Age;
import com.caltanix.app.model.entity.Filter;
import com.caltanix.app.model.entity.Stature;
import com.caltanix.app.model.response.SommelierResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FilterServiceDrawerLayout extends FrameLayout implements View.OnClickListener, FilterFragment.OnFilterItemClickListener {

    /**
     * The literal titles passed to showFragment in onClick equal these constants, and setFilter
     * routes a fragment's answer by comparing against them, so the two must stay identical.
     */
    public static final String TITLE_SORT = "排序";
    private TextView txtSexValue;
    private TextView txtZodiacValue;
    private TextView txtAgeValue;
    private TextView txtHeightValue;

    private SuperRecyclerView mRecyclerView;
    private BodyRecyclerViewAdapter mBodyAdapter;
    public static final String TITLE_SEX = "性别";
    public static final String TITLE_ZODIAC = "星座";
    public static final String TITLE_AGE = "年龄";
    public static final String TITLE_HEIGHT = "身高";

    private Button mBtnOk;
    private Button mBtnReset;

    private View mItemSort;
    private View mItemSex;
    private View mItemZodiac;
    private View mItemAge;
    private View mItemHeight;

    private TextView txtSortValue;

    private FilterListener mFilterListener;
    /**
     * Fixed option lists built with Arrays.asList, so they cannot be added to or removed from; the
     * age and height lists below are filled at runtime instead.
     */
    private List<Filter> mSortTitle = Arrays.asList(new Filter("智能排序", ""), new Filter("形象最佳", "portrayalDesc"), new Filter("专业最优", "majorDesc"), new Filter("服务最好", "serviceDesc"));
    private List<Filter> mSexTitle = Arrays.asList(new Filter("不限", "-1"), new Filter("女", "0"), new Filter("男", "1"));
    private List<Filter> mZodiacTitle = Arrays.asList(new Filter("不限", "-1"), new Filter("水瓶座", "0"),
            new Filter("双鱼座", "1"), new Filter("白羊座", "2"),
            new Filter("金牛座", "3"), new Filter("双子座", "4"),
            new Filter("巨蟹座", "5"), new Filter("狮子座", "6"),
            new Filter("处女座", "7"), new Filter("天秤座", "8"),
            new Filter("天蝎座", "9"), new Filter("射手座", "10"),
            new Filter("摩羯座", "11"));

    /**
     * Body-part tags shown in the grid; initData appends to this list, and a tag's checked flag is
     * its selection state.
     */
    private List<Filter> mBodyTitle = new ArrayList<>();
    private List<Filter> mAgeTitle = new ArrayList<>();
    private List<Filter> mHeightTitle = new ArrayList<>();

    /**
     * Checked body tags in the order they were tapped; ItemClickListener and Reset are the only
     * code here that changes it.
     */
    List<Filter> mBodys = new ArrayList<>();
    private AppCompatActivity mActivity;

    /**
     * Current choice per criterion; null means nothing has been picked yet or Reset was pressed,
     * and onPositiveClick receives it that way.
     */
    Filter mSort;
    Filter mSex;
    Filter mZodiac;
    Filter mAge;
    Filter mHeight;

    public FilterServiceDrawerLayout(Context context) {
        this(context, null);
    }

    public FilterServiceDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterServiceDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an AppCompatActivity, or this cast throws; showFragment needs its
        // support fragment manager.
        mActivity = (AppCompatActivity)context;
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.filter_service_drawer_layout, this);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnReset = (Button) findViewById(R.id.btn_reset);

        mItemSort = findViewById(R.id.item_sort);
        mItemSex = findViewById(R.id.item_sex);
        mItemZodiac = findViewById(R.id.zodiac);
        mItemAge = findViewById(R.id.item_age);
        mItemHeight = findViewById(R.id.item_height);


        txtSortValue = (TextView) findViewById(R.id.txt_sort_value);
        txtSexValue = (TextView) findViewById(R.id.txt_sex_value);
        txtZodiacValue = (TextView) findViewById(R.id.txt_zodiac_value);
        txtAgeValue = (TextView) findViewById(R.id.txt_age_value);
        txtHeightValue = (TextView) findViewById(R.id.txt_height_value);
        mRecyclerView = (SuperRecyclerView) findViewById(R.id.recyclerview);

        // The body tags are laid out three per row, with two divider decorations adding 25dp and
        // 10dp spacing.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, Utils.dip2px(getContext(), 25), 0));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, Utils.dip2px(getContext(), 10), 0));
        mBodyAdapter = new BodyRecyclerViewAdapter(getContext());
        mRecyclerView.setAdapter(mBodyAdapter);
        mBodyAdapter.setList(mBodyTitle);

        mBtnOk.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
        mItemSort.setOnClickListener(this);
        mItemSex.setOnClickListener(this);
        mItemZodiac.setOnClickListener(this);
        mItemAge.setOnClickListener(this);
        mItemHeight.setOnClickListener(this);

    }

    private FilterFragment mFilterFragment;
    /**
     * 加载每个过滤条件的详细介绍
     */
    private void showFragment(String title, List<Filter> list) {
        // The fragment is created with the criterion title and reports back through setFilter with
        // that same title, which tells this layout which slot to fill.
        mFilterFragment = FilterFragment.newInstance(title, list);
        mFilterFragment.setOnFilterItemClickListener(this);
        // The fragment replaces whatever is in service_place_holder under the title as its tag.
        // Adding to the back stack lets Back pop it with the reverse slide animation.
        mActivity
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out, R.anim.slide_right_in, R.anim.slide_right_out)
                .replace(R.id.service_place_holder, mFilterFragment, title)
                .addToBackStack((String) null)
                .commit();
    }

    /**
     * Merges option data into the age, height and body lists without removing anything, so
     * repeated calls only add entries whose label is not already present. Passing null does
     * nothing.
     */
    public void initData(SommelierResponse sommelier) {

        if (sommelier!=null) {

            List<Age> ages = sommelier.getAges();
            List<Stature> statures = sommelier.getStatures();
            List<String> excellentParts = sommelier.getExcellentParts();

            // The leading unrestricted age option is added only while the list is empty, so it is
            // added once and stays first.
            if (mAgeTitle.size() == 0) {
                mAgeTitle.add(new Filter("不限", ""));
            }

            // Example: a first call with age labels A and B gives [unrestricted, A, B]. A later
            // call with B and C then adds only C, because entries are matched by title.
            if (ages != null && !ages.isEmpty()) {

                for (Age age : ages) {
                    boolean isExist = false;
                    for (Filter filter : mAgeTitle) {
                        if (filter.getTitle().equals(age.getLabel())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        mAgeTitle.add(new Filter(age.getLabel(),age.getValue()));
                    }
                }

            }

            if (mHeightTitle.size() == 0) {
                mHeightTitle.add(new Filter("不限", ""));
            }

            if (statures != null && !statures.isEmpty()) {

                for (Stature stature : statures) {
                    boolean isExist = false;
                    for (Filter filter : mHeightTitle) {
                        if (filter.getTitle().equals(stature.getLabel())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        mHeightTitle.add(new Filter(stature.getLabel(),stature.getValue()));
                    }
                }
            }

            // Tags use the same string as title and value. The adapter is only handed the list
            // again when new tags arrive.
            if (excellentParts!=null&&!excellentParts.isEmpty()) {
                for (String excellentPart: excellentParts) {
                    boolean isExist = false;
                    for (Filter filter : mBodyTitle) {
                        if (filter.getTitle().equals(excellentPart)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        mBodyTitle.add(new Filter(excellentPart,excellentPart));
                    }
                }
                mBodyAdapter.setList(mBodyTitle);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // With no listener set explicitly, the hosting context is used if it implements
                // FilterListener. If neither is available, OK does nothing.
                if (mFilterListener == null && this.getContext() instanceof FilterListener) {
                    mFilterListener =  (FilterListener) this.getContext();
                }
                if (mFilterListener != null) {
                    // The listener receives the live mBodys list itself, which later toggles and
                    // Reset keep changing.
                    mFilterListener.onPositiveClick(mSort, mSex, mZodiac, mAge, mHeight, mBodys);
                }
                break;
            case R.id.item_sort:
                // The age and height lists are passed at click time, so the fragment shows
                // whatever initData has merged in so far.
                showFragment("排序", mSortTitle);
                break;
            case R.id.item_sex:
                showFragment("性别", mSexTitle);
                break;
            case R.id.item_age:
                showFragment("年龄", mAgeTitle);
                break;
            case R.id.item_height:
                showFragment("身高", mHeightTitle);
                break;
            case R.id.btn_reset:
                // Reset restores the labels and clears the stored choices. It also unchecks every
                // body tag and refreshes the grid so the selected highlight disappears.
                txtSortValue.setText("智能排序");
                txtSexValue.setText("不限");
                txtZodiacValue.setText("不限");
                txtAgeValue.setText("不限");
                txtHeightValue.setText("不限");
                mSort = mSex = mZodiac = mAge = mHeight = null;
                mBodys.clear();
                if (mBodyTitle != null) {
                    for (Filter filter: mBodyTitle) {
                        filter.setChecked(false);
                    }
                    mBodyAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.zodiac:
                showFragment("星座", mZodiacTitle);
                break;


        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setFilter(String title, Filter content) {
        if (TITLE_SORT.equals(title)) {
            mSort = content;
            txtSortValue.setText(content.getTitle());
        } else if (TITLE_SEX.equals(title)) {
            mSex = content;
            txtSexValue.setText(content.getTitle());
        } else if (TITLE_ZODIAC.equals(title)) {
            mZodiac = content;
            txtZodiacValue.setText(content.getTitle());
        } else if (TITLE_AGE.equals(title)) {
            mAge = content;
            txtAgeValue.setText(content.getTitle());
        } else if (TITLE_HEIGHT.equals(title)) {
            mHeight = content;
            txtHeightValue.setText(content.getTitle());
        }
    }

    public void setFilterListener(FilterListener filterListener) {
        this.mFilterListener = filterListener;
    }

    public interface FilterListener {
        void onPositiveClick(Filter sort, Filter sex, Filter zodiac, Filter age, Filter height, List<Filter> body);
    }

    /**
     * An inner (non-static) class, so its click listener can update the enclosing mBodys list.
     */
    public class BodyRecyclerViewAdapter extends BaseRecyclerViewAdapter<Filter> {

        public BodyRecyclerViewAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns an ItemHolder.
            ItemHolder itemHolder = (ItemHolder) holder;
            Filter filter = getItem(position);
            itemHolder.bindData(filter);
            // A new listener is bound on each bind so that it always captures the Filter now at
            // this position.
            itemHolder.itemView.setOnClickListener(new ItemClickListener(filter));
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity()).
                    inflate(R.layout.filter_service_body_item, parent, false);
            return new ItemHolder(itemView);
        }


        class ItemHolder extends BaseViewHolder {
            TextView txtTitle;

            public ItemHolder(View itemView) {
                super(itemView);
                txtTitle = (TextView)itemView.findViewById(R.id.textview);
            }

            public void bindData(Filter filter) {
                // The checked flag is mirrored into the view's selected state, which the item
                // layout can use to show the tag as chosen.
                if ( filter.isChecked()) {
                    txtTitle.setSelected(true);
                } else {
                    txtTitle.setSelected(false);
                }
                txtTitle.setText(filter.getTitle());
            }
        }

        class ItemClickListener implements OnClickListener {
            Filter filter;
            ItemClickListener(Filter filter) {
               this.filter = filter;
            }

            @Override
            public void onClick(View v) {
                // Toggling adds the filter to mBodys only on becoming checked and removes it on
                // unchecking. A filter therefore appears there at most once between resets.
                filter.setChecked(!filter.isChecked());
                if (filter.isChecked()) {
                    mBodys.add(filter);
                } else {
                    mBodys.remove(filter);
                }
                // The whole list is rebound so the tapped item's selected state is redrawn.
                notifyDataSetChanged();
            }
        }
    }
}
