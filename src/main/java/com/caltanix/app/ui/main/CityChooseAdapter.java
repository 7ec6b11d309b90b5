package com.caltanix.app.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.entity.CityInfo;
import com.caltanix.app.R;
import com.caltanix.app.ui.user.UserViewModel;

/**
 * 城市选择列表:点击城市即设为当前城市
 */
public class CityChooseAdapter extends BaseRecyclerViewAdapter<CityInfo> {

    private final UserViewModel viewModel;

    public CityChooseAdapter(Context context, UserViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(inflater(R.layout.list_item_city, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CityInfo city = getItem(position);
        CityViewHolder h = (CityViewHolder) holder;
        h.tvCity.setText(city.getName());
        h.itemView.setOnClickListener(v -> viewModel.setCurrentCity(city));
    }

    static class CityViewHolder extends BaseViewHolder {
        TextView tvCity;

        CityViewHolder(View itemView) {
            super(itemView);
            tvCity = getView(R.id.tv_city);
        }
    }
}
