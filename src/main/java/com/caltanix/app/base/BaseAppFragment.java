/*
 * Base fragment that supports lazy loading. onViewCreated marks the fragment as prepared.
 * setUserVisibleHint tracks visibility: it calls onVisible, which runs loadData, each time the
 * fragment becomes visible, and onInvisible otherwise. isNeedLazyLoad combines the three flags so
 * a subclass can load once, after the view exists and the user can see it, and then record that
 * with setHasLoadedOnce. The fragment also opens the app's chat screen with the logged-in user's
 * identity.
 */
package com.caltanix.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.biz.app.base.BaseFragment;
import com.biz.app.im.entity.LogoEntity;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.chat.ChatActivity;
import com.caltanix.app.util.AppLogger;

public abstract class BaseAppFragment extends BaseFragment {
    private boolean hasLoadedOnce; // 是否已经加载过一次
    private boolean prepared; // 标志位，标志已经初始化完成。
    protected boolean userVisible;// 是否对用户可见

    /**
     * 初始化可见数据加载
     */
    protected abstract void loadData();

    /**
     * Calls loadData on every visible hint without checking isNeedLazyLoad. A subclass that wants
     * a single load has to check it inside loadData.
     */
    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {

    }

    public boolean isHasLoadedOnce() {
        return hasLoadedOnce;
    }

    /**
     * 是否需要懒加载
     */
    public boolean isNeedLazyLoad() {
        // Logs the three flags joined together, for example "truetruefalse".
        AppLogger.log(prepared + "" + userVisible + "" + hasLoadedOnce);
        // True only when the view has been created, the fragment is visible and no load has been
        // recorded. A visible hint that arrives before onViewCreated gives false, because prepared
        // is still false.
        return prepared && userVisible && !hasLoadedOnce;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 标志位，标志已经初始化完成
        setPrepared(true);

    }

    public void setHasLoadedOnce(boolean hasLoadedOnce) {
        this.hasLoadedOnce = hasLoadedOnce;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    @Override
    public void startSingleChat(String userId) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        UserInfo userInfo = UserModel.getInstance().getUserInfo();
        // Identity extras are added only for a stored user with a non-zero id. Otherwise the chat
        // screen receives only the other party's userId.
        if (userInfo != null && userInfo.getId() != 0l) {
            intent.putExtra("KEY_ID", userInfo.getId());
            intent.putExtra("KEY_ENTITY",
                    new LogoEntity((long) userInfo.getId(),
                            userInfo.getUsername(),
                            userInfo.getIconpath(),
                            userInfo.getMobile())
            );
        }
        intent.putExtra("userId", userId);
        startActivity(intent);
    }
}
