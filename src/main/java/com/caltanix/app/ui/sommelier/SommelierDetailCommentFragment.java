/*
 * Shows a sommelier's comments in one of two modes. When the fragment is built with a comment
 * list, that list comes back from the arguments and is shown in a list sized to fit every row, and
 * tapping the "more" label opens a host activity that runs this same fragment in paged mode. With
 * no list but a "from" extra on the activity intent, page 1 is loaded through the view model,
 * which shares the adapter, and a load-more listener asks for page + 1. The page counter goes up
 * only after each of those loads calls back.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BaseFragment;
import com.biz.app.base.FragmentParentActivity;
import com.biz.app.widget.DividerItemDecoration;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Comment;

import java.util.ArrayList;
import java.util.List;

public class SommelierDetailCommentFragment extends BaseFragment implements View.OnClickListener {
    private SommelierDetailCommentViewModel viewModel;
    private SommelierDetailCommentAdapter adapter;
    private SuperRecyclerView recyclerView;
    private List<Comment> comments;
    private Intent intent;
    private int pageSize = 10;
    private BaseActivity activity;
    private int page = 1;
    private int itemHeight = 340;
    private String from;
    private long sommelierId;
    private TextView tvMoreComment;

    public SommelierDetailCommentFragment(List<Comment> comments) {
        this.comments = comments;
        Bundle arguments = new Bundle();
        // Arguments need an ArrayList of Parcelable items, so the list is copied into one; a null
        // list is stored as null, which later selects the paged mode.
        arguments.putParcelableArrayList("comments", comments == null ? null : new ArrayList<>(comments));
        setArguments(arguments);
    }

    /**
     * Android rebuilds fragments through the public no-argument constructor, and the list then
     * returns only through the arguments.
     */
    public SommelierDetailCommentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_sommelier_detail_comment, container, false);
        viewModel = new SommelierDetailCommentViewModel(activity);
        initViewModel(viewModel);
        intent = activity.getIntent();
        adapter = new SommelierDetailCommentAdapter(activity);
        tvMoreComment = (TextView) view.findViewById(R.id.tvMoreComment);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rvSommelierDetailComment);
        recyclerView.addItemDecoration(new DividerItemDecoration(getBaseActivity(), 1, 1, getColor(R.color.color_eeeeee)));
        viewModel.setAdapter(adapter);

        // Without the extra, sommelierId keeps its default of 0 and that value is sent with every
        // load.
        if (intent.hasExtra("sommelierId")) {
            sommelierId = intent.getLongExtra("sommelierId", 0);
        }
        if (getArguments() != null) {
            // Arguments win over the constructor field, so a rebuilt fragment gets the same list
            // back.
            comments = getArguments().getParcelableArrayList("comments");
        }
        if (comments != null) {
            if (comments.size() == 0 && tvMoreComment != null) {
                tvMoreComment.setText("没有评论");
            } else {
                tvMoreComment.setOnClickListener(this);
            }
            // Every row is given a fixed height: 3 comments give 340 × 3 = 1020 pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * comments.size());
            recyclerView.setLayoutParams(layoutParams);
            adapter.setList(comments);
            recyclerView.setAdapter(adapter);
        } else if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
            if ("SommelierComment".equals(from)) {
                // 查看当前侍酒师评论
                viewModel.loadAllUserComments(loadingStateValue -> showSommelierComments(loadingStateValue), sommelierId, page);
                // The listener passes each load-more event on to loadSommelierComments; pageSize
                // is handed to the list as its second argument.
                recyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) ->
                        loadSommelierComments(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition), pageSize);
            } else if ("BanquetComment".equals(from)) {
                viewModel.loadAllUserComments(loadingStateValue -> showBanquetComments(loadingStateValue), sommelierId, page);
                recyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) ->
                        loadBanquetComments(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition), pageSize);
            }
        }

        // Binding and the unbind in onDestroyView are paired for the life of this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMoreComment:
                // This replaces the stored activity intent, so the field no longer points at the
                // intent read in onCreateView.
                intent = new Intent(getActivity(), FragmentParentActivity.class);
                intent.putExtra("KEY_FRAGMENT", SommelierDetailCommentFragment.class);
                intent.putExtra("KEY_TOOLBAR", true);
                intent.putExtra("KEY_TOOLBAR_TITLE", "评论");
                intent.putExtra("sommelierId", sommelierId);
                // The opened screen always takes the "BanquetComment" branch, whatever mode this
                // screen is in.
                intent.putExtra("from", "BanquetComment");
                startActivity(intent);
                break;
        }
    }

    // 加载侍酒师评论
    final void loadSommelierComments(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        viewModel.loadAllUserComments(loadingStateValue -> {
            onSommelierCommentsLoaded(loadingStateValue);
        }, sommelierId, page + 1);
    }

    final void onSommelierCommentsLoaded(Boolean receivable) {
        // The Boolean from the load goes straight to the list's load-count setter before the page
        // counter moves.
        recyclerView.setLoadCount(receivable);
        page++;
    }

    /**
     * Same flow as loadSommelierComments, with its own callback.
     */
    final void loadBanquetComments(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        viewModel.loadAllUserComments(loadingStateValue -> {
            onBanquetCommentsLoaded(loadingStateValue);
        }, sommelierId, page + 1);
    }

    // 展示侍酒师评论
    final void showSommelierComments(Boolean datas) {
        // The adapter the view model was given is attached again once the first page reports back.
        recyclerView.setAdapter(adapter);
    }

    /**
     * This matches onSommelierCommentsLoaded, so both paged modes count pages the same way.
     */
    final void onBanquetCommentsLoaded(Boolean receivable) {
        recyclerView.setLoadCount(receivable);
        page++;
    }

    /**
     * Runs once, after the first banquet-mode page, in the same way as showSommelierComments.
     */
    final void showBanquetComments(Boolean datas) {
        recyclerView.setAdapter(adapter);
    }
}
