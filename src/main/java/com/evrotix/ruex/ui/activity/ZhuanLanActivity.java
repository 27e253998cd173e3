/*
 * Loads and shows a list of talks for the type passed in the launching Intent. onCreate reads the
 * title and type, then calls getTalkList, which posts the stored token, the type as tags_id and a
 * fixed type of 2. On code "1" the body is parsed with Gson into the shared talkList behind
 * ZhuanLanAdapter. The first success creates the list and the adapter. Later calls either append
 * (load more) or clear and replace (refresh), then end the matching SmartRefreshLayout state. Code
 * 401 sends the user to log in again, and any other code shows the server's msg.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evrotix.ruex.adapter.ZhuanLanAdapter;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhuanLanActivity extends BaseActivity {

	@BindView(R.id.tv_top_title)
	TextView tvTopTitle;
	@BindView(R.id.img_top_back)
	ImageView imgTopBack;
	@BindView(R.id.tv_fabu)
	NofastClickTextview tvFabu;
	@BindView(R.id.recycle_zhuanlan)
	RecyclerView recycleZhuanlan;
	@BindView(R.id.refresh_zhuanlan)
	SmartRefreshLayout refreshZhuanlan;
	/**
	 * Sent as tags_id, and defaults to 2 when the Intent has no zhuanlantype extra.
	 */
	private int type;
	/**
	 * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
	 * called rather than being replaced.
	 */
	private List<TalkListBean.DataBeanX.DataBean> talkList;
	private String next_page_url;
	private ZhuanLanAdapter talkAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		// Set before the Intent checks, so the RecyclerView has a layout manager even when
		// onCreate returns early.
		recycleZhuanlan.setLayoutManager(new LinearLayoutManager(this));
		Intent intent = getIntent();
		// With no Intent, or with an empty name, the title stays unset and no request is made.
		if (intent == null) {
			return;
		}
		String zhuanlan_name = intent.getStringExtra("zhuanlanname");
		//专栏类型
		type = intent.getIntExtra("zhuanlantype", 2);
		if (TextUtils.isEmpty(zhuanlan_name)) {
			ToastUtils.showLong("参数错误");
			return;
		}

		tvTopTitle.setText(zhuanlan_name);

		// Passing false means that once an adapter exists, the result replaces the list instead of
		// being appended to it.
		getTalkList(false);
	}
	/**
	 * 获取所有的话题列表，
	 * isLoadmore  是否是加载更多
	 */
	private void getTalkList(boolean isLoadmore) {
		// When offline, a toast is shown and the method returns before the loading dialog appears.
		if (!NetworkUtils.isConnected()) {
			ToastUtils.showLong(getString(R.string.neterror));
			return;
		}

		// Dismissed in both onSuccess and onError.
		Loadingdialog.show(ZhuanLanActivity.this);
		String token = SPUtils.getInstance().getString("token");
		String url = "https://app.example/api/talks";
		PostRequest<String> postRequest = OkGo.<String>post(url)
				.params("token", token)
				.params("tags_id", type)
				.params("type", 2);
		postRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				Loadingdialog.dismiss();
				LogUtils.i("众说-专栏:" + response.body());

				try {
					JSONObject jsonObject = new JSONObject(response.body());
					// A body without code is ignored without any message, and a JSON or Gson
					// failure falls to the catch below.
					if (jsonObject.has("code")) {
						String status =jsonObject.getString("code");
						switch (status) {
							case "1":
								TalkListBean talkListBean = GsonUtils.fromJson(response.body(), TalkListBean.class);
								TalkListBean.DataBeanX data = talkListBean.getData();
								List<TalkListBean.DataBeanX.DataBean> list = data.getData();
								next_page_url = data.getNext_page_url();
								// A null adapter marks the first successful load, which builds the
								// list and adapter whatever isLoadmore is.
								if(talkAdapter==null){
									talkList = new ArrayList<>();
									talkList.addAll(list);
									talkAdapter = new ZhuanLanAdapter(recycleZhuanlan);
									talkAdapter.setData(talkList);
									recycleZhuanlan.setAdapter(talkAdapter);
									refreshZhuanlan.finishRefresh();
								}else {
									if(isLoadmore){
										talkList.addAll(list);
										talkAdapter.notifyDataSetChanged();
										refreshZhuanlan.finishLoadMore();
									}else {
										// Clearing and refilling keeps the same list instance the
										// adapter already holds.
										talkList.clear();
										talkList.addAll(list);
										talkAdapter.notifyDataSetChanged();
										refreshZhuanlan.finishRefresh();
									}

								}
								break;
							case "401":
								LoginOutUtils.reLogin(ZhuanLanActivity.this);
								break;
							default:
								if (jsonObject.has("msg")) {
									ToastUtils.showLong(jsonObject.getString("msg"));
								}
								break;
						}
					}

				} catch (Exception e) {
					// Parse errors are only logged, and the list keeps its previous contents.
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
	protected int getLayoutResource() {

		return R.layout.activity_zhuanlan;
	}


	/**
	 * The top back image closes this screen.
	 */
	@OnClick(R.id.img_top_back) public void onViewClicked() {
		finish();
	}
}
