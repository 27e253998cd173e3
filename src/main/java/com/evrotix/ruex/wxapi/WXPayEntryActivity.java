package com.evrotix.ruex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.WePayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen back (by the SDK's convention, package.wxapi.WXPayEntryActivity) with
 * the answer to a payment. The order screens hear it as a WePayEvent (1 paid, 2 failed or
 * cancelled), the web and bill screens as EventBean("wxpayresult", "wxpaysuccess") when paid; then
 * the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i("微信支付回调:" + baseResp.getType() + " " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WePayEvent(1));
                EventBus.getDefault().post(new EventBean(GlobConstant.WXPAYRESULT, GlobConstant.WXPAYSUCCESS));
            } else {
                EventBus.getDefault().post(new WePayEvent(2));
            }
        }
        finish();
    }
}
