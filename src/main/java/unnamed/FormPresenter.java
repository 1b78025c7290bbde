package unnamed;


import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galvatro.phonerecycling.app.ui.login.LoginViewModel;
import com.galvatro.phonerecycling.app.ui.login.password.ChangePasswordActivity;
import com.galvatro.xiangyou.app.R;

/**
 * The SMS-code login tab, beside LoginPresenter's password tab; it inflates its view once.
 */
public class FormPresenter implements PageItem {
    private LoginFormAltBinding binding;

    public FormPresenter(Context context, LoginViewModel viewModel) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.page_code_login,
                null, false);
        binding.setPresenter(this);
        binding.setViewModel(viewModel);
    }

    public void openChangePassword() {
        ActivityIntentBuilder.startActivity(binding.getRoot().getContext(), ChangePasswordActivity.class);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public String getTitle() {
        return "验证码登录";
    }
}
