// Stand-in for the Douyin open SDK's own entry activity
// (com.bytedance.sdk.open.douyin.impl.openapp.startapp.DouYinSDKEntryActivity): a host app started from
// the open-app service answers here; the answer closes the pending request and goes on, unchanged, to
// the entry activity the caller first named.
package com.bytedance.sdk.open.douyin.impl.openapp.startapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import app.openapp.OpenAppManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.utils.c_2;

public class DouYinSDKEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forward(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forward(intent);
        finish();
    }

    private void forward(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        Bundle callbackExtra = extras != null ? extras.getBundle(Authorization.KEY_CALLBACK_EXTRA) : null;
        if (callbackExtra == null) {
            return;
        }
        String requestId = callbackExtra.getString("dysdk_open_app_id");
        if (requestId != null) {
            OpenAppManager manager = OpenAppManager.getInstance();
            // Answered: the cancel path must no longer find the record.
            if (manager.pendingRecords.remove(requestId) != null) {
                manager.activeKeys.add(requestId);
            }
        }
        String originEntry = callbackExtra.getString("dysdk_open_app_origin_entry");
        if (originEntry == null) {
            return;
        }
        Intent answer = new Intent();
        answer.setComponent(new ComponentName(getPackageName(), originEntry));
        answer.putExtras(extras);
        answer.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            startActivity(answer);
        } catch (Exception e) {
            c_2.b("DouYinSDKEntryActivity", "forward answer", e);
        }
    }
}
