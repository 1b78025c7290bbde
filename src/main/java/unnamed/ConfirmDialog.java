package unnamed;


import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleViewModel;
import com.galvatro.xiangyou.app.R;

/**
 * 还款确认: shows what is due and runs the refund's code request and verification on the shared
 * view model.
 */
public class ConfirmDialog extends Dialog {
    private RecyclingScheduleViewModel viewModel;

    public ConfirmDialog(Context context, RecyclingScheduleViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclingScheduleBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_confirm, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        binding.setViewModel(viewModel);
    }
}
