/*
 * Review tab of a shop, filled entirely from the ShopInfo passed in the arguments, with no request
 * of its own. It shows the overall stars and score, the environment, taste and service scores, and
 * one inflated row per review, appended to mLlComments. Filling happens from onViewCreated and
 * only when the inherited isNeedLazyLoad allows it. populateComments then calls setHasLoadedOnce.
 * tv_more opens CommonReviewListActivity with review type 2 and the shop id.
 */
package com.caltanix.app.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.biz.app.util.PriceUtil;
import com.biz.app.util.TimeUtil;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppFragment;
import com.caltanix.app.model.entity.Comment;
import com.caltanix.app.model.entity.ShopInfo;
import com.caltanix.app.ui.sommelier.CommonReviewListActivity;
import com.caltanix.app.view.CustomerRatingBar;

import java.util.List;

/**
 * 商家详情的“评价”页：总评分、环境/口味/服务分，最近的评价，“更多”打开评价列表
 */
public class ShopCommentFragment extends BaseAppFragment {
    @Bind(R.id.ratingbar_total)
    CustomerRatingBar mRatingbarTotal;
    @Bind(R.id.tv_score_total)
    TextView mTvScoreTotal;
    @Bind(R.id.ll_comments)
    LinearLayout mLlComments;
    @Bind(R.id.ll_stars)
    LinearLayout mLlStars;
    @Bind(R.id.tv_environ_score)
    TextView mTvEnvironScore;
    @Bind(R.id.tv_taste_score)
    TextView mTvTasteScore;
    @Bind(R.id.tv_service_score)
    TextView mTvServiceScore;
    private ShopInfo shopInfo;
    private LayoutInflater inflater;

    /**
     * The "ShopInfo" key must match the one onCreate reads back.
     */
    public static ShopCommentFragment newInstance(ShopInfo shopInfo) {
        ShopCommentFragment f = new ShopCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable("ShopInfo", shopInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not made through newInstance, and this line would
        // then throw a NullPointerException.
        shopInfo = getArguments().getParcelable("ShopInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_comment, container, false);
        ButterKnife.bind(this, view);
        // Rows are inflated with an inflater taken from the base activity rather than the one
        // passed to onCreateView.
        this.inflater = LayoutInflater.from(getBaseActivity());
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
        loadData();
    }

    @Override
    protected void loadData() {
        // The inherited isNeedLazyLoad decides whether filling happens now.
        if (isNeedLazyLoad()) {
            populateComments();
        }
    }

    private void populateComments() {
        if (shopInfo != null) {
            // Scores are on a ten-points-per-star scale: a storeScore of 45 gives 4.5 stars.
            mRatingbarTotal.setStar(shopInfo.getStoreScore() / 10f);
            mTvScoreTotal.setText(PriceUtil.formatScoreInteger(shopInfo.getStoreScore()) + "分");
            mTvEnvironScore.setText("环境 " + PriceUtil.formatScoreInteger(shopInfo.getEnvironScore()));
            mTvTasteScore.setText("口味 " + PriceUtil.formatScoreInteger(shopInfo.getTasteScore()));
            mTvServiceScore.setText("服务 " + PriceUtil.formatScoreInteger(shopInfo.getServiceScore()));

            List<Comment> reviewItems = shopInfo.getReviewItems();
            // A null or empty review list adds no rows but still counts as loaded.
            if (reviewItems != null && !reviewItems.isEmpty()) {
                for (Comment comment : reviewItems) {
                    // Inflated without a parent, so layout params on the item's root are dropped
                    // and addView gives LinearLayout defaults.
                    View view = inflater.inflate(R.layout.include_comment_item, null);
                    TextView tvName = (TextView) ButterKnife.findById(view, R.id.tv_name);
                    TextView tvDate = (TextView) ButterKnife.findById(view, R.id.tv_date);
                    CustomerRatingBar ratingBar = (CustomerRatingBar) ButterKnife.findById(view, R.id.ratingbar_comment);
                    TextView tvScore = (TextView) ButterKnife.findById(view, R.id.tv_score_comment);
                    TextView tvComment = (TextView) ButterKnife.findById(view, R.id.tv_commont_content);
                    tvName.setText(comment.getMemberName());
                    tvDate.setText(TimeUtil.format(comment.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                    ratingBar.setStar(comment.getScore() / 10f);
                    tvScore.setText(PriceUtil.formatScoreInteger(comment.getScore()) + "分");
                    tvComment.setText(comment.getContent());
                    // Rows are appended; nothing here clears mLlComments first.
                    mLlComments.addView(view);
                }
            }
            // Only reached when shopInfo is non-null, so with no ShopInfo the fragment is never
            // marked loaded.
            setHasLoadedOnce(true);
        }
    }

    @OnClick(R.id.tv_more)
    public void onClick() {
        Intent intent = new Intent(getActivity(), CommonReviewListActivity.class);
        intent.putExtra("ReviewType", 2);
        intent.putExtra("ID", shopInfo.getId());
        startActivity(intent);
    }
}
