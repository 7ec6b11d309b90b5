/*
 * Shows the detail page of one sommelier, loaded by id from the intent, in one of two layouts
 * chosen by the "from" extra: "SommelierDetail" or "BanquetDetail". onCreate binds the views and
 * calls initView, which builds the adapters and the avatar popup; loadDetail then shows a progress
 * dialog and asks the view model for the matching detail. The load callback stores the result in
 * detailInfo, creates the album grid, binds the profile fields shared by both modes, then fills
 * the mode-specific price, comment and tab sections. Click handlers read detailInfo to invite,
 * call, or open the photo, qualification and comment screens, and a matching activity result
 * reloads the detail.
 */
package com.caltanix.app.ui.sommelier;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.base.FragmentParentActivity;
import com.biz.app.entity.Qualification;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.DividerItemDecoration;
import com.biz.app.widget.FlowTag.FlowTagLayout;
import com.biz.app.widget.FlowTag.TagAdapter;
import com.biz.app.widget.NoScrollListView;
import com.biz.app.widget.ShowBigPhotoPop;
import com.biz.http.ResponseJson;
import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.util.DimensionUtils;
import com.caltanix.app.util.ProfileFormatUtil;
import com.caltanix.app.util.ToastUtils2;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.entity.Comment;
import com.caltanix.app.model.response.SommelierDetailInfo;
import com.caltanix.app.ui.coupon.CouponPagerAdapter;
import com.caltanix.app.ui.login.LoginActivity;
import com.caltanix.app.view.CustomerRatingBar;
import com.caltanix.app.view.WrapContentHeightViewPager;
import com.qiniu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SommelierDetailActivity extends BaseAppActivity {

    private SommelierDetailViewModel viewModel;
    /**
     * Read from the "sommelierId" intent extra. It is used for both detail requests, the invite
     * and the refresh reloads.
     */
    private long sommelierId;

    //相册图片
    private SommelierPhotoRecyclerViewAdapter photoAdapter;
    /**
     * Tag adapters for the talents and excellent-parts flow layouts. initView attaches them, and
     * bindDetailInfo refills them or hides the section when its list is null or empty.
     */
    private TagAdapter<String> talentTagAdapter;
    private TagAdapter<String> bodyTagAdapter;





    //侍酒师详情信息
    private SommelierDetailInfo detailInfo;

    //评论ListView
    NoScrollListView commentListView;
    //评论适配器
    private SommelierCommentAdapter commentAdapter;


    private void initView() {
        // Found by hand rather than through @Bind; it only gets an adapter in the SommelierDetail
        // mode.
        commentListView = (NoScrollListView) findViewById(R.id.svSommelierComment);
        intent = getIntent();
        // from must be set before loadDetail, which dispatches on it; bindTypeSpecificViews,
        // onClick and onActivityResult read it again later.
        from = intent.getStringExtra("from");
        mToolbar.setRealTitle(this, getResources().getString(R.string.sommelier));
        talentTagAdapter = new TagAdapter<>(this);
        bodyTagAdapter = new TagAdapter<>(this);
        mTagsLoves.setAdapter(talentTagAdapter);
        mTagsBody.setAdapter(bodyTagAdapter);
        // 0 when the extra is missing, and the request still goes out with that id.
        sommelierId = getIntent().getLongExtra("sommelierId", 0);
        viewModel = new SommelierDetailViewModel(this);
        initViewModel(viewModel);
        //点击图片弹出弹窗
        photoPopup = new ShowBigPhotoPop(this, ShowBigPhotoPop.getWidgetHeight(mToolbar));
        // Runs last, because loadDetail calls into viewModel, which is created and registered just
        // above.
        loadDetail();
    }

    /**
     * Fills every section common to both modes. initPhotoList must run first, because the album
     * branch calls photoAdapter.setList and photoAdapter is only created there; the refresh
     * callbacks depend on the initial load having done this.
     */
    private void bindDetailInfo(SommelierDetailInfo sommelierDetailInfo) {
        //基本信息
        LoadImageUtil.Builder().load(sommelierDetailInfo.getIconpath()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo,R.mipmap.icon_default_photo).displayImage(mIvPhoto);
        //图片的路径
        photoUrls = new ArrayList<>();
        // photoUrls always gets one avatar entry at index 0, a single-space placeholder when the
        // path is null. The album photos appended below therefore start at index 1, and the avatar
        // click opens index 0.
        if(sommelierDetailInfo.getIconpath()!=null){
            photoUrls.add(sommelierDetailInfo.getIconpath());
        }else{
            photoUrls.add(" ");
        }
        //用户名称
        mTvName.setText(sommelierDetailInfo.getUsername());
        //订单数量
        mTvDealNum.setText("接单"+sommelierDetailInfo.getOrdernum()+"次");
        //id
        mTvId.setText("ID:"+sommelierDetailInfo.getId());
        //星级
        mRatingbarUser.setStar(sommelierDetailInfo.getScore() / 10.0F);
        //评分
        mTvScore.setText(PriceUtil.formatScoreInteger(sommelierDetailInfo.getScore())+ "分");
        //个人介绍
        mTvSign.setText(sommelierDetailInfo.getRemark());
        //资质
        bindQualifications(sommelierDetailInfo);
        //相册图片
        List<String> photoList = sommelierDetailInfo.getPhotos();
        // A null or empty album hides the photo block and leaves photoUrls holding only the avatar
        // entry.
        if (photoList == null || photoList.size() == 0) {
            rlPhoto.setVisibility(View.GONE);
        } else {
            photoAdapter.setList(photoList);
            photoUrls.addAll(photoList);//photoUrls在photoList的基础上加了一张头像
        }



        //属性信息

        //性别
        mTvSex.setText(ProfileFormatUtil.formatGender(sommelierDetailInfo.getGender()));

        //年龄
        mTvAge.setText(sommelierDetailInfo.getAge()+"岁");
        //星座
        mTvZodiac.setText(ProfileFormatUtil.formatZodiac(sommelierDetailInfo.getZodiac()));
        //血型
        mTvBlood.setText(StringUtils.isNullOrEmpty(sommelierDetailInfo.getBloodType())?"":sommelierDetailInfo.getBloodType()+"型");
        //身高
        mEtHeight.setText(String.valueOf(sommelierDetailInfo.getStature()));
        //体重
        mEtWeight.setText(String.valueOf(sommelierDetailInfo.getWeight()));

        //特长
        List<String> talents = sommelierDetailInfo.getTalents();
        if (talents == null || talents.isEmpty()) {
            llTalent.setVisibility(View.GONE);
        } else {
            talentTagAdapter.clearAndAddAll(talents);
        }
        //体态
        List<String>bodys = sommelierDetailInfo.getExcellentParts();
        if (bodys == null || bodys.isEmpty()) {
            llBodys.setVisibility(View.GONE);
        }else {
            bodyTagAdapter.clearAndAddAll(bodys);
        }
    }

//绑定证书
    private void bindQualifications(SommelierDetailInfo sommelierDetailInfo) {
        // Each card is a quarter of the screen width after 50dp is removed, with a 1.33
        // width-to-height ratio. On a 1080px screen where dip2px(50) returns 150, a card is
        // (1080-150)/4 = 232 wide and (int)(232/1.33) = 174 high.
        int sWidth = (Utils.getDisplayMetrics(this).widthPixels - Utils.dip2px(50)) / 4;
        int sHeight = (int) (sWidth / 1.33);
        mSdvCard1.setLayoutParams(new LinearLayout.LayoutParams(sWidth, sHeight));
        mSdvCard2.setLayoutParams(new LinearLayout.LayoutParams(sWidth, sHeight));

        //获得证书图片
        List<Qualification> qualifications = sommelierDetailInfo.getQualifications();
        ArrayList<String> list = new ArrayList<String>();
        // The path list and click listeners are built only when qualifications exist. Both
        // listeners open a popup over all qualification paths: card one starts at index 0 and card
        // two at index 1.
        if (qualifications == null || qualifications.size() == 0) {
            rlQualification.setVisibility(View.GONE);
        } else {
            for (Qualification qualification : qualifications){
                list.add(qualification.getPath());
            }
            //浏览大图的popup
            ShowBigPhotoPop photoPopup = new ShowBigPhotoPop(this, ShowBigPhotoPop.getWidgetHeight(getToolbar()) );

            mSdvCard1.setOnClickListener(v -> showPhotoPopupSelectingFirst(photoPopup, list, v));//取出第一个
            mSdvCard2.setOnClickListener(v -> showPhotoPopupSelectingSecond(photoPopup, list, v));//取出第二个
        }

        //绑定数据
        if (qualifications == null || qualifications.isEmpty()) {
            mLlCards.setVisibility(View.GONE);
        } else {
            mLlCards.setVisibility(View.VISIBLE);
            mLlCard1.setVisibility(View.VISIBLE);
            //获取证书的个数
            int size = qualifications.size();
            //获得第一张图片
            Qualification qualification = qualifications.get(0);
            LoadImageUtil.Builder().http().load(qualification.getPath()).defaultBack().build().imageOptions(R.mipmap.icon_default_photo,R.mipmap.icon_default_photo).displayImage(mSdvCard1);
            mTvCard1.setText(qualification.getDesc());
            // With a single qualification, the second card is made INVISIBLE rather than GONE, so
            // it keeps its space in the row.
            if (size == 1) {
                mLlCard2.setVisibility(View.INVISIBLE);
            } else {
                mLlCard2.setVisibility(View.VISIBLE);
                //获得第二张图片
                Qualification qualification2 = qualifications.get(1);
                LoadImageUtil.Builder().http().load(qualification2.getPath()).defaultBack().build().imageOptions(R.mipmap.icon_default_photo,R.mipmap.icon_default_photo).displayImage(mSdvCard2);
                mTvCard2.setText(qualification2.getDesc());
            }
        }
    }

    static void checkResponseOk(ResponseJson responseJson) {
        if (responseJson.isOk()) {
        }
    }

    /**
     * The two modes use different view model requests, each with its own callback. Any other from
     * value sends no request.
     */
    private void loadDetail() {
        ProgressDialogUtils.show(this, "数据请求中...");
        if ("SommelierDetail".equals(from)) {
            viewModel.requestServiceDetail(info -> onSommelierDetailLoaded(info), sommelierId);
        } else if ("BanquetDetail".equals(from)) {
            viewModel.requestMajorDetail(info -> onBanquetDetailLoaded(info), sommelierId);
        }
    }

    // 刷新Sommelier
    final void onRefreshSommelier(SommelierDetailInfo sommelierDetailInfo) {
        // The refresh path only rebinds the shared fields. It does not recreate the photo grid or
        // rerun bindTypeSpecificViews, so prices, comments and tabs keep their first-load content.
        detailInfo = sommelierDetailInfo;
        bindDetailInfo(detailInfo);
    }

    //刷新Banquet
    final void onRefreshBanquet(SommelierDetailInfo sommelierDetailInfo) {
        // Same rebinding as onRefreshSommelier, fed by the banquet request.
        detailInfo = sommelierDetailInfo;
        bindDetailInfo(detailInfo);
    }


    //服务列表
    @Bind(R.id.llServiceSommelier)
    LinearLayout llServiceSommelier;
    //评分
    @Bind(R.id.tvCommentText)
    TextView tvCommentText;
    //评论数量
    @Bind(R.id.tvCommentAmount)
    TextView tvCommentAmount;


    //侍酒师区域
    @Bind(R.id.llSommelierComment)
    LinearLayout llSommelierComment;
    //宴会区域
    @Bind(R.id.llBanquetComment)
    LinearLayout llBanquetComment;
    //主题宴会专业区域
    @Bind(R.id.llMajorSommelier)
    LinearLayout llMajorSommelier;


    //形象
    @Bind(R.id.tvFigureScore)
    TextView tvFigureScore;
    //专业
    @Bind(R.id.tvSkillScore)
    TextView tvSkillScore;
    //服务态度
    @Bind(R.id.tvAttitudeScore)
    TextView tvAttitudeScore;

    //宴会价格
    @Bind(R.id.tvPrice)
    TextView tvPrice;

    //宴会评论
    @Bind(R.id.vpBanquetComment)
    WrapContentHeightViewPager vpBanquetComment;
    /**
     * Tab strip paired with vpBanquetComment in the BanquetDetail mode.
     */
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    //fragments
    List<Fragment> fragments;
    /**
     * Holds the launching intent read by initView. The intents declared inside onClick are locals
     * that shadow it.
     */
    private Intent intent;

    private String from;

    /**
     * Called once after the initial load, with detailInfo already set. Each mode shows its own
     * sections and price view and hides those of the other mode.
     */
    private void bindTypeSpecificViews() {
        if ("SommelierDetail".equals(from)) {

            //侍酒师评分
            List<Comment> commentList = detailInfo.getComments();
            // A null comment list leaves llSommelierComment at its layout visibility; only an
            // empty list hides it.
            if (commentList != null) {
                if (commentList.size() > 0) {
                    commentAdapter = new SommelierCommentAdapter(this,commentList);
                    llSommelierComment.setVisibility(View.VISIBLE);
                    commentListView.setAdapter(commentAdapter);
                    tvCommentText.setText("("+ PriceUtil.formatScoreInteger(detailInfo.getScore())+"分)");
                    tvCommentAmount.setText("("+detailInfo.getCommentAmount()+"条)");
                } else {
                    llSommelierComment.setVisibility(View.GONE);
                }
            }


            //宴会
            llBanquetComment.setVisibility(View.GONE);
            //主题宴会
            llMajorSommelier.setVisibility(View.GONE);
            //服务区域
            llServiceSommelier.setVisibility(View.VISIBLE);
            //服务等级
            mTvLevel.setText(detailInfo.getLevelText());
            mTvPrice.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);
            //服务价格
            mTvPrice.setText(PriceUtil.formatRMB(detailInfo.getPrice()) + "/");
            //价格后缀
            mTvPriceSuffix.setText(detailInfo.getPriceSuffix());
            //位置距离信息
            mTvLocationDistance.setText("约" + DimensionUtils.formatDistance((float) detailInfo.getDistance()));
        } else if ("BanquetDetail".equals(from)) {
            // Banquet mode puts services and comments in two fragments inside the pager. An
            // offscreen limit of 2 keeps both pages alive while the user switches tabs, and the
            // second tab title carries the formatted score.
            SommelierDetailServiceFragment serviceFragment = new SommelierDetailServiceFragment(detailInfo.getServices());
            SommelierDetailCommentFragment commentFragment = new SommelierDetailCommentFragment(detailInfo.getComments());
            fragments=new ArrayList<>();
            fragments.add(serviceFragment);
            fragments.add(commentFragment);
            vpBanquetComment.setOffscreenPageLimit(2);
            CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments, Lists.newArrayList(new String[]{"服务","评价("+PriceUtil.formatScoreInteger(detailInfo.getScore())+"分)"}));
            vpBanquetComment.setAdapter(couponPagerAdapter);
            mTabLayout.setupWithViewPager(vpBanquetComment);
            mTabLayout.setTabsFromPagerAdapter(couponPagerAdapter);
            //价格
            mTvPrice.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);
            // The banquet price is one string in tvPrice: the price, then "/", then the suffix.
            // SommelierDetail splits these across mTvPrice and mTvPriceSuffix.
            tvPrice.setText(PriceUtil.formatRMB(detailInfo.getPrice())+"/"+detailInfo.getPriceSuffix());

            //评论
            llSommelierComment.setVisibility(View.GONE);
            //宴会
            llBanquetComment.setVisibility(View.VISIBLE);
            //主题宴会
            llMajorSommelier.setVisibility(View.VISIBLE);
            //服务
            llServiceSommelier.setVisibility(View.GONE);



            //形象气质
            tvFigureScore.setText("形象气质 "+PriceUtil.formatScoreInteger(detailInfo.getFigureScore())+ "分");
            tvSkillScore.setText("专业技能 "+PriceUtil.formatScoreInteger(detailInfo.getSkillScore())+ "分");
            tvAttitudeScore.setText("形象气质 "+PriceUtil.formatScoreInteger(detailInfo.getAttitudeScore())+ "分");


        }
    }

    /**
     * One handler for six views. The invite and contact cases ignore taps until detailInfo has
     * loaded.
     */
    @OnClick({R.id.btnInvite, R.id.btnContact, R.id.iv_photo,R.id.tv_see_all_qualification,R.id.tv_see_all_photo,R.id.tvMoreComment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnInvite:
                if (detailInfo == null) {
                    break;
                }
                // A positive user id takes the invite path: the view model request, plus a
                // greeting with the id as text and the username. Otherwise the login screen opens
                // and no invite is sent.
                if (UserModel.getInstance().getUserInfo().getId() > 0) {
                    viewModel.inviteSommelier(responseJson -> checkResponseOk(responseJson), sommelierId);
                    sendGreetingMessage(sommelierId+"",detailInfo.getUsername());
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this.getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btnContact:
                if (detailInfo == null) {
                    break;
                }
                // Without CALL_PHONE permission, only a toast is shown. With it, ACTION_CALL dials
                // the sommelier's mobile number directly.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils2.showToast(this, this.getString(R.string.text_permission_attention));
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + detailInfo.getMobile()));
                    startActivity(intent);
                }
                break;
            case R.id.iv_photo://弹出popup展示大图
                if (photoPopup != null) {
                    photoPopup.showPopupWindow(mToolbar);
                    if (photoUrls != null && photoUrls.size() > 0) {
                        // Index 0 is the avatar entry that bindDetailInfo places first. photoUrls
                        // is null before the first bind, so a wait message is shown instead.
                        photoPopup.setViewPager(photoUrls, 0, false);
                    } else {
                        Toast.makeText(this, "请等待加载图片", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_see_all_qualification: {//查看全部资质
                Intent intent = new Intent(this.getActivity(), PhotoOrQualificationActivity.class);
                intent.putExtra("from", "qualification");
                Bundle bundle = new Bundle();
                // Qualifications are sent as a parcelable list and photos as a string list; the
                // target activity tells them apart by the from extra.
                bundle.putParcelableArrayList("qualifications", (ArrayList<? extends android.os.Parcelable>) detailInfo.getQualifications());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.tv_see_all_photo: {//查看全部相册
                Intent intent = new Intent(this.getActivity(), PhotoOrQualificationActivity.class);
                intent.putExtra("from", "photo");
                intent.putStringArrayListExtra("photoUrls", (ArrayList<String>) detailInfo.getPhotos());
                startActivity(intent);
                break;
            }
            case R.id.tvMoreComment: {//查看更多的评论
                Intent intent = new Intent(this.getActivity(),FragmentParentActivity.class);
                intent.putExtra("KEY_FRAGMENT", SommelierDetailCommentFragment.class);
                intent.putExtra("KEY_TOOLBAR", true);
                intent.putExtra("KEY_TOOLBAR_TITLE", "评论");
                intent.putExtra("sommelierId", detailInfo.getId());
                // The mode is translated for the comment fragment: SommelierDetail becomes
                // SommelierComment and BanquetDetail becomes BanquetComment. Any other value adds
                // no from extra.
                if ("SommelierDetail".equals(from)) {
                    intent.putExtra("from", "SommelierComment");
                } else if ("BanquetDetail".equals(from)) {
                    intent.putExtra("from", "BanquetComment");

                }
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for request code 0 with RESULT_OK and an isrefresh extra set to
        // true; a null intent or a missing extra leaves the page as it is. The reload uses the
        // current mode's request but goes through the refresh callbacks.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if ("SommelierDetail".equals(from)) {
                if (data != null && data.getBooleanExtra("isrefresh", false)) {
                    viewModel.requestServiceDetail(info -> onRefreshSommelier(info), sommelierId);//request  一次详情
                }
            } else if ("BanquetDetail".equals(from)) {
                if (data != null && data.getBooleanExtra("isrefresh", false)) {
                    viewModel.requestMajorDetail(info -> onRefreshBanquet(info), sommelierId);// request  一次主题宴会
                }
            }

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sommelier_detail);
        // Binding must come before initView, which sets adapters on the bound tag layouts.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model created in initView.
        viewModel.onDestroy();
    }

    @Bind(R.id.iv_photo)
    CustomDraweeView mIvPhoto;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @Bind(R.id.ll_cards)
    LinearLayout mLlCards;
    @Bind(R.id.sdv_card_1)
    CustomDraweeView mSdvCard1;
    @Bind(R.id.sdv_card_2)
    CustomDraweeView mSdvCard2;

    @Bind(R.id.rl_qualification)
    RelativeLayout rlQualification;
    @Bind(R.id.tv_card_1)
    TextView mTvCard1;
    @Bind(R.id.tv_card_2)
    TextView mTvCard2;

    @Bind(R.id.tv_see_all_photo)
    TextView tvSeeAllPhoto;
    @Bind(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @Bind(R.id.tv_see_all_qualification)
    TextView tvSeeAllQualification;
    @Bind(R.id.ll_card_1)
    LinearLayout mLlCard1;
    @Bind(R.id.ll_card_2)
    LinearLayout mLlCard2;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.tv_sign)
    TextView mTvSign;
    @Bind(R.id.ratingbar_user)
    CustomerRatingBar mRatingbarUser;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.tv_location_distance)
    TextView mTvLocationDistance;
    @Bind(R.id.tv_zodiac)
    TextView mTvZodiac;
    @Bind(R.id.tv_blood)
    TextView mTvBlood;
    @Bind(R.id.et_height)
    TextView mEtHeight;
    @Bind(R.id.et_weight)
    TextView mEtWeight;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_price_suffix)
    TextView mTvPriceSuffix;
    @Bind(R.id.tags_loves)
    FlowTagLayout mTagsLoves;
    @Bind(R.id.tags_body)
    FlowTagLayout mTagsBody;
    @Bind(R.id.btnInvite)
    Button btnInvite;
    @Bind(R.id.btnContact)
    Button btnContact;

    @Bind(R.id.tvMoreComment)
    TextView tvMoreComment;
    @Bind(R.id.tv_deal_num)
    TextView mTvDealNum;

    @Bind(R.id.tv_level)
    TextView mTvLevel;


    @Bind(R.id.ll_bodys)
    RelativeLayout llBodys;

    @Bind(R.id.ll_talent)
    RelativeLayout llTalent;

    private List<String> photoUrls;
    private ShowBigPhotoPop photoPopup;

    /**
     * Opens the given popup over the qualification paths with the first one selected. Nothing
     * happens if the popup is null.
     */
    final void showPhotoPopupSelectingFirst(ShowBigPhotoPop pScaleModePop, ArrayList<String> photoUrls, View view) {
        int selection = 0;//默认是第0个图片
        if (pScaleModePop != null) {
            pScaleModePop.showPopupWindow(getToolbar());
            pScaleModePop.setViewPager(photoUrls, selection, false);
        }
    }

    /**
     * Same as the first-card handler but starts at index 1. This needs at least two paths, and the
     * second card is only visible when there are.
     */
    void showPhotoPopupSelectingSecond(ShowBigPhotoPop pScaleModePop, ArrayList<String> photoUrls, View view) {
        int selection = 1;//默认是第一个图片
        if (pScaleModePop != null) {
            pScaleModePop.showPopupWindow(getToolbar());
            pScaleModePop.setViewPager(photoUrls, selection, false);
        }
    }

    private void initPhotoList() {
        // Album grid with four columns and two 10dp divider decorations.
        GridLayoutManager manager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        mRvPhoto.setLayoutManager(manager);
        mRvPhoto.setItemAnimator(new DefaultItemAnimator());
        mRvPhoto.addItemDecoration(new DividerItemDecoration(this, 1, Utils.dip2px(this, 10), 0));
        mRvPhoto.addItemDecoration(new DividerItemDecoration(this, 0, Utils.dip2px(this, 10), 0));
        // The adapter is created here and not in initView. The bind below is what feeds it the
        // album list.
        photoAdapter = new SommelierPhotoRecyclerViewAdapter(this, false);
        mRvPhoto.setAdapter(photoAdapter);
        if (detailInfo != null) {
            bindDetailInfo(this.detailInfo);
        }
    }

    /**
     * Initial-load callback. The order matters: initPhotoList needs detailInfo set before it can
     * bind, and bindTypeSpecificViews reads detailInfo.
     */
    final void onSommelierDetailLoaded(SommelierDetailInfo info) {
        detailInfo = info;
        initPhotoList();
        bindTypeSpecificViews();
    }

    /**
     * Same steps for the banquet request; bindTypeSpecificViews handles the mode difference
     * through from.
     */
    final void onBanquetDetailLoaded(SommelierDetailInfo info) {
        detailInfo = info;
        initPhotoList();
        bindTypeSpecificViews();
    }
}
