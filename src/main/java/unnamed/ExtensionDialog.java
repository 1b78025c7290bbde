package unnamed;


import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleViewModel;
import com.galvatro.xiangyou.app.R;

/**
 * 延期: shows the chosen extension and its fee and runs its code request and verification on the
 * shared view model.
 */
public class ExtensionDialog extends Dialog {
    private RecyclingScheduleViewModel viewModel;

    public ExtensionDialog(Context context, RecyclingScheduleViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtensionBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_extension, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        binding.setViewModel(viewModel);
    }
}
