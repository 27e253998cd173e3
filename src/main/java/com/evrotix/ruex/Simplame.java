/*
 * Activity with a helper that posts the stored token to a given URL and acts on the JSON reply.
 * The request is sent only when the network is connected; otherwise a toast with the neterror
 * string is shown. A loading dialog is shown before sending and dismissed in both the success and
 * error callbacks.
 */
package com.evrotix.ruex;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.songtao.lstutil.view.Loadingdialog;

import org.json.JSONObject;

public class Simplame extends AppCompatActivity {

    private void collect(String url, final boolean collect) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest<String> params = OkGo.<String>post(url)
                .params("token", token);

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing first closes the dialog even if the parsing below throws.
                Loadingdialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        // Codes "1" and "401" end without further action. Any other code shows the
                        // server's msg: for example, code "0" with a msg field toasts that msg. A
                        // reply with no code field does nothing.
                        switch (jsonObject.getString("code")) {
                            case "1"://收藏成功
                                break;
                            case "401"://用户信息已过期，请重新登录
                                break;
                            default:
                                if (jsonObject.has("msg")) {
                                    ToastUtils.showLong(jsonObject.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Loadingdialog.dismiss();
            }
        });
    }


}
