/*
 * Binds the ten view fields of an InvoiceHolder by id from a source object and nulls them on
 * unbind. The fields are text views, a check box, two images and a container. Each lookup goes
 * through findRequiredView, so a missing id makes binding fail rather than leaving a field empty.
 */
package com.caltanix.app.ui.invoice.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class InvoiceHolder$$ViewBinder<T extends InvoiceHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");

        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");

        view = finder.findRequiredView(source, R.id.cb_chose, "field 'cbChose'");
        // The cast target follows the field's type: CheckBox here, and CustomDraweeView and
        // ImageView for the two images below.
        target.cbChose = finder.castView(view, R.id.cb_chose, "field 'cbChose'");

        view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
        target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");

        view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
        target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");

        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");

        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");

        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        // frameLayout is declared as a plain View, so the found view is assigned without a cast.
        target.frameLayout = view;
    }

    @Override
    public void unbind(T target) {
        // Clears all ten fields set in bind, in the same order.
        target.tvOrderNum = null;
        target.tvStatus = null;
        target.cbChose = null;
        target.ivGoods = null;
        target.ivFlag = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvTotal = null;
        target.tvCount = null;
        target.frameLayout = null;
    }
}
