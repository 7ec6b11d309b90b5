package com.qiniu.util;

import android.content.Context;
import android.net.Uri;

import com.biz.http.application.HttpApplication;
import com.biz.http.util.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;

/*
 * Stand-in for the project's own com.qiniu.util.UploadImageUtil, which is in no artifact, and for the Qiniu
 * cloud storage it uploads to, which can't be had here. "Uploading" stores the picked image in the app's
 * files (files/qiniu/, named by the MD5 of its content, as Qiniu keys a file by its hash) where the app can
 * read it back, and answers its address (a file:// URI), which the app then saves (avatar, photo wall)
 * and loads like any other image address.
 */
public class UploadImageUtil {

    private static final String STORAGE_DIR = "qiniu";

    /**
     * Uploads the image at localPath; emits the address it can be loaded from.
     */
    public static Observable<String> upload(final String localPath) {
        return Observable.fromCallable(() -> store(new File(localPath)));
    }

    private static String store(File source) throws IOException {
        if (!source.isFile()) {
            throw new FileNotFoundException(source.getPath());
        }
        Context context = HttpApplication.getAppContext();
        File dir = new File(context.getFilesDir(), STORAGE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(dir, MD5.getFileMD5(source) + (dot >= 0 ? name.substring(dot) : ".jpg"));
        if (!target.exists()) {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return Uri.fromFile(target).toString();
    }
}
