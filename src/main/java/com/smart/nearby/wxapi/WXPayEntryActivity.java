package com.smart.nearby.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.smart.nearby.ui.bean.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util2.WxApiManager;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for payments: posts EventMessage(1) when the payment went through and
 * EventMessage(-1) otherwise (failed or cancelled), which the web page that asked gets back.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (WxApiManager.api == null) {
            WxApiManager.init(getApplicationContext());
        }
        if (!WxApiManager.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int type = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : -1;
            EventBus.getDefault().post(new EventMessage(type, null));
        }
        finish();
    }
}
