package com.smart.nearby.wxapi;

import com.smart.nearby.ui.bean.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for payments: posts EventMessage(1) when the payment went through and
 * EventMessage(-1) otherwise (failed or cancelled), which the web page that asked gets back. It
 * takes WeChat's reply as the sign-in callback screen does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int type = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : -1;
            EventBus.getDefault().post(new EventMessage(type, null));
        }
        finish();
    }
}
