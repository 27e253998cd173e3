/*
 * Binds a phone number to a third-party login and signs the user in with it. The activity reads
 * openid and logintype from its intent and then gets an SMS code in two steps: getimgCode fetches
 * an image captcha and shows it in a dialog, and the dialog's confirm callback calls
 * sendVerifycode, whose success starts mCountDownHandler to lock the send button. The bind button
 * checks the phone, the code and the agreement box before login posts them together with the
 * openid. On success the token and profile fields are saved to SPUtils, an event asks other
 * screens to close the login flow, and this activity finishes.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.LoginBean;
import com.evrotix.ruex.utils.CheckDIalogUtil;
import com.evrotix.ruex.utils.CountDownHandler;
import com.songtao.lstutil.view.Loadingdialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and again after the binding is unbound.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.et_bind_code)
    EditText etBindCode;
    @BindView(R.id.tv_sendcode)
    TextView tvEditSendcode;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    /**
     * The selected state of this text stands in for an agreement checkbox. Clicking the text
     * toggles it, tapping the link inside it sets it, and binding is refused while it is
     * unselected.
     */
    @BindView(R.id.tv_bind_xieyi)
    TextView tvBindXieyi;

    /**
     * The third-party account id and login type are read from the launching intent and sent
     * unchanged with the bind request. They stay null if getIntent returned null.
     */
    private String openid;
    private String logintype;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because the text watcher and setAgreeText both use bound
        // views.
        ButterKnife.bind(this);
        etLoginPhone.addTextChangedListener(phonetextWatcher);

        setAgreeText();

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The extras are read after the listeners are set up, so the early return above still
        // leaves a working screen; only the login request lacks these values.
        openid = intent.getStringExtra("openid");
        logintype = intent.getStringExtra("logintype");

    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped so that no tick updates the send button after the
        // activity is gone.
        mCountDownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.tv_bind_phone, R.id.tv_bind_xieyi, R.id.img_clear, R.id.tv_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_clear:
                etLoginPhone.setText("");
                break;
            // Requesting a code starts with the image captcha rather than the SMS itself. An empty
            // phone stops here with a toast, and the keyboard is hidden only once a request will
            // actually be made.
            case R.id.tv_sendcode:
                String phone = etLoginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                getimgCode(phone);
                break;
            // The checks run in the order phone, code, agreement. Only the first missing item is
            // reported, and nothing is sent until all three pass.
            case R.id.tv_bind_phone:
                KeyboardUtils.hideSoftInput(this);
                String phone1 = etLoginPhone.getText().toString().trim();
                String code = etBindCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (!tvBindXieyi.isSelected()) {
                    ToastUtils.showLong(getString(R.string.xieyi));
                    return;
                }
                login(code, phone1);
                break;
            case R.id.tv_bind_xieyi:
                tvBindXieyi.setSelected(!tvBindXieyi.isSelected());
                break;
        }
    }


    /**
     * Only onTextChanged does any work, keeping the clear icon in step with the phone field.
     */
    private TextWatcher phonetextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The icon is shown only while the field has text. Clearing it through img_clear hides
            // the icon again through this same callback.
            if (TextUtils.isEmpty(s.toString())) {
                imgClear.setVisibility(View.GONE);
            } else {
                imgClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * These hold the captcha key and image returned by getimgCode and are passed to the dialog.
     * The key that reaches sendVerifycode comes back through the dialog callback and is not read
     * from this field.
     */
    private String key;
    private String imgurl;

    //获取图形验证码
    private void getimgCode(final String mobile) {
        // Offline requests are stopped before the loading dialog is shown, so no dialog is left
        // open.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }

        Loadingdialog.show(this);
        // A good reply has code "1" and a "data" string that parses to an object, whose own "data"
        // string parses again to an object holding "key" and "img". Each level is reached only if
        // the key exists; otherwise nothing is shown.
        OkGo.<String>post("https://app.example/api/captcha").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("图形验证码:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String codeString = jsonObject.getString("code");
                        // Any code other than "1" shows the server's msg if there is one. A reply
                        // with no code, or one that fails to parse, is only printed by the catch.
                        switch (codeString) {
                            case "1":
                                if (jsonObject.has("data")) {
                                    String data = jsonObject.getString("data");
                                    JSONObject dataobj = new JSONObject(data);
                                    if (dataobj.has("data")) {
                                        String data1 = dataobj.getString("data");
                                        JSONObject jsonObj = new JSONObject(data1);
                                        if (jsonObj.has("key")) {
                                            key = jsonObj.getString("key");
                                        }
                                        if (jsonObj.has("img")) {
                                            imgurl = jsonObj.getString("img");
                                        }

                                        // The dialog shows the captcha image. On confirm, the
                                        // typed captcha and the key are passed to sendVerifycode
                                        // with pattern "0"; when confirm is false, nothing is
                                        // sent.
                                        CheckDIalogUtil.showCheckdialog(BindPhoneActivity.this, imgurl, key, true);
                                        CheckDIalogUtil.setOnCheckdialgListener(new CheckDIalogUtil.onCheckDialogListener() {
                                            @Override
                                            public void onresult(boolean confirm, String captch, String key) {
                                                if (confirm) {
                                                    sendVerifycode(mobile, "0", key, captch);
                                                }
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
                // A transport failure dismisses the loader and only logs the HTTP code, so the
                // user gets no message for this step.
                Loadingdialog.dismiss();
                LogUtils.e("接口出错:" + response.code());
            }
        });
    }


    //获取验证码
    private void sendVerifycode(final String mobile, String pattern, String key, String captcha) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        // The stored session token is sent with the request together with the captcha answer and
        // its key.
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.example/api/sms").tag(this)
                .params("mobile", mobile)
                .params("pattern", pattern)
                .params("token", token)
                .params("captcha", captcha)
                .params("key", key)
                .params("templet_id", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("发送验证码:" + response.body());
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String codeString = jsonObject.getString("code");
                                switch (codeString) {
                                    case "1":
                                        // Only code "1" starts the countdown, by posting
                                        // COUNT_DOWN_START. Code "0" shows msg if present, and any
                                        // other code is ignored.
                                        mCountDownHandler.sendMessage(mCountDownHandler.obtainMessage(COUNT_DOWN_START));
                                        ToastUtils.showShort("验证码已发送到 " + mobile);
                                        break;
                                    case "0":
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showShort(jsonObject.getString("msg"));
                                        }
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
                        ToastUtils.showShort("验证码发送失败,错误码:" + response.code());
                    }
                });
    }

    private void login(String code, String mobile) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.neterror));
            return;
        }
        // The loader shows a logging-in label while the bind request is in flight.
        Loadingdialog.show(this, "登录中...");
        // The request is tagged with this activity. openid and identity_type are sent as read from
        // the intent.
        OkGo.<String>post("https://app.example/api/login").tag(this)
                .params("code", code)
                .params("mobile", mobile)
                .params("openid", openid)
                .params("identity_type", logintype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("绑定手机号:" + response.code());
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String codeString = jsonObject.getString("code");
                                switch (codeString) {
                                    case "1":
                                        // The body is parsed a second time into LoginBean for
                                        // typed fields. Token and mobile are saved only when they
                                        // are non-empty, so a blank value keeps the earlier one,
                                        // while paypwd is always written.
                                        LoginBean loginBean = GsonUtils.fromJson(response.body(), LoginBean.class);
                                        LoginBean.DataBean dataBean = loginBean.getData();
                                        String token = dataBean.getToken();
                                        int paypwd = dataBean.getPay_pwd();
                                        SPUtils spUtils = SPUtils.getInstance();
                                        if (!TextUtils.isEmpty(token)) {
                                            spUtils.put("token", token);
                                        }
                                        String mobile = dataBean.getMobile();
                                        if (!TextUtils.isEmpty(mobile)) {
                                            spUtils.put("mobile", mobile);
                                        }
                                        spUtils.put("paypwd", paypwd);

                                        // isstartmian defaults to true, so MainActivity opens
                                        // unless false has been stored under that key. The close
                                        // event and finish run either way.
                                        boolean isstartmian = spUtils.getBoolean("isstartmian", true);
                                        LogUtils.i("是否跳转主页:" + isstartmian);
                                        if (isstartmian) {
                                            ToastUtils.showLong(getString(R.string.loginsuccess));
                                            ActivityUtils.startActivity(MainActivity.class);
                                        }
                                        // The event carries only a string tag, so any subscriber
                                        // that matches that tag can close itself before this
                                        // screen finishes.
                                        EventBus.getDefault().post(new EventBean("closeloginactivity"));
                                        finish();
                                        break;
                                    case "0":
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showShort(jsonObject.getString("msg"));
                                        }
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
                        ToastUtils.showShort("绑定失败,错误码:" + response.code());
                    }
                });
    }

    //同意协议
    private void setAgreeText() {
        // The span starts at index 7, after the seven characters of the leading phrase, and runs
        // to the end of the string. As a result only the bracketed agreement title is coloured,
        // shown without an underline, and clickable.
        SpannableString spannableString = new SpannableString("勾选代表您同意<<注册协议>>");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#21C68A"));    //设置文字颜色
                ds.setUnderlineText(false);      //不显示下划线
            }

            @Override
            public void onClick(View widget) {
                // Opening the agreement also marks it as agreed, then shows the page in
                // WebInfoActivity through the weburl and webtitle extras.
                tvBindXieyi.setSelected(true);
                Intent intent = new Intent(BindPhoneActivity.this, WebInfoActivity.class);
                intent.putExtra("weburl", "https://app.example/h5/#/mianzeshengming");
                intent.putExtra("webtitle", "注册协议");
                ActivityUtils.startActivity(intent);
            }
        }, 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBindXieyi.setText(spannableString);
        // LinkMovementMethod is what sends taps to the ClickableSpan; without it the link would
        // not respond.
        tvBindXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * COUNT_DOWN_SECONDS sets the length of the countdown, and COUNT_DOWN_START is the message
     * code that begins it.
     */
    protected static final int COUNT_DOWN_SECONDS = 60;
    protected static final int COUNT_DOWN_START = 0;

    /**
     * The handler is built with 60 and 1000. onTick shows the remaining seconds, such as "59s",
     * and keeps the button unclickable so onViewClicked cannot request another code. onFinished
     * re-enables the button with a resend label.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler(COUNT_DOWN_SECONDS, 1000) {
        @Override
        protected void onTick(int currentSeconds) {
            tvEditSendcode.setClickable(false);
            tvEditSendcode.setText(currentSeconds + "s");
        }

        @Override
        protected void onFinished() {
            tvEditSendcode.setClickable(true);
            tvEditSendcode.setText("重新发送");
        }
    };

}
