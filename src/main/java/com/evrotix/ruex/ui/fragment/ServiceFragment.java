/*
 * Shows the service tab: a banner carousel loaded from the advert endpoint and a set of service
 * tiles that each open a web page in WebActivity. On the first data load, and again whenever the
 * fragment becomes visible, it requests banner data and a server switch value. The switch, cached
 * in SPUtils under "switchs", sets the loan tile's label and whether the violation tile is
 * visible. Each tile click reads token, city id, coordinates and address from SPUtils at that
 * moment and appends them as query parameters to the page URL. Network replies arrive in OkGo
 * callbacks, which update the views and the switchs field.
 */
package com.evrotix.ruex.ui.fragment;

import android.content.Intent;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.bean.BannersBean;
import com.evrotix.ruex.bean.ServiceMobileBean;
import com.evrotix.ruex.ui.activity.WebActivity;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment extends BaseFragment {


    @BindView(R.id.service_banner)
    BGABanner serviceBanner;
    @BindView(R.id.img_weixiu)
    RoundCornerImageView imgWeixiu;
    @BindView(R.id.rl_weixiu)
    RelativeLayout rlWeixiu;
    @BindView(R.id.img_weizhang)
    ImageView imgWeizhang;
    @BindView(R.id.rl_weizhang)
    RelativeLayout rlWeizhang;
    @BindView(R.id.img_jinrong)
    RoundCornerImageView imgJinrong;
    @BindView(R.id.rl_jinrong)
    RelativeLayout rlJinrong;
    @BindView(R.id.img_youka)
    RoundCornerImageView imgYouka;
    @BindView(R.id.rl_youka)
    RelativeLayout rlYouka;
    @BindView(R.id.img_meirong)
    RoundCornerImageView imgMeirong;
    @BindView(R.id.rl_meirong)
    RelativeLayout rlMeirong;
    @BindView(R.id.img_secondhand)
    RoundCornerImageView imgSecondhand;
    @BindView(R.id.rl_secondhand)
    RelativeLayout rlSecondhand;
    @BindView(R.id.img_load)
    RoundCornerImageView imgLoad;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.tv_weizhang)
    TextView tvWeizhang;
    @BindView(R.id.tv_youka)
    TextView tvYouka;
    @BindView(R.id.tv_meirong)
    TextView tvMeirong;
    @BindView(R.id.tv_secondhand)
    TextView tvSecondhand;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_jinrong)
    TextView tvJinrong;
    /**
     * Last switch value from the server or the cache, acted on as "1" or "0"; it is null until
     * getSwitchs assigns it, and it decides the loan tile URL in onViewClicked.
     */
    private String switchs;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_service, null);
        // Binds the annotated fields and the click handler to the inflated view; the fields stay
        // null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initdata() {
        // Both requests are asynchronous, so their replies may arrive in either order.
        getBanner();
        getSwitchs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches only when the fragment is being shown again (hidden is false), so returning to
        // this tab refreshes both the switch and the banner.
        if (!hidden) {
            getSwitchs();
            getBanner();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void getSwitchs() {
        // Offline path: warns the user and falls back to the value cached by the last successful
        // online call.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            switchs = SPUtils.getInstance().getString("switchs");
            // Value "1" sets the loan label and shows the violation tile, "0" swaps the label and
            // hides the tile with INVISIBLE so it keeps its layout space, and any other value
            // leaves both views as they are.
            if (switchs.equals("1")) {
                tvJinrong.setText("金融贷款");
                rlWeizhang.setVisibility(View.VISIBLE);
            }
            if (switchs.equals("0")) {
                tvJinrong.setText("年检代办");
                rlWeizhang.setVisibility(View.INVISIBLE);
            }
        } else {
            String token = SPUtils.getInstance().getString("token");
            // The stored token goes as a form parameter; the reply is handled in the callback
            // below.
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.carservice.example/api/configs")
                    .params("token", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("配置:" + response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // Replies without a code key are ignored. Code "1" is success, "401" is
                        // dropped without a message, and any other code shows the server's msg if
                        // one is present.
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            switch (code) {
                                case "1":
                                    // The body is parsed a second time with Gson into the bean to
                                    // reach data.switchs.
                                    ServiceMobileBean serviceMobileBean = GsonUtils.fromJson(response.body(), ServiceMobileBean.class);
                                    ServiceMobileBean.DataBean data = serviceMobileBean.getData();
                                    switchs = data.getSwitchs();
                                    if (switchs.equals("1")) {
                                        tvJinrong.setText("金融贷款");
                                        rlWeizhang.setVisibility(View.VISIBLE);
                                    }
                                    if (switchs.equals("0")) {

                                    }
                                    // Caching the new value lets the offline path above reuse it
                                    // on a later call.
                                    SPUtils.getInstance().put("switchs", switchs);
                                    break;
                                case "401":
                                    break;
                                default:
                                    if (jsonObject.has("msg")) {
                                        ToastUtils.showLong(jsonObject.getString("msg"));
                                    }
                            }
                        }
                    } catch (Exception e) {
                        // Any parsing error is only logged, and nothing is retried.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Closes any loading dialog on failure; the views keep their previous state.
                    Loadingdialog.dismiss();
                }
            });
        }
    }

    @OnClick({R.id.rl_jinrong, R.id.rl_youka, R.id.rl_secondhand, R.id.rl_load, R.id.rl_meirong, R.id.rl_weixiu, R.id.rl_weizhang})
    public void onViewClicked(View view) {
        // These are read on every click, so a tile always uses the token, city and location stored
        // at that moment.
        int cityId = SPUtils.getInstance().getInt("cityid");
        String token = SPUtils.getInstance().getString("token");
        String lat = SPUtils.getInstance().getString("lat");
        String lon = SPUtils.getInstance().getString("lon");
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_jinrong:
                intent = new Intent(context, WebActivity.class);
                // Both switch values send the same parameters in a different order. If switchs is
                // neither "1" nor "0", for example still null before getSwitchs has answered, no
                // weburl extra is added before the activity starts.
                if ("1".equals(switchs)) {
                    intent.putExtra("weburl", "https://app.carservice.example/h5/#/nianjiandaiban?token=" + token + "&cities_id=" + cityId + "&lat=" + lat + "&lon=" + lon);
                }
                if ("0".equals(switchs)) {
                    intent.putExtra("weburl", "https://app.carservice.example/h5/#/nianjiandaiban?lat=" + lat + "&lon=" + lon + "&token=" + token + "&cities_id=" + cityId);
                }
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_youka:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.carservice.example/h5/#/oil_card?token=" + token + "&cities_id=" + cityId + "&lat=" + lat + "&lon=" + lon);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_secondhand:
                // These re-read the same lat and lon keys already read above.
                String lat2 = SPUtils.getInstance().getString("lat");
                String lon2 = SPUtils.getInstance().getString("lon");
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.carservice.example/h5/#/old_car?token=" + token + "&cities_id=" + cityId + "&lat=" + lat2 + "&lon=" + lon2);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_load:
                String address = SPUtils.getInstance().getString("address");
                LogUtils.i("lat:" + lat + ",lon:" + lon);
                LogUtils.i("address:" + address);
                intent = new Intent(context, WebActivity.class);
                // The stored address is passed as the name parameter together with location, token
                // and city.
                intent.putExtra("weburl", "https://app.carservice.example/h5/#/service?lat=" + lat + "&lon=" + lon + "&token=" + token + "&cities_id=" + cityId + "&name=" + address);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_meirong:
                String lat3 = SPUtils.getInstance().getString("lat");
                String lon3 = SPUtils.getInstance().getString("lon");

                intent = new Intent(context, WebActivity.class);
                // The fixed select text and stores_cate1_id choose the listing shown on the
                // car_beauty page. The rl_weixiu and rl_weizhang tiles below both open the same
                // URL, with different values for these parameters than this tile.
                intent.putExtra("weburl", "https://app.carservice.example/h5/#/car_beauty?select=汽车美容&stores_cate1_id=12&lat=" + lat3 + "&token=" + token + "&cities_id=" + cityId + "&lon=" + lon3);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_weixiu:
                String lat4 = SPUtils.getInstance().getString("lat");
                String lon4 = SPUtils.getInstance().getString("lon");
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.carservice.example/h5/#/car_beauty?select=汽车保养&stores_cate1_id=11&token=" + token + "&cities_id=" + cityId + "&lat=" + lat4 + "&lon=" + lon4);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_weizhang:
                String lat5 = SPUtils.getInstance().getString("lat");
                String lon5 = SPUtils.getInstance().getString("lon");
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("weburl", "https://app.carservice.example/h5/#/car_beauty?select=汽车保养&stores_cate1_id=11&token=" + token + "&cities_id=" + cityId + "&lat=" + lat5 + "&lon=" + lon5);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    private void getBanner() {
        // Offline, only a toast is shown and the current banner content is kept.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
        } else {
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.carservice.example/api/advert")
                    .params("remark", "service_banner");
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("轮播图:" + response.body());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.has("code")) {
                            String code = jsonObject.getString("code");
                            // Only code "1" fills the banner; any other code, or a reply without
                            // code, leaves it untouched.
                            switch (code) {
                                case "1":
                                    BannersBean bannersBean = GsonUtils.fromJson(response.body(), BannersBean.class);
                                    BannersBean.DataBean data = bannersBean.getData();
                                    initBanner(data);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught in this block; a malformed body is logged
                        // and the banner stays as it was.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Loadingdialog.dismiss();
                    // Logs the HTTP status code of the failed request after closing any loading
                    // dialog.
                    LogUtils.e("轮播图:" + response.code());
                }
            });
        }
    }

    private void initBanner(BannersBean.DataBean data) {
        // Each advert contributes one image URL, built by prefixing the uploads path to its img
        // value; for example, img "a.jpg" becomes the uploads URL ending in /a.jpg.
        List<BannersBean.DataBean.AdvertBean> bannerData = data.getAdvert();
        List<String> imgs = new ArrayList<>();
        // A null or empty advert list returns before the adapter is set, leaving any earlier
        // banner content in place.
        if (bannerData == null || bannerData.size() == 0) return;
        for (int i = 0; i < bannerData.size(); i++) {
            imgs.add("https://app.carservice.example/uploads/" + bannerData.get(i).getImg());
        }
        // For each page, Glide loads the model string, one of the image URLs, into the banner's
        // item view.
        serviceBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(context)
                        .load(model)
                        .into(itemView);
            }
        });
        //banner点击事件
        serviceBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                //点击图片跳转详情网页
                final String linkUrl = bannerData.get(position).getLink();
                // imgs was built in bannerData order, so position indexes the matching advert. An
                // advert with an empty link does nothing on click; any other opens the danye page
                // with the link value as its id.
                if (TextUtils.isEmpty(linkUrl)) return;
                Intent intent = new Intent(context, WebInfoActivity.class);
                intent.putExtra("weburl", "https://app.carservice.example/h5/#/danye?id=" + linkUrl);
                ActivityUtils.startActivity(intent);
            }
        });
        //进行手动绑定
        serviceBanner.setData(imgs, null);
    }

    @Override
    public void onDestroyView() {
        // After the base teardown, closes any loading dialog that is still showing so it does not
        // outlast the fragment's view.
        super.onDestroyView();
        //取消加载框
        Loadingdialog.dismiss();
    }
}
