/*
 * Stand-in for TakePhoto 4.x (com.jph.takephoto, not served): take a picture with the camera or
 * pick one from the gallery, optionally compress it, and hand the result to a listener. Only what
 * the app calls, plus the result plumbing its base activity needs.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Compresses each picture taken from now on with this setting (showProgressDialog is not shown here). */
    void onEnableCompress(CompressConfig config, boolean showProgressDialog);

    /** Starts the system camera, which writes the picture to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Starts the system gallery to pick one picture. */
    void onPickFromGallery();

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /** Takes the camera's or gallery's answer and reports it to the listener. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
