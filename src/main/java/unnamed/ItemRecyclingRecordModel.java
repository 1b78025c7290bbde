package unnamed;


import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordViewModel;
import com.galvatro.xiangyou.app.R;

/**
 * One row of the recycling records: the record, and the view model that a tap selects it on.
 */
public class ItemRecyclingRecordModel implements AdapterItem<RecyclingRecordItemBinding> {
    private RecyclingRecordViewModel viewModel;
    private RecyclingRecord record;

    public ItemRecyclingRecordModel setViewModel(RecyclingRecordViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    public ItemRecyclingRecordModel setRecord(RecyclingRecord record) {
        this.record = record;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recycling_record;
    }

    @Override
    public void bind(RecyclingRecordItemBinding binding) {
        binding.setRecord(record);
        binding.setViewModel(viewModel);
    }
}
