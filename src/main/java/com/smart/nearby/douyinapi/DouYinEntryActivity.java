/*
 * Activity that receives results from the DouYin open SDK: onCreate passes its launch intent and
 * itself to d_2.a(this).a. An intent error shows a long toast and finishes. Requests are ignored.
 * Every response finishes the activity, after a short toast when a type 4 share failed.
 */
package com.smart.nearby.douyinapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import i4.ShareResponse;

import l4.d_2;

import u3.ApiEventHandler;

import v3.BaseRequest;
import v3.BaseResponse;

public class DouYinEntryActivity extends Activity implements ApiEventHandler {

    @Override
    public final void onReq(BaseRequest req) {
    }

    @Override
    public final void onErrorIntent() {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public final void onResp(BaseResponse resp) {
        // Only failed type 4 responses show a toast. Every response finishes the activity.
        if (resp.getType() == 4) {
            // The cast assumes every type 4 response is a ShareResponse.
            ShareResponse shareResp = (ShareResponse) resp;
            if (!shareResp.isSuccess()) Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_2.a(this).a(getIntent(), this);
    }
}
