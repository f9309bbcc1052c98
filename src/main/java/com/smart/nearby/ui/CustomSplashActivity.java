/*
 * Launch screen that branches on the IS_FIRST_INSTALL preference, which counts as true when unset.
 * On a first install it builds, once per instance, and shows a bottom-sheet privacy prompt with
 * two clickable spans and agree and disagree buttons. Otherwise it runs SmartApplication.initSdks
 * and starts a profile fetch when a TOKEN is stored. It then sends SplashHandler message 1 after
 * 600 ms when a token is stored, or message 2 when it is not. Both branches enqueue a config
 * fetch, and onDestroy clears any pending handler messages.
 */
package com.smart.nearby.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.SmartApplication;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.subtitle.ResultCallback;

import app.network.ApiClient;

import app.util2.AppPrefs;

import app.ui.listener.ActionClickListener;

import app.text.StringUtils;

public class CustomSplashActivity extends BaseActivity {
    public SplashHandler splashHandler = null;
    public BottomSheetDialog privacyDialog;
    public static final int NO_FLAG = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //给用户看弹窗
        //获取本地化数据是否为新安装
        AppPrefs.getInstance();
        boolean isFirstInstall = AppPrefs.preferences.getBoolean("IS_FIRST_INSTALL", true);
        if (isFirstInstall){
            //显示协议弹窗
            if (privacyDialog == null){
                privacyDialog  = new BottomSheetDialog(this, R.style.BaseDialogTheme);
                privacyDialog.setCanceledOnTouchOutside(false);
                View contentView = View.inflate(this, R.layout.dialog_privacy_desc, null);
                AppCompatTextView textView = contentView.findViewById(R.id.tv_content);
                String appName = getString(R.string.app_name);
                String content = String.format("感谢您使用%s，%s非常重视对您的个人信息的保护，在您使用%s提供的服务之前,请您仔细阅读并同意", appName, appName, appName);
                String contentHint = "用户协议及隐私政策。";
                //加载整段内容
                SpannableString span = new SpannableString(android.support.v4.media.InlineHelpers.concat(content, contentHint));
                PrivacyPolicySpan policySpan = new PrivacyPolicySpan(this);
                UserAgreementSpan agreementSpan = new UserAgreementSpan(this);

                // The offsets index into contentHint, appended at L, the length of content. [L,
                // L+4) covers its first four characters 用户协议, and [L+5, L+9) skips 及 and covers
                // 隐私政策. The closing 。 stays plain, so changing either string means recomputing
                // these offsets.
                span.setSpan(policySpan, content.length(), content.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(agreementSpan, content.length() + 5, content.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(span);
                // LinkMovementMethod is what routes taps on the text to the clickable spans.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                AppCompatButton disagreeButton = contentView.findViewById(R.id.btn_disagree);
                AppCompatButton agreeButton = contentView.findViewById(R.id.btn_agree);
                agreeButton.setOnClickListener(new ActionClickListener(6, this));
                disagreeButton.setOnClickListener(new MainNavClickListener(1));
                privacyDialog.setContentView(contentView);
            }
            privacyDialog.show();
        }else {
            //加载SDK
            SmartApplication.instance.initSdks();
            // REFRESH_TOKEN is read, but only TOKEN decides the branch.
            String token = AppPrefs.getInstance().getString("TOKEN");
            String refreshToken = AppPrefs.getInstance().getString("REFRESH_TOKEN");
            //初始化handler
            splashHandler = new SplashHandler(this, this);

            if (StringUtils.isNotEmpty(token)) {
                // The profile request runs asynchronously. The delayed message below is posted at
                // once and does not wait for its response.
                ApiClient.getService().fetchProfile().enqueue(new ResultCallback(1));
                Handler handler = splashHandler;
                if (handler != null) handler.sendEmptyMessageDelayed(1, 600L);
            } else {
                Handler handler = splashHandler;
                if (handler != null) handler.sendEmptyMessageDelayed(2, 600L);
            }
        }
        ApiClient.getService().fetchConfig().enqueue(new ResultCallback(0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(splashHandler != null){
            // Passing null removes every pending message, so a delayed 1 or 2 cannot reach a
            // destroyed activity.
            splashHandler.removeCallbacksAndMessages(null);
            splashHandler = null;
        }
    }
}
