/*
 * Panel offering two chat attachments, a picture and a location. The constructor inflates the
 * layout into this view, then init builds one AppBean per action, each carrying its tap listener,
 * and hands the list to a grid adapter. Both listeners use the fragment given through setFragment,
 * so it must be set before an entry is tapped. Choosing the camera stores the returned image Uri
 * in uri for later reading through getUri.
 */
package com.biz.app.im.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.R;
import com.biz.app.base.BaseFragment;
import com.biz.app.im.ChatViewFragment;
import com.biz.app.map.MapActivity;
import com.biz.app.map.MapFragment;
import com.biz.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SimpleAppsGridView extends AppsGridView{

    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before init runs, since init looks the grid up inside view.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_apps, this);
        init();
    }

    @Override
    public Uri getUri() {
        return super.getUri();
    }

    @Override
    protected void init() {
        //初始化app
        GridView gridView = (GridView) view.findViewById(R.id.gv_apps);

        List<AppBean> mAppList = new ArrayList<>();

        mAppList.add(new AppBean(R.drawable.ic_vector_photo, getResources().getString(R.string.text_picture), view -> {
            MaterialDialog.Builder builder=new MaterialDialog.Builder(getContext());
            builder.items(R.array.array_photo_choose)
                    .itemsCallback((dialog, itemView, which, text) -> {
                        // which is the tapped index in array_photo_choose: 0 opens the camera, 1
                        // the gallery, 2 closes the dialog, and any other index does nothing.
                        switch (which) {
                            case 0:
                                // Only this path sets uri; choosing the gallery leaves it
                                // unchanged.
                                uri = Utils.goCamera(fragment);
                                break;
                            case 1:
                                Utils.goGallery(fragment);
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    });
            builder.build().show();
        }));

        mAppList.add(new AppBean(R.drawable.ic_vector_location, getResources().getString(R.string.text_location), view -> {
            Intent maps = new Intent(fragment.getActivity(), MapActivity.class);
            maps.putExtra("KEY_FRAGMENT", MapFragment.class);
            // Started with REQUEST_LOCATION as the request code, so the fragment can tell this
            // result apart from others.
            fragment.startActivityForResult(maps, ChatViewFragment.REQUEST_LOCATION);
        }));

        //设置适配器
        ChattingAppsAdapter adapter = new ChattingAppsAdapter(getContext(), mAppList);
        gridView.setAdapter(adapter);
    }

    @Override
    public void setFragment(BaseFragment fragment) {
        super.setFragment(fragment);
    }


}
