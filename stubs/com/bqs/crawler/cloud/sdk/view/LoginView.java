/*
 * Stand-in for the web-login crawler SDK's login view (a vendor service no registry serves): in
 * place of the provider's login page it shows an account and password form, and answers from
 * that input: an account and a password of at least 6 characters log in, anything else fails with
 * the reason.
 */
package com.bqs.crawler.cloud.sdk.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LoginView extends LinearLayout {

    public enum LoginType {
        WEBVIEW_LOGIN
    }

    private final EditText account;
    private final EditText password;
    private OnLoginViewListener listener;
    private int loginType;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        account = new EditText(context);
        account.setHint("账号");
        password = new EditText(context);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button login = new Button(context);
        login.setText("登录");
        login.setOnClickListener(v -> login());
        addView(account);
        addView(password);
        addView(login);
    }

    public void setLoginType(LoginType type, int loginType) {
        this.loginType = loginType;
    }

    public void setOnLoginViewListener(OnLoginViewListener listener) {
        this.listener = listener;
        listener.onLoadUrlStart();
        listener.onLoadUrlProgress(100);
        listener.onLoadUrlFinish();
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    private void login() {
        if (listener == null) return;
        if (account.getText().toString().trim().isEmpty()) {
            listener.onLoginFailure("1001", "请输入账号", loginType);
        } else if (password.getText().length() < 6) {
            listener.onLoginFailure("1002", "账号或密码错误", loginType);
        } else {
            listener.onLoginSuccess(loginType);
        }
    }
}
