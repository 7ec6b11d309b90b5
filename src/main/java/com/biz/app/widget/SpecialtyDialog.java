/*
 * Shows a bottom-style dialog with a four-column grid of specialty items the user can toggle, with
 * a cap on how many can be selected, and reports the result through a Callback. newInstance packs
 * the full list and the preselected list into the arguments. onCreateView reads them back, prunes
 * preselected entries that are absent from the full list, and hands the full list to
 * SimpleAdapter. The adapter, its item click listener and the confirm/cancel listener all share
 * mSpecialtySelectedList. That last listener passes a copy of it to confirm, or calls cancel, and
 * then dismisses the dialog.
 */
package com.biz.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class SpecialtyDialog extends DialogFragment {

    /**
     * Set by the private constructor or recovered in onAttach after recreation; it may stay null,
     * in which case both buttons only dismiss.
     */
    private Callback mCallback;
    /**
     * Working selection shared by the adapter, the item click listener and the confirm button;
     * contains and remove on it match by equals, not identity.
     */
    private List<SpecialtyItem> mSpecialtySelectedList;

    public static SpecialtyDialog newInstance(List<SpecialtyItem> specialtyList,
                                              List<SpecialtyItem> specialtySelectedList,
                                              Callback callback) {
        Bundle args = new Bundle();
        // Both lists must be ArrayList instances or null, otherwise these casts throw
        // ClassCastException.
        args.putParcelableArrayList("specialty_list", (ArrayList<SpecialtyItem>) specialtyList);
        args.putParcelableArrayList("specialty_selected_list", (ArrayList<SpecialtyItem>) specialtySelectedList);

        // The callback is kept only in a field, not in the Bundle, so it is lost when the system
        // recreates the fragment through the public constructor.
        SpecialtyDialog fragment = new SpecialtyDialog(callback);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No-argument constructor the framework uses to recreate the fragment; it leaves mCallback
     * null until onAttach fills it.
     */
    public SpecialtyDialog() {
    }

    private SpecialtyDialog(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void confirm(List<SpecialtyItem> specialtyList);

        void cancel();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 重建后回调丢失时，从宿主获取回调
        if (mCallback == null) {
            // A parent fragment that implements Callback takes priority over the host activity.
            if (getParentFragment() instanceof Callback) {
                mCallback = (Callback) getParentFragment();
            } else if (context instanceof Callback) {
                mCallback = (Callback) context;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which is why this happens in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.bottom_dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 半透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xde313132));

        View view = inflater.inflate(R.layout.bottom_sheet_dialog_layout, container, false);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        ConfirmOrCancelClickListener listener = new ConfirmOrCancelClickListener();
        tvCancel.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);

        // Four items per row; the divider added below puts 10 dp of white space between rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(Color.WHITE).size(Utils.dip2px(getActivity(), 10.0f)).build());

        List<SpecialtyItem> specialtyList = getArguments().getParcelableArrayList("specialty_list");
        mSpecialtySelectedList = getArguments().getParcelableArrayList("specialty_selected_list");
        if (mSpecialtySelectedList == null) {
            mSpecialtySelectedList = new ArrayList<SpecialtyItem>();
        } else {
            // Keeps only preselected entries that equal some item in the full list; for example, a
            // full list [A, B] and a preselected list [B, C] leave [B].
            for (Iterator<SpecialtyItem> iterator = mSpecialtySelectedList.iterator(); iterator.hasNext(); ) {
                SpecialtyItem specialty = iterator.next();
                if (!specialtyList.contains(specialty)) {
                    iterator.remove();
                }
            }
        }

        recyclerView.setAdapter(new SimpleAdapter(specialtyList));

        return view;
    }

    class ConfirmOrCancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With no callback, either button still reaches the dismiss call without reporting
            // anything.
            if (mCallback != null) {
                if (v.getId() == R.id.tv_confirm) {
                    // Passes a copy, so later changes to the working list do not alter the list
                    // handed to confirm.
                    List<SpecialtyItem> tempSelectedSpecialtyList = new ArrayList<SpecialtyItem>();
                    tempSelectedSpecialtyList.addAll(mSpecialtySelectedList);
                    mCallback.confirm(tempSelectedSpecialtyList);
                } else if (v.getId() == R.id.tv_cancel) {
                    mCallback.cancel();
                }
            }
            // Runs for both buttons, whether or not a callback exists.
            SpecialtyDialog.this.dismiss();
        }
    }


    /**
     * Binds the full list to grid cells; each cell's style and its item's isSelected flag follow
     * membership in mSpecialtySelectedList.
     */
    private class SimpleAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<SpecialtyItem> specialtyArrayList = new ArrayList<>();

        SimpleAdapter(List<SpecialtyItem> stringArray) {
            this.specialtyArrayList = stringArray;
        }

        @Override
        public int getItemCount() {
            // A null full list yields an empty grid instead of failing.
            return specialtyArrayList == null ? 0 : specialtyArrayList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final SpecialtyItem specialty = specialtyArrayList.get(position);
            Context context = holder.itemView.getContext();
            holder.tvTitle.setText(specialty.title);

            // The isSelected flag is rewritten from list membership on every bind, so the tap
            // handler always toggles from the state being shown.
            if (mSpecialtySelectedList.contains(specialty)) {
                holder.tvTitle.setBackgroundResource(R.drawable.grid_selected_specialty_selector);
                holder.tvTitle.setTextColor(context.getResources().getColorStateList(R.color.grid_specialty_textview_selected_selector));
                specialty.isSelected = true;
                // A fresh listener is attached on every bind because a recycled holder may now
                // show a different item.
                holder.itemView.setOnClickListener(new OnRecyclerViewItemClickListener(holder.tvTitle, specialty));
            } else {
                holder.tvTitle.setBackgroundResource(R.drawable.grid_select_specialty_selector);
                holder.tvTitle.setTextColor(context.getResources().getColorStateList(R.color.grid_specialty_textview_selector));
                specialty.isSelected = false;
                holder.itemView.setOnClickListener(new OnRecyclerViewItemClickListener(holder.tvTitle, specialty));
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.grid_item_select_specialty_layout, parent, false);
            return new ViewHolder(view);
        }

        /* 自定义的ItemClickListener */
        class OnRecyclerViewItemClickListener implements View.OnClickListener {
            private TextView textView;
            private SpecialtyItem specialty;

            OnRecyclerViewItemClickListener(TextView textView, SpecialtyItem specialtyItem) {
                this.textView = textView;
                this.specialty = specialtyItem;
            }

            @Override
            public void onClick(View v) {
                // Counts entries in the selected list whose isSelected flag is set. Once that
                // count reaches 5 and the tapped item is not yet selected, a toast appears and
                // nothing changes. For example, with five flagged entries, tapping a sixth item is
                // refused, while tapping one of the five still deselects it.
                int specialties = 0;

                for (int i = 0; i < mSpecialtySelectedList.size(); i++) {
                    SpecialtyItem item = mSpecialtySelectedList.get(i);
                    if (item.isSelected) {
                        specialties++;
                        if (specialties >= 5 && !specialty.isSelected) {
                            Toast.makeText(v.getContext(), R.string.max_select_specialty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Flips the flag and mirrors it into the working list; remove drops the first
                // equal entry, so an equal item carried over from the preselected list is removed
                // as well.
                specialty.isSelected = !specialty.isSelected;
                if (specialty.isSelected) {
                    mSpecialtySelectedList.add(specialty);
                } else {
                    mSpecialtySelectedList.remove(specialty);
                }

                // Restyles only this cell rather than notifying the adapter, so the other cells
                // keep their current look.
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

    private static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the base class itemView and holds the R.id.item_view child, so the click listener
         * and context set in onBindViewHolder use that child, not the root row view.
         */
        private View itemView;
        private TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.item_view);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
