/*
 * Shows the signed-in user's profile summary and sends each tap on the page to another screen.
 * Whenever the page becomes visible, getUserinfo posts the stored token to the user endpoint. It
 * then parses the reply, caches mobile, pay_pwd and user id in SPUtils, and fills the header and
 * counters. onViewClicked checks the same stored token before acting: most entries open
 * WebActivity on an H5 route carrying the token, others start native activities, and the scan
 * entry asks for camera permission first. EventBus registration in initdata is undone in
 * onDestroy, and while registered, a "Versionupdate" event hides one entry.
 */
package com.evrotix.ruex.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.UserBean;
import com.evrotix.ruex.ui.fragment.BaseFragment;
import com.evrotix.ruex.ui.activity.MsgListActivity;
import com.evrotix.ruex.ui.activity.ScanActivity;
import com.evrotix.ruex.ui.activity.SettingActivity;
import com.evrotix.ruex.ui.activity.UserZoneActivity;
import com.evrotix.ruex.ui.activity.WebActivity;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;
import com.songtao.lstutil.view.Loadingdialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The bound view fields below are null until initView has run ButterKnife.bind, so every method
 * that touches them relies on initView having been called first.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.mine_head)
    BGAImageView mineHead;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.tv_mine_orders)
    TextView tvMineOrders;
    @BindView(R.id.tv_mine_car)
    TextView tvMineCar;
    @BindView(R.id.tv_mine_youka)
    TextView tvMineYouka;
    @BindView(R.id.tv_mine_zuji)
    TextView tvMineZuji;
    @BindView(R.id.tv_mine_shoucang)
    TextView tvMineShoucang;
    @BindView(R.id.tv_mine_money)
    TextView tvMineMoney;
    @BindView(R.id.tv_mine_jifen)
    TextView tvMineJifen;
    @BindView(R.id.tv_mine_guanzhu)
    TextView tvMineGuanzhu;
    @BindView(R.id.tv_mine_fans)
    TextView tvMineFans;
    @BindView(R.id.tv_mine_yongjin)
    TextView tvMineYongjin;
    @BindView(R.id.tv_mine_youhuiquan)
    TextView tvMineYouHuiquan;
    @BindView(R.id.tv_mine_lingquan)
    TextView tvLingquan;//领券中心
    @BindView(R.id.tv_mine_shiwuquan)
    TextView tvMineSHiwuquan;//实物券
    @BindView(R.id.tv_mine_xiaofeima)
    TextView tvMineXiaofeima;//消费码
    @BindView(R.id.tv_mine_tuijian)
    TextView tvMineTuijian;//推荐好友
    @BindView(R.id.tv_mine_fabu_car)
    TextView tvMineFabuCar;
    @BindView(R.id.tv_mine_youhui)
    TextView tvMineYouhui;
    @BindView(R.id.img_mine_jinru)
    ImageView imgMineJinru;
    @BindView(R.id.ll_mine_jifen)
    LinearLayout llMineJifen;
    @BindView(R.id.ll_mine_money)
    LinearLayout llMineMoney;
    @BindView(R.id.ll_mine_yongjin)
    LinearLayout llMineYongjin;
    @BindView(R.id.ll_mine_youhui)
    LinearLayout llMineYouhui;

    private IWXAPI wxApi;

    /**
     * Set to true whenever the login flow is started, on a 401 reply or on a tap without a token,
     * and set back to false after a successful profile load.
     */
    private boolean isShouldRefresh = false;

    @Override
    public View initView() {
        // Inflated with a null root so no parent layout params are applied here; the fragment
        // container attaches the returned view itself.
        View view = View.inflate(context, R.layout.fragment_mine, null);
        // Binding has to happen before any getUserinfo callback writes to the views, otherwise
        // those writes would hit null fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initdata() {
        //注册eventbus
        EventBus.getDefault().register(this);
        getUserinfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserinfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide fragment switching, onResume does not run when a hidden fragment is shown
        // again, so the profile is reloaded here instead.
        if (!hidden) {
            getUserinfo();
        }
    }

    private void getUserinfo() {
        // When offline, the method returns before any request, so the page keeps whatever values
        // it last showed.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // SPUtils returns an empty string for a missing key, so a user who has not logged in still
        // sends a request with an empty token and the server's code decides the outcome.
        String token = SPUtils.getInstance().getString("token");
        PostRequest<String> request = OkGo.<String>post("https://app.shop.example/api/users")
                .params("token", token);

        // OkGo delivers these callbacks on the main thread, which is why they can write to the
        // views directly.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("用户信息:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A reply without a "code" field is ignored, and nothing on screen changes.
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        // getString converts a numeric code to text, so both 1 and "1" in the JSON
                        // match the first case.
                        switch (code) {
                            case "1":
                                isShouldRefresh = false;
                                // The body is parsed a second time, now with Gson into UserBean; a
                                // null data object throws here or on the next getter and ends in
                                // the catch below with the views untouched.
                                UserBean userBean = GsonUtils.fromJson(response.body(), UserBean.class);
                                UserBean.DataBean data = userBean.getData();
                                String avatar = data.getAvatar();
                                String nickname = data.getNickname();
                                String mobile = data.getMobile();
                                String money = data.getMoney();
                                String income = data.getIncome();
                                int scores = data.getScores();
                                int fans_total = data.getFans_total();
                                int follow_total = data.getFollow_total();
                                int id = data.getId();
                                int pay_pwd = data.getPay_pwd();

                                // These cached values are read outside this request; the
                                // img_mine_jinru tap reads "userid" back.
                                SPUtils.getInstance().put("mobile", mobile);
                                SPUtils.getInstance().put("paypwd", pay_pwd);
                                // The id is stored as a string so that getString("userid") can
                                // read it later, for example 42 becomes "42".
                                SPUtils.getInstance().put("userid", id + "");

                                // TextUtils.isEmpty covers both null and "", and in either case
                                // the mobile number, passed through MobileUtils.settingphone, is
                                // shown instead.
                                if (TextUtils.isEmpty(nickname)) {
                                    tvMineNickname.setText(MobileUtils.settingphone(mobile));
                                } else {
                                    tvMineNickname.setText(nickname);
                                }
                                tvMineMoney.setText(money);
                                // The avatar field is a path relative to the uploads base, so the
                                // two are joined before loading.
                                ImageLoadUtil.loadAvatar(context, "https://app.shop.example/uploads/" + avatar, mineHead);
                                // The int is turned into text before setText, because setText(int)
                                // would treat the number as a string resource id.
                                tvMineJifen.setText(scores + "");
                                // Label, two spaces, then count, for example follow_total 12 shows
                                // "关注  12".
                                tvMineGuanzhu.setText("关注" + "  " + follow_total);
                                tvMineFans.setText("粉丝" + "  " + fans_total);
                                tvMineYongjin.setText(income + "");
                                break;

                            case "401":
                                //返回状态码为401，重新登录
                                isShouldRefresh = true;
                                LoginOutUtils.reLogin(context);
                                break;
                            // Any other code shows the server's "msg" as a toast, but only when
                            // that field is present.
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
                // On a failed request the loading dialog is closed and the HTTP status is logged;
                // the displayed values stay as they were.
                Loadingdialog.dismiss();
                LogUtils.e("接口出错:" + response.code());
            }
        });

    }

    @Override
    public void initImmersionBar() {
        // fitsSystemWindows keeps the content below the status bar, which is tinted with the theme
        // color.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.theme)
                .init();
    }

    /**
     * One handler serves every listed id and branches on view.getId(); an id listed here without a
     * case below does nothing once the token check passes.
     */
    @OnClick({R.id.tv_mine_orders, R.id.tv_mine_car, R.id.tv_mine_youka, R.id.tv_mine_zuji, R.id.img_set, R.id.img_msg,
            R.id.tv_mine_shoucang, R.id.tv_mine_lingquan, R.id.tv_mine_youhuiquan, R.id.tv_mine_shiwuquan, R.id.ll_mine_jifen, R.id.ll_mine_money, R.id.ll_mine_yongjin, R.id.ll_mine_youhui, R.id.mine_head,
            R.id.tv_mine_xiaofeima, R.id.tv_mine_tuijian, R.id.tv_mine_fabu_car, R.id.img_mine_jinru, R.id.img_sao})
    public void onViewClicked(View view) {
        // The token is read at tap time rather than cached, so a login finished after the last
        // profile load is picked up.
        String token = SPUtils.getInstance().getString("token");
        // An empty token starts the login flow and the switch below does not run.
        if (TextUtils.isEmpty(token)) {
            isShouldRefresh = true;
            LoginOutUtils.reLogin(context);
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.mine_head:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_info?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_fabu_car://发布二手车
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/car_fabu?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_zuji://足迹
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_history?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_youka://油气卡
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/oil_card?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_lingquan://领券中心
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/get_center?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.img_mine_jinru://进入个人主页
                // The id comes from the cache filled by a successful getUserinfo; before any such
                // load it is an empty string.
                String userId = SPUtils.getInstance().getString("userid");
                intent = new Intent(context, UserZoneActivity.class);
                intent.putExtra("userid", userId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_orders://我的订单
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_order?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_car://我的车辆
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_car?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_shoucang://我的收藏
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_collect?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_mine_yongjin://佣金
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_yongjin?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_mine_money://余额
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_yu_e?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_mine_jifen://积分
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_jifen?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_youhuiquan://优惠券
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_yhj?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_shiwuquan://实物券
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/my_shiwu?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_tuijian://推荐好友
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/share?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_mine_xiaofeima://消费码
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.shop.example/h5/#/my/xiaofei_code?token=" + token);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.img_set://设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.img_sao://扫二维码
                // The scan screen is started only from hasPermission; noPermission is empty, so a
                // denial leaves the user on this page.
                XXPermissions.with(context)
                        .constantRequest()
                        .permission("android.permission.CAMERA")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                ActivityUtils.startActivity(ScanActivity.class);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                            }
                        });
                break;
            case R.id.img_msg://系统消息
                ActivityUtils.startActivity(MsgListActivity.class);
                break;
        }
    }

    /**
     * 版本更新时隐藏收藏入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Versionupdate(EventBean event) {
        // TextUtils.equals handles a null code without throwing, and any code other than
        // "Versionupdate" leaves the view alone.
        if (TextUtils.equals(event.getCode(), "Versionupdate")) {
            tvMineShoucang.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is closed so it does not remain after the fragment is gone, and the
        // isRegistered check skips unregistering when initdata never registered this fragment.
        Loadingdialog.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
