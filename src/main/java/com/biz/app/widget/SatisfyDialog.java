/*
 * Shows a bottom-styled dialog with a four-column grid of specialty items that the user can
 * toggle, with at most five selected at a time, and hands the chosen items to a Callback on
 * confirm. newInstance puts the full list and the preselected list into the arguments.
 * onCreateView reads them back, drops preselected entries that are not in the full list, and gives
 * the full list to SimpleAdapter. mSatisfySelectedList is the shared selection state: the adapter
 * reads it to color each cell, the item click listener adds to and removes from it, and the
 * confirm listener copies it for the callback.
 */
package com.biz.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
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
import java.util.Iterator;
import java.util.List;

public class SatisfyDialog extends DialogFragment {
    /**
     * The selection shared by the adapter, the item click listener and the confirm button. It is
     * never null once onCreateView has run.
     */
    private List<SpecialtyItem> mSatisfySelectedList;
    private Callback mCallback;

    /**
     * Built through this constructor, the dialog has a null mCallback, so both buttons only
     * dismiss it.
     */
    public SatisfyDialog() {
    }

    private SatisfyDialog(Callback callback) {
        mCallback = callback;
    }

    /**
     * Both lists are cast to ArrayList before going into the Bundle, so callers must pass
     * ArrayList instances of Parcelable items, or null.
     */
    public static SatisfyDialog newInstance(List<SpecialtyItem> satisfyList,
                                            List<SpecialtyItem> selectedList,
                                            Callback callback) {
        Bundle args = new Bundle();
        //特长列表
        args.putParcelableArrayList("satisfy_list", (ArrayList<? extends Parcelable>) satisfyList);
        //默认选中list
        args.putParcelableArrayList("satisfy_selected_list", (ArrayList<? extends Parcelable>) selectedList);
        SatisfyDialog fragment = new SatisfyDialog(callback);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xde313132));
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_layout, container, false);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        ConfirmOrCancelClickListener onClickListener = new ConfirmOrCancelClickListener();
        cancel.setOnClickListener(onClickListener);
        confirm.setOnClickListener(onClickListener);
        // Four cells per row, with a white HorizontalDividerItemDecoration drawn between the rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.WHITE).size(Utils.dip2px(getActivity(), 10.0F)).build();
        recyclerView.addItemDecoration(itemDecoration);
        List<SpecialtyItem> satisfyList = getArguments().getParcelableArrayList("satisfy_list");
        mSatisfySelectedList = getArguments().getParcelableArrayList("satisfy_selected_list");
        // A missing preselection becomes an empty list. Otherwise, entries that equal no item of
        // the full list are dropped; for example, a preselection of A and Z over a list of A, B
        // and C keeps only A.
        if (mSatisfySelectedList == null) {
            mSatisfySelectedList = new ArrayList<>();
        } else {
            Iterator<SpecialtyItem> iterator = mSatisfySelectedList.iterator();
            while (iterator.hasNext()) {
                SpecialtyItem specialtyItem = iterator.next();
                //移除不在特长列表中的选中数据
                if (!satisfyList.contains(specialtyItem)) {
                    iterator.remove();
                }
            }
        }
        SimpleAdapter adapter = new SimpleAdapter(satisfyList);
        recyclerView.setAdapter(adapter);
        return view;
    }

    class ConfirmOrCancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Without a callback, the buttons just close the dialog; dismiss runs in every case.
            if (mCallback != null) {
                if (v.getId() == R.id.tv_confirm) {
                    // The callback gets a copy, so later changes to mSatisfySelectedList do not
                    // reach the list it holds.
                    List<SpecialtyItem> list = new ArrayList<>();
                    list.addAll(mSatisfySelectedList);
                    mCallback.confirm(list);
                } else if (v.getId() == R.id.tv_cancel) {
                    mCallback.cancel();
                }
            }
            dismiss();
        }
    }

    /**
     * Binds the full item list to grid cells and colors each cell by whether mSatisfySelectedList
     * contains that item.
     */
    private class SimpleAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<SpecialtyItem> specialtyArrayList = new ArrayList<>();

        SimpleAdapter(List<SpecialtyItem> specialtyArrayList) {
            this.specialtyArrayList = specialtyArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.grid_item_select_specialty_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid instead of an exception.
            return specialtyArrayList == null ? 0 : specialtyArrayList.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final SpecialtyItem specialty = specialtyArrayList.get(position);
            Context context = holder.itemView.getContext();
            holder.tvTitle.setText(specialty.title);
            // Membership is checked with equals. The item's isSelected flag is reset to match on
            // every bind, so the flag the click listener flips starts from the list's state.
            if (mSatisfySelectedList.contains(specialty)) {
                holder.tvTitle.setBackgroundResource(R.drawable.grid_selected_specialty_selector);
                holder.tvTitle.setTextColor(context.getResources().getColorStateList(R.color.grid_specialty_textview_selected_selector));
                specialty.isSelected = true;
                holder.itemView.setOnClickListener(new OnRecyclerViewItemClickListener(holder.tvTitle, specialty));
            } else {
                holder.tvTitle.setBackgroundResource(R.drawable.grid_select_specialty_selector);
                holder.tvTitle.setTextColor(context.getResources().getColorStateList(R.color.grid_specialty_textview_selector));
                specialty.isSelected = false;
                holder.itemView.setOnClickListener(new OnRecyclerViewItemClickListener(holder.tvTitle, specialty));
            }
        }

        /**
         * Toggles one item per tap. It holds the cell's title view and its item so the colors can
         * change without rebinding the cell.
         */
        class OnRecyclerViewItemClickListener implements View.OnClickListener {
            private TextView textView;
            private SpecialtyItem specialty;

            OnRecyclerViewItemClickListener(TextView textView, SpecialtyItem specialty) {
                this.textView = textView;
                this.specialty = specialty;
            }

            public void onClick(View v) {
                // Counts only the entries whose isSelected flag is true, not the raw list size.
                int selectedCount = 0;
                for (int i = 0; i < mSatisfySelectedList.size(); i++) {
                    SpecialtyItem item = mSatisfySelectedList.get(i);
                    if (item.isSelected) {
                        selectedCount++;
                    }
                }
                //最多选择5个特长
                if (selectedCount >= 5 && !specialty.isSelected) {
                    // With five selected, tapping an unselected item only shows a toast. Tapping a
                    // selected item still deselects it, taking the count from 5 down to 4.
                    Toast.makeText(v.getContext(), R.string.max_select_specialty, Toast.LENGTH_SHORT).show();
                } else {
                    // The flag is flipped first, then mirrored in the list: the item is added on
                    // select and removed by equals on deselect.
                    specialty.isSelected = !specialty.isSelected;
                    if (specialty.isSelected) {
                        mSatisfySelectedList.add(specialty);
                    } else {
                        mSatisfySelectedList.remove(specialty);
                    }
                    // Colors follow list membership after the change, the same test that
                    // onBindViewHolder uses.
                    if (mSatisfySelectedList.contains(specialty)) {
                        //选中状态
                        textView.setBackgroundResource(R.drawable.grid_selected_specialty_selector);
                        textView.setTextColor(textView.getContext().getResources().getColorStateList(R.color.grid_specialty_textview_selected_selector));
                    } else {
                        //未选中状态
                        textView.setBackgroundResource(R.drawable.grid_select_specialty_selector);
                        textView.setTextColor(textView.getContext().getResources().getColorStateList(R.color.grid_specialty_textview_selector));
                    }
                }
            }
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            // This itemView field hides the base class's itemView and points to the R.id.item_view
            // child. So holder.itemView in the adapter attaches the click listener to that child,
            // not to the inflated root.
            this.itemView = itemView.findViewById(R.id.item_view);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Implemented by the caller. confirm receives a copy of the selection, and cancel takes no
     * data.
     */
    public interface Callback {
        //取消按钮
        void cancel();

        //确定按钮
        void confirm(List<SpecialtyItem> list);
    }
}
