/*
 * Lists system notices in a vertical SuperRecyclerView under a toolbar titled with title_notice.
 * SystemMessageAdapter supplies the rows, and an empty-state title and image show when there is
 * nothing to list.
 */
package com.biz.app.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.biz.app.R;
import com.biz.app.base.BaseActivity;
import com.biz.app.widget.SuperRecyclerView;

public class SystemMessageActivity extends BaseActivity {
    private SuperRecyclerView mRecyclerView;
    private SystemMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, because the recycler view is looked up from it.
        setContentView(R.layout.system_message_layout);
        mToolbar.setRealTitle(this, getString(R.string.title_notice));
        mRecyclerView = (SuperRecyclerView) findViewById(R.id.recyclerview);
        initView();
    }

    /**
     * The layout manager and empty-state view are set up before the adapter is attached.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setEmptyTitleText(R.string.no_system_message);
        mRecyclerView.setEmptyImageView(R.drawable.vector_drawable_no_data);

        mAdapter = new SystemMessageAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

    }
}
