/*
 * Returning null from onCreateView lets LayoutInflater continue with its usual creation path.
 * Names without a dot and classes that cannot be loaded are therefore left to the inflater's
 * default handling.
 */
package com.caltanix.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 包装 Activity 原有的 LayoutInflater.Factory(见 BaseAppActivity.installLayoutFactory):
 * 先交给原来的 Factory 创建,没有创建的带包名控件由 inflater 直接创建
 */
final class LayoutFactoryWrapper implements LayoutInflater.Factory {
    private final LayoutInflater.Factory factory;
    private final LayoutInflater inflater;

    LayoutFactoryWrapper(LayoutInflater.Factory factory, LayoutInflater inflater) {
        this.factory = factory;
        this.inflater = inflater;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A null wrapped factory is allowed and simply skipped.
        View view = factory != null ? factory.onCreateView(name, context, attrs) : null;
        // A dot marks a fully qualified class name. A null prefix makes createView load the name
        // exactly as given.
        if (view == null && name.indexOf('.') != -1) {
            try {
                view = inflater.createView(name, null, attrs);
            } catch (ClassNotFoundException | InflateException e) {
                // A class that is missing or fails to inflate yields null instead of an exception,
                // so inflation falls back to the default path.
                view = null;
            }
        }
        return view;
    }
}
