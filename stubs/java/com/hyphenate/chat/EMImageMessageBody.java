package com.hyphenate.chat;

import java.io.File;

/**
 * Stand-in for the Hyphenate IM SDK's EMImageMessageBody (SDK not runnable here): an image message's content.
 * The stand-in keeps the image itself as the thumbnail (no scaling).
 */
public class EMImageMessageBody extends EMFileMessageBody {
    private boolean sendOriginalImage;
    String thumbnailLocalPath;
    EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.PENDING;

    public EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile.getAbsolutePath();
        this.fileName = imageFile.getName();
        this.thumbnailLocalPath = localUrl;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public String thumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }

    /** The receiver "downloads" the image from the stand-in's store: it is already on this device. */
    @Override
    EMMessageBody copyForReceiver() {
        String path = remoteUrl != null && remoteUrl.startsWith("file://") ? remoteUrl.substring(7) : localUrl;
        EMImageMessageBody body = new EMImageMessageBody(new File(path));
        body.remoteUrl = remoteUrl;
        body.sendOriginalImage = sendOriginalImage;
        body.thumbnailDownloadStatus = EMDownloadStatus.SUCCESSED;
        return body;
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
