/*
 * Checks the request locally, then sends the signature, video and cover as form parameters in one
 * POST through OkGo, and turns the server's JSON reply into a TXPublishResult. Every outcome,
 * local rejections included, goes through report and complete, which read the listener field at
 * the moment they run. Local rejections are posted to the main looper, so even those reach the
 * listener only after publishVideo has returned.
 */
package com.evrotix.ruex.smallvideo.videopublish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import org.json.JSONObject;

/**
 * The video upload client: sends the video and its cover, with the signature the server issued,
 * to the server's upload path, and tells the listener (on the main thread) the bytes sent and the
 * result: retCode 0 with the stored files' URLs, or the error code and message.
 */
public class TXUGCPublish {

    private static final String UPLOAD_URL = "https://api.service.example/api/vod/upload";
    private static final int ERR_INVALID_PARAM = 1001;
    private static final int ERR_UPLOAD = 1002;

    /**
     * Used only by fail, so that a rejected request is delivered later from the main looper and
     * never from inside publishVideo.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    /**
     * The context is neither kept nor used.
     */
    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /** Starts the upload; 0 when it started, otherwise the error code also reported to the listener. */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // The checks run in the order signature, video, cover; the first failing one decides the
        // code and message, and param itself must not be null because its fields are read
        // directly.
        if (TextUtils.isEmpty(param.signature)) {
            return fail(ERR_INVALID_PARAM, "signature is empty");
        }
        if (TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return fail(ERR_INVALID_PARAM, "video file not found: " + param.videoPath);
        }
        if (TextUtils.isEmpty(param.coverPath) || !new File(param.coverPath).isFile()) {
            return fail(ERR_INVALID_PARAM, "cover file not found: " + param.coverPath);
        }
        final File video = new File(param.videoPath);
        final File cover = new File(param.coverPath);
        // The progress total in bytes: a 3,000,000-byte video and a 200,000-byte cover give
        // 3,200,000.
        final long total = video.length() + cover.length();
        OkGo.<String>post(UPLOAD_URL)
                .params("signature", param.signature)
                .params("video", video)
                .params("cover", cover)
                .execute(new StringCallback() {
                    @Override
                    public void uploadProgress(Progress progress) {
                        // Scales the fraction of the request sent to the two files' size: fraction
                        // 0.5 of 3,200,000 reports 1,600,000, and the cast truncates.
                        report((long) (progress.fraction * total), total);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            // Only server code 1 counts as success; a missing code reads as 0 and
                            // takes the failure branch.
                            if (obj.optInt("code") == 1) {
                                JSONObject data = obj.getJSONObject("data");
                                // Progress is set to full before the URLs are read, so a reply
                                // lacking video_url or cover_url still shows full progress yet
                                // ends with ERR_UPLOAD from the catch.
                                report(total, total);
                                result.retCode = 0;
                                result.descMsg = obj.optString("msg");
                                result.videoURL = data.getString("video_url");
                                result.coverURL = data.getString("cover_url");
                            } else {
                                result.retCode = ERR_UPLOAD;
                                result.descMsg = obj.optString("msg");
                            }
                        } catch (Exception e) {
                            result.retCode = ERR_UPLOAD;
                            result.descMsg = String.valueOf(e);
                        }
                        complete(result);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                        result.retCode = ERR_UPLOAD;
                        // Prefers the exception's text; with no exception, reports the HTTP status
                        // code.
                        result.descMsg = response.getException() != null ? String.valueOf(response.getException())
                                : "upload failed: HTTP " + response.code();
                        complete(result);
                    }
                });
        // 0 only means the request was handed to OkGo; the upload's result arrives later through
        // the listener.
        return 0;
    }

    private int fail(int code, String message) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = code;
        result.descMsg = message;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                complete(result);
            }
        });
        // Returns the code at once while the same result reaches the listener afterwards.
        return code;
    }

    private void report(long uploadBytes, long totalBytes) {
        if (listener != null) {
            listener.onPublishProgress(uploadBytes, totalBytes);
        }
    }

    private void complete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (listener != null) {
            listener.onPublishComplete(result);
        }
    }
}
