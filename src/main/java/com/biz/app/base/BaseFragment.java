/*
 * Common base for app fragments, adding helpers that delegate to the hosting activity when it is a
 * BaseActivity (keyboard, progress, finishing), toolbar title setters that do nothing until
 * mToolbar is assigned, and navigation helpers. Each start from a subclass goes through the
 * overridden startActivity, including the class-based, chat and web-view helpers, so each one gets
 * the right-in/left-out transition. When its view is destroyed, a fragment that also implements
 * FragmentBackHelper removes itself from the host activity's back-handling registry.
 */
package com.biz.app.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.biz.app.R;
import com.biz.app.im.entity.LogoEntity;

public class BaseFragment extends RxBaseFragment {
    protected Toolbar mToolbar;
    protected BaseActivity baseActivity;
    /**
     * Optional shared view pool, stored by setPool for subclasses whose lists share recycled
     * views; null until set.
     */
    protected RecyclerView.RecycledViewPool mPool;

    public void dismissKeyboard(){
        getBaseActivity().dismissKeyboard();
    }

    @Override
    public void error(String msg) {
    }

    protected void finish() {
        getActivity().finish();
    }

    /**
     * Caches the cast host on the first call and returns null when the fragment is detached or its
     * host is another activity type, so callers that chain off the result need a BaseActivity
     * host.
     */
    public BaseActivity getBaseActivity() {
        if (getActivity() instanceof BaseActivity) {
            if (baseActivity == null) {
                baseActivity = ((BaseActivity) getActivity());
            }
            return baseActivity;
        }
        return null;
    }

    protected int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public int getColors(int resId) {
        return getResources().getColor(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this instanceof FragmentBackHelper) {
            getBaseActivity().removeFragmentBackHelper((FragmentBackHelper) this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setPool(RecyclerView.RecycledViewPool pool) {
        mPool = pool;
    }

    /**
     * Casts the host directly and skips only when there is no host activity.
     */
    public void setProgressVisible(boolean visible) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null)
            baseActivity.setProgressVisible(visible);
    }

    public void setTitle(int resId) {
        if (mToolbar != null)
            mToolbar.setTitle(resId);
    }

    public void setTitle(String s) {
        if (mToolbar != null)
            mToolbar.setTitle(s);
    }

    public void setTitleStyle(int res) {
        if (mToolbar != null)
            mToolbar.setTitleTextAppearance(getContext(), res);
    }

    /**
     * Blocks repeat taps: a view clicked at time t is disabled at once, and a posted task enables
     * it again at t+600 ms.
     */
    public void setViewDisableDelay(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 600);
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(android.content.Intent intent) {
        super.startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * The fragment Class travels as a Serializable extra under KEY_FRAGMENT for
     * FragmentParentActivity to host.
     */
    public void startActivity(Class fragmentClass) {
        Intent intent = new Intent(getActivity(), FragmentParentActivity.class);
        intent.putExtra("KEY_FRAGMENT", fragmentClass);
        startActivity(intent);
    }

    public void startSingleChat(String userId) {
        // The chat screen is addressed by a class-name string under the app package; KEY_ID
        // (default 0) and KEY_ENTITY are copied from the host intent only when that intent carries
        // KEY_ID.
        Intent intent = new Intent().setClassName(getActivity(), getActivity().getPackageName() + ".ui.chat.ChatActivity");
        if (getBaseActivity().getIntent().hasExtra("KEY_ID")) {
            Long substanceId = getBaseActivity().getIntent().getLongExtra("KEY_ID", 0);
            LogoEntity entity = getBaseActivity().getIntent().getParcelableExtra("KEY_ENTITY");
            intent.putExtra("KEY_ID", substanceId);
            intent.putExtra("KEY_ENTITY", entity);
        }
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    public void startWebView(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Restricting the intent to this package makes the URL open in an activity of this app
        // instead of offering outside handlers.
        intent.setPackage(getActivity().getPackageName());
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
