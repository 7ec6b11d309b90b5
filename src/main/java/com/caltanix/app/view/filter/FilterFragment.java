/*
 * Shows one criterion's options as a tappable list, reports the tapped option to a registered
 * OnFilterItemClickListener, then pops itself off the back stack. newInstance puts a copy of the
 * options and the criterion title into the fragment arguments. onViewCreated reads them back, sets
 * the heading and fills the adapter. The listener is set with setOnFilterItemClickListener after
 * creation, and the title it receives is the one passed to newInstance.
 */
package com.caltanix.app.view.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BaseFragment;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment {
    @Bind(R.id.recyclerview)
    SuperRecyclerView mRecyclerview;

    @Bind(R.id.txt_title)
    TextView mTxtTitle;

    @Bind(R.id.fragment_back)
    ImageView mImgBack;
    private BaseActivity mActivity;
    private FilterListAdapter mAdapter;
    private static ArrayList<Filter> mFilterTitles;
    private String mTitle;
    private OnFilterItemClickListener mOnFilterItemClickListener;

    /**
     * Copies the list into a new ArrayList for the arguments, so later additions to the caller's
     * list do not reach them; putParcelableArrayList requires Filter to be Parcelable.
     */
    public static FilterFragment newInstance(String title, List<Filter> list) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("items", new ArrayList<Filter>(list));
        args.putString("title", title);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_layout, container, false);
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
        mActivity = (BaseActivity) getActivity();
        mTitle = getArguments().getString("title", "");
        mFilterTitles = getArguments().getParcelableArrayList("items");
        mTxtTitle.setText(mTitle);
        // Missing items leave an empty list rather than null, so the adapter always receives a
        // list.
        if (mFilterTitles == null) {
            mFilterTitles = new ArrayList<>();
        }

        mAdapter = new FilterListAdapter(getActivity());
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setList(mFilterTitles);
        // The back image leaves without calling the listener, so the drawer keeps its previous
        // choice.
        mImgBack.setOnClickListener(view1 -> {
            getActivity().getSupportFragmentManager().popBackStack();

        });


    }


    public void setOnFilterItemClickListener(OnFilterItemClickListener listener) {
        mOnFilterItemClickListener = listener;
    }

    public class FilterListAdapter extends BaseRecyclerViewAdapter<Filter> {

        protected FilterListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bindData(position);
            // The click reads the item at the position captured when the row was bound. A null
            // listener drops the pick, but the list still closes.
            itemViewHolder.itemView.setOnClickListener(view -> {
                Filter filter = getItem(position);
                if (mOnFilterItemClickListener != null) {
                    mOnFilterItemClickListener.setFilter(mTitle, filter);
                }
                // Popping restores whatever the drawer's showFragment transaction replaced.
                getActivity().getSupportFragmentManager().popBackStack();
            });
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.filter_item_layout, parent, false);
            return new ItemViewHolder(root);
        }

        class ItemViewHolder extends BaseViewHolder {
            TextView txtTitle;

            public ItemViewHolder(View itemView) {
                super(itemView);
                txtTitle = (TextView) itemView.findViewById(R.id.title);
            }

            /**
             * Shows only the option's title; its value is used only when the option is reported.
             */
            public void bindData(int position) {
                txtTitle.setText(getItem(position).getTitle());
            }
        }
    }

    /**
     * Implemented by FilterDrawerLayout, which matches the title against its TITLE_ constants.
     */
    public interface OnFilterItemClickListener {
        void setFilter(String title, Filter filter);

    }
}
