/*
 * Each instance carries a fixed action code from the password login screen, and onClick dispatches
 * on it. The codes cover navigation, submitting the login, toggling password visibility, the
 * agreement and privacy pages, and the agreement checkbox; any value above 7 opens the change
 * password web page. A login that passes validation is queued with a ResponseCallback using code 2
 * and the activity.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import app.network.ApiClient;
import app.network.ResponseCallback;
import app.util2.PhoneValidator;
import app.util2.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Click handling for the password login screen; {@code action} selects the clicked control.
 */
public final class PswLoginClickListener implements View.OnClickListener {
    public final int action;
    public final PswLoginActivity activity;

    public PswLoginClickListener(PswLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PswLoginActivity activity = this.activity;
        switch (action) {
            case 0:
                int flags = PswLoginActivity.NO_FLAG;
                activity.finish();
                return;
            case 1:
                int flags2 = PswLoginActivity.NO_FLAG;
                LanguageActivity.start(activity.currentActivity);
                return;
            case 2:
                int flags3 = PswLoginActivity.NO_FLAG;
                activity.getClass();
                int codeFlags = CodeLoginActivity.NO_FLAG;
                // Code login is started without finishing this screen, so going back returns to
                // password login.
                activity.startActivity(new Intent(activity, CodeLoginActivity.class));
                return;
            case 3:
                // Phone and password are trimmed and stored on the activity before any check, so
                // surrounding whitespace never reaches validation or the request.
                activity.phone = ((AppCompatEditText) activity.binding.firstItem).getText().toString().trim();
                activity.password = ((AppCompatEditText) activity.binding.secondItem).getText().toString().trim();
                // invalid starts true and is cleared only when every check passes. The checks run
                // in order: phone empty, phone format, password empty, agreement checked. Only the
                // first failure shows a toast; for example, an empty phone with an unchecked
                // agreement shows only the enter-phone message.
                boolean invalid = true;
                if (TextUtils.isEmpty(activity.phone)) {
                    activity.showCenteredToast(R.string.please_enter_phone_num);
                } else if (!PhoneValidator.isValidPhoneNumber(activity.phone)) {
                    activity.showCenteredToast(R.string.enter_phone_num_error);
                } else if (TextUtils.isEmpty(activity.password)) {
                    activity.showCenteredToast(R.string.please_enter_psw);
                } else if (!activity.agreementCheckBox.isChecked()) {
                    activity.showCenteredToast(R.string.please_read_agreement);
                } else {
                    invalid = false;
                }
                if (!invalid) {
                    // The loading dialog is shown before the asynchronous enqueue, so it is
                    // already visible when the result reaches ResponseCallback code 2.
                    activity.showLoadingDialog();
                    // The request body is a string map with the keys mobile and password.
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", activity.phone);
                    params.put("password", activity.password);
                    ApiClient.getService().loginByPassword(params).enqueue(new ResponseCallback(2, activity));
                    return;
                }
                return;
            case 4:
                // Toggle password visibility and keep the cursor at the end of the text
                if (activity.binding.imageView.isSelected()) {
                    // The icon's selected flag is the only record of which input type is applied,
                    // so it and the input type are always switched together.
                    activity.binding.imageView.setSelected(false);
                    ((AppCompatEditText) activity.binding.secondItem).setInputType(129);
                } else {
                    activity.binding.imageView.setSelected(true);
                    ((AppCompatEditText) activity.binding.secondItem).setInputType(144);
                }
                // With null or empty text there is no end position to restore, so setSelection is
                // skipped.
                if (((AppCompatEditText) activity.binding.secondItem).getText() != null && !TextUtils.isEmpty(((AppCompatEditText) activity.binding.secondItem).getText().toString())) {
                    ((AppCompatEditText) activity.binding.secondItem).setSelection(((AppCompatEditText) activity.binding.secondItem).getText().toString().length());
                    return;
                }
                return;
            case 5:
                int flags4 = PswLoginActivity.NO_FLAG;
                WebUtils.openUserAgreement(activity.currentActivity);
                return;
            case 6:
                int flags5 = PswLoginActivity.NO_FLAG;
                WebUtils.openPrivacyPolicy(activity.currentActivity);
                return;
            case 7:
                CompoundButton compoundButton = activity.agreementCheckBox;
                // Flips the current state of the same checkbox that the action 3 check reads.
                compoundButton.setChecked(!compoundButton.isChecked());
                return;
            default:
                int flags6 = PswLoginActivity.NO_FLAG;
                // Action 8 and above all open the change password page with scene=4 in
                // WebActivity.
                WebActivity.start(activity.currentActivity, "https://h5.example//appH5/index.html#/setting/changePsw?scene=4");
                return;
        }
    }
}
