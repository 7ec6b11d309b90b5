/*
 * One page of the introduction pager. newInstance stores the asset image name and the page index
 * in the arguments bundle, and onCreate reads them back. onCreateView chooses the texts and the
 * start button's visibility by index, then loads the shared background and the page image from
 * assets. Both the skip text and the start button lead to onClick, which opens the main screen,
 * passes the current user's id and profile when one is set, and finishes the host activity.
 */
package com.caltanix.app.ui.launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.im.entity.LogoEntity;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.main.MainActivity;

public class SplashFragment extends BaseAppFragment {

    private String imageUrl;
    private int position;

    @Bind(R.id.iv_splash)
    CustomDraweeView ivSplash;
    @Bind(R.id.tv_skip)
    TextView tv_skip;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;
    @Bind(R.id.btn_immediately_start)
    Button btnImmediatelyStart;
    @Bind(R.id.iv_background)
    CustomDraweeView ivBackground;

    /**
     * The values travel in the arguments bundle rather than in fields, so they come back when the
     * system recreates the fragment.
     */
    public static SplashFragment newInstance(String imageUrl, int position) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_skip, R.id.btn_immediately_start})
    void onClick(View view) {
        // Both ids share one case body through fall-through, so skip and start behave the same
        // way.
        switch (view.getId()) {
            case R.id.tv_skip://跳过
            case R.id.btn_immediately_start://立即开启
                Intent intent = new Intent(getActivity(), MainActivity.class);
                UserInfo userInfo = UserModel.getInstance().getUserInfo();
                // With no current user the intent carries no extras.
                if (userInfo != null) {
                    intent.putExtra("KEY_ID", userInfo.getId());
                    intent.putExtra("KEY_ENTITY", new LogoEntity(userInfo.getId(), userInfo
                            .getUsername(),
                            userInfo.getIconpath(), userInfo.getMobile()));
                }
                startActivity(intent);
                // The fade transition follows startActivity; finishing the host removes it from
                // the back stack, so pressing back does not return here.
                getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageUrl stays null and position defaults to 0, which gives the first
        // page layout.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image_url");
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, view);
        // Only index 3 shows the start button; indices 0 to 2 make it invisible, though it still
        // takes up layout space. Page 0 also removes the title. Any other index keeps the layout
        // defaults.
        if (position == 0) {
            btnImmediatelyStart.setVisibility(View.INVISIBLE);
            tvBottom.setText("一款全新侍酒师专业服务平台");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("欢迎来到嘴上功夫");
        } else if (position == 1) {
            btnImmediatelyStart.setVisibility(View.INVISIBLE);
            tvTitle.setText("咨询级侍酒师");
            tvContent.setText("在线合理帮你餐酒搭配 价格便宜 品质保证");
        } else if (position == 2) {
            btnImmediatelyStart.setVisibility(View.INVISIBLE);
            tvTitle.setText("服务级侍酒师");
            tvContent.setText("面对面提供侍酒服务");
        } else if (position == 3) {
            btnImmediatelyStart.setVisibility(View.VISIBLE);
            tvTitle.setText("尊享级侍酒师");
            tvContent.setText("网红达人专属侍酒服务");
        }
        // Both images are loaded from the app's assets with a transparent placeholder colour.
        LoadImageUtil.Builder().loadAssets("background.png").build()
                .imageOptions(R.color.color_transparent)
                .displayImage(ivBackground);
        LoadImageUtil.Builder().loadAssets(imageUrl).build()
                .imageOptions(R.color.color_transparent)
                .displayImage(ivSplash);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is torn down, because a pager can keep the
        // fragment alive after its view is gone.
        ButterKnife.unbind(this);
    }
}
