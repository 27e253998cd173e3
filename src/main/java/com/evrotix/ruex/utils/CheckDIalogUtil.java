/*
 * Shows a captcha dialog and calls two server endpoints through OkGo: one fetches a new captcha
 * image and key, the other checks the typed code against a key. The static key is the shared
 * state: showCheckdialog seeds it, a refresh overwrites it, and the confirm button reads it at
 * click time, so the key of the latest image is sent. On success the dialog closes and the static
 * listener is called, so callers must register it with setOnCheckdialgListener first. Other
 * results appear as toasts, and parse errors are logged and ignored.
 */
package com.evrotix.ruex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;

import org.json.JSONObject;

/**
 * 验证码dialog
 */

public class CheckDIalogUtil {

    /**
     * Key of the captcha now on screen. It is written by showCheckdialog and again by each refresh
     * in getimgCode whose response has a key.
     */
    public static String key;
    /**
     * Last base64 image string from a refresh. It is never reset, so if a later response has no
     * img field, the old image is decoded and shown again.
     */
    private static String imgurl;
    /**
     * Receives the check outcome. Only the success path calls it, always with isenter true, the
     * typed text and the key that was checked.
     */
    public interface onCheckDialogListener{
        void onresult(boolean isenter, String text, String key);
    }
    /**
     * There is only one static listener, so a newer registration replaces the old one for every
     * dialog.
     */
    public static onCheckDialogListener onCheckDialog;
    /**
     * imgUrl holds a base64 image string, not a link, and b is passed to setCancelable to decide
     * whether the dialog can be cancelled.
     */
    public static void  showCheckdialog(final Context context, final String imgUrl, String key, boolean b){
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        final View dialogview = View.inflate(context, R.layout.dialog_yanzheng, null);
        final EditText et_yanzheng = dialogview.findViewById(R.id.et_yanzheng);
        final ImageView imgview = dialogview.findViewById(R.id.img_yanzheng);
        TextView tv_exit = dialogview.findViewById(R.id.tv_exit);
        TextView tv_confirm = dialogview.findViewById(R.id.tv_confirm);
        NofastClickTextview imgtextview = dialogview.findViewById(R.id.img_shuaxin);
        LogUtils.i("imgurl:"+ imgUrl);
        // The shared key is set before any click, so confirm has a key even if the image is never
        // refreshed.
        CheckDIalogUtil.key = key;
        // An empty string leaves the ImageView blank. A malformed one sets a null bitmap, because
        // the decoder returns null on failure.
        if (!TextUtils.isEmpty(imgUrl)){
            LogUtils.i("加载图片");
            imgview.setImageBitmap(Base64ToBitmapUtil.stringtoBitmap(imgUrl));
        }
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });
        //确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed, so text made only of spaces counts as empty and shows the
                // prompt instead of sending a request.
                String checkcode = et_yanzheng.getText().toString().trim();
                if (TextUtils.isEmpty(checkcode)){
                    ToastUtils.showShort(context.getString(R.string.inputyanzheng));
                }else {
                    // This reads the static key, not the parameter, so after a refresh the new key
                    // is sent with the code.
                    checkCode(context, checkcode, CheckDIalogUtil.key, dialog);
                }
            }
        });

        // The refresh button loads a new image and key into the same ImageView while the dialog
        // stays open.
        imgtextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getimgCode(context, imgview);
            }
        });

        dialog.setContentView(dialogview);
        dialog.setCancelable(b);
        dialog.show();
    }

    /**
     * 获取图形验证码
     */
    public static void  getimgCode(final Context context, final ImageView img){
        // When offline, only a toast is shown: no request is made and the loading dialog never
        // appears.
        if (NetworkUtils.isConnected()) {
            // The loading dialog is dismissed in both onSuccess and onError, so it does not stay
            // up after any response.
            Loadingdialog.show(context);
            OkGo.<String>post("https://app.sample.example/api/captcha")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Loadingdialog.dismiss();
                            LogUtils.i("图形验证码:" + response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // A body with no code field changes nothing, so the old image and
                                // key stay.
                                if (jsonObject.has("code")){
                                    String code = jsonObject.getString("code");
                                    switch (code){
                                        case "1":
                                            if (jsonObject.has("data")){
                                                String data = jsonObject.getString("data");
                                                // The outer data field and the inner data field each
                                                // hold JSON encoded as a string, so each level is
                                                // parsed again: code 1, then data, then data, then
                                                // key and img.
                                                JSONObject datajson = new JSONObject(data);
                                                if (datajson.has("data")){
                                                    String data1 = datajson.getString("data");
                                                    JSONObject datajs = new JSONObject(data1);
                                                    if (datajs.has("key")){
                                                        key = datajs.getString("key");
                                                    }
                                                    if (datajs.has("img")){
                                                        imgurl = datajs.getString("img");
                                                    }
                                                    if (!TextUtils.isEmpty(imgurl)){
                                                        LogUtils.i("加载图片");
                                                        Bitmap bitmap = Base64ToBitmapUtil.stringtoBitmap(imgurl);
                                                        img.setImageBitmap(bitmap);
                                                    }
                                                }
                                            }
                                            break;
                                        // Any code other than 1 only shows msg when it is present,
                                        // and the key and image stay unchanged.
                                        default:
                                            if (jsonObject.has("msg")){
                                                ToastUtils.showLong(jsonObject.getString("msg"));
                                            }
                                            break;
                                    }
                                }
                            }catch (Exception e){
                                // Malformed JSON is logged and ignored, and the dialog is left as
                                // it was.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Loadingdialog.dismiss();
                            LogUtils.e("接口出错:" + response.code());
                        }
                    });
        } else {
            ToastUtils.showLong(context.getString(R.string.neterror));
        }
    }

    /**
     * 验证图形验证码
     * @param context
     * @param input
     */
    public static void checkCode(final Context context, final String input, final String key, final Dialog dialog){
        // Unlike getimgCode, no loading dialog is shown while the check runs.
        if (NetworkUtils.isConnected()) {
            LogUtils.i("key:"+key);
            OkGo.<String>post("https://app.sample.example/api/captcha/check")
                    .params("captcha", input)
                    .params("key", key)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("验证图形验证码:" + response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.has("code")){
                                    String code = jsonObject.getString("code");
                                    // Result by code: 1 closes the dialog and calls the listener.
                                    // 0 shows msg and leaves the dialog open for another try. Any
                                    // other code shows msg and closes the dialog without calling
                                    // the listener.
                                    switch (code){
                                        case "1"://成功
                                            if (dialog != null){
                                                dialog.dismiss();
                                            }
                                            if (onCheckDialog != null){
                                                // key is the value captured when confirm was
                                                // clicked, even if a later refresh has changed the
                                                // static key.
                                                onCheckDialog.onresult(true, input, key);
                                            }
                                            break;
                                        case "0"://0：失败，
                                            if (jsonObject.has("msg")){
                                                ToastUtils.showLong(jsonObject.getString("msg"));
                                            }
                                            break;
                                        default:
                                            if (jsonObject.has("msg")){
                                                ToastUtils.showLong(jsonObject.getString("msg"));
                                            }
                                            if (dialog != null){
                                                dialog.dismiss();
                                            }
                                            break;
                                    }
                                }else {
                                    // A body with no code field closes the dialog silently, with
                                    // no toast and no callback.
                                    if (dialog != null){
                                        dialog.dismiss();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Network or HTTP errors are only logged: the dialog stays open and
                            // the listener is not called.
                            LogUtils.e("接口出错:" + response.code());
                        }
                    });
        } else {
            ToastUtils.showLong(context.getString(R.string.neterror));
        }
    }

    /**
     * Register this before the user can confirm. If the listener is null, a successful check only
     * closes the dialog.
     */
    public static void setOnCheckdialgListener(onCheckDialogListener onCheckDialog){
        CheckDIalogUtil.onCheckDialog = onCheckDialog;
    }
}
