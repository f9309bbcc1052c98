/*
 * One click listener serves every tappable control on the code-login screen, with the
 * constructor's action number choosing what a tap does. Actions 0 to 3 close the screen or open
 * the language, password-change and password-login screens, while 6 and 7 open the agreement
 * pages. Action 4 validates the phone and SMS code and then posts the code-login request, and
 * action 5 validates the phone and requests an SMS code. Both requests hand their replies to
 * LoginResponseCallback, which reads the phone and code this listener stored on the activity.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import java.util.HashMap;

import app.network.ApiClient;
import app.util2.PhoneValidator;
import app.util2.WebUtils;

public final class CodeLoginClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 back, 1 language, 2 password change, 3 password login, 4
     * login, 5 send code, 6 terms, 7 privacy, and any other value toggles the agreement box.
     */
    public final int action;
    public final CodeLoginActivity activity;

    public CodeLoginClickListener(final CodeLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int n = this.action;
        CodeLoginActivity activity1 = this.activity;
        switch (n) {
            // 返回按钮
            case 0: {
                activity1.finish();
                break;
            }
            case 1: {
                LanguageActivity.start(activity1.currentActivity);
                break;
            }
            // 忘记密码
            case 2: {
                // The scene query parameter is part of the hash route, so the web page reads it
                // from the fragment.
                String url = "https://app.example//appH5/index.html#/setting/changePsw?scene=4";
                WebActivity.start(activity1.currentActivity, url);
                break;
            }
            // 密码登录
            case 3: {
                final Intent intent3 = new Intent(activity1, PswLoginActivity.class);
                activity1.startActivity(intent3);
                break;
            }
            // 登录 / 注册
            case 4: {
                // The trimmed phone and code are stored on the activity, so the login callback
                // later reads the same phone that was sent.
                // LoginBinding keeps etPhone in passwordInput and etCode in phoneInput (the order
                // CodeLoginActivity passes them in).
                activity1.phone = activity1.binding.passwordInput.getText().toString().trim();
                activity1.code = activity1.binding.phoneInput.getText().toString().trim();
                // Checks run in a fixed order: empty phone, phone format, empty code, then the
                // agreement box. Only the first failure shows a toast, so with an empty phone and
                // an unchecked box the user sees only the phone message.
                boolean valid = false;
                if (TextUtils.isEmpty(activity1.phone)) {
                    activity1.showCenteredToast(R.string.please_enter_phone_num);
                } else if (!PhoneValidator.isValidPhoneNumber(activity1.phone)) {
                    activity1.showCenteredToast(R.string.enter_phone_num_error);
                } else if (TextUtils.isEmpty(activity1.code)) {
                    activity1.showCenteredToast(R.string.enter_sms_code_error);
                } else if (!activity1.agreementCheckBox.isChecked()) {
                    activity1.showCenteredToast(R.string.please_read_agreement);
                } else {
                    valid = true;
                }
                if (valid) {
                    // The loading dialog is shown only here, and the login callback's default
                    // branch dismisses it on both success and failure.
                    activity1.showLoadingDialog();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobile", activity1.phone);
                    params.put("code", activity1.code);
                    // Mode 1 sends the reply to the callback's default branch, which stores tokens
                    // and leaves this screen.
                    ApiClient.getService().codeLogin(params).enqueue(new LoginResponseCallback(activity1, 1));
                }
                break;
            }
            // 发送验证码
            case 5: {
                // Unlike action 4, the phone is read into a local and not stored on the activity,
                // because the SMS reply does not need it.
                String mobile = activity1.binding.passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    activity1.showCenteredToast(R.string.please_enter_phone_num);
                } else if (!PhoneValidator.isValidPhoneNumber(mobile)) {
                    activity1.showCenteredToast(R.string.enter_phone_num_error);
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobile", mobile);
                    // Scene 1 goes to the server with the number; the password-change page above
                    // uses a different scene in its URL.
                    params.put("scene", 1);
                    // Mode 0 sends the reply to the SMS branch, which starts the resend countdown;
                    // no loading dialog is shown for this request.
                    ApiClient.getService().sendSmsCode(params).enqueue(new LoginResponseCallback(activity1, 0));
                }
                break;
            }
            // 服务条款
            case 6: {
                WebUtils.openUserAgreement(activity1.currentActivity);
                break;
            }
            // 隐私政策
            case 7: {
                WebUtils.openPrivacyPolicy(activity1.currentActivity);
                break;
            }
            // Any action outside 0 to 7 falls here, so a listener built with 8 on the agreement
            // label flips the checkbox each time it is tapped.
            default: {
                // 同意按钮
                final CompoundButton checkBox = activity1.agreementCheckBox;
                checkBox.setChecked(!checkBox.isChecked());
            }
        }
    }
}
