/*
 * Shows one message's text and time, read from the Intent extras "msgcontent" and "msgtime" that
 * MsgListActivity's item click puts. The back image closes the screen.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_msgdetail_time)
    TextView tvMsgdetailTime;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTopTitle.setText("消息详情");
        Intent intent = getIntent();
        // With no intent, only the title is set and both text views keep their layout defaults.
        if (intent == null) {
            return;
        }
        String msgcontent = intent.getStringExtra("msgcontent");
        String msgtime = intent.getStringExtra("msgtime");
        // Concatenating with "" turns an absent extra, which is null, into the literal text
        // "null".
        tvMsgdetail.setText("" + msgcontent);
        tvMsgdetailTime.setText("" + msgtime);
    }


    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        finish();
    }
}
