/*
 * Shows a three-column grid of "hot" cities fetched by a POST with hot=1, and lets the user pick
 * one or fall back to the located city. The chosen city is not returned as an activity result; it
 * is left in SPUtils preferences under "selectcity" and "cityid", and the screen finishes. The
 * located city shown at the top comes from the "locationcity" preference. getCityList posts to the
 * same endpoint without the hot parameter and only resolves a city name to its id in "cityid".
 * Both requests show a loading dialog that each callback dismisses.
 */
package com.evrotix.ruex.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CityAdapter;
import com.evrotix.ruex.bean.CityBean;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;

import java.util.List;

import org.json.JSONObject;

public class CityListActivity extends BaseActivity {


    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.recycle_hotcity)
    RecyclerView recycleHotcity;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is touched; until then every @BindView field is null and
        // the setText calls below would throw.
        ButterKnife.bind(this);
        String city = SPUtils.getInstance().getString("locationcity");
        tvLocationCity.setText(city);
        tvTopTitle.setText(getString(R.string.hotcity));

        // setPadding takes raw pixels, so the 12 here is not scaled by screen density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(12);
        // Three columns, so for example 7 cities lay out as rows of 3, 3 and 1.
        recycleHotcity.setLayoutManager(new GridLayoutManager(this, 3));
        recycleHotcity.setPadding(12, 12, 12, 12);
        recycleHotcity.addItemDecoration(spacesItemDecoration);
        // Called after the RecyclerView is configured so the adapter set in the callback lands on
        // a ready grid.
        getHotCity();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_citylist;
    }
    private void getHotCity() {
        // When offline it returns before the loading dialog is shown, so there is nothing to
        // dismiss.
        if (!NetworkUtils.isConnected()) {

            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        PostRequest<String> hot = OkGo.<String>post("https://app.example/api/citys").params("hot", 1);
        hot.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing so the dialog closes even when the body fails to parse.
                Loadingdialog.dismiss();
                LogUtils.i("热门城市:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A body without a "code" key falls through with no message to the user.
                    if (jsonObject.has("code")) {
                        // getString also accepts a numeric code, so both 1 and "1" reach the "1"
                        // branch.
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // The body is parsed a second time, here with Gson, to get typed
                                // city entries.
                                CityBean cityBean = GsonUtils.fromJson(response.body(), CityBean.class);
                                List<CityBean.DataBean> data = cityBean.getData();

                                // A new adapter is built on each successful response and replaces
                                // any earlier one.
                                CityAdapter cityAdapter = new CityAdapter(recycleHotcity);
                                cityAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                    @Override
                                    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                                        // The position indexes the same list handed to setData
                                        // below, so item and entry stay aligned.
                                        CityBean.DataBean dataBean = data.get(position);
                                        String cityname = dataBean.getName();
                                        int cityid = dataBean.getId();
                                        // Name and id are written together so readers of the two
                                        // keys see a consistent pair.
                                        SPUtils.getInstance().put("selectcity", cityname);
                                        SPUtils.getInstance().put("cityid", cityid);

                                        CityListActivity.this.finish();
                                    }
                                });
                                cityAdapter.setData(data);
                                recycleHotcity.setAdapter(cityAdapter);
                                break;
                            // Code 401 is ignored here: no toast and no change to the list.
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
                // On a transport or HTTP error the dialog is dismissed and only the status code is
                // logged.
                super.onError(response);
                Loadingdialog.dismiss();
                LogUtils.e("接口出错:" + response.code());
            }
        });

    }
    /**
     * Looks up cityName in the full city list and stores the matching id in "cityid".
     * TextUtils.equals also handles a null name. The loop does not stop at the first match, so
     * with duplicate names the last one wins. With no match, "cityid" keeps its old value.
     * "selectcity" is never touched here.
     */
    private void getCityList(String cityName) {
        if (!NetworkUtils.isConnected()) {

            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        OkGo.<String>post("https://app.example/api/citys").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("城市列表:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                CityBean cityBean = GsonUtils.fromJson(response.body(), CityBean.class);
                                List<CityBean.DataBean> data = cityBean.getData();
                                for (CityBean.DataBean dataBean : data) {
                                    String name = dataBean.getName();
                                    int id = dataBean.getId();
                                    if (TextUtils.equals(cityName, name)) {
                                        LogUtils.i("当前城市:" + name);

                                        SPUtils.getInstance().put("cityid", id);
                                    }
                                }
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
                super.onError(response);
                Loadingdialog.dismiss();
                LogUtils.e("接口出错:" + response.code());
            }
        });

    }

    /**
     * The back arrow finishes without changing preferences. The located-city label stores an empty
     * "selectcity" and leaves "cityid" as it was.
     */
    @OnClick({R.id.img_top_back, R.id.tv_location_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_location_city:
                SPUtils.getInstance().put("selectcity", "");
                finish();
                break;
        }
    }
}
