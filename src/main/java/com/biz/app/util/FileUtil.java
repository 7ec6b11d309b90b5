/*
 * Downloads a file from Qiniu cloud storage into the app's images folder on external storage and
 * reports the outcome to a Handler. downloadQiniuFile turns qiniuUrl into a signed private URL,
 * using an Auth built from the key pair in string resources, and then starts a FileDownlaodThread.
 * The thread derives a local .png name from the URL and skips the request if that file already
 * exists. Otherwise it fetches the URL with OkHttp, streams the body to disk and adds the image to
 * the MediaStore gallery. The caller learns the result only through empty messages whose what is
 * one of the DOWNLOAD_FILE codes.
 */
package com.biz.app.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.biz.app.R;
import com.qiniu.util.Auth;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtil {

    /**
     * Values of Message.what that the download thread sends to the caller's Handler.
     */
    public static final int DOWNLOAD_FILE_SUCCESS = 0;
    public static final int DOWNLOAD_FILE_FAILED = 1;
    public static final int DOWNLOAD_FILE_EXIST = 2;
    private static final String QINIU_URL = "http://files.example/";


    /**
     * 下载上传七牛云个的文件,并保存到本地
     */
    public static void downloadQiniuFile(Context context, String qiniuUrl, Handler handler) {
        Auth auth = Auth.create(context.getString(R.string.accessKey), context.getString(R.string.secretKey));
        String newUrl = auth.privateDownloadUrl(qiniuUrl);
        // The download runs off the calling thread, so the method returns at once and the result
        // arrives later on the Handler's looper.
        FileDownlaodThread thread = new FileDownlaodThread(context, newUrl, handler);
        thread.start();

    }


    static class FileDownlaodThread extends Thread {
        private String urlString;
        private Context context;
        private Handler handler;

        public FileDownlaodThread(Context context, String urlString, Handler handler) {
            this.context = context;
            // The stored URL is the signed URL with QINIU_URL prepended, and run() relies on that
            // prefix when it cuts out the file name.
            this.urlString = QINIU_URL + urlString;
            this.handler = handler;
        }

        @Override
        public void run() {
            super.run();
            if (TextUtils.isEmpty(urlString)) {
                handler.sendEmptyMessage(DOWNLOAD_FILE_FAILED);
                return;
            }

            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/images/";
            File file = new File(filePath);
            if (!file.exists()) file.mkdirs();
            // The name starts one character past the end of QINIU_URL and ends before the last
            // '?'. If there is no '?', lastIndexOf gives -1 and substring throws. For example, a
            // urlString of QINIU_URL + "xabc?e=1" yields the fileName "abc.png".
            int urlBeginIndex = urlString.indexOf(QINIU_URL) + QINIU_URL.length() + 1;
            String fileName = urlString.substring(urlBeginIndex, urlString.lastIndexOf("?")) + ".png";
            file = new File(filePath + fileName);
            // An existing file with the derived name counts as already downloaded, so no request
            // is made.
            if (file.exists()) {
                if (handler != null)
                    handler.sendEmptyMessage(DOWNLOAD_FILE_EXIST);
                return;
            }
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            Response response = null;
            // The connect timeout is 10 seconds, and the read and write timeouts are 500 seconds
            // each.
            OkHttpClient okhttp = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(500000L, TimeUnit.MILLISECONDS)
                    .readTimeout(500000L, TimeUnit.MILLISECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(urlString)
                    .get()
                    .build();
            Call call = okhttp.newCall(request);
            // Any failure of execute() sends DOWNLOAD_FILE_FAILED and leaves response null, so the
            // blocks below send nothing more.
            try {
                response = call.execute();
            } catch (MalformedURLException e) {
                handler.sendEmptyMessage(DOWNLOAD_FILE_FAILED);
            } catch (SocketTimeoutException se) {
                handler.sendEmptyMessage(DOWNLOAD_FILE_FAILED);
            } catch (IOException e) {
                handler.sendEmptyMessage(DOWNLOAD_FILE_FAILED);
            }
            // Only status 200 is written to disk; any other status sends DOWNLOAD_FILE_FAILED in
            // the else branch.
            if (response != null && response.code() == 200) {
                try {
                    inputStream = response.body().byteStream();
                    if (inputStream != null) {
                        file.createNewFile();
                        outputStream = new FileOutputStream(file);
                        // Copies the body in 1024-byte chunks until read returns -1 at the end of
                        // the stream.
                        byte[] b = new byte[1024];
                        int len = 0;
                        while ((len = inputStream.read(b)) != -1) {
                            outputStream.write(b, 0, len);
                        }
                        outputStream.flush();
                        // Success is reported before the gallery insert, so a failed insert below
                        // does not change the outcome the Handler sees.
                        handler.sendEmptyMessage(DOWNLOAD_FILE_SUCCESS);
                    }
                    try {
                        // Adds the saved file to the system image gallery through the
                        // ContentResolver, titled with fileName.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                } catch (IOException e) {
                    // Deletes the partly written file so that a later call does not treat it as an
                    // existing download at the file.exists() check.
                    file.delete();
                    handler.sendEmptyMessage(DOWNLOAD_FILE_FAILED);
                } finally {
                    // Closes both streams whether the copy succeeded or failed.
                    try {
                        if (outputStream != null)
                            outputStream.close();
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (response != null) {
                handler.sendEmptyMessage(DOWNLOAD_FILE_FAILED);
            }
        }
    }

}
