/*
 * Signs a user in with a phone number and SMS code, or through WeChat authorization, then saves
 * the returned token, mobile and pay_pwd value in SPUtils preferences and opens MainActivity. One
 * ButterKnife click handler checks the fields and calls sendVerifycode or login, and a successful
 * SMS response starts a countdown on the send button. The WeChat path runs as a chain: wechatLogin
 * sends an auth request, getWxcode receives the code in an EventBus event, getAccessToken
 * exchanges it for a token and openid, and getWxinfo posts these to the backend. The backend then
 * either logs the user in or sends them to BindPhoneActivity. The "isstartmian" preference decides
 * whether a login opens MainActivity, and onDestroy resets it to true.
 */
package com.evrotix.ruex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.LoginBean;
import com.evrotix.ruex.bean.WechatLoginBean;
import com.evrotix.ruex.ui.activity.BaseActivity;
import com.evrotix.ruex.ui.activity.BindPhoneActivity;
import com.evrotix.ruex.utils.CheckDIalogUtil;
import com.evrotix.ruex.utils.CountDownHandler;
import com.songtao.lstutil.utils.DialogUtil;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Optional invite code, which login sends as invite_code even when it is empty.
     */
    @BindView(R.id.et_tuijian)
    EditText etTuijian;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    /**
     * Send-code button, which the countdown disables while it shows the remaining seconds.
     */
    @BindView(R.id.tv_sendcode)
    NofastClickTextview tvEditSendcode;
    @BindView(R.id.img_close_login)
    ImageView imgCloseLogin;
    /**
     * Agreement toggle: its selected state records acceptance, and login will not run while it is
     * unselected.
     */
    @BindView(R.id.tv_login_xieyi)
    NofastClickTextview tvLoginXieyi;
    @BindView(R.id.tv_login)
    NofastClickTextview tvLogin;
    @BindView(R.id.tv_wxlogin)
    NofastClickTextview tvWxlogin;

    /**
     * Captcha key and image URL from the last captcha response, passed to the check dialog; they
     * stay null until getimgCode parses them.
     */
    private String key;
    private String imgurl;
    /**
     * Countdown length in seconds, given to CountDownHandler together with a 1000 interval.
     */
    protected static final int COUNT_DOWN_SECONDS = 60;

    /**
     * Static, so one value is shared by every instance and outlives this activity; the permission
     * dialog's confirm action sets it to true.
     */
    public static boolean isShouldGetLocation = true;

    /**
     * Message code that starts the countdown in sendVerifycode.
     */
    protected static final int COUNT_DOWN_START = 0;

    /**
     * Shows the clear icon only while the phone field has text, so emptying the field by any means
     * hides it again.
     */
    private TextWatcher phonetextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s.toString()))
                imgClear.setVisibility(View.GONE);
            else
                imgClear.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field is null until this bind call, so it must come before any view
        // access below.
        ButterKnife.bind(this);
        setAgreeText();
        // The watcher is added before the saved number is filled in, so that setText triggers it
        // and the clear icon appears for a prefilled number.
        etLoginPhone.addTextChangedListener(phonetextWatcher);
        // The agreement starts accepted, and tapping the text toggles it off and on.
        tvLoginXieyi.setSelected(true);
        // Prefills the number saved by the last successful login; setSelection puts the cursor
        // after the last digit.
        String phone = SPUtils.getInstance().getString("mobile");
        if (!TextUtils.isEmpty(phone)){
            etLoginPhone.setText(phone);
            etLoginPhone.setSelection(phone.length());
        }

        // Asks for location and storage permissions each time the screen is created.
        getquanxian();
    }

    /**
     * Started by a COUNT_DOWN_START message after a successful SMS send. onTick blocks clicks and
     * shows the current count with an "s" suffix, for example 42s. onFinished makes the button
     * clickable again with a resend label.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler(COUNT_DOWN_SECONDS, 1000) {
        @Override
        protected void onTick(int currentCount) {
            tvEditSendcode.setClickable(false);
            tvEditSendcode.setText(currentCount + "s");
        }

        @Override
        protected void onFinished() {
            tvEditSendcode.setClickable(true);
            tvEditSendcode.setText("重新发送");
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    /**
     * All six bound views share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.img_clear, R.id.img_close_login, R.id.tv_login_xieyi, R.id.tv_sendcode, R.id.tv_login, R.id.tv_wxlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                etLoginPhone.setText("");
                break;
            case R.id.img_close_login:
                finish();
                break;
            case R.id.tv_login_xieyi:
                // Flips acceptance; login reads this selected state.
                tvLoginXieyi.setSelected(!tvLoginXieyi.isSelected());
                break;
            case R.id.tv_sendcode:
                LogUtils.e("点击了按钮");
                // Only emptiness is checked, and the trimmed text is sent without any format
                // check.
                String phone = etLoginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                sendVerifycode(phone);
                break;
            // Checks run in order: phone, code, then agreement. The first failure shows its toast
            // and returns, so only one message appears per tap.
            case R.id.tv_login:
                KeyboardUtils.hideSoftInput(this);
                String loginphone = etLoginPhone.getText().toString().trim();
                String code = etLoginCode.getText().toString().trim();
                if (TextUtils.isEmpty(loginphone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (!tvLoginXieyi.isSelected()) {
                    ToastUtils.showLong(getString(R.string.xieyi));
                    return;
                }
                // Argument order is code first, then phone, matching the login signature.
                login(code, loginphone);
                break;
            case R.id.tv_wxlogin:
                wechatLogin();
                break;
        }
    }

    /**
     * Fetches a captcha and shows it in CheckDIalogUtil's dialog. The body is read as nested JSON:
     * an outer "code", then "data" holding a "data" object with "key" and "img". getString returns
     * an object's text form, so re-parsing works whether the nested value arrives as an object or
     * as a string.
     */
    private void getimgCode(String phone) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // The loading dialog is dismissed first thing in both onSuccess and onError, so it closes
        // however the request ends.
        Loadingdialog.show(this);
        OkGo.<String>post("https://app.mobile-login.example/api/captcha")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("图形验证码:" + response.body());
                        try {
                            String result = response.body().toString();
                            JSONObject jsonObject = new JSONObject(result);
                            // getString turns a numeric 1 into "1", so the string switch matches
                            // the code whether the server sends a number or a string.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        if (jsonObject.has("data")) {
                                            String data = jsonObject.getString("data");
                                            JSONObject object = new JSONObject(data);
                                            if (object.has("data")) {
                                                String datas = object.getString("data");
                                                JSONObject objectdata = new JSONObject(datas);
                                                if (objectdata.has("key"))
                                                    key = objectdata.getString("key");
                                                if (objectdata.has("img"))
                                                    imgurl = objectdata.getString("img");
                                                //如果服务器返回success 执行以下操作
                                                CheckDIalogUtil.showCheckdialog(LoginActivity.this, imgurl, key, true);
                                                // The listener is registered right after the dialog
                                                // is shown, and its result callback does nothing.
                                                CheckDIalogUtil.setOnCheckdialgListener(new CheckDIalogUtil.onCheckDialogListener() {
                                                    @Override
                                                    public void onresult(boolean success, String imgkey, String imgcode) {

                                                    }
                                                });
                                            }
                                        }
                                        break;
                                    // Any code other than "1", "0" included, shows the server's
                                    // msg if one is present.
                                    default:
                                        //失败
                                        if (jsonObject.has("msg"))
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, since the dialog was already
                            // dismissed above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        // HTTP errors are only logged here, and no toast is shown.
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }

    /**
     * Requests an SMS code for the given number. Only response code "1" starts the countdown, so a
     * rejected send leaves the button clickable for another try.
     */
    private void sendVerifycode(String phone) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        // This read's return value is not used.
        SPUtils.getInstance().getString("token");
        // Tagging the request with this activity lets it be found or cancelled by that tag.
        OkGo.<String>post("https://app.mobile-login.example/api/sms")
                .tag(this)
                .params("mobile", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("发送验证码:" + response.body());
                        Loadingdialog.dismiss();
                        try {
                            String result = response.body().toString();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        //发送成功
                                        mCountDownHandler.sendMessage(mCountDownHandler.obtainMessage(COUNT_DOWN_START));
                                        ToastUtils.showShort("验证码已发送到 " + phone);
                                        break;
                                    // Code "0" shows msg; any other code falls through the switch
                                    // with no feedback.
                                    case "0":
                                        //失败
                                        if (jsonObject.has("msg"))
                                            ToastUtils.showShort(jsonObject.getString("msg"));
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Repeats the dismiss for the parse-failure path, after the one
                            // already made at the top of onSuccess.
                            Loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        //这里可以监听HTTP的错误代码,从而提高错误体验
                        ToastUtils.showShort("验证码发送失败,错误码:" + response.code());
                    }
                });
    }

    /**
     * Posts the code, mobile and invite code to the login endpoint. Code "1" saves the session and
     * finishes the screen, and code "0" shows the server's message.
     */
    private void login(String code, String phone) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.neterror));
            return;
        }
        // An empty invite code is still sent as an empty parameter.
        String invitecode = etTuijian.getText().toString().trim();
        Loadingdialog.show(this, "登录中...");
        OkGo.<String>post("https://app.mobile-login.example/api/login")
                .tag(this)
                .params("code", code)
                .params("mobile", phone)
                .params("invite_code", invitecode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("登录:" + response.body());
                        Loadingdialog.dismiss();
                        try {
                            String result = response.body().toString();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        //登录成功
                                        LoginBean loginBean = GsonUtils.fromJson(response.body(), LoginBean.class);
                                        LoginBean.DataBean dataBean = loginBean.getData();
                                        String token = dataBean.getToken();
                                        int paypwd = dataBean.getPay_pwd();
                                        SPUtils spUtils = SPUtils.getInstance();

                                        // The token and mobile are saved only when non-empty, so a
                                        // blank field never overwrites a stored value; paypwd is
                                        // always written.
                                        if (!TextUtils.isEmpty(token)) {
                                            spUtils.put("token", token);
                                        }
                                        String pphone = dataBean.getMobile();
                                        if (!TextUtils.isEmpty(pphone)) {
                                            spUtils.put("mobile", pphone);
                                        }
                                        spUtils.put("paypwd", paypwd);
                                        // Defaults to true, so MainActivity opens unless the
                                        // preference was set to false earlier. The activity
                                        // finishes in both cases.
                                        boolean isstartmian = spUtils.getBoolean("isstartmian", true);
                                        LogUtils.i("是否跳转主页:" + isstartmian);
                                        if (isstartmian) {
                                            ToastUtils.showLong(getString(R.string.loginsuccess));
                                            ActivityUtils.startActivity(MainActivity.class);
                                        }
                                        finish();
                                        break;
                                    case "0":
                                        //失败
                                        if (jsonObject.has("msg"))
                                            ToastUtils.showShort(jsonObject.getString("msg"));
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
                        //这里可以监听HTTP的错误代码,从而提高错误体验
                        ToastUtils.showShort("登录失败,错误码:" + response.code());
                    }
                });
    }

    /**
     * Sends a WeChat authorization request that asks for user-info scope. The result is handled
     * later in getWxcode when an EventBean with code "wxlogingetaccesstoken" arrives, carrying the
     * auth code in msg.
     */
    private void wechatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appid注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求后原样带回给第三方
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
    }

    /**
     * Runs on the main thread. equals is called on the event code, so an event whose code is null
     * throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxcode(EventBean eventBean) {
        String eventcode = eventBean.getCode();
        String eventmsg = eventBean.getMsg();
        if (eventcode.equals("wxlogingetaccesstoken")) {
            LogUtils.i("微信授权回调code:" + eventmsg);
            getAccessToken(eventmsg);
        }
    }


    /**
     * Exchanges the WeChat auth code for access_token and openid, then hands both to getWxinfo. A
     * missing key throws JSONException, which the catch turns into a failure toast. Only onSuccess
     * is overridden, and there is no network check or loading dialog on this step.
     */
    public void getAccessToken(String code) {
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=" + "YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("微信授权登录:" + response.code());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String access_token = jsonObject.getString("access_token");
                            String openid = jsonObject.getString("openid");
                            getWxinfo(access_token, openid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("微信登录失败");
                        }
                    }
                });
    }

    /**
     * Posts the openid and access_token to the backend, which gives one of three outcomes. If
     * there is no data, a failure toast is shown. Data without a user means the account still
     * needs a phone binding. Data with a user is a completed login.
     */
    private void getWxinfo(String access_token, String openid) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        OkGo.<String>post("https://app.mobile-login.example/api/login/wechat")
                .params("openid", openid)
                .params("access_token", access_token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("微信登录:" + response.body());
                        // There is no try/catch here, so a body Gson cannot parse, or one that
                        // leaves wechatLoginBean null, throws out of onSuccess.
                        WechatLoginBean wechatLoginBean = GsonUtils.fromJson(response.body(), WechatLoginBean.class);
                        WechatLoginBean.DataBean wechatdataBean = wechatLoginBean.getData();
                        if (wechatdataBean == null) {
                            ToastUtils.showShort("微信登录失败");
                            return;
                        }
                        WechatLoginBean.DataBean.UserBean wechatuserBean = wechatdataBean.getUser();
                        // When there is no user record, BindPhoneActivity is opened with the
                        // openid and identity type, but only if both are non-empty. This activity
                        // stays open, and bindSuccess can close it later.
                        if (wechatuserBean == null) {
                            String type = wechatdataBean.getIdentity_type();
                            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(openid)) {
                                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                intent.putExtra("openid", openid);
                                intent.putExtra("logintype", type);
                                ActivityUtils.startActivity(intent);
                            }
                        } else {
                            // Saves the session the same way login does: token and mobile only
                            // when non-empty, and paypwd always.
                            String wechattoken = wechatuserBean.getToken();
                            String pphone = wechatuserBean.getMobile();
                            int paypwd = wechatuserBean.getPay_pwd();
                            if (!TextUtils.isEmpty(wechattoken)) {
                                SPUtils.getInstance().put("token", wechattoken);
                                LogUtils.i("保存token");
                            }
                            if (!TextUtils.isEmpty(pphone)) {
                                SPUtils.getInstance().put("mobile", pphone);
                            }
                            SPUtils.getInstance().put("paypwd", paypwd);
                            boolean isstartmian = SPUtils.getInstance().getBoolean("isstartmian", true);
                            LogUtils.i("是否跳转主页:" + isstartmian);
                            if (isstartmian) {
                                ToastUtils.showLong(getString(R.string.loginsuccess));
                                ActivityUtils.startActivity(MainActivity.class);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.i("微信登录接口错误:" + response.code() + response.body());
                    }
                });

    }



    /**
     * Makes only the agreement title inside the sentence clickable. The span starts at index 7,
     * right after the seven-character prefix, and runs to the end of the string. The link is
     * colored green and shown without an underline.
     */
    private void setAgreeText() {
        SpannableString agreeSS = new SpannableString("勾选代表您同意<<注册协议>>");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置颜色
                ds.setColor(Color.parseColor("#21C68A"));
                //去掉超链接下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opening the agreement also counts as accepting it, so the toggle is forced to
                // selected.
                tvLoginXieyi.setSelected(true);
                Intent intent = new Intent(LoginActivity.this, WebInfoActivity.class);
                intent.putExtra("weburl", "https://app.mobile-login.example/h5/#/mianzeshengming");
                intent.putExtra("webtitle", "注册协议");
                ActivityUtils.startActivity(intent);
            }
        };
        agreeSS.setSpan(clickableSpan, 7, agreeSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvLoginXieyi.setText(agreeSS);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvLoginXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Finishes this screen when an EventBean with code "closeloginactivity" is posted, for example
     * after binding completes elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccess(EventBean event) {
        String eventcode = event.getCode();
        if (eventcode.equals("closeloginactivity")) {
            finish();
        }
    }

    /**
     * Resets the flag to true, so the next login opens MainActivity by default, whatever another
     * screen set before.
     */
    @Override
    protected void onDestroy() {
        SPUtils.getInstance().put("isstartmian", true);
        super.onDestroy();
    }

    /**
     * Requests the location and storage permission groups. Granting does nothing further. Only a
     * permanent denial ("never") shows a dialog, whose confirm opens the app's permission settings
     * and whose cancel closes this screen. Ordinary denials are asked again because of
     * constantRequest.
     */
    public void getquanxian() {
        XXPermissions.with(this)
                .constantRequest() //被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Permission.Group.LOCATION,Permission.Group.STORAGE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // A denial that is not permanent gets no dialog here.
                        if (never) {
                            DialogUtil.showNormaldialog(LoginActivity.this, "请打开定位权限", true);
                            DialogUtil.setOndialgConfirm(new DialogUtil.OnDialogConfirm() {
                                @Override
                                public void setConfirm() {
                                    isShouldGetLocation = true;
                                    XXPermissions.gotoPermissionSettings(LoginActivity.this);
                                }

                                @Override
                                public void setCancel() {
                                    finish();
                                }
                            });
                        }
                    }
                });
    }
}
