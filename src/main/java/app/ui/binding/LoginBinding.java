package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.smart.nearby.widget.ThirdPartyLogin;

/**
 * 登录页面视图绑定类
 * <p>
 * 该类用于绑定登录页面的布局，持有页面中关键控件的引用，
 * 包括输入框、按钮、第三方登录区域和提示文本等。
 * </p>
 */
public final class LoginBinding implements androidx.viewbinding.ViewBinding {

    /** 根布局 */
    public final LinearLayoutCompat rootView;

    /** 登录按钮 */
    public final AppCompatButton loginButton;

    /** 手机号输入框 */
    public final AppCompatEditText phoneInput;

    /** 密码输入框 */
    public final AppCompatEditText passwordInput;

    /** 第三方登录组件 */
    public final ThirdPartyLogin thirdPartyLogin;

    /** 标题文本 */
    public final AppCompatTextView titleText;

    /** 忘记密码文本 */
    public final AppCompatTextView forgotText;

    /** 注册提示文本 */
    public final AppCompatTextView registerText;

    /** 协议说明文本 */
    public final AppCompatTextView agreementText;

    /**
     * 构造方法
     *
     * @param rootView         根布局
     * @param loginButton      登录按钮
     * @param phoneInput       手机号输入框
     * @param passwordInput    密码输入框
     * @param thirdPartyLogin  第三方登录组件
     * @param titleText        标题文本
     * @param forgotText       忘记密码文本
     * @param registerText     注册提示文本
     * @param agreementText    协议说明文本
     */
    public LoginBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton loginButton,
            @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatEditText passwordInput,
            @NonNull ThirdPartyLogin thirdPartyLogin,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView forgotText,
            @NonNull AppCompatTextView registerText,
            @NonNull AppCompatTextView agreementText
    ) {

        // References are stored exactly as passed. @NonNull is not checked at runtime, so a null
        // argument only fails later, when that field is first used.
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.thirdPartyLogin = thirdPartyLogin;
        this.titleText = titleText;
        this.forgotText = forgotText;
        this.registerText = registerText;
        this.agreementText = agreementText;
    }

    /**
     * 返回视图绑定的根 View
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public final View getRoot() {
        // Always returns rootView. Every field is final, so the root never changes after
        // construction.
        return rootView;
    }

}
