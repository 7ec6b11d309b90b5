package com.biz.app.base;

/**
 * 需要自己处理返回键的 Fragment 实现此接口，并登记到 BaseActivity（addFragmentBackHelper）。
 */
public interface FragmentBackHelper {

    /**
     * @return true 表示返回键已处理，Activity 不再关闭
     */
    boolean onBackPressed();
}
