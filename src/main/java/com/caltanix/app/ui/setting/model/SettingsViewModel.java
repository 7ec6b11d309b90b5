/*
 * Measures and empties the app's cache folders. Both public methods wrap the file work in
 * Observable.fromCallable and hand it to submitRequest, which delivers the result to the callback.
 * cacheDirs decides which folders count, sizeOf walks them recursively, delete removes their
 * contents depth-first, and formatSize turns the byte total into text.
 */
package com.caltanix.app.ui.setting.model;

import com.biz.app.base.BaseViewModel;

import java.io.File;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 设置页：缓存大小与清除缓存(应用的内部和外部缓存目录)
 */
public class SettingsViewModel extends BaseViewModel {

    public SettingsViewModel(Object host) {
        super(host);
    }

    /**
     * 计算缓存大小，回调格式化后的文字(如 "1.5M")
     */
    public void loadCacheSize(Action1<String> onSize) {
        submitRequest(Observable.fromCallable(() -> {
            long size = 0;
            for (File dir : cacheDirs()) {
                size += sizeOf(dir);
            }
            return formatSize(size);
        }), onSize);
    }

    /**
     * 清除缓存，完成后回调
     */
    public void clearCache(Action0 onCleared) {
        submitRequest(Observable.fromCallable(() -> {
            for (File dir : cacheDirs()) {
                // Only the folders' contents are deleted; the cache folders themselves stay.
                // listFiles gives null on an I/O error, and that folder is then skipped.
                File[] children = dir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        delete(child);
                    }
                }
            }
            return true;
        }), cleared -> onCleared.call());
    }

    private File[] cacheDirs() {
        File external = getActivity().getExternalCacheDir();
        File internal = getActivity().getCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and then only the
        // internal folder is used.
        return external == null ? new File[]{internal} : new File[]{internal, external};
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children are removed first because File.delete cannot remove a non-empty folder; a failed
     * delete is ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Each unit step is 1024; for example, 1,572,864 bytes is 1536K, which is not below 1024, so
     * it becomes 1.5 and shows as 1.5M.
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.1fG", mb / 1024);
    }
}
