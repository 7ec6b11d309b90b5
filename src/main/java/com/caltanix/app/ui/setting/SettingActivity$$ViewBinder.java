/*
 * Binds each view field of the settings activity to the view with the matching resource id, and
 * clears those fields again. bind looks up each id in source through the finder, casts the result
 * to the field's type and assigns it to the target. unbind sets the same nineteen fields back to
 * null. bind has to run before the activity touches any of these fields.
 */
package com.caltanix.app.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;

/**
 * Implements ButterKnife.ViewBinder for SettingActivity or any subclass, and writes directly into
 * the activity's package-visible fields.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds the raw view only until it is cast into the typed
        // field.
        View view;
        // findRequiredView fails with the quoted field description when source has no view with
        // this id, so a layout missing any of these ids stops binding at that point. castView then
        // converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_personal_info, "field 'tvPersonalInfo'");
        target.tvPersonalInfo = finder.castView(view, R.id.tv_personal_info, "field 'tvPersonalInfo'");
        view = finder.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo'");
        target.llPersonalInfo = finder.castView(view, R.id.ll_personal_info, "field 'llPersonalInfo'");
        view = finder.findRequiredView(source, R.id.tv_account_safe, "field 'tvAccountSafe'");
        target.tvAccountSafe = finder.castView(view, R.id.tv_account_safe, "field 'tvAccountSafe'");
        view = finder.findRequiredView(source, R.id.ll_account_safe, "field 'llAccountSafe'");
        target.llAccountSafe = finder.castView(view, R.id.ll_account_safe, "field 'llAccountSafe'");
        view = finder.findRequiredView(source, R.id.tv_bug, "field 'tvBug'");
        target.tvBug = finder.castView(view, R.id.tv_bug, "field 'tvBug'");
        view = finder.findRequiredView(source, R.id.ll_bug, "field 'llBug'");
        target.llBug = finder.castView(view, R.id.ll_bug, "field 'llBug'");
        view = finder.findRequiredView(source, R.id.tv_edition_statement, "field 'tvEditionStatement'");
        target.tvEditionStatement = finder.castView(view, R.id.tv_edition_statement, "field 'tvEditionStatement'");
        view = finder.findRequiredView(source, R.id.ll_edition_statement, "field 'llEditionStatement'");
        target.llEditionStatement = finder.castView(view, R.id.ll_edition_statement, "field 'llEditionStatement'");
        view = finder.findRequiredView(source, R.id.tv_about_caltanix, "field 'tvAboutCaltanix'");
        target.tvAboutCaltanix = finder.castView(view, R.id.tv_about_caltanix, "field 'tvAboutCaltanix'");
        view = finder.findRequiredView(source, R.id.ll_about_caltanix, "field 'llAboutCaltanix'");
        target.llAboutCaltanix = finder.castView(view, R.id.ll_about_caltanix, "field 'llAboutCaltanix'");
        view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache'");
        target.tvClearCache = finder.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'");
        view = finder.findRequiredView(source, R.id.tv_clear_cache_size, "field 'tvClearCacheSize'");
        target.tvClearCacheSize = finder.castView(view, R.id.tv_clear_cache_size, "field 'tvClearCacheSize'");
        view = finder.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache'");
        target.llClearCache = finder.castView(view, R.id.ll_clear_cache, "field 'llClearCache'");
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'");
        target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
        view = finder.findRequiredView(source, R.id.tv_disclaimer, "field 'tvDisclaimer'");
        target.tvDisclaimer = finder.castView(view, R.id.tv_disclaimer, "field 'tvDisclaimer'");
        // The description carries the field name exactly as written, tv_version, so an error names
        // the real field.
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    }

    /**
     * Releases the views bound above; it must cover the same fields as bind so that no field keeps
     * a reference to the old view tree.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.btnRight = null;
        target.toolbar = null;
        target.tvPersonalInfo = null;
        target.llPersonalInfo = null;
        target.tvAccountSafe = null;
        target.llAccountSafe = null;
        target.tvBug = null;
        target.llBug = null;
        target.tvEditionStatement = null;
        target.llEditionStatement = null;
        target.tvAboutCaltanix = null;
        target.llAboutCaltanix = null;
        target.tvClearCache = null;
        target.tvClearCacheSize = null;
        target.llClearCache = null;
        target.btnLogout = null;
        target.tvDisclaimer = null;
        // Last of the nineteen fields, matching the last assignment in bind.
        target.tv_version = null;
    }
}
