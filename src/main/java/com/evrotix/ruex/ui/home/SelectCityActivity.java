/*
 * Shows a list of cities fetched from the server and, when the user taps one, records it as the
 * current city and closes with a result. initData starts getCityData, whose success callback
 * stores the parsed list in cities and hands the same list to the adapter. The tap listener then
 * uses the tapped position as an index into cities. A new pick writes the "city" and "city_id"
 * preferences, resets the shared MyApplication flags and posts the CityBean as a sticky EventBus
 * event. Requests carry this activity as their tag, are cancelled in onStop, and are retried in
 * onRestart if no list has arrived yet.
 */
package com.evrotix.ruex.ui.home;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CityAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.bean.CityBean;
import com.evrotix.ruex.util.PreferenceHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_cities)
    RecyclerView rvCities;
    /**
     * Null until a request returns code 1. The adapter receives this same list, so an adapter
     * position indexes it directly.
     */
    private List<CityBean> cities;
    CityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true).init();
        tvTitle.setText("切换城市");
        rvCities.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityAdapter();
        rvCities.setAdapter(adapter);
        adapter.setCitySelectListener(position -> {
            CityBean c = cities.get(position);
            // The tapped name is compared with the saved "city" preference. Picking the city that
            // is already saved takes the else branch and changes nothing.
            if (!c.getName().equals(PreferenceHelper.getValue(this, "city"))){
                MyApplication.isCurrentCity = false;
                // The shared area id goes back to 0 whenever the city changes.
                MyApplication.areaId = 0;
                Intent intent = new Intent();
                intent.putExtra("id", c.getId());
                intent.putExtra("name", c.getName());
                PreferenceHelper.putValue(this, "city", c.getName());
                // ServiceActivity reads "city_id" for its area and store requests, so the new id
                // applies to the next list it loads.
                PreferenceHelper.putIntValue(this, "city_id", c.getId());
                // Because the event is sticky, a subscriber that registers later still receives
                // the latest CityBean.
                EventBus.getDefault().postSticky(c);
                // The extras carry the new city's id and name.
                setResult(RESULT_OK, intent);
            }else {
                // Same city picked again: caller keeps its current state
                MyApplication.isCurrentCity = true;
                // Result code 1000 carries no intent, so the caller can tell a repeated pick from
                // a new city that returns RESULT_OK.
                setResult(1000);
            }

            // The activity finishes in both branches, so a tap always closes the screen.
            finish();
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        getCityData();
    }

    private void getCityData() {
        PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/citys")
                .tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A response code of 1 means success. Any other code shows the server's "msg"
                    // as a toast and leaves cities unchanged.
                    if (jsonObject.getInt("code") == 1) {
                        cities = JSON.parseArray(jsonObject.getString("data"), CityBean.class);
                        adapter.setCityBeans(cities);
                    } else {
                        Toast.makeText(SelectCityActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling by tag stops any request still running when the activity is no longer
        // visible. The list then stays null, and onRestart handles that case.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A null list means no successful load yet, whether the request was cancelled, failed or
        // returned an error code, so returning to the screen fetches again.
        if (cities == null) {
            getCityData();
        }
    }
}
