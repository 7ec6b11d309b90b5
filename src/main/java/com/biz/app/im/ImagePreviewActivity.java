/*
 * Full-screen image preview. onCreate binds the views, then reads the start position, image list
 * and add flag from the intent, and fills a ViewPager through ImagePagerAdapter. Page changes
 * update current and the n/total counter. The save button downloads the image at current through
 * FileUtil, which reports the result as a message on handler, shown as a toast. The close button
 * has a listener but is hidden.
 */
package com.biz.app.im;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.app.R;
import com.biz.app.base.BaseActivity;
import com.biz.app.util.FileUtil;
import com.biz.app.widget.ViewPagerFixed;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Start index from the intent. current follows the selected page and is the index used when
     * saving.
     */
    private int position;
    /**
     * When true, the last list entry is dropped before display, as done in setViewPager.
     */
    private boolean isNeedAdd = false;
    private int current;
    private TextView countTextView;
    private ViewPagerFixed mViewPager;
    private ImagePagerAdapter adapter;

    /**
     * 图片集合
     */
    private List<String> imageInfos;
    private ImageView ivClose;
    private Button btnSaveImg;

    public static final String EXTRA_KEY_POSITION = "position";
    public static final String EXTRA_KEY_IMAGE_LIST = "image_list";
    public static final String EXTRA_KEY_ADD = "add";

    /**
     * Maps FileUtil's download result codes to short toasts (saved, failed, already exists); any
     * other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FileUtil.DOWNLOAD_FILE_SUCCESS:
                    Toast.makeText(getActivity(), "保存图片成功", Toast.LENGTH_SHORT).show();
                    break;
                case FileUtil.DOWNLOAD_FILE_FAILED:
                    Toast.makeText(getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
                    break;
                case FileUtil.DOWNLOAD_FILE_EXIST:
                    Toast.makeText(getActivity(), "图片已存在", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void getData() {
        // Requires the intent to carry extras. A missing position reads as 0, and a missing list
        // leaves imageInfos null, so no pages are shown.
        position = getIntent().getExtras().getInt(EXTRA_KEY_POSITION);
        isNeedAdd = getIntent().getBooleanExtra(EXTRA_KEY_ADD, false);
        current = position;
        imageInfos = (List<String>) getIntent().getSerializableExtra(EXTRA_KEY_IMAGE_LIST);
    }

    private void initView() {
        mViewPager = getView(R.id.image_pager);
        countTextView = getView(R.id.image_count_tx);
        ivClose = getView(R.id.ivClose);
        ivClose.setOnClickListener(this);
        ivClose.setVisibility(View.GONE);
        btnSaveImg = getView(R.id.btnSaveImg);
        btnSaveImg.setOnClickListener(this);
        mToolbar.setRealTitle(this, getString(R.string.text_view_image));
    }

    private void setListener() {
        mViewPager.setOnPageChangeListener(this);
    }

    private void setViewPager() {
        if (imageInfos != null && imageInfos.size() > 0) {
            // With isNeedAdd set, a list of 5 shows 4 pages, and a one-item list becomes empty.
            // subList returns a view over the intent's list, not a copy.
            imageInfos = isNeedAdd ? imageInfos.subList(0, imageInfos.size() - 1) : imageInfos;
            adapter = new ImagePagerAdapter(this, imageInfos);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(position);
            // The counter is one-based: position 2 in a list of 4 shows 3/4.
            countTextView.setText((position + 1) + "/" + imageInfos.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        // The total here is the size after any trimming in setViewPager.
        countTextView.setText((position + 1) + "/" + imageInfos.size());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivClose) {
            finish();
        } else if (i == R.id.btnSaveImg) {
            // Saves the image at the currently selected page, not the start position; the outcome
            // is reported through handler.
            FileUtil.downloadQiniuFile(getActivity(), imageInfos.get(current), handler);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        // Views and the page listener are set up before the intent data is read. setViewPager
        // needs both, so it runs last.
        initView();
        setListener();
        getData();
        setViewPager();
    }
}
