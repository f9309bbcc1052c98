/*
 * Password login screen. onCreate checks that seven views exist in the layout and builds the
 * binding. It then prefills the phone and password fields from intent extras or the saved last
 * mobile number. Last, it attaches numbered click listeners, a checkbox listener and one text
 * watcher shared by both fields. Several further views are fetched with plain findViewById,
 * outside the checked chain, so their absence is not reported by resource name.
 */
package com.smart.nearby.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.FieldTextWatcher;

import app.ui.binding.ActivityBinding;
import listeners.CheckedChangeListener;
import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import app.text.StringUtils;
import app.util2.AppPrefs;
import app.view.ViewFinder;

public class PswLoginActivity extends BaseActivity {
    public ActivityBinding binding;
    /**
     * Fetched after the binding exists and not part of the seven checked views.
     */
    public CheckBox agreementCheckBox;
    /**
     * phone and password start as empty strings, not null.
     */
    public String phone = "";
    public String password = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // i gets the id of the first missing view in the else branch that fails, so the exception
        // names it; e.g. a layout lacking m_edit_pwd ends with i set to m_edit_pwd.
        int i;
        super.onCreate(savedInstanceState);
        View layoutInflate = getLayoutInflater().inflate(R.layout.activity_psw_login, (ViewGroup) null, false);
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.m_btn_sure, layoutInflate);
        if (appCompatButton != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) layoutInflate;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(R.id.m_edit_phone, layoutInflate);
            if (appCompatEditText != null) {
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewFinder.findChildViewById(R.id.m_edit_pwd, layoutInflate);
                if (appCompatEditText2 != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.m_iv_clear_pwd, layoutInflate);
                    if (appCompatImageView != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.m_tv_clear_phone, layoutInflate);
                        if (appCompatTextView != null) {
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.m_tv_forget_psw, layoutInflate);
                            if (appCompatTextView2 != null) {
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.m_tv_msg_longin, layoutInflate);
                                if (appCompatTextView3 != null) {
                                    this.binding = new ActivityBinding(linearLayoutCompat, appCompatButton, appCompatEditText, appCompatEditText2, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                    setContentView(linearLayoutCompat);
                                    findViewById(R.id.m_iv_back).setOnClickListener(new PswLoginClickListener(this, 0));
                                    findViewById(R.id.m_tv_user_policy1).setOnClickListener(new PswLoginClickListener(this, 1));
                                    // Prefill order: a non-empty "PHONE" extra fills the phone
                                    // field and empties the password field. Otherwise the AppPrefs
                                    // value under LAST_LOGIN_MOBILE is used if it is non-empty,
                                    // and an empty value leaves the field as inflated.
                                    if (getIntent() != null && StringUtils.isNotEmpty(getIntent().getStringExtra("PHONE"))) {
                                        ((AppCompatEditText) this.binding.firstItem).setText(getIntent().getStringExtra("PHONE"));
                                        ((AppCompatEditText) this.binding.secondItem).setText("");
                                    } else {
                                        String lastMobile = AppPrefs.getInstance().getString("LAST_LOGIN_MOBILE");
                                        if (StringUtils.isNotEmpty(lastMobile)) {
                                            ((AppCompatEditText) this.binding.firstItem).setText(lastMobile);
                                        }
                                    }
                                    ((AppCompatTextView) this.binding.thirdItem).setText(getString(R.string.password_login) + "?");
                                    // Applied last, so non-empty "phoneNum" and "psw" extras
                                    // overwrite what the steps above wrote; e.g. with both PHONE
                                    // and psw set, the password field ends up holding psw, not
                                    // empty.
                                    if (getIntent() != null) {
                                        String stringExtra = getIntent().getStringExtra("phoneNum");
                                        String stringExtra2 = getIntent().getStringExtra("psw");
                                        if (!TextUtils.isEmpty(stringExtra)) {
                                            ((AppCompatEditText) this.binding.firstItem).setText(stringExtra);
                                        }
                                        if (!TextUtils.isEmpty(stringExtra2)) {
                                            ((AppCompatEditText) this.binding.secondItem).setText(stringExtra2);
                                        }
                                    }
                                    this.binding.mainView.setSelected(false);
                                    ((AppCompatTextView) this.binding.fifthItem).setOnClickListener(new PswLoginClickListener(this, 2));
                                    this.binding.mainView.setOnClickListener(new PswLoginClickListener(this, 3));
                                    this.binding.imageView.setOnClickListener(new PswLoginClickListener(this, 4));
                                    findViewById(R.id.m_tv_send_sms).setOnClickListener(new PswLoginClickListener(this, 5));
                                    findViewById(R.id.tvPrivacyPolicy).setOnClickListener(new PswLoginClickListener(this, 6));
                                    this.agreementCheckBox = (CheckBox) findViewById(R.id.m_cb_agreement);
                                    findViewById(R.id.m_tv_third_login).setOnClickListener(new PswLoginClickListener(this, 7));
                                    this.agreementCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
                                    ((AppCompatTextView) this.binding.thirdItem).setOnClickListener(new PswLoginClickListener(this, 8));
                                    ((AppCompatTextView) this.binding.fourthItem).setOnClickListener(new MainNavClickListener(3));
                                    // Attached only after every setText above, so the prefilled
                                    // values trigger no watcher callbacks; one instance serves
                                    // both fields.
                                    FieldTextWatcher textWatcher = new FieldTextWatcher(this);
                                    ((AppCompatEditText) this.binding.firstItem).addTextChangedListener(textWatcher);
                                    ((AppCompatEditText) this.binding.secondItem).addTextChangedListener(textWatcher);
                                    return;
                                }
                                i = R.id.m_tv_msg_longin;
                            } else {
                                i = R.id.m_tv_forget_psw;
                            }
                        } else {
                            i = R.id.m_tv_clear_phone;
                        }
                    } else {
                        i = R.id.m_iv_clear_pwd;
                    }
                } else {
                    i = R.id.m_edit_pwd;
                }
            } else {
                i = R.id.m_edit_phone;
            }
        } else {
            i = R.id.m_btn_sure;
        }
        // The message carries the resource name of the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the binding lets go of its view references once the activity is destroyed.
        this.binding = null;
    }
}
