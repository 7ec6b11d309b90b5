/*
 * Activity that hosts one fragment chosen by the Intent. It shows or hides the layout's toolbar
 * according to the extras. On a fresh start it creates the fragment class through its no-argument
 * constructor, passes all Intent extras as the fragment's arguments, and adds it to the container
 * tagged with the class name.
 */
package com.biz.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.biz.app.R;

/**
 * 承载一个 Fragment 的页面。
 * Intent 参数：KEY_FRAGMENT 为 Fragment 的类，KEY_TOOLBAR 是否显示标题栏，KEY_TOOLBAR_TITLE 标题；
 * 其余参数原样作为 Fragment 的 arguments。
 */
public class FragmentParentActivity extends BaseActivity {
    public static final String KEY_FRAGMENT = "KEY_FRAGMENT";
    public static final String KEY_TOOLBAR = "KEY_TOOLBAR";
    public static final String KEY_TOOLBAR_TITLE = "KEY_TOOLBAR_TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_parent);
        if (getIntent().getBooleanExtra(KEY_TOOLBAR, false)) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setRealTitle(this, getIntent().getStringExtra(KEY_TOOLBAR_TITLE));
        } else {
            mToolbar.setVisibility(View.GONE);
        }
        // Skipped when restoring state, because the fragment manager brings back the fragment
        // added earlier and a second one would be stacked on top of it.
        if (savedInstanceState == null) {
            Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(KEY_FRAGMENT);
            Fragment fragment = createFragment(fragmentClass);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, fragmentClass.getName())
                    .commit();
        }
    }

    private static Fragment createFragment(Class<?> fragmentClass) {
        try {
            // The class needs a public no-argument constructor; when creation fails, the error
            // becomes an IllegalArgumentException naming the class.
            return (Fragment) fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create fragment " + fragmentClass, e);
        }
    }
}
