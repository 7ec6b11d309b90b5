/*
 * Renders a list of Demand entries in a RecyclerView, using one row layout,
 * listitem_demand_history, for every position. onCreateViewHolder wraps the inflated row in
 * HistoryViewHolder, which looks up its seven text views once. onBindViewHolder then takes the
 * Demand at the row's position from the base adapter's list and fills those views, formatting the
 * creation time to the minute and the service date to the day.
 */
package com.caltanix.app.ui.demand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.entity.Demand;
import com.biz.app.util.TimeUtil;
import com.caltanix.app.R;

public class DemandHistoryAdapter extends BaseRecyclerViewAdapter {

    public DemandHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(inflater(R.layout.listitem_demand_history, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only HistoryViewHolder rows are filled; any other holder is left untouched.
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder viewHolder = (HistoryViewHolder)holder;
            // Each list entry is cast to Demand, so the list given to the base adapter must hold
            // only Demand objects or binding throws ClassCastException.
            Demand demand = (Demand)getList().get(position);

            viewHolder.createTimeText.setText(TimeUtil.format(demand.getCreateTime(),"yyyy-MM-dd HH:mm"));
            viewHolder.contentText.setText(demand.getWineAndCount());
            viewHolder.sommelierNumText.setText(demand.getSommelierNum() + "人");
            viewHolder.phoneText.setText(demand.getMobile());
            viewHolder.addressText.setText("地址：" + demand.getAddress());
            // Both branches set visibility because recycled holders keep the state of their
            // previous row; a null or empty note hides the line, and anything else shows it with
            // its label.
            if (!TextUtils.isEmpty(demand.getNote())) {
                viewHolder.noteText.setVisibility(View.VISIBLE);
                viewHolder.noteText.setText("备注：" + demand.getNote());
            }else {
                viewHolder.noteText.setVisibility(View.GONE);
            }
            viewHolder.serviceDateText.setText(TimeUtil.format(demand.getServiceDate(),"yyyy-MM-dd"));
        }
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView createTimeText;

        TextView contentText;

        TextView serviceDateText;

        TextView sommelierNumText;

        TextView phoneText;

        TextView addressText;

        TextView noteText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            createTimeText = (TextView)itemView.findViewById(R.id.tv_create_time);
            contentText = (TextView)itemView.findViewById(R.id.tv_content);
            serviceDateText = (TextView)itemView.findViewById(R.id.tv_service_date);
            sommelierNumText = (TextView)itemView.findViewById(R.id.tv_sommelier_num);
            phoneText = (TextView)itemView.findViewById(R.id.tv_phone);
            addressText = (TextView)itemView.findViewById(R.id.tv_address);
            noteText = (TextView)itemView.findViewById(R.id.tv_note);

        }


    }
}
