/*
 * Runs phone-number login with an SMS code. onCreate binds the views, and initViews then prefills
 * the number that an earlier login saved under "mobile". It also wires the send-code button into
 * an Rx chain that requests the SMS and runs a 60-second countdown on the button. onViewClicked
 * checks the input and calls login. On a server code of 1, login stores the returned token and
 * profile fields in preferences, sets RESULT_OK and closes. onDestroy stops the Rx chain before
 * unbinding, because the countdown writes to tvSendcode.
 */
package com.evrotix.ruex.ui.login;

import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.dialog.LoadingDialog;
import com.evrotix.ruex.ui.login.bean.LoginBean;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PreferenceHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Countdown length in seconds: the label starts at this value and the interval chain emits
     * exactly this many ticks.
     */
    private static final long MAX_COUNT = 60;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.tv_login_xieyi)
    TextView tvLoginXieyi;
    /**
     * Holds the send-code click chain so onDestroy can stop it, including any countdown still
     * running.
     */
    private Disposable disposable;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initViews, which reads the bound fields and attaches listeners
        // to them; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        // Paired with removeActivity in onDestroy.
        ActivityManager.addActivity(this);
        initViews();
    }

    private void initViews() {
        // Prefills the number that login stored under "mobile" after an earlier successful login.
        String phone = PreferenceHelper.getValue(this,"mobile");
        if (!TextUtils.isEmpty(phone)){
            etLoginPhone.setText(phone);
        }
        setAgreementText();
        tvLoginXieyi.setSelected(false);
        // throttleFirst drops clicks within 2 seconds of an accepted one; after that the button is
        // disabled for the whole countdown, so a new request cannot be sent until it ends.
        disposable = RxView.clicks(tvSendcode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .flatMap((Function<Object, Observable<Boolean>>) o -> {
                    String phoneStr  = etLoginPhone.getText().toString();
                    // Only an untrimmed 11-character string passes; the SMS request goes out here
                    // and the countdown starts at once, without waiting for the server's reply.
                    if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11){
                        getVerifyCode(phoneStr);
                        return Observable.just(true);
                    }else {
                        Toast.makeText(LoginActivity.this, "输入手机号有误", Toast.LENGTH_SHORT).show();
                        // An empty Observable emits nothing, so an invalid number leaves the
                        // button as it is and no countdown starts.
                        return Observable.empty();
                    }
                }).flatMap((Function<Boolean, Observable<Long>>) b -> {
                        // Only true reaches this step, since the previous step emits either true
                        // or nothing.
                        if (b){
                            tvSendcode.setEnabled(false);
                            tvSendcode.setText(String.format(getString(R.string.time_count), MAX_COUNT));
                            // Ticks l = 0..59 map to MAX_COUNT - (l + 1), giving 59 down to 0; the
                            // first tick comes after one second and shows 59, and the 60th shows 0
                            // and triggers the reset below.
                            return Observable.interval(1, TimeUnit.SECONDS).take(MAX_COUNT)
                                    .map(l -> MAX_COUNT - (l + 1));
                        }else {
                            return null;
                        }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // interval emits on RxJava's computation scheduler, so observeOn(main) keeps
                    // these view updates on the UI thread; 0 is the last value and re-enables the
                    // button.
                    if (l == 0){
                        tvSendcode.setEnabled(true);
                        tvSendcode.setText("获取验证码");
                    }else {
                        tvSendcode.setText(String.format(getString(R.string.time_count), l));
                    }
                });

        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the phone field has text.
                if (TextUtils.isEmpty(s.toString())){
                    imgClear.setVisibility(View.GONE);
                }else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves to the code field when the whole field is exactly 11 characters
                // long; a 12th character does not move it.
                if (etLoginPhone.getText().toString().length() == 11){
                    etLoginCode.requestFocus();
                    etLoginCode.setSelection(0);
                }
            }
        });
    }

    //设置协议
    private void setAgreementText() {
        SpannableString ss = new SpannableString("登录代表同意《用户协议》");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#21C68A"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebInfoActivity.start(LoginActivity.this, "https://app.login-service.example/mianzesever/dome.html", "用户协议");
            }
        };

        // The span starts at index 6, after the six leading characters, and covers 《用户协议》 to the
        // end, so only that part is coloured, underlined and clickable.
        ss.setSpan(span, 6, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginXieyi.setText(ss);
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpan.
        tvLoginXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.img_clear, R.id.img_close_login, R.id.tv_login, R.id.tv_wxlogin})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_clear:
                etLoginPhone.setText("");
                break;
            case R.id.img_close_login:
                finish();
                break;
            case R.id.tv_login:
                // Both values are trimmed, and only emptiness is checked here; the number's length
                // is not checked again before login.
                String phone = etLoginPhone.getText().toString().trim();
                String code = etLoginCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(code)){
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                login(phone, code);
                break;
            case R.id.tv_wxlogin:
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog and posts the code and mobile; the response is read as JSON with an
     * int "code", a "msg" and a "data" object.
     */
    private void login(String mobile, String code){
        LoadingDialog.show(this, "登录中...");
        OkGo.<String>post("https://app.login-service.example/api/login")
                .params("code", code)
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            JSONObject object = new JSONObject(response.body());
                            // A code of 1 means success; any other value shows the server's msg as
                            // a toast.
                            if (object.getInt("code") == 1){
                                LoginBean loginBean = JSON.parseObject(object.getString("data"), LoginBean.class);
                                String token = loginBean.getToken();
                                int pay_pwd = loginBean.getPay_pwd();
                                String mobile = loginBean.getMobile();
                                String avatar = loginBean.getAvatar();
                                String uid = String.valueOf(loginBean.getId());
                                // Stores the session token and profile fields; the "mobile" value
                                // saved here is what initViews prefills on the next visit.
                                PreferenceHelper.putValue(LoginActivity.this, "token", token);
                                PreferenceHelper.putIntValue(LoginActivity.this, "pay_pwd", pay_pwd);
                                PreferenceHelper.putValue(LoginActivity.this, "mobile", mobile);
                                PreferenceHelper.putValue(LoginActivity.this, "avatar", avatar);
                                PreferenceHelper.putValue(LoginActivity.this, "uid", uid);
                                PreferenceHelper.putValue(LoginActivity.this, "nickname", loginBean.getNickname());
                                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                // RESULT_OK tells the activity that started this screen that login
                                // succeeded.
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                Toast.makeText(LoginActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            // A malformed body or a missing key lands here and is only printed,
                            // with no message to the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs when the request ends, so the dialog opened at the start of login
                        // closes on failure as well as on success.
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Posts the number to the SMS endpoint; the reply only produces a toast and does not affect
     * the countdown, which has already started.
     */
    private void getVerifyCode(String phoneStr){
        OkGo.<String>post("https://app.login-service.example/api/sms")
                .params("mobile", phoneStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.getInt("code") == 1){
                                Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(LoginActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null){
            // Disposal must come before unbind: a countdown tick writes to tvSendcode, and unbind
            // sets that field to null.
            disposable.dispose();
        }
        unbinder.unbind();
        ActivityManager.removeActivity(this);
    }

}
