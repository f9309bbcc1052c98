/*
 * Code login screen that inflates activity_code_login and binds its views into LoginBinding,
 * throwing a NullPointerException that names the first required view it cannot find. After
 * setContentView it wires click handlers, mostly CodeLoginClickListener instances. It also sets a
 * third-party login callback, an agreement checkbox listener and one text watcher shared by two
 * inputs. The phone field is prefilled from the PHONE intent extra or, failing that, from the
 * stored LAST_LOGIN_MOBILE value. onDestroy drops the binding.
 */
package com.smart.nearby.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.FieldTextWatcher;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.ThirdPartyLogin;
import com.smart.nearby.R;

import listeners.CheckedChangeListener;

import app.ui.binding.LoginBinding;

import app.util2.AppPrefs;

import app.view.ViewFinder;

import app.text.StringUtils;

import w6.LoginActivityHolder;

import java.util.Timer;

public class CodeLoginActivity extends BaseActivity {
    public static final int NO_FLAG = 0;
    public LoginBinding binding;
    public CheckBox agreementCheckBox;
    public Timer countdownTimer;
    public String phone = "";
    public String code = "";
    public int countdownSeconds = 60;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局并绑定控件，缺少控件时抛出异常
        View rootView = getLayoutInflater().inflate(R.layout.activity_code_login, null, false);
        // missingId moves to each id just before its lookup, so a null result falls through to the
        // throw with that id. For example, if btnLogin and etCode exist but etPhone does not, the
        // message names etPhone.
        int missingId = R.id.btnLogin;
        AppCompatButton loginButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btnLogin, rootView);
        if (loginButton != null) {
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            missingId = R.id.etCode;
            // Despite its name, phoneInput holds the etCode view, and passwordInput below holds
            // etPhone. Later code keeps this pairing.
            AppCompatEditText phoneInput = (AppCompatEditText) ViewFinder.findChildViewById(R.id.etCode, rootView);
            if (phoneInput != null) {
                missingId = R.id.etPhone;
                AppCompatEditText passwordInput = (AppCompatEditText) ViewFinder.findChildViewById(R.id.etPhone, rootView);
                if (passwordInput != null) {
                    missingId = R.id.thirdPartyLogin;
                    ThirdPartyLogin thirdPartyLogin = (ThirdPartyLogin) ViewFinder.findChildViewById(R.id.thirdPartyLogin, rootView);
                    if (thirdPartyLogin != null) {
                        missingId = R.id.tvForgetPsw;
                        // The binding names do not match the ids: titleText is tvForgetPsw,
                        // forgotText is tvGetCode, registerText is tvPswLogin and agreementText is
                        // tvRegister.
                        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvForgetPsw, rootView);
                        if (titleText != null) {
                            missingId = R.id.tvGetCode;
                            AppCompatTextView forgotText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvGetCode, rootView);
                            if (forgotText != null) {
                                missingId = R.id.tvPswLogin;
                                AppCompatTextView registerText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvPswLogin, rootView);
                                if (registerText != null) {
                                    missingId = R.id.tvRegister;
                                    AppCompatTextView agreementText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvRegister, rootView);
                                    if (agreementText != null) {
                                        binding = new LoginBinding(root, loginButton, phoneInput, passwordInput, thirdPartyLogin, titleText, forgotText, registerText, agreementText);
                                        setContentView(root);
                                        // 初始化控件
                                        View ivLogo = findViewById(R.id.iv_logo);
                                        // The int passed to CodeLoginClickListener selects the
                                        // action. Each view here gets its own value, from 0 to 8.
                                        ivLogo.setOnClickListener(new CodeLoginClickListener(this, 0));
                                        View registerView = findViewById(R.id.tv_register);
                                        registerView.setOnClickListener(new CodeLoginClickListener(this, 1));
                                        //填入上次登录手机号
                                        if (getIntent() != null && StringUtils.isNotEmpty(getIntent().getStringExtra("PHONE"))){
                                            binding.passwordInput.setText(getIntent().getStringExtra("PHONE"));
                                            binding.phoneInput.setText("");
                                        }else {
                                            String lastMobile = AppPrefs.getInstance().getString("LAST_LOGIN_MOBILE");
                                            if (StringUtils.isNotEmpty(lastMobile)) {
                                                binding.passwordInput.setText(lastMobile);
                                            }
                                        }
                                        agreementCheckBox = findViewById(R.id.cb_agreement);
                                        // 设置点击切换按钮样式
                                        binding.titleText.setOnClickListener(new CodeLoginClickListener(this, 2));
                                        binding.loginButton.setSelected(false);
                                        binding.registerText.setOnClickListener(new CodeLoginClickListener(this, 3));
                                        // The tvRegister view gets a MainNavClickListener rather
                                        // than a CodeLoginClickListener.
                                        binding.agreementText.setOnClickListener(new MainNavClickListener(0));
                                        binding.loginButton.setOnClickListener(new CodeLoginClickListener(this, 4));
                                        binding.forgotText.setOnClickListener(new CodeLoginClickListener(this, 5));
                                        binding.thirdPartyLogin.setLoginCall(new LoginActivityHolder(29, this));
                                        // layoutQQ is the tvUserProtocol view and layoutWechat is
                                        // the tvPrivacyPolicy view; only layoutTiktok matches its
                                        // id.
                                        View layoutQQ = findViewById(R.id.tvUserProtocol);
                                        layoutQQ.setOnClickListener(new CodeLoginClickListener(this, 6));
                                        View layoutWechat = findViewById(R.id.tvPrivacyPolicy);
                                        layoutWechat.setOnClickListener(new CodeLoginClickListener(this, 7));
                                        View layoutTiktok = findViewById(R.id.layout_tiktok);
                                        layoutTiktok.setOnClickListener(new CodeLoginClickListener(this, 8));
                                        agreementCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                                        // One watcher instance serves both the etPhone and etCode
                                        // fields.
                                        FieldTextWatcher textWatcher = new FieldTextWatcher(this);
                                        binding.passwordInput.addTextChangedListener(textWatcher);
                                        binding.phoneInput.addTextChangedListener(textWatcher);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, and missingId then holds that view's id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
