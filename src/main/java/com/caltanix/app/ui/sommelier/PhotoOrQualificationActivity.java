/*
 * Shows either a set of photos or a set of certificates in a grid, chosen by the "from" extra:
 * "photo" gives a four-column grid of image URLs, and "qualification" gives a two-column grid of
 * Qualification objects through LicenceRecyclerViewAdapter. The data comes only from the launching
 * intent's extras. With any other or missing value, this code sets no layout manager, adapter or
 * title.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.entity.Qualification;
import com.biz.app.util.Utils;
import com.biz.app.widget.DividerItemDecoration;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoOrQualificationActivity extends BaseAppActivity {

    @Bind(R.id.rv_photo_or_qualification)
    RecyclerView rvPhotoOrQualification;
    /**
     * Kept so setupRecycler can read the remaining extras after onCreate.
     */
    private Intent intent;
    private ArrayList<Qualification> qualifications;
    private List<String> photoUrls;
    /**
     * Stays null without the extra; the equals calls are made on the literals, so null simply
     * matches neither branch.
     */
    private String from;
    private SommelierPhotoRecyclerViewAdapter photoAdapter;
    private LicenceRecyclerViewAdapter licenceAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_or_qualification);
        ButterKnife.bind(this);
        intent = getIntent();
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }
        setupRecycler();
    }

    private void setupRecycler() {
        if ("photo".equals(from)) {
            getToolbar().setRealTitle(this,"查看全部照片");
            GridLayoutManager  linearLayoutManager = new GridLayoutManager(this, 4,GridLayoutManager.VERTICAL,false);
            rvPhotoOrQualification.setLayoutManager(linearLayoutManager);
            rvPhotoOrQualification.setItemAnimator(new DefaultItemAnimator());
            // Two decorations that differ only in their second argument, each sized 10dp in
            // pixels; the certificate grid uses 15dp instead.
            rvPhotoOrQualification.addItemDecoration(new DividerItemDecoration(this, 1, Utils.dip2px(this,10),0));
            rvPhotoOrQualification.addItemDecoration(new DividerItemDecoration(this, 0, Utils.dip2px(this,10), 0));
            if (intent.hasExtra("photoUrls")) {
                photoUrls = intent.getStringArrayListExtra("photoUrls");
            }
            // The photo adapter is always created here but attached only for a non-empty list, so
            // an empty or missing list leaves the grid blank.
            photoAdapter = new SommelierPhotoRecyclerViewAdapter(this,false);
            if (photoUrls!=null && photoUrls.size()>0){
                photoAdapter.setList(photoUrls);
                rvPhotoOrQualification.setAdapter(photoAdapter);
            }
        } else if ("qualification".equals(from)) {
            getToolbar().setRealTitle(this,"查看全部证书");
            GridLayoutManager  linearLayoutManager = new GridLayoutManager(this, 2,GridLayoutManager.VERTICAL,false);
            rvPhotoOrQualification.setLayoutManager(linearLayoutManager);
            rvPhotoOrQualification.setItemAnimator(new DefaultItemAnimator());
            rvPhotoOrQualification.addItemDecoration(new DividerItemDecoration(this, 1, Utils.dip2px(this,15),0));
            rvPhotoOrQualification.addItemDecoration(new DividerItemDecoration(this, 0, Utils.dip2px(this,15),0));
            if (intent.hasExtra("qualifications")) {
                // Reading this extra back requires Qualification to be Parcelable.
                qualifications = intent.getParcelableArrayListExtra("qualifications");
            }
            // With no certificates, no adapter is created or attached.
            if (qualifications!=null && qualifications.size()>0){
                licenceAdapter = new LicenceRecyclerViewAdapter(this,qualifications);
                rvPhotoOrQualification.setAdapter(licenceAdapter);
            }
        }


    }
}
