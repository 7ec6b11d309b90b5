/*
 * Fills its placeholder with a map fragment created by class name and tagged "map", and hands it
 * the launching Intent's extras unchanged.
 */
package com.biz.app.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.biz.app.R;
import com.biz.app.base.BaseActivity;

/**
 * 地图界面：extra KEY_FRAGMENT 指定显示的地图页（MapFragment 选择位置，LocationMapFragment 查看位置），
 * 其余 extra 作为该页的参数
 */
public class MapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Only on first creation. After a recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // KEY_FRAGMENT must hold a Class. If the extra is missing, fragmentClass is null and
            // getName throws.
            Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra("KEY_FRAGMENT");
            Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.place_holder, fragment, "map").commit();
        }
    }
}
