/*
 * A side drawer panel that collects a price range from two text fields and five single-choice
 * criteria, then hands them all to a FilterListener when the confirm button is pressed. Tapping a
 * criterion row opens a FilterFragment listing that criterion's options in the host activity. The
 * fragment reports the picked Filter back through setFilter, which stores it and shows its title
 * in the row. Sort and sex options are fixed, while profession, age and height options are filled
 * from a SommelierResponse by initData, which should run before those rows are opened. The reset
 * button clears the text fields, the row labels and all stored selections.
 */
package com.caltanix.app.view.filter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltanix.app.R;
import com.caltanix.app.model.entity.Age;
import com.caltanix.app.model.entity.Filter;
import com.caltanix.app.model.entity.Rank;
import com.caltanix.app.model.entity.Stature;
import com.caltanix.app.model.response.SommelierResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterDrawerLayout extends FrameLayout implements View.OnClickListener, FilterFragment.OnFilterItemClickListener {

    private EditText mEditMin;
    private EditText mEditMax;
    private Button mBtnOk;
    private Button mBtnReset;

    private FilterListener mFilterListener;

    private View mItemSort;
    private View mItemSex;
    private View mItemAge;
    private View mItemProfession;
    private View mItemHeight;


    private TextView txtSortValue;
    private TextView txtSexValue;
    private TextView txtProfessionValue;
    private TextView txtAgeValue;
    private TextView txtHeightValue;

    private AppCompatActivity mActivity;

    /**
     * Current selection per criterion: null until an option is picked or after reset, and passed
     * as-is to onPositiveClick.
     */
    Filter mSort ;
    Filter mSex;
    Filter mProfession ;
    Filter mAge;
    Filter mHeight;

    /**
     * Fixed sort options; the title of the first entry, whose value is empty, is also the text
     * reset puts back in the sort row.
     */
    private List<Filter> mSortTitle = Arrays.asList(
            new Filter("智能排序", ""), new Filter("价格最惠", "priceDesc"),
            new Filter("评分最高", "scoreDesc"), new Filter("形象最佳", "portrayalDesc"),
            new Filter("专业最优", "majorDesc"), new Filter("服务最好", "serviceDesc"));
    /**
     * Fixed sex options with string values; the first entry carries -1, and its title is the text
     * reset puts back in the row.
     */
    private List<Filter> mSexTitle = Arrays.asList(new Filter("不限", "-1"), new Filter("女", "0"), new Filter("男", "1"));
    /**
     * Filled only by initData, so opening these rows before it runs shows an empty list.
     */
    private List<Filter> mProfessionTitle = new ArrayList<>();
    private List<Filter> mAgeTitle = new ArrayList<>();
    private List<Filter> mHeightTitle = new ArrayList<>();

    /**
     * setFilter matches against these titles, and showFragment is passed the same text as
     * literals. If a constant and its literal stop matching, picks for that row are silently
     * ignored.
     */
    public static final String TITLE_SORT = "排序";
    public static final String TITLE_SEX = "性别";
    public static final String TITLE_PROFRESSION = "专业要求";
    public static final String TITLE_AGE = "年龄";
    public static final String TITLE_HEIGHT = "身高";


    public FilterDrawerLayout(Context context) {
        this(context, null);
    }

    public FilterDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an AppCompatActivity, because its support fragment manager hosts the
        // option lists; any other context fails this cast.
        mActivity = (AppCompatActivity) context;
        initView();
    }

    private void initView() {
        // Inflates into this view itself, so the findViewById calls below search the drawer's own
        // children.
        inflate(getContext(), R.layout.filter_drawer_layout, this);
        mEditMin = (EditText) findViewById(R.id.edit_min);
        mEditMax = (EditText) findViewById(R.id.edit_max);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnReset = (Button) findViewById(R.id.btn_reset);
        mItemSort = findViewById(R.id.item_sort);
        mItemSex = findViewById(R.id.item_sex);
        mItemProfession = findViewById(R.id.item_profession);
        mItemAge = findViewById(R.id.item_age);
        mItemHeight = findViewById(R.id.item_height);

        txtSortValue = (TextView) findViewById(R.id.txt_sort_value);
        txtSexValue = (TextView) findViewById(R.id.txt_sex_value);
        txtProfessionValue = (TextView) findViewById(R.id.txt_profession_value);
        txtAgeValue = (TextView) findViewById(R.id.txt_age_value);
        txtHeightValue = (TextView) findViewById(R.id.txt_height_value);


        mEditMin.setCursorVisible(false);
        mEditMax.setCursorVisible(false);


        mBtnOk.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
        mItemSort.setOnClickListener(this);
        mItemSex.setOnClickListener(this);
        mItemProfession.setOnClickListener(this);
        mItemAge.setOnClickListener(this);
        mItemHeight.setOnClickListener(this);
    }

    /**
     * Replaces whatever is in R.id.place_holder with a new option list, tagged "f" and added to
     * the back stack. A back press, or the fragment's own popBackStack, therefore returns to the
     * drawer; the same slide animations serve entering, leaving and popping.
     */
    private void showFragment(String mTitle, List<Filter> mTitlelist) {
        FilterFragment filterFragment = FilterFragment.newInstance(mTitle, mTitlelist);
        // The drawer registers as the receiver, so a pick lands in setFilter with the same title
        // passed here.
        filterFragment.setOnFilterItemClickListener(this);
        mActivity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out,
                        R.anim.slide_right_in, R.anim.slide_right_out)
                .replace(R.id.place_holder, filterFragment, "f").addToBackStack((String) null).commit();
    }


    public void setFilterListener(FilterListener mFilterListener) {
        this.mFilterListener = mFilterListener;
    }


    /**
     * Can run more than once: each list gets its default first entry only while empty, and later
     * calls append only labels not yet present. Matching is by title alone, so an item whose label
     * already exists is skipped even if its value differs. A null response changes nothing.
     */
    public void initData(SommelierResponse response) {

        if (response != null) {
            List<Age> ages = response.getAges();
            List<Stature> statures = response.getStatures();
            List<Rank> ranks = response.getRanks();

            // The age and height defaults carry an empty value, while the profession default uses
            // -1.
            if (mAgeTitle.size() == 0) {
                mAgeTitle.add(new Filter("不限", ""));
            }
            if (ages != null && !ages.isEmpty()) {
                for (Age age : ages) {
                    boolean isHad = false;
                    // Linear scan of the existing titles; for example, response labels A, B, A add
                    // A and B once each after the default entry.
                    for (Filter filter : mAgeTitle) {
                        if (filter.getTitle().equals(age.getLabel())) {
                            isHad = true;
                            break;
                        }
                    }
                    if (!isHad) {
                        mAgeTitle.add(new Filter(age.getLabel(), age.getValue()));
                    }
                }
            }
            if (mHeightTitle.size() == 0) {
                mHeightTitle.add(new Filter("不限", ""));
            }
            if (statures != null && !statures.isEmpty()) {
                for (Stature stature : statures) {
                    boolean isHad = false;
                    for (Filter filter : mHeightTitle) {
                        if (filter.getTitle().equals(stature.getLabel())) {
                            isHad = true;
                            break;
                        }
                    }
                    if (!isHad) {
                        mHeightTitle.add(new Filter(stature.getLabel(), stature.getValue()));
                    }
                }
            }
            if (mProfessionTitle.size() == 0) {
                mProfessionTitle.add(new Filter("不限", "-1"));
            }
            if (ranks != null && !ranks.isEmpty()) {
                for (Rank rank : ranks) {
                    boolean isHad = false;
                    for (Filter filter : mProfessionTitle) {
                        if (filter.getTitle().equals(rank.getName())) {
                            isHad = true;
                            break;
                        }
                    }
                    if (!isHad) {
                        // Profession options pair the rank name with the rank number as text; for
                        // example, rank 3 becomes value "3".
                        mProfessionTitle.add(new Filter(rank.getName(), String.valueOf(rank.getRank())));
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Falls back to the hosting context when no listener was set through
                // setFilterListener; if neither is available, the press does nothing.
                if (mFilterListener == null && getContext() instanceof FilterListener) {
                    mFilterListener = (FilterListener) getContext();
                }
                if (mFilterListener != null) {
                    String minStr = mEditMin.getText().toString().trim();
                    String maxStr = mEditMax.getText().toString().trim();
                    // -1 marks an empty field and is reported unchanged.
                    int min = -1;
                    int max = -1;
                    if (!("".equals(minStr))) {
                        min = Integer.parseInt(minStr);
                    }
                    if (!"".equals(maxStr)) {
                        max = Integer.parseInt(maxStr);
                    }
                    // Entered bounds are multiplied by 100 before reporting. Typing 35 and leaving
                    // max blank reports min 3500 and max -1.
                    min = min == -1 ? min : min * 100;
                    max = max == -1 ? max : max * 100;
                    mFilterListener.onPositiveClick(min, max, mSort, mSex, mProfession, mAge, mHeight);
                }
                break;
            case R.id.item_sort:
                showFragment("排序", mSortTitle);
                break;

            case R.id.item_sex:
                showFragment("性别", mSexTitle);
                break;

            case R.id.item_profession:
                showFragment("专业要求", mProfessionTitle);
                break;

            case R.id.item_age:
                showFragment("年龄", mAgeTitle);
                break;

            case R.id.item_height:
                showFragment("身高", mHeightTitle);
                break;

            // Row labels return to the titles of each list's first entry, but the stored
            // selections become null rather than those entries, so confirming right after reset
            // reports nulls.
            case R.id.btn_reset:
                mEditMin.setText("");
                mEditMax.setText("");
                txtSortValue.setText("智能排序");
                txtSexValue.setText("不限");
                txtProfessionValue.setText("不限");
                txtAgeValue.setText("不限");
                txtHeightValue.setText("不限");
                mSort = null;
                mSex = null;
                mProfession = null;
                mAge = null;
                mHeight = null;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setFilter(String title, Filter filter) {
        if (TITLE_SORT.equals(title)) {
            mSort = filter;
            txtSortValue.setText(filter.getTitle());
        } else if (TITLE_SEX.equals(title)) {
            mSex = filter;
            txtSexValue.setText(filter.getTitle());
        } else if (TITLE_PROFRESSION.equals(title)) {
            mProfession = filter;
            txtProfessionValue.setText(filter.getTitle());
        } else if (TITLE_AGE.equals(title)) {
            mAge = filter;
            txtAgeValue.setText(filter.getTitle());
        } else if (TITLE_HEIGHT.equals(title)) {
            mHeight = filter;
            txtHeightValue.setText(filter.getTitle());
        }
    }

    /**
     * Receives the scaled price bounds and the five selections from the confirm button.
     */
    public interface FilterListener {
        /**
         * @param min    最低价格
         * @param max    最高价格
         * @param sort   排序方式
         * @param sex    性别
         * @param prof   专业要求
         * @param age    年龄
         * @param height 身高
         */
        void onPositiveClick(int min, int max, Filter sort, Filter sex, Filter prof, Filter age, Filter height);
    }
}
