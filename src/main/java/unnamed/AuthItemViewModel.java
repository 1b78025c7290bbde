package unnamed;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.ui.mine.auth.AuthViewModel;
import com.galvatro.xiangyou.app.R;

/**
 * One tile of the auth center's grids: shows its item and passes a tap to the view model.
 */
public class AuthItemViewModel implements AdapterItem<AuthItemBinding> {

    private AuthItem item;
    private AuthViewModel viewModel;

    public AuthItemViewModel withItem(AuthItem item) {
        this.item = item;
        return this;
    }

    public AuthItemViewModel withViewModel(AuthViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    boolean isDone() {
        return item.status == 1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_auth;
    }

    @Override
    public void bind(AuthItemBinding binding) {
        binding.setItem(item);
        binding.setViewModel(viewModel);
    }
}
