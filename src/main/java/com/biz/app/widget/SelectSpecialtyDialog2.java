/*
 * Presents the same toggleable four-column specialty grid as an AlertDialog with a custom style
 * rather than a bottom sheet, and reports the chosen items through a Callback. showDialog() stores
 * the callback and a copy of the preselected items in static fields and opens the dialog before
 * filling in its content view. The adapter and its click listeners read and change that static
 * selection and each item's isSelected flag. The confirm/cancel listener hands over a copy of the
 * selection, dismisses the dialog and clears the statics, so showDialog() must come first.
 */
package com.biz.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.biz.app.R;
import com.biz.app.model.entity.SpecialtyItem;
import com.biz.app.util.Utils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectSpecialtyDialog2 {


    /**
     * Process-wide state shared between showDialog() and the listeners; a second showDialog()
     * replaces whatever the first one stored.
     */
    private static Callback mCallback;
    private static List<SpecialtyItem> mSpecialtySelectedList;
    private static AlertDialog mDialog;



    /**
     * A null list throws NullPointerException; a null selectedList starts with nothing selected.
     */
    public static void showDialog(Context context, List<SpecialtyItem> list, List<SpecialtyItem> selectedList, Callback callback) {

        if (list == null) {
            throw new NullPointerException("必须传入需要显示的数据集合");
        }
        mCallback = callback;
        // Copies the caller's selected items into a new list, so the caller's list object is not
        // changed while the user toggles items.
        mSpecialtySelectedList = new ArrayList<>();
        if (mSpecialtySelectedList == null) {
            mSpecialtySelectedList = new ArrayList<>();
        }
        if (selectedList != null) mSpecialtySelectedList.addAll(selectedList);

        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_layout, null);


        // show() is called on the builder first, and setContentView then replaces the dialog's
        // content with the inflated layout; the views are looked up after that through the same
        // inflated view.
        mDialog = new AlertDialog.Builder(context,R.style.bottom_dialog).show();
        mDialog.setContentView(view);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);


        // Cancel and confirm share this listener, which branches on the clicked view's id.
        ConfirmOrCancelClickListener confirmOrCancelClickListener = new ConfirmOrCancelClickListener();
        tvCancel.setOnClickListener(confirmOrCancelClickListener);
        tvConfirm.setOnClickListener(confirmOrCancelClickListener);


        // Grid of 4 columns; 9 items, for example, fill rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        // Rows are spaced by a white 10dp divider.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.WHITE).size(Utils.dip2px(context, 10f)).build());

        recyclerView.setAdapter(new SimpleAdapter(list));


    }


    /**
     * Shows every item in the list; the selected state of each one is looked up in the static
     * selection list.
     */
    private static class SimpleAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<SpecialtyItem> specialtyArrayList = new ArrayList<>();

        SimpleAdapter(List<SpecialtyItem> list) {
            this.specialtyArrayList = list;
        }

        @Override
        public int getItemCount() {
            // Reports zero items for a null list.
            return specialtyArrayList == null ? 0 : specialtyArrayList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            final SpecialtyItem specialty = specialtyArrayList.get(position);
            Context context = viewHolder.itemView.getContext();
            viewHolder.tvTitle.setText(specialty.title);

            // Styles the cell from membership in the selection list, found with contains and so
            // relying on SpecialtyItem equality, and resets isSelected to agree, since a recycled
            // holder or a preselected item may hold an outdated flag.
            if (mSpecialtySelectedList.contains(specialty)) {
                viewHolder.tvTitle.setBackgroundResource(R.drawable.grid_selected_specialty_selector);
                viewHolder.tvTitle.setTextColor(context.getResources().getColorStateList(R.color.grid_specialty_textview_selected_selector));
                specialty.isSelected = true;
                // Each bind installs a fresh listener tied to this position's item, because the
                // holder may be reused for another item.
                viewHolder.itemView.setOnClickListener(new OnRecyclerViewItemClickListener(viewHolder.tvTitle, specialty));
            } else {
                viewHolder.tvTitle.setBackgroundResource(R.drawable.grid_select_specialty_selector);
                viewHolder.tvTitle.setTextColor(context.getResources().getColorStateList(R.color.grid_specialty_textview_selector));
                specialty.isSelected = false;
                viewHolder.itemView.setOnClickListener(new OnRecyclerViewItemClickListener(viewHolder.tvTitle, specialty));
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_select_specialty_layout, viewGroup, false);
            return new ViewHolder(view);
        }

        class OnRecyclerViewItemClickListener implements View.OnClickListener {

            private TextView textView;
            private SpecialtyItem specialty;

            OnRecyclerViewItemClickListener(TextView textView, SpecialtyItem specialty) {
                this.textView = textView;
                this.specialty = specialty;
            }

            @Override
            public void onClick(View view) {
                int i = 0;
                int num = 0;
                // Tallies selection-list entries whose isSelected is true.
                while (i < mSpecialtySelectedList.size()) {
                    if (mSpecialtySelectedList.get(i).isSelected) num += 1;
                    i++;
                }
                // Five or more flagged entries block only new picks: a sixth unselected item gets
                // the toast, but a selected one can still be turned off.
                if (num >= 5 && !specialty.isSelected) {
                    Toast.makeText(view.getContext(), R.string.max_select_specialty, Toast.LENGTH_SHORT).show();
                } else {

                    // Inverts the flag and adds the item to the selection list or removes it, so
                    // the list and the flag stay in agreement.
                    specialty.isSelected = !specialty.isSelected ? true : false;
                    if (specialty.isSelected) {
                        mSpecialtySelectedList.add(specialty);
                    } else {
                        mSpecialtySelectedList.remove(specialty);
                    }

                    // Updates just this cell's background and text colour in place instead of
                    // rebinding it.
                    if (mSpecialtySelectedList.contains(specialty)) {
                        textView.setBackgroundResource(R.drawable.grid_selected_specialty_selector);
                        textView.setTextColor(textView.getContext().getResources().getColorStateList(R.color.grid_specialty_textview_selected_selector));
                    } else {
                        textView.setBackgroundResource(R.drawable.grid_select_specialty_selector);
                        textView.setTextColor(textView.getContext().getResources().getColorStateList(R.color.grid_specialty_textview_selector));
                    }

                }
            }

        }
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            itemView = view.findViewById(R.id.item_view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }


    /**
     * Handles both buttons and always tears the dialog down afterwards.
     */
    static class ConfirmOrCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (mCallback != null) {
                if (view.getId() == R.id.tv_confirm) {
                    // A separate copy goes to the callback, because the static list is set to null
                    // right after.
                    List<SpecialtyItem> list = new ArrayList<SpecialtyItem>();
                    list.addAll(mSpecialtySelectedList);
                    mCallback.confirm(list);
                } else if (view.getId() == R.id.tv_cancel) {
                    mCallback.cancel();
                }
            }
            // The null check keeps a second click after dismissal from failing on a cleared dialog
            // reference.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            mSpecialtySelectedList = null;
            mCallback = null;
        }
    }


    /**
     * The caller's hook: confirm receives the selected items, cancel receives nothing.
     */
    public interface Callback {
        void confirm(List<SpecialtyItem> specialties);

        void cancel();
    }


}
