package com.evrotix.ruex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.bean.EventBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen back (by the SDK's convention, package.wxapi.WXEntryActivity) with the
 * answer to a login or a share. A granted login hands its code to the login screen, a done share
 * tells the web page; then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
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
        LogUtils.i("微信回调:" + baseResp.getType() + " " + baseResp.errCode);
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp instanceof SendAuth.Resp) {
                EventBus.getDefault().post(new EventBean(GlobConstant.WXLOGINGETACCESSTOKEN, ((SendAuth.Resp) baseResp).code));
            } else if (baseResp instanceof SendMessageToWX.Resp) {
                EventBus.getDefault().post(new EventBean(GlobConstant.WXPAYRESULT, GlobConstant.WXSHARESUCCESS));
            }
        }
        finish();
    }
}
