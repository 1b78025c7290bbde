package unnamed;


import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galvatro.phonerecycling.app.ui.login.LoginViewModel;
import com.galvatro.phonerecycling.app.ui.login.password.ChangePasswordActivity;
import com.galvatro.xiangyou.app.R;

/**
 * The view is inflated once in the constructor, and getView always returns that same View.
 */
public class LoginPresenter implements PageItem {
    private LoginFormBinding binding;

    public LoginPresenter(Context context, LoginViewModel viewModelEntity) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.page_password_login,
                null, false);
        binding.setPresenter(this);
        binding.setViewModel(viewModelEntity);
    }

    public void openChangePassword() {
        ActivityIntentBuilder.startActivity(binding.getRoot().getContext(), ChangePasswordActivity.class);
    }

    public void clearError() {
        // Resets switchResult on the view model that was bound in the constructor.
        binding.getViewModel().switchResult.setValue(false);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public String getTitle() {
        // This fixed text is the tab title.
        return "密码登录";
    }
}
