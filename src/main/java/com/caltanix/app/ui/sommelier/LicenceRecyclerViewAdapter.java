/*
 * Grid adapter for qualification certificates: each cell shows the certificate image, its
 * description and a status badge, and a tap opens a full-screen pager of all certificate images
 * starting at that cell. The adapter keeps the list it is given rather than a copy. createHolder
 * also builds the photo popup and the list of image paths that the preview uses, so
 * showPhotoPreview does nothing until a holder has been created. The adapter also supplies divider
 * color and size to FlexibleDividerDecoration.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.app.base.BaseActivity;
import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.base.BaseViewHolder;
import com.biz.app.entity.Qualification;
import com.biz.app.util.DrawableHelper;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.biz.app.widget.ShowBigPhotoPop;
import com.caltanix.app.R;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class LicenceRecyclerViewAdapter extends BaseRecyclerViewAdapter implements FlexibleDividerDecoration.ColorProvider,FlexibleDividerDecoration.SizeProvider {

    /**
     * Drives item count and binding; a null list makes getItemCount throw.
     */
    private List<Qualification> qualifications;
   private Context context;
    /**
     * Created in createHolder, so it stays null until the first holder exists, which
     * showPhotoPreview checks.
     */
    private ShowBigPhotoPop photoPopup;
    /**
     * Paths in list order, so a cell's position is also its page index in the preview.
     */
    private List<String> photoUrls;
    public LicenceRecyclerViewAdapter(Context context, List<Qualification> qualificationList) {
        super(context);
        this.context = context;
        this.qualifications = qualificationList;
    }
    @Override public int getItemCount() {
        return qualifications.size();
    }

    @Override public int getItemViewType(int position) {
        return qualifications.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LicenceViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_upload_licence_layout, parent, false);
        // The popup height comes from the hosting activity's toolbar, so mContext must be a
        // BaseActivity or this cast throws.
        photoPopup = new ShowBigPhotoPop(context,
            ShowBigPhotoPop.getWidgetHeight(((BaseActivity) mContext).getToolbar()));
        // Rebuilt on every new holder, together with the popup, so the preview reflects the list
        // as it was when the latest holder was created.
        photoUrls = new ArrayList<>();
        for(Qualification qualification : qualifications){
            photoUrls.add(qualification.getPath());
        }
        return new LicenceViewHolder(view);
    }
    public void bindHolder(BaseViewHolder baseHolder, int position) {
        final LicenceViewHolder holder = (LicenceViewHolder) baseHolder;
        final Qualification licence = qualifications.get(position);
        // Loading restarts on every bind because holders are reused for other positions.
        LoadImageUtil loadImageUtil =
            LoadImageUtil.Builder().load(licence.getPath()).defaultBack().http().build();
        loadImageUtil.displayImage(holder.image);
        holder.nameText.setText(licence.getDesc());
        //-5 审核失败，0审核中
        if (licence.getStatus() == -5){
            Drawable drawable = DrawableHelper.getDrawable(R.drawable.vector_drawable_qualification_fail);
            holder.statusIcon.setImageDrawable(drawable);
            holder.statusIcon.setVisibility(View.VISIBLE);
        }else if (licence.getStatus() ==0 ){
            Drawable drawable = DrawableHelper.getDrawable(R.drawable.vector_drawable_qualification_ing);
            holder.statusIcon.setImageDrawable(drawable);
            holder.statusIcon.setVisibility(View.VISIBLE);
        }else {
            // Any other status hides the badge; hiding it explicitly matters because a reused
            // holder may still show the previous cell's badge.
            holder.statusIcon.setVisibility(View.GONE);
        }
        // A new listener per bind carries the current position into the preview.
        holder.itemView.setOnClickListener(LicenceItemClickListener.create(this,position));
    }

    /**
     * Looks up the three child views once at creation so binding does not repeat findViewById.
     */
    private static class LicenceViewHolder extends BaseViewHolder {
        private View itemView;
        private CustomDraweeView image;
        private TextView nameText;
        private ImageView statusIcon;
        public LicenceViewHolder(View itemView) {
            super(itemView);
            this.image = (CustomDraweeView) itemView.findViewById(R.id.ivLicenseImg);
            this.nameText = (TextView) itemView.findViewById(R.id.tvLicenseName);
            this.statusIcon = (ImageView) itemView.findViewById(R.id.iv_tag);
            this.itemView = itemView;
        }
    }

    @Override
    public int dividerColor(int i, RecyclerView recyclerView) {
        // One color for every divider; the position and view are not used.
        return getActivity().getResources().getColor(R.color.red_light);
    }

    @Override
    public int dividerSize(int i, RecyclerView recyclerView) {
        // 15dp converted to pixels for the view's screen density, the same for every divider.
        return Utils.dip2px(recyclerView.getContext(),15);
    }
    /**
     * Anchors the popup to the toolbar, then opens its pager over all photoUrls at the tapped
     * position.
     */
    private void showPhotoPreview(int position, View completes) {
        if (photoPopup != null) {
            photoPopup.showPopupWindow(((BaseActivity)mContext).getToolbar());
            photoPopup.setViewPager(photoUrls,position,false);
        }
    }

    /**
     * Static entry point so other classes in the package can reach the private preview method.
     */
    static void showPhotoPreview(LicenceRecyclerViewAdapter adapter, int position, View view) {
        adapter.showPhotoPreview(position, view);
    }
}
