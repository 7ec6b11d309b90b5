package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare), which is not served here and shares through
 * outside platforms. Only the members the app calls: showShare hands the share text and link to the system's
 * share chooser.
 */
public class ShareUtils {

    public static void showShare(Context context, String title, String imageUrl, String url, String content, long orderId) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, (content == null ? "" : content + " ") + (url == null ? "" : url));
        send.putExtra("imageUrl", imageUrl);
        send.putExtra("orderId", orderId);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
