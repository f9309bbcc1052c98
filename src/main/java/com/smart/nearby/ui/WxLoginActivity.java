/*
 * Shows the login choice screen. onCreate requires the two login button layouts, sets a flag in
 * AppPrefs, then attaches seven click listeners and a checked-change listener on the agreement
 * box, each told apart by an index. An EventMessage of type 0 is taken as an auth code and sent to
 * wechatLogin, and the code is also passed to the callback.
 */
package com.smart.nearby.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.emoji2.text.BindingOrPermissionRequest;

import listeners.CheckedChangeListener;
import app.network.ApiClient;
import app.util2.AppPrefs;
import app.view.ViewFinder;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.widget.VerifyCodeDialog;

import java.util.HashMap;

public class WxLoginActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public BindingOrPermissionRequest binding;
    public VerifyCodeDialog loadingDialog4 = null;
    /**
     * Found with findViewById in onCreate, not through the binding.
     */
    public CheckBox agreementCheckBox;

    public static void start(Context context){
        Intent intent = new Intent(context, WxLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_wx_login, null, false);
        int missingId = R.id.btnPhoneLogin;
        LinearLayoutCompat firstButtonLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btnPhoneLogin, view);
        if (firstButtonLayout != null) {
            missingId = R.id.btnWxLogin;
            LinearLayoutCompat secondButtonLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btnWxLogin, view);
            if (secondButtonLayout != null) {
                LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
                binding = new BindingOrPermissionRequest(rootLayout, firstButtonLayout, secondButtonLayout, rootLayout, 8);
                setContentView(binding.root());


                // The flag is written on each creation of this screen, inside a lock on the shared
                // AppPrefs instance.
                synchronized (AppPrefs.getInstance()) {
                    AppPrefs.editor.putBoolean("IS_SEVEN_VERSION", true);
                    AppPrefs.editor.commit();
                }

                // These views are found with findViewById after setContentView. A missing one
                // fails with a NullPointerException on the listener call, not with the named error
                // below.
                findViewById(R.id.backView).setOnClickListener(new WxLoginClickListener(this, 0));
                findViewById(R.id.skipText).setOnClickListener(new WxLoginClickListener(this, 1));
                agreementCheckBox = findViewById(R.id.agreementCheckBox);
                ((LinearLayoutCompat) binding.d).setSelected(false);
                ((LinearLayoutCompat) binding.d).setOnClickListener(new WxLoginClickListener(this, 2));
                ((LinearLayoutCompat) binding.c).setOnClickListener(new WxLoginClickListener(this, 3));
                findViewById(R.id.loginViewMobile).setOnClickListener(new WxLoginClickListener(this, 4));
                findViewById(R.id.loginViewCode).setOnClickListener(new WxLoginClickListener(this, 5));
                findViewById(R.id.wxMoreLoginViewWx).setOnClickListener(new WxLoginClickListener(this, 6));
                // The checkbox listener also uses index 3, but it is a different class from the
                // click listeners, so the two do not collide.
                agreementCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    @Override
    public final void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        //微信授权登录
        if (eventMessage != null &&
                eventMessage.getType() == 0) {
            // A type 0 message must carry a String, because it is cast without a check.
            String code = (String) eventMessage.getMessage();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("state", "default");
            // 32 is the same type value that UserInfoActivity sends in its profile and bind
            // requests.
            hashMap.put("type", 32);
            ApiClient.getService().wechatLogin(hashMap).enqueue(new BaseActivityCallback(this, code, 1));
        }

    }

}
