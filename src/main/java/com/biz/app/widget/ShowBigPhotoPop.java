/*
 * A full-width popup that shows one photo, or a swipeable pager of photos with a "(current/total)"
 * counter, and closes when an image is tapped. The constructor sizes the popup from the screen and
 * the caller's height value. setImage loads a single image into the main view, and setViewPager
 * builds one image view per URL and fills the pager through phonePagerAdapter. showPopupWindow
 * toggles the popup below an anchor view.
 */
package com.biz.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.app.R;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.Utils;
import com.facebook.drawee.drawable.ScalingUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowBigPhotoPop extends PopupWindow implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public Context context;
    public CustomDraweeView mIvPhoto;
    public ViewPager vrPhone;

    public TextView tvNum;

    public phonePagerAdapter adapter;
    public List<CustomDraweeView> listCw;

    /**
     * Measures with UNSPECIFIED specs, so the result is the view's natural height with no parent
     * limit.
     */
    public static int getWidgetHeight(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    /**
     * height is an amount to subtract, not the popup's height.
     */
    public ShowBigPhotoPop(Context context,int height) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_big_photo, null, false);


        mIvPhoto = (CustomDraweeView) view.findViewById(R.id.iv_photo);
        tvNum = (TextView)view.findViewById(R.id.tv_num);
        vrPhone = (ViewPager) view.findViewById(R.id.vr_phone);
        mIvPhoto.setOnClickListener(this);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Popup height is the screen height minus the caller's value and minus 25dp converted by
        // Utils.dip2px; for example, 1920 - 200 - 75 gives 1645 if the conversion yields 75.
        height = dm.heightPixels - height - Utils.dip2px(25f);
        setContentView(view);
        setHeight(height);
        setWidth(width);
        // Focusable plus outside-touchable, together with the transparent background set below,
        // lets a touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        /* 设置动画效果*/
        this.setAnimationStyle(R.style.popwindow_bottom_show);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        adapter = new phonePagerAdapter();

    }


    @Override
    public void onClick(View v) {
        dismiss();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Updates the counter while scrolling: position 1 of 3 pages shows "(2/3)"; an empty or
        // null page list shows an error text instead.
        if(listCw !=null&&listCw.size()>0){
            tvNum.setText("("+(position+1)+"/"+listCw.size()+")");
        }else{
            tvNum.setText("数据出错");
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setImage(String image) {
        LoadImageUtil.Builder().load(image).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo,R.mipmap.icon_default_photo).displayImage(mIvPhoto);
    }

    /**
     * Always starts a new list of page views; for a null or empty list it only shows a toast and
     * leaves the pager unchanged.
     */
    public void setViewPager(List<String> list, int currentItem, boolean isTrue) {
        listCw = new ArrayList<>();
        if(list!=null&&list.size()>0) {

            int size = list.size();
            // When isTrue is set, the last URL is skipped, so 4 URLs give 3 pages.
            if (isTrue) {
                size = list.size() - 1;
            }
            for (int i = 0; i < size; i++) {
                final CustomDraweeView draweeView = new CustomDraweeView(context  );
                draweeView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                draweeView.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                LoadImageUtil.Builder().load(list.get(i)).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(draweeView);
                draweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                listCw.add(draweeView);
            }

            adapter.setListView(listCw);
            vrPhone.setAdapter(adapter);
            // currentItem is applied after the adapter is set, and the listener is attached last,
            // so the counter updates only on later scrolls.
            vrPhone.setCurrentItem(currentItem);
            vrPhone.setOnPageChangeListener(this);
        }else{
            Toast.makeText(context,"没有数据",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Acts as a toggle: it shows the popup below the anchor view, or dismisses it if it is already
     * showing.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view);
        } else {
            this.dismiss();
        }
    }

    /**
     * Pages are the prebuilt image views themselves, so each page's object and its view are one
     * and the same.
     */
    class phonePagerAdapter extends PagerAdapter {
        private List<CustomDraweeView> list;

        public void setListView(List<CustomDraweeView> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes the page view for that position from the container.
            container.removeView(list.get(position));// 删除页卡
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // True when the view is the page object, since instantiateItem returns the view
            // itself.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            container.addView(list.get(position));
            return list.get(position);
        }

    }

}
