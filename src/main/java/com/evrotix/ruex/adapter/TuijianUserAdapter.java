/*
 * Lists users in the item_guanzhu_tuijianuser layout and lets each row follow its user through a
 * POST request, removing that user from the list once the server reports success. fillData shows a
 * display name and avatar and wires the row's follow text to guanzhu. guanzhu checks the
 * connection, shows a loading dialog and posts the stored token with the user id. Its callback
 * dismisses the dialog and reacts to the returned code. Removal changes the adapter's own data and
 * is followed by a full refresh.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TuijianUserBean;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;
import com.songtao.lstutil.view.Loadingdialog;

import org.json.JSONObject;

public class TuijianUserAdapter extends BGARecyclerViewAdapter<TuijianUserBean.DataBean> {

    public TuijianUserAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_guanzhu_tuijianuser);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, TuijianUserBean.DataBean model) {

        BGAImageView img_head = (BGAImageView) helper.getImageView(R.id.bga_tuijian);
        final TextView tv_guanzhu = helper.getTextView(R.id.tv_tuijian_guanzhu);

        final int uid = model.getId();
        String mobile = model.getMobile();//手机号
        String mobilef = MobileUtils.settingphone(mobile);//加密的手机号
        String nickname = model.getNickname();
        String nicknamef = ""; //昵称
        // An empty or null nickname falls back to the settingphone form of the mobile number; for
        // example, a user with nickname "" shows that form instead.
        if (!TextUtils.isEmpty(nickname)) {//昵称可用
            nicknamef = nickname;
        } else {//昵称不可用，就用手机号
            nicknamef = mobilef;
        }

        String avatar = model.getAvatar();//获取用户头像


        helper.setText(R.id.tv_tuijian_user, nicknamef);

        ImageLoadUtil.loadAvatar(mContext, "https://app.forum.example/uploads/" + avatar, img_head);


        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row follows the uid it currently shows.
        tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guanzhu(position, uid);
            }
        });


    }

    /**
     * 关注用户，成功后从列表中移除
     */
    private void guanzhu(final int position, final int uid) {
        // Without a connection the method returns before showing the dialog, so nothing is sent
        // and no message appears.
        boolean connected = NetworkUtils.isConnected();//判断网络连接
        if (!connected) {
            return;
        }

        // The dialog shown here is dismissed in both onSuccess and onError, so it does not stay up
        // after the request ends.
        Loadingdialog.show(mContext);
        SPUtils sp = SPUtils.getInstance();
        String token = sp.getString("token");
        // The token comes from the default SPUtils store under the key "token"; the tapped user's
        // id is sent as uid_from.
        OkGo.<String>post("https://app.forum.example/api/follow/subs")
                .params("token", token)
                .params("uid_from", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        String str = response.body();
                        LogUtils.i("关注:" + str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            if (jsonObject.has("code")) {
                                // getString also returns a numeric code as text, so both 1 and "1"
                                // match case "1".
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1"://关注成功
                                        // Removal searches by user id rather than by the bound
                                        // position, and stops at the first match, so only one
                                        // entry with that id is removed.
                                        for (int i = 0; i < getData().size(); i++) {
                                            if (getData().get(i).getId() == uid) {
                                                getData().remove(i);
                                                break;
                                            }
                                        }
                                        // notifyDataSetChanged rebinds every row, which also
                                        // resets each row's listener to the item now at its
                                        // position.
                                        notifyDataSetChanged();
                                        break;
                                    // Code 401 is ignored with no message; any other code shows
                                    // the server's msg as a long toast when one is present.
                                    case "401":
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg);
                                        }
                                }


                            }
                        } catch (Exception e) {
                            // A body that is not valid JSON ends up here after the dialog was
                            // already dismissed, and the list stays unchanged.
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


}
