/*
 * Hosts an H5 page in an AgentWeb WebView and gives the page's scripts native features through a
 * bridge named android: photo pick and upload, payment, dialing, WeChat sharing, stored location
 * and map navigation. The page URL comes from the weburl intent extra, and several flows open
 * further copies of this activity on a new URL that carries the stored token. Payment is a chain:
 * the page calls getPaytype, a pay dialog collects a password, checkPayWord verifies it,
 * getPayment fetches payment data whose content picks WeChat, Alipay or balance payment, and each
 * success path ends in paysuccess. Alipay results return through mHandler and WeChat results
 * through EventBus, both on the main thread. Picked pictures come back from TakePhoto in
 * takeSuccess, are uploaded, and the returned path is handed to the page's pushImg function.
 */
package com.evrotix.ruex.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.LoginActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.util.PayResult;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.ui.view.Keyboard;
import com.evrotix.ruex.ui.view.PayEditText;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.songtao.lstutil.view.BottomDialog;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*
 * 文件说明：
 * 配置WebView加载显示及与H5页面的交互
 */
public class WebActivity extends TakePhotoActivity  {
    @BindView(R.id.img_top_back)
    ImageView imgLeftback;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.tv_chongzhijilu)
    NofastClickTextview tvChongzhijilu;
    @BindView(R.id.tv_jiayouyouhui)
    NofastClickTextview tvJiayouyouhui;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private String url;
    /**
     * Created in onCreate only when weburl is non-empty, so it stays null if onCreate finishes
     * early; onDestroy checks for that.
     */
    private AgentWeb mAgentWeb;
    /**
     * The WebView inside mAgentWeb, taken once after creation so settings and the JavaScript
     * bridge can be applied to it directly.
     */
    private WebView webView;

    /**
     * TakePhoto helper from the base activity; its results arrive in takeSuccess.
     */
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    /**
     * Set in onCreate; selectPicture reapplies it before every camera or gallery pick.
     */
    private CompressConfig compressConfig;
    /**
     * File URI for the pending camera shot, replaced on each capture request.
     */
    private Uri imageUri;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    /**
     * Order id last passed by the page through getPaytype; paysuccess builds its detail URL from
     * it, and it is null until getPaytype has run.
     */
    private String merchantid;//商铺id
    private IWXAPI wxApi;
    /**
     * Pay module of the latest payment request; getPayment overwrites this default before every
     * request.
     */
    private String paymodel = "shops";
    /**
     * Labels for the pay keyboard in grid order, 12 keys; index 9 is a blank key and index 11 is
     * delete, and the key handler in showPaydialog relies on those positions.
     */
    private static final String[] KEY = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "", "0", "<<"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        imgLeftback.setVisibility(View.VISIBLE);
        // Registered before the empty-URL check so that onDestroy, which still runs when onCreate
        // calls finish, always has a matching registration to remove.
        EventBus.getDefault().register(this);//注册事件总线
        String url = getIntent().getStringExtra("weburl");
        // 地址中带有token，不写入日志
        Log.d("webactivity", "load weburl");
        // Without a URL there is nothing to load; finishing here leaves mAgentWeb and webView
        // null, and the system then goes straight to onDestroy.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLong("参数错误");
            finish();
            return;
        }
        //初始化webview
        Loadingdialog.show(this);
        //初始化WebView
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(getResources().getColor(R.color.theme), 2)// 设置进度条颜色与高度，-1为默认值，高度为2，单位为dp。
                .setWebChromeClient(mWebChromeClient)//WebChromeClient
                .setWebViewClient(mWebViewcLient)
                .createAgentWeb()
                .ready()
                .go(url);
        // The loading dialog shown above is closed by mWebViewcLient one second after a page
        // starts loading.
        webView = mAgentWeb.getWebCreator().getWebView();
        // DOM storage and JavaScript must be on for the H5 page to run and for the android bridge
        // registered below to be reachable.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //不缓存网页
        WebSettings webSettings = webView.getSettings();
        // LOAD_NO_CACHE makes every load go to the network instead of using any cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes a WebAppInterface to page scripts as window.android; onResume registers a fresh
        // instance under the same name.
        webView.addJavascriptInterface(new WebAppInterface(this), "android");
        takePhoto = getTakePhoto();

        //设置压缩
        int maxSize = 100 * 1024; // 允许最大空间
        int width = 800;
        int height = 800;
        // maxSize is 100 * 1024 = 102400 bytes, and with width and height both 800 the larger side
        // passed to setMaxPixel is 800.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .create();
        // Kept in the field because selectPicture reapplies it before each pick.
        this.compressConfig = compressConfig;
        takePhoto.onEnableCompress(compressConfig, false);
        // Square 1:1 crop using TakePhoto's own cropper, kept in cropOptions.
        CropOptions cropOptions = new CropOptions.Builder()
                .setAspectX(1).setAspectY(1)
                .setWithOwnCrop(true)
                .create();
        this.cropOptions = cropOptions;
    }

    @OnClick({R.id.img_top_back, R.id.tv_chongzhijilu, R.id.tv_jiayouyouhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                // Back first steps through web history; only when AgentWeb reports nothing left to
                // go back to does the activity close.
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
            case R.id.tv_chongzhijilu:
                // Both header buttons open another WebActivity on an H5 page with the stored token
                // as a query parameter; onReceivedTitle makes each button visible only on one page
                // title.
                String token2 = SPUtils.getInstance().getString("token");
                Intent intent2 = new Intent(WebActivity.this, WebActivity.class);
                intent2.putExtra("weburl", "https://app.carservice.example/h5/#/oil_card/oil_card_paylog?token=" + token2);
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.tv_jiayouyouhui:
                Intent intent4 = new Intent(WebActivity.this, WebActivity.class);
                intent4.putExtra("weburl", "https://app.carservice.example/h5/#/oil_card?token=" + SPUtils.getInstance().getString("token"));
                ActivityUtils.startActivity(intent4);
                break;
        }
    }

    /***
     * 打开相册或拍照
     *
     * @param type 0表示拍照，1表示从相册选取
     */
    private void selectPicture(int type) {
        // Requests camera, storage and phone-state permissions; all work happens in hasPermission,
        // so nothing is picked until the request succeeds.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Type 0 captures into a timestamped .png under
                        // GlobConstant.SDCARD_DIR/pacf/image, creating the folder first because
                        // the camera needs a target file URI; type 1 opens the gallery, and any
                        // other type does nothing.
                        if (type == 0) {
                            File file = new File(GlobConstant.SDCARD_DIR, "pacf/image" + File.separator + System.currentTimeMillis() + ".png");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            imageUri = Uri.fromFile(file);
                            // Compression is switched on again before each pick so the result
                            // carries a compressed path for takeSuccess.
                            takePhoto.onEnableCompress(compressConfig, false);
                            takePhoto.onPickFromCapture(imageUri);
                        }
                        if (type == 1) {
                            takePhoto.onEnableCompress(compressConfig, false);
                            takePhoto.onPickFromGallery();
                        }
                    }

                    // A refusal ends the flow silently and no picture is requested.
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Called by TakePhoto after a capture or gallery pick; only the compressed copy is
        // uploaded, which depends on compression being enabled in selectPicture.
        super.takeSuccess(result);
        String imgPath = result.getImage().getOriginalPath();
        String imgCompressPath = result.getImage().getCompressPath();
        LogUtils.e("头像路径:" + imgPath);
        LogUtils.e("头像压缩路径:" + imgCompressPath);
        uploadImg(imgCompressPath);
    }

    /**
     * 文件说明:上传图片文件
     *
     * @param img
     */
    private void uploadImg(String img) {
        // When offline, shows the network error and skips the upload before any loading dialog is
        // opened.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(WebActivity.this);
        // Sends the file as form field imgs. Code "1" with a non-empty path hands that path to the
        // page's pushImg function; code "401" is ignored, other codes show msg, and a body that is
        // not JSON is only printed.
        PostRequest<String> post = OkGo.<String>post("https://app.carservice.example/api/uploads").params("imgs", new File(img));
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing so the dialog closes whatever the body contains.
                Loadingdialog.dismiss();
                try {
                    JSONObject jsondata = new JSONObject(response.body());
                    if (jsondata.has("code")) {
                        String code = jsondata.getString("code");
                        switch (code) {
                            case "1": //请求成功
                                if (jsondata.has("path")) {
                                    String path = jsondata.getString("path");
                                    LogUtils.i("path路径:" + path);
                                    if (!TextUtils.isEmpty(path)) {
                                        LogUtils.i("调用js方法:" + path);
                                        mAgentWeb.getJsAccessEntrace().quickCallJs("pushImg", path);
                                    }
                                }
                                break;
                            case "401":
                                break;
                            default://数据返回异常
                                if (jsondata.has("msg")) {
                                    ToastUtils.showLong(jsondata.getString("msg"));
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
            }
        });
    }

    /**
     * 描述:获取支付信息
     *
     * @param merchantid 商铺id
     */
    private void getPayment(String merchantid, String payModel) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // Stored before the request so the field matches the module of the payment in flight.
        paymodel = payModel;
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");//获取token
        // Sends order id, pay module and token; when code is "1" the reply's msg field carries the
        // payment data.
        PostRequest<String> post = OkGo.<String>post("https://app.carservice.example/api/payment/")
                .params("id", merchantid)
                .params("pay_module", payModel)
                .params("token", token);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("支付:" + response.body());
                try {
                    JSONObject jsondata = new JSONObject(response.body());
                    if (jsondata.has("code")) {
                        String code = jsondata.getString("code");
                        switch (code) {
                            case "1": //服务器返回正常
                                String result = jsondata.getString("msg");
                                // The msg text picks the channel: containing partnerid means
                                // WeChat prepay JSON; otherwise under 50 characters counts as a
                                // finished balance payment and anything longer is passed to Alipay
                                // as the order string. For example msg "ok" (2 characters) shows
                                // the balance toast and runs paysuccess.
                                if (result.contains("partnerid")) {
                                    JSONObject prepay_id = new JSONObject(result);
                                    LogUtils.i("微信支付");
                                    payWechat(prepay_id.getString("appid"), prepay_id.getString("partnerid"), prepay_id.getString("prepayid"), prepay_id.getString("noncestr"),
                                            prepay_id.getString("timestamp"), prepay_id.getString("package"), prepay_id.getString("sign"));
                                } else {
                                    if (result.length() < 50) {
                                        ToastUtils.showLong("余额支付成功");
                                        paysuccess();
                                    } else {
                                        LogUtils.i("支付宝支付");
                                        aliPay(result);
                                    }
                                }
                                break;
                            case "401": //token超时，重新登录
                                LoginOutUtils.reLogin(WebActivity.this);
                                break;
                            default://返回码错误，数据异常
                                if (jsondata.has("msg")) {
                                    ToastUtils.showLong(jsondata.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    // A missing key in the WeChat JSON or a non-JSON body ends here, so no payment
                    // starts.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Loadingdialog.dismiss();
                LogUtils.e("支付:" + response.code());
            }
        });
    }

    /*
     * 功能描述: 调用支付宝支付
     * @param info
     */
    public void aliPay(String info) {
        LogUtils.i("alipayinfio:" + info);
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result
        // map is passed to mHandler, which handles it on the main thread where toasts and activity
        // starts are allowed.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebActivity.this);
                Map<String, String> result = alipay.payV2(info, true);//获取结果
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries a payV2 result map, SDK_CHECK_FLAG shows
     * msg.obj in a toast.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;
    //接收支付宝返回的数据
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        // The Handler is created while the activity is constructed on the main thread, so it binds
        // to the main looper and this runs on the UI thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    final String result = payResult.getResult();
                    LogUtils.i("resultinfo:" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.i("resultStatus:" + resultStatus + payResult.getMemo() + ",result:" + result);
                    // Only status 9000 leads to paysuccess, 800 ms after the toast; 8000, 6001 and
                    // every other status end without opening the detail page.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showLong("支付宝支付成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                paysuccess();
                            }
                        }, 800);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中， 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showLong("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单支付取消
                        LogUtils.i("支付取消");
                    } else {
                        // 其他值就可以判断为支付失败
                        LogUtils.i("支付失败");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtils.showLong("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /*
     * 功能描述: 调起微信支付
     */
    private void payWechat(String app_id, String part_id, String prep_id, String nocestr, String timestamp, String packge, String signstr) {
        // Copies the server's prepay fields into a PayReq and sends it through an API object built
        // for the appid from the same reply; wechatPaySuccess is where a wxpayresult event with
        // msg wxpaysuccess then leads to paysuccess.
        PayReq req = new PayReq();
        req.appId = app_id;
        req.partnerId = part_id;
        req.prepayId = prep_id;
        req.nonceStr = nocestr;
        req.timeStamp = timestamp;
        req.packageValue = packge;
        req.sign = signstr;
        IWXAPI api = WXAPIFactory.createWXAPI(WebActivity.this, app_id);
        api.sendReq(req);
    }

    /*
     * 功能描述: 微信支付、分享结果及网页返回事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(EventBean event) {
        String msg = event.getMsg();//微信支付成功
        String code = event.getCode();//微信支付事件
        LogUtils.i("code:" + code + ",msg:" + msg);
        // Runs on the main thread. For code wxpayresult, msg wxpaysuccess opens paysuccess and
        // wxsharesuccess only shows a toast; other msgs do nothing. code must be non-null because
        // equals is called on it.
        if (code.equals("wxpayresult")) {
            if (TextUtils.equals("wxpaysuccess", msg)) {
                ToastUtils.showLong("微信支付成功");
                paysuccess();
            }
            if (TextUtils.equals("wxsharesuccess", msg)) {
                ToastUtils.showLong("分享成功");
            }
        }
        // webback calls back twice, stepping two entries back in the web history when that many
        // exist.
        if (code.equals("webback")) {
            LogUtils.i("返回上一页");
            mAgentWeb.back();
            mAgentWeb.back();
        }
    }

    /**
     * 描述:WebViews拦截URL地址加载
     */
    private WebViewClient mWebViewcLient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) { // 拦截所有链接跳转，不交给WebView加载
            // Returning true for every URL cancels each navigation the page starts itself, such as
            // a tapped link, and nothing else loads it; the first page is loaded from code through
            // go in onCreate.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Closes the loading dialog one second after every page start, whether or not the page
            // has finished; a later page start only schedules another dismiss.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WebActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Loadingdialog.dismiss();
                        }
                    });
                }
            }, 1000);
        }

    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        // Does not call super, so no progress handling of the base client runs here.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.i("title:" + title);
            // Titles contained in the current URL leave both buttons as they are; any other title
            // shows the recharge-log button only for 加油卡 and the offers button only for 加油优惠,
            // hiding each otherwise.
            if (!TextUtils.isEmpty(title)) {
                if (!view.getUrl().contains(title)) {
                    if (TextUtils.equals("加油卡", title)) {
                        tvChongzhijilu.setVisibility(View.VISIBLE);
                    } else {
                        tvChongzhijilu.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals("加油优惠", title)) {
                        tvJiayouyouhui.setVisibility(View.VISIBLE);
                    } else {
                        tvJiayouyouhui.setVisibility(View.GONE);
                    }

                }
            }
            LogUtils.i("当前页面路径:" + view.getUrl().toString());
            // One fixed external calculator page gets a set header text; every other page's title
            // is copied to the header as is.
            if (TextUtils.equals(view.getUrl(), "https://m.rong360.com/calculator/daikuanmaiche.html")) {
                tvTopTitle.setText("购车计算器");
            } else {
                tvTopTitle.setText(title);
            }
        }

    };


    /**
     * 处理:webview按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, so Back walks the web history before the activity's default
        // handling closes the screen.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showPaydialog(final String id, final String paymodel) {
        // The pay dialog is held in Loadingdialog's static dialog field; the close button
        // dismisses it and sets that field back to null.
        Loadingdialog.dialog = new Dialog(this, R.style.bottom_dialog);
        View view = View.inflate(this, R.layout.dialog_pay, null);
        Loadingdialog.dialog.setContentView(view);
        Keyboard keyboard = view.findViewById(R.id.KeyboardView_pay);
        LinearLayout ll_dialog2 = view.findViewById(R.id.ll_dialog2);
        ll_dialog2.setVisibility(View.VISIBLE);
        View img_guanbi = view.findViewById(R.id.img_guanbi1);

        // 关闭监听
        img_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Loadingdialog.dialog != null) {
                    Loadingdialog.dialog.dismiss();
                    Loadingdialog.dialog = null;
                }
            }
        });

        View tv_forget_pwd = view.findViewById(R.id.tv_forget_pwd);
        //设置支付密码监听
        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SetPwdActivity while the pay dialog stays open.
                ActivityUtils.startActivity(SetPwdActivity.class);
            }
        });
        keyboard.setKeyboardKeys(KEY);
        final PayEditText payEditText = view.findViewById(R.id.PayEditText_pay);

        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions follow KEY: 0 to 8 and 10 add their digit, 9 is the blank key and is
                // ignored, 11 removes one character. For example tapping position 10 adds "0".
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 11) {
                    payEditText.remove();
                }
            }
        });

        // When PayEditText reports the entry complete, the digits go to checkPayWord with the
        // order id and pay module this dialog was opened for.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String Words) {
                checkPayWord(Words, id, paymodel);
            }
        });
        // Pins the dialog to the bottom edge at full width with no vertical offset.
        Window window = Loadingdialog.dialog.getWindow();//获得窗体对象
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);
        Loadingdialog.dialog.show();
    }

    /*
     * 功能描述: 验证支付密码
     * @param pwd 支付密码
     */
    private void checkPayWord(String pwd, final String catid, final String paymodel) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");//获取token
        // Only code "1" continues to getPayment with the same order id and module; "401" sends the
        // user to log in again, and any other code shows the server's msg.
        PostRequest<String> post = OkGo.<String>post("https://app.carservice.example/api/users/pwd/verify")
                .params("token", token)
                .params("password", pwd);//支付密码
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("验证支付密码:" + response.body());
                try {
                    JSONObject jsondata = new JSONObject(response.body());
                    if (jsondata.has("code")) {
                        String code = jsondata.getString("code");
                        switch (code) {
                            case "1": //服务器返回正常
                                getPayment(catid + "", paymodel);
                                break;
                            case "401": //token超时，重新登录
                                LoginOutUtils.reLogin(WebActivity.this);
                                break;
                            default://支付密码不正确
                                if (jsondata.has("msg")) {
                                    ToastUtils.showLong(jsondata.getString("msg"));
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
            }
        });
    }


    @Override
    protected void onPause() {
        // Pauses the WebView through AgentWeb before the activity's own pause.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        //跳转类
        webView.addJavascriptInterface(new WebAppInterface(this), "android");

    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished early for a missing URL.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }


    /**
     * 描述：JavascriptInterface类代表了js跳转Android的类
     */
    public class WebAppInterface {
        /**
         * Set from the constructor; the bridge methods below use WebActivity.this for their
         * intents and dialogs.
         */
        Context mContext;

        /**
         * @param context Android的上下文
         */
        WebAppInterface(Context context) {
            mContext = context;
        }

        /**
         * 接收订单id与支付方式
         *
         * @param orderid
         * @param paytype
         */
        @JavascriptInterface
        public void getPaytype(String orderid, String paytype) {
            // Called by page scripts through window.android, on a WebView thread rather than the
            // main thread, as with every @JavascriptInterface method here.
            LogUtils.i("订单id:" + orderid + ",paymodel:" + paytype);
            // Stores the order id for paysuccess, then routes on the stored paypwd flag: 0 sends
            // the user to set a password, 1 opens the pay dialog, and any other value does
            // nothing.
            merchantid = orderid;
            //返回0表示未设置,1表示设置
            int isSetPawd = SPUtils.getInstance().getInt("paypwd");
            switch (isSetPawd) {
                case 0:
                    //如果没有支付密码，跳转到设置密码页面
                    ActivityUtils.startActivity(SetPwdActivity.class);
                    break;
                case 1:
                    //如果设置完，打开支付密码框
                    showPaydialog(orderid + "", paytype);
                    break;
                default:
                    break;
            }
        }

        /**
         * 商户二维码支付
         */
        @JavascriptInterface
        public void payOrder(final String shopid) {
            LogUtils.i("商户id:" + shopid);
            // An empty shop id is ignored; otherwise PayOrderActivity opens with it.
            if (!TextUtils.isEmpty(shopid)) {
                Intent intent = new Intent(WebActivity.this, PayOrderActivity.class);
                intent.putExtra("shopid", shopid + "");
                ActivityUtils.startActivity(intent);
            }
        }

        /**
         * 跳转到活动详情
         */
        @JavascriptInterface
        public void huoDongDetail(final String huodongid) {
            LogUtils.i("活动id:" + huodongid);
            // An empty activity id is ignored; otherwise HuodongDetailActivity opens with it.
            if (!TextUtils.isEmpty(huodongid)) {
                Intent intent = new Intent(WebActivity.this, HuodongDetailActivity.class);
                intent.putExtra("huodongid", huodongid + "");
                ActivityUtils.startActivity(intent);
            }
        }

        /**
         * token过期，消除SP保存的用户登录数据
         */
        @JavascriptInterface
        public void refreshLogin(String result) {
            ToastUtils.showLong("" + result);
            // Clears every stored preference, token included, but writes the saved phone number
            // back, then posts finishacllactivity on EventBus and opens LoginActivity.
            String phone = SPUtils.getInstance().getString("mobile");
            SPUtils.getInstance().clear();
            SPUtils.getInstance().put("mobile", phone);
            ToastUtils.showLong(getString(R.string.logintimeout));
            EventBus.getDefault().post(new EventBean("finishacllactivity"));
            //跳转到登录页面
            ActivityUtils.startActivity(WebActivity.this, LoginActivity.class);
        }

        /**
         * 图片上传，上传后调用h5界面中定义的pushImg方法，传递图片地址，达到预览的效果
         */
        @JavascriptInterface
        public void getPhoto() {
            // Offers camera and album, which map to selectPicture 0 and 1; the third option has no
            // label and its handler does nothing. The chosen picture goes through takeSuccess and
            // uploadImg before its uploaded path reaches the page.
            BottomDialog.showBottomDialog(WebActivity.this, "拍照", "相册", "", "#21C68A", "#21C68A", "");
            BottomDialog.setOnBottomDilogClick(new BottomDialog.OnBottomDilogClick() {
                @Override
                public void setTitle1() {
                    selectPicture(0);
                }

                @Override
                public void setTitle2() {
                    selectPicture(1);
                }

                @Override
                public void setTitle3() {

                }
            });
        }

        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void getcall(String number) {
            // ACTION_DIAL only fills the dialer with the number; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WebActivity.this.startActivity(intent);
        }

        /**
         * 分享app到微信
         */
        @JavascriptInterface
        public void wxShare(String intro, String url, int type) {
            // type 0 sends to a chat with a fixed app title and intro as description; type 1 posts
            // to the timeline with intro as both title and description; any other type also posts
            // to the timeline with neither set.
            wxApi = WXAPIFactory.createWXAPI(WebActivity.this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject webObj = new WXWebpageObject();
            webObj.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webObj);
            // 消息标题
            if (type == 0) {
                msg.title = "平安车服";
                msg.description = intro;
            }
            //邀请二维码
            if (type == 1) {
                msg.title = intro;
                msg.description = intro;
            }
            // 从本地加载bitmap
            Bitmap thumb = BitmapFactory.decodeResource(WebActivity.this.getResources(), R.drawable.share_logo);
            // 设置缩略图
            msg.setThumbImage(thumb);
            // The thumbnail comes from the share_logo drawable for both types.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());// transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            // 调用api接口发送数据到微信
            wxApi.sendReq(req);
        }

        @JavascriptInterface
        public String lon() {
            // Returns the longitude stored in preferences under lon, as text, straight back to the
            // calling script.
            String lon = SPUtils.getInstance().getString("lon");
            return lon;
        }

        @JavascriptInterface
        public String lat() {
            // Returns the latitude stored under lat, as text, the same way as lon.
            String lat = SPUtils.getInstance().getString("lat");
            return lat;
        }

        @JavascriptInterface
        public void daohang(final String latstore, final String lonstore, final String address) {
            // Lets the user choose between the two map apps for the given coordinates; both
            // helpers parse latitude and longitude with Double.parseDouble, so the page must pass
            // decimal text.
            BottomDialog.showBottomDialog(WebActivity.this, "百度地图", "高德地图", "", "#21C68A", "#21C68A", "");
            BottomDialog.setOnBottomDilogClick(new BottomDialog.OnBottomDilogClick() {
                @Override
                public void setTitle1() {
                    goToBaiduMap(latstore, lonstore, address);
                }

                @Override
                public void setTitle2() {
                    goToGaodeMap(latstore, lonstore, address);
                }

                @Override
                public void setTitle3() {

                }
            });
        }
    }

    private void paysuccess() {
        //跳转到购买成功详情页面
        String token = SPUtils.getInstance().getString("token");
        // Opens a new WebActivity on the purchase detail page for merchantid with the current
        // token; this activity is not finished and stays on the back stack.
        Intent intent = new Intent(WebActivity.this, WebActivity.class);
        intent.putExtra("weburl", "https://app.carservice.example/h5/#/car_beauty/car_beauty_buy_over_detail/" + merchantid + "?token=" + token);
        ActivityUtils.startActivity(intent);
    }


    /*
     * 功能描述: 导航到百度地图
     */
    private void goToBaiduMap(final String latstore, String lonstore, String store) {
        // Returns with a toast when the map app's package is absent. The store point goes through
        // GCJ2BD before it is put in the direction URI with driving mode and this app's package as
        // src; non-numeric coordinates make parseDouble throw.
        if (!isInstalled("com.baidu.BaiduMap")) {
            ToastUtils.showShort("请先安装百度地图客户端");
            return;
        }
        LatLng baiduLatLng = GCJ2BD(new LatLng(Double.parseDouble(latstore), Double.parseDouble(lonstore)));//转换百度坐标
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?"
                + "destination=latlng:" + baiduLatLng.latitude + "," + baiduLatLng.longitude + "|name:" +
                "" +
                store + "" +
                "&mode=driving&src=" + getPackageName()));
        startActivity(intent); // 启动调用
    }

    /*导航到高德地图*/
    private void goToGaodeMap(String latstore, String lonstore, String store) {
        if (!isInstalled("com.autonavi.minimap")) {
            ToastUtils.showShort("请先安装高德地图客户端");
            return;
        }
        // Coordinates are used as given, with no conversion, and setPackage limits the intent to
        // that one app.
        LatLng gaodeLatLng = new LatLng(Double.parseDouble(latstore), Double.parseDouble(lonstore));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");
        stringBuffer.append("&lat=").append(gaodeLatLng.latitude).append("&lon=").append(gaodeLatLng.longitude).append("&keywords=" + store).append("&dev=").append(0).append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /*
     * 功能描述: 导航到腾讯地图
     * @param latstore 商铺纬度
     * @param lonstore 商铺经度
     */
    private void goToTencentMap(String latstore, String lonstore) {
        if (!isInstalled("com.tencent.map")) {
            ToastUtils.showShort("请先安装腾讯地图客户端");
            return;
        }
        //--转换腾讯坐标
        LatLng tencentLatLng = BD2GCJ(new LatLng(Double.parseDouble(latstore), Double.parseDouble(lonstore)));
        StringBuffer stringBuffer = new StringBuffer(
                "qqmap://map/routeplan?type=drive")
                .append("&tocoord=")
                .append(tencentLatLng.latitude)
                .append(",")
                .append(tencentLatLng.longitude);
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString())));

    }

    /**
     * 功能描述: 高德转百度
     *
     * @param lat 经纬度
     * @return com.baidu.mapapi.model.LatLng
     */
    public static LatLng GCJ2BD(LatLng lat) {
        double x = lat.longitude;
        double y = lat.latitude;
        // Works in polar form: the radius and angle of (lon, lat) get small sine and cosine
        // adjustments, then the point is turned back into x and y and shifted by 0.0065 in
        // longitude and 0.006 in latitude. For lat 0, lon 0: z = 0, theta = 0.000003, giving lat
        // 0.006, lon 0.0065.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 3.141592653589793 * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 3.141592653589793 * 3000.0 / 180.0);
        double db = z * Math.cos(theta) + 0.0065;
        double da = z * Math.sin(theta) + 0.006;
        // LatLng takes latitude first, so da, built from the sine, is the latitude.
        return new LatLng(da, db);
    }

    /**
     * 功能描述: 百度转高德
     *
     * @param lat 经纬度
     * @return com.baidu.mapapi.model.LatLng
     */
    public static LatLng BD2GCJ(LatLng lat) {
        // Removes the two shifts first, then applies the adjustments with the opposite sign. With
        // lat 0.006, lon 0.0065, x and y become 0, z is 0, and the result is lat 0, lon 0, the
        // point GCJ2BD started from.
        double x = lat.longitude - 0.0065;
        double y = lat.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 3.141592653589793 * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 3.141592653589793 * 3000.0 / 180.0);
        double da = z * Math.cos(theta);
        double db = z * Math.sin(theta);
        return new LatLng(db, da);
    }

    /**
     * Scans the whole installed-package list for an exact name match; a null list counts as not
     * installed.
     */
    private boolean isInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将一个图片放入一个容器,拿到容器转Bitmap时,容器的背景是白色,
     *
     * @param context Android的上下文
     * @param bitmap
     * @return
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        // The result is always 124 by 124: the source is drawn at the top-left over white, so
        // larger sources are clipped at the right and bottom and smaller ones leave white margins.
        // context is only used to read the white color.
        int minWidth = 124;
        int minHeight = 124;
        Bitmap newBitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);//背景
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(context.getResources().getColor(android.R.color.white));
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return newBitmap;
    }

    // drawable转bitmap
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // Size comes from the drawable's intrinsic dimensions, which must be positive for
        // createBitmap; a fully opaque drawable gets RGB_565 without alpha, any other ARGB_8888.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the full bitmap so the drawable fills the canvas it draws on.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Bitmap以JPEG格式转换成byte[]
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int maxkb) {
        // Encodes once as JPEG at quality 100 and returns the bytes; JPEG keeps no alpha channel.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
        return baos.toByteArray();
    }

}
