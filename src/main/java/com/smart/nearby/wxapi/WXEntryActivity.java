package com.smart.nearby.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.smart.nearby.ui.bean.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util2.WxApiManager;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for sign-in and shares. A granted sign-in posts EventMessage(0, code),
 * which the login and profile screens exchange with the server; every reply finishes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // An intent WeChat did not send is not handled: nothing else would finish the screen.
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
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventMessage(0, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
