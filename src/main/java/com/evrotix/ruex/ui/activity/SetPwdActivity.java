/*
 * Lets the logged-in user set or change a six-digit password after SMS verification. onCreate
 * picks the title from the setpwd intent extra and shows the stored mobile number. Tapping
 * send-code posts that number with the saved token to the SMS endpoint; on success a countdown
 * starts and locks the button until it finishes. Tapping confirm checks the code and both password
 * entries locally, and only then posts them with the token to the password endpoint; success
 * stores paypwd in preferences and closes the screen. Every request first checks connectivity and
 * shows a loading dialog that each callback dismisses.
 */
package com.evrotix.ruex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.utils.CheckDIalogUtil;
import com.evrotix.ruex.utils.CountDownHandler;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;

import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_setpwd_info)
    TextView tvSetpwdInfo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_sendcode)
    NofastClickTextview tvEditSendcode;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.tv_confirm_pwd)
    TextView tvConfirmPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * key and imgurl hold the captcha key and image address that getimgCode parses and hands to
     * the check dialog.
     */
    private String key;
    private String imgurl;
    /**
     * Read from preferences in onCreate; it is shown on screen and also sent as the mobile
     * parameter in the SMS and password requests.
     */
    private String mobile;
    /**
     * COUNT_DOWN_START is the message code that starts the countdown; COUNT_DOWN_SECONDS is passed
     * to the countdown handler together with 1000.
     */
    protected static final int COUNT_DOWN_START = 0;
    protected static final int COUNT_DOWN_SECONDS = 60;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setpwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra defaults to 1. Values 1 and 2 set different titles and hide the same
        // info text and divider; any other value leaves the layout's title and both views as they
        // are.
        int intExtra = getIntent().getIntExtra("setpwd", 1);
        if (intExtra == 1) {
            tvTopTitle.setText("设置密码");
            tvSetpwdInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        if (intExtra == 2) {
            tvTopTitle.setText("修改密码");
            tvSetpwdInfo.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // An absent mobile key yields an empty string here, and an empty number makes the
        // send-code tap do nothing.
        mobile = SPUtils.getInstance().getString("mobile");
        tvLoginPhone.setText(mobile);
    }

    @OnClick({R.id.img_top_back, R.id.tv_confirm, R.id.tv_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_confirm://校验输入并设置支付密码
                // All three inputs are trimmed, so leading or trailing spaces neither count toward
                // the length nor break the match.
                String paypwd = etNewPwd.getText().toString().trim();
                String paypwdconfig = etConfirmPwd.getText().toString().trim();
                String verifycode = etLoginCode.getText().toString().trim();
                // Checks run in a fixed order and stop with a toast at the first failure: code
                // present, new password present, confirmation present, new password exactly six
                // characters, then both entries equal. For example, 12345 confirmed as 12345 fails
                // the length check, while 123456 confirmed as 123457 passes it and fails the
                // match.
                if (TextUtils.isEmpty(verifycode)) {

                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(paypwd)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(paypwdconfig)) {
                    ToastUtils.showShort("请再次输入密码");
                    return;
                }
                if (paypwd.length() != 6) {
                    ToastUtils.showShort("密码必须为6位");
                    return;
                }
                if (!TextUtils.equals(paypwd, paypwdconfig)) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }
                setPwd(verifycode, paypwd, paypwdconfig);
                break;
            case R.id.tv_sendcode:
                // With no stored number there is nothing to send, so the tap is ignored without a
                // message.
                if (!TextUtils.isEmpty(mobile))
                sendVerifycode(mobile);
                break;
        }
    }

    /**
     * Sends only when online; otherwise a long toast reports the network error and no loading
     * dialog appears.
     */
    private void setPwd(String verifycode, String paypwd, String paypwdconfig) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(SetPwdActivity.this);
        String token = SPUtils.getInstance().getString("token");
        // The form carries the saved token, the stored mobile, both password entries and the SMS
        // code.
        OkGo.<String>post("https://server.example/api/users/pwd")
                .params("token", token)
                .params("mobile", mobile)
                .params("password", paypwd)
                .params("password_verify", paypwdconfig)
                .params("code", verifycode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing, so a malformed body, which falls
                        // into the catch below, does not leave it on screen.
                        Loadingdialog.dismiss();
                        LogUtils.i("设置密码:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body without a code field is ignored. Code 1 means success, 401
                            // does nothing here, and any other code shows the server's msg if
                            // there is one.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        // Stores 1 under paypwd, then posts finish with a 500 ms
                                        // delay through a Handler created here.
                                        SPUtils.getInstance().put("paypwd", 1);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 500);
                                        break;
                                    case "401":

                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the dialog is dismissed and no message is shown to the user.
                        super.onError(response);
                        Loadingdialog.dismiss();
                    }
                });
    }


    /**
     * Fetches a captcha and opens the check dialog with its image and key. The payload is nested
     * twice: the success body's data holds an object whose own data holds key and img. Each level
     * is read with getString and parsed again. This works whether the value arrives as a JSON
     * string or as an object, because getString returns an object's JSON text.
     */
    private void getimgCode(final String phonenum) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(SetPwdActivity.this);
        OkGo.<String>post("https://server.example/api/captcha")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("图形验证码:" + response.body());
                        try {
                            final JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        if (jsonObject.has("data")) {
                                            String data = jsonObject.getString("data");
                                            JSONObject jsonObject1 = new JSONObject(data);
                                            if (jsonObject1.has("data")) {
                                                String data1 = jsonObject1.getString("data");
                                                JSONObject jsonObject2 = new JSONObject(data1);
                                                if (jsonObject2.has("key")) {
                                                    key = jsonObject2.getString("key");
                                                }
                                                if (jsonObject2.has("img")) {
                                                    imgurl = jsonObject2.getString("img");
                                                }
                                                CheckDIalogUtil.showCheckdialog(SetPwdActivity.this, imgurl, key, true);
                                                CheckDIalogUtil.setOnCheckdialgListener(new CheckDIalogUtil.onCheckDialogListener() {
                                                    @Override
                                                    public void onresult(boolean iscorrect, String key, String value1) {

                                                    }
                                                });
                                            }
                                        }
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        // The failure is logged with the HTTP status code; the dialog is dismissed
                        // and nothing is shown to the user.
                        LogUtils.e("接口出错:" + response.code());

                    }
                });
    }

    /**
     * Built with COUNT_DOWN_SECONDS and 1000 and started by a COUNT_DOWN_START message. Each
     * onTick disables the send-code view and shows the passed value with an s suffix; onFinished
     * makes the view clickable again and shows resend text.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler(COUNT_DOWN_SECONDS, 1000) {
        @Override
        protected void onTick(int millisUntilFinished) {
            tvEditSendcode.setClickable(false);
            tvEditSendcode.setText(millisUntilFinished + "s");

        }

        @Override
        protected void onFinished() {
            tvEditSendcode.setClickable(true);
            tvEditSendcode.setText("重新发送");
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping every queued callback and message stops further ticks from touching views after
        // the activity is destroyed.
        mCountDownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The parameter shadows the field, but through onViewClicked both hold the same stored number.
     */
    private void sendVerifycode(final String mobile) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(SetPwdActivity.this);
        String token = SPUtils.getInstance().getString("token");
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<String>post("https://server.example/api/sms")
                .tag(this)
                .params("mobile", mobile)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("发送验证码:" + response.body());
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                // Code 0 shows the server's msg, and code 1 starts the countdown
                                // and names the number the code went to. Other codes, or a body
                                // without a code, do nothing beyond dismissing the dialog.
                                switch (code) {
                                    case "0":
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showShort(jsonObject.getString("msg"));
                                        }
                                        break;
                                    case "1":
                                        mCountDownHandler.sendMessage(mCountDownHandler.obtainMessage(COUNT_DOWN_START));
                                        ToastUtils.showShort("验证码已发送到 " + mobile);
                                        break;

                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        // Unlike the other two requests, a failure here is reported to the user
                        // together with the HTTP status code.
                        ToastUtils.showShort("验证码发送失败,错误码:" + response.code());
                    }
                });


    }


}
