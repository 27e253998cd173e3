package com.evrotix.ruex.smallvideo.videopublish;

/**
 * The types of the video upload client TXUGCPublish: what to upload, the result, and the listener
 * that hears the progress and the result.
 */
public class TXUGCPublishTypeDef {

    /** What to upload: the signature from /api/signature, the local video and cover files. */
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    /**
     * The result of an upload: retCode 0 with the URLs of the stored video and cover, or another
     * code with descMsg telling why it failed.
     */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {

        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
