/*
 * Info tab of the wine detail pager. The WineInfo is read from the fragment arguments in onCreate.
 * After the view is bound, loadData adds one full-width image to the root layout for each intro
 * image url.
 */
package com.caltanix.app.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.CustomDraweeView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.model.entity.WineInfo;

import java.util.List;

public class WineDetailInfoFragment extends BaseAppFragment {
    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;
    private WineInfo wineInfo;

    public static WineDetailInfoFragment newInstance(WineInfo wineInfo) {
        WineDetailInfoFragment f = new WineDetailInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("WineInfo", wineInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key matches the one newInstance writes.
        wineInfo = getArguments().getParcelable("WineInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wine_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind, so mLlRoot is set.
        loadData();
    }

    @Override
    protected void loadData() {
        // Images are added only when isNeedLazyLoad returns true.
        if (isNeedLazyLoad()) {
            populateIntroImages();
        }
    }

    private void populateIntroImages() {
        if (wineInfo != null) {
            List<String> introImages = wineInfo.getIntroImages();
            if (introImages != null && !introImages.isEmpty()) {
                for (String uri : introImages) {
                    CustomDraweeView image = new CustomDraweeView(getBaseActivity());
                    // Takes the full parent width; the height comes from the aspect ratio set
                    // below.
                    image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // FIT_XY stretches the picture to fill the view without keeping its own
                    // proportions.
                    image.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                    // The ratio is width divided by height, so a view 340 px wide is drawn 200 px
                    // tall.
                    image.setAspectRatio(1.7f);
                    LoadImageUtil.Builder()
                            .load(uri)
                            .defaultBack()
                            .http()
                            .build()
                            .imageOptions(R.mipmap.icon_default_photo,
                                    R.mipmap.icon_default_photo)
                            .displayImage(image);
                    // Views are appended in list order and earlier ones are never removed, so
                    // populating again adds the images a second time.
                    mLlRoot.addView(image);
                }

                // Set only when at least one image was added.
                setHasLoadedOnce(true);
            }
        }
    }
}
