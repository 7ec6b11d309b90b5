/*
 * Comments tab of the wine detail pager. The WineInfo arrives as a parcelable argument and is read
 * in onCreate. Once the view is bound, loadData fills the overall rating and inflates one row per
 * review into the comments container. The more link opens the full review list for the same wine.
 * The row inflater is set in onCreateView, so rows can only be built after the view exists.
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
import com.caltanix.app.model.entity.WineInfo;
import com.caltanix.app.ui.sommelier.CommonReviewListActivity;
import com.caltanix.app.view.CustomerRatingBar;

import java.util.List;

public class WineCommentFragment extends BaseAppFragment {
    @Bind(R.id.ratingbar_total)
    CustomerRatingBar mRatingbarTotal;
    @Bind(R.id.tv_score_total)
    TextView mTvScoreTotal;
    @Bind(R.id.ll_comments)
    LinearLayout mLlComments;
    private WineInfo wineInfo;
    @Bind(R.id.ll_stars)
    LinearLayout mLlStars;
    private LayoutInflater inflater;

    /**
     * The "WineInfo" key must match the one onCreate reads back.
     */
    public static WineCommentFragment newInstance(WineInfo wineInfo) {
        WineCommentFragment f = new WineCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable("WineInfo", wineInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wineInfo = getArguments().getParcelable("WineInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_comment, container, false);
        ButterKnife.bind(this, view);
        // Kept for populateComments, which inflates the review rows with it.
        this.inflater = LayoutInflater.from(getBaseActivity());
        // The stars row of this layout is hidden on this screen.
        mLlStars.setVisibility(View.GONE);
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
        // Runs after ButterKnife.bind in onCreateView, so the bound views are already set.
        loadData();
    }

    @Override
    protected void loadData() {
        // Rows are added only when isNeedLazyLoad returns true.
        if (isNeedLazyLoad()) {
            populateComments();
        }
    }

    private void populateComments() {
        if (wineInfo != null) {
            // The score is divided by ten for the star bar, so a score of 45 shows 4.5 stars; the
            // label shows the integer-formatted score followed by 分.
            mRatingbarTotal.setStar(wineInfo.getScore() / 10f);
            mTvScoreTotal.setText(PriceUtil.formatScoreInteger(wineInfo.getScore()) + "分");

            List<Comment> reviewItems = wineInfo.getReviewItems();
            if (reviewItems != null && !reviewItems.isEmpty()) {
                for (Comment comment : reviewItems) {
                    // Each review gets its own row, inflated without a parent, filled in, and then
                    // appended below the earlier rows.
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
                    // Existing children of mLlComments are never removed, so populating a second
                    // time appends the same reviews again.
                    mLlComments.addView(view);
                }
                // Set only when at least one review was added; a wine with no reviews leaves the
                // flag unset.
                setHasLoadedOnce(true);
            }
        }
    }


    @OnClick(R.id.tv_more)
    public void onClick() {
        // Opens the full review list with ReviewType 1 and this wine's id, so wineInfo must be
        // non-null here.
        Intent intent = new Intent(getActivity(), CommonReviewListActivity.class);
        intent.putExtra("ReviewType", 1);
        intent.putExtra("ID", wineInfo.getId());
        startActivity(intent);
    }
}
