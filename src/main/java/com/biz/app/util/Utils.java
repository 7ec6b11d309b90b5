/*
 * Helpers for dp-to-pixel conversion, lenient number parsing, drawable-to-bitmap conversion, and
 * picking or taking photos. goCamera names a timestamped file, asks the camera to write to it and
 * returns its Uri. The caller keeps that Uri until onActivityResult sees REQUEST_CAMERA. A gallery
 * result arrives with REQUEST_GALLERY and its data Uri goes to getPath, which falls back to
 * copying into the cache directory.
 */
package com.biz.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.biz.app.R;
import com.biz.app.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 常用工具：尺寸换算、数字解析、拍照与相册选图
 */
public class Utils {

    /**
     * 拍照的请求码
     */
    public static final int REQUEST_CAMERA = 12;
    /**
     * 相册选图的请求码
     */
    public static final int REQUEST_GALLERY = 11;

    public static int dip2px(float dpValue) {
        return dip2px(BaseApplication.getAppContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 标题栏高度（像素）
     */
    public static float getActionBarSize(Context context) {
        TypedValue value = new TypedValue();
        // Returns false when the theme lacks the attribute, giving 0.
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimension(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic size is -1 for drawables without one, such as a ColorDrawable; clamping to 1
        // keeps createBitmap from throwing.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This leaves the drawable's bounds changed after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Null, blank or malformed input (such as "12.5") yields 0, because Exception also catches the
     * NullPointerException from trim.
     */
    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float getFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double getDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 打开相机拍照，照片保存到返回的地址；结果以 REQUEST_CAMERA 回到 onActivityResult
     */
    public static Uri goCamera(Activity activity) {
        Uri uri = Uri.fromFile(createImageFile(activity));
        activity.startActivityForResult(cameraIntent(uri), REQUEST_CAMERA);
        return uri;
    }

    public static Uri goCamera(Fragment fragment) {
        // The fragment must be attached, or getActivity is null.
        Uri uri = Uri.fromFile(createImageFile(fragment.getActivity()));
        fragment.startActivityForResult(cameraIntent(uri), REQUEST_CAMERA);
        return uri;
    }

    /**
     * 打开相册选图；结果以 REQUEST_GALLERY 回到 onActivityResult
     */
    public static void goGallery(Activity activity) {
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public static void goGallery(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    /**
     * 选图结果的文件路径：文件地址直接取路径，内容地址先查媒体库，查不到时复制到缓存目录
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Handles file Uris such as the one returned by goCamera.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider returns no DATA column; finally
                    // still closes the cursor.
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (path != null) {
                        return path;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // Reached when the query gives no cursor, no row or a null path.
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            // Any IOException, including a missing source, gives null.
            return null;
        }
    }

    private static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Null when external storage is unavailable, so the internal files directory is used.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static Intent cameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to this Uri, so the caller
        // relies on the returned Uri rather than on the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return intent;
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
