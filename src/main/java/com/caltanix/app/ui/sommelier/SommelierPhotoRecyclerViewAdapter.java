/*
 * Shows photo URLs in square cells, and when showAddButton is set it treats the last position as
 * an add cell instead of a photo. Binding sizes each cell, loads either the add icon or the remote
 * image, and wires clicks. Tapping a photo opens a full-size popup pager over the backing list.
 * Tapping the add cell posts an AddPhotoEvent on the default EventBus unless the limit is reached.
 * The delete button removes that row's URL. The constructor's context must be a BaseActivity,
 * because its toolbar sizes and anchors the popup.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.ShowBigPhotoPop;
import com.caltanix.app.R;
import com.caltanix.app.event.AddPhotoEvent;

import de.greenrobot.event.EventBus;

public class SommelierPhotoRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    /**
     * Cell edge in pixels is the screen width less 50dp, split in four with integer division; if
     * 50dp is 150px, a 1080px-wide screen gives (1080 - 150) / 4 = 232.
     */
    private final int itemSize;
    private boolean showAddButton;
    private Context context;
    private ShowBigPhotoPop bigPhotoPop;


    public SommelierPhotoRecyclerViewAdapter(Context context, boolean showAddButton) {
        super(context);
        this.context = context;
        this.showAddButton = showAddButton;

        itemSize = (Utils.getDisplayMetrics(context).widthPixels - Utils.dip2px(50f)) / 4;
        // The cast fails for any context that is not a BaseActivity, and the popup is given the
        // toolbar's height.
        bigPhotoPop = new ShowBigPhotoPop(context, ShowBigPhotoPop.getWidgetHeight(((BaseActivity) this.context).getToolbar()));
    }

    void onPhotoClick(int position, View view) {
        if (showAddButton && position == getItemCount() - 1) {//添加
            // Excluding the add cell, this counts the photos; 9 photos plus the add cell gives 10
            // - 1 = 9, so a toast blocks adding a tenth.
            if (getItemCount() - 1 >= 9) {
                Toast.makeText(context, context.getResources().getString(R.string.text_max_upload_num), Toast.LENGTH_SHORT).show();
            } else {
                EventBus.getDefault().post(new AddPhotoEvent());
            }
        } else {
            if (bigPhotoPop != null) {
                bigPhotoPop.showPopupWindow(((BaseActivity) context).getToolbar());
                // The pager receives the whole backing list and opens at the tapped position.
                bigPhotoPop.setViewPager(mList, position, false);
            }
        }
    }

    void onDeletePhotoClick(String url, View view) {
        // Removal is by the URL captured when the row was bound, not by position.
        removeItem(url);
    }

    class UserPhotoViewHolder extends BaseViewHolder {
        @Bind(R.id.btn_delete_photo)
        ImageButton btnDeletePhoto;
        @Bind(R.id.iv_photo)
        CustomDraweeView mIvPhoto;

        public UserPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public UserPhotoViewHolder createUserPhotoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_photo, parent, false);
        return new UserPhotoViewHolder(view);
    }

    public void bindUserPhotoViewHolder(BaseViewHolder holder, int position) {
        UserPhotoViewHolder holder1 = (UserPhotoViewHolder) holder;
        // String.valueOf turns a null item into the text "null" instead of throwing.
        String url = String.valueOf(getItem(position));
        holder1.mIvPhoto.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
        holder1.mIvPhoto.setOnClickListener(v -> onPhotoClick(position, v));

        holder1.btnDeletePhoto.setOnClickListener(v -> onDeletePhotoClick(url, v));
        // There are three cases: the add cell shows the local add icon with no delete button,
        // other cells in add mode show the remote photo with a delete button, and without add mode
        // every cell is read-only.
        if (showAddButton) {
            if (position == getItemCount() - 1) {
                holder1.btnDeletePhoto.setVisibility(View.GONE);
                LoadImageUtil.Builder().load(R.mipmap.icon_add).drawable().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                        .displayImage(holder1.mIvPhoto);
            } else {
                holder1.btnDeletePhoto.setVisibility(View.VISIBLE);
                LoadImageUtil.Builder().load(url).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                        .displayImage(holder1.mIvPhoto);
            }
        } else {
            holder1.btnDeletePhoto.setVisibility(View.GONE);
            LoadImageUtil.Builder().load(url).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo)
                    .displayImage(holder1.mIvPhoto);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses UserPhotoViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUserPhotoViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserPhotoViewHolder(parent, viewType);
    }
}
