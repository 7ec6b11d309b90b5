package com.hyphenate.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Hyphenate IM SDK's PathUtil (SDK not runnable here): the folders where the IM keeps the
 * image files of messages, under the app's files folder, per logged-in user.
 */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File baseDir;
    private File imagePath;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Called by the client when it starts and when a user logs in. */
    public void initDirs(String user, Context context) {
        baseDir = new File(context.getFilesDir(), "easemob");
        imagePath = new File(new File(baseDir, user == null ? "_" : user), "image");
        imagePath.mkdirs();
    }

    public File getImagePath() {
        if (imagePath == null) {
            imagePath = new File(System.getProperty("java.io.tmpdir"), "easemob/image");
            imagePath.mkdirs();
        }
        return imagePath;
    }
}
