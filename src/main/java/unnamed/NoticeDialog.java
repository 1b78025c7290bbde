package unnamed;


import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galvatro.phonerecycling.app.ui.homepage.HomepageViewModel;
import com.galvatro.xiangyou.app.R;

public class NoticeDialog extends Dialog {
    private HomepageViewModel viewModel;

    NoticeDialog(Context context, HomepageViewModel viewModel) {
        // Uses R.style.DialogStyle for the window theme.
        super(context, R.style.DialogStyle);
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before the window is sized. Both the dialog and the shared viewModel
        // are bound to the layout.
        HomepageBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_notice, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        binding.setViewModel(viewModel);

        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int spaceWidth = (int) DeviceUtils.dpToPx(getContext(), 36.0F);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Leaves a 36dp margin on each side. Example: 1080 px at density 3 gives 108 px each
            // side, so a width of 864.
            params.width = screenWidth - spaceWidth * 2;
            window.setAttributes(params);
        }
    }
}
