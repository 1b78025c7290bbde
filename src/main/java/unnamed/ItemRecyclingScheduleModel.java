package unnamed;


import com.galvatro.phonerecycling.app.data.bean.RecyclingSchedule;
import com.galvatro.xiangyou.app.R;

/**
 * One step of a recycling order's progress.
 */
public class ItemRecyclingScheduleModel implements AdapterItem<ItemRecyclingScheduleBinding> {
    private RecyclingSchedule item;

    public ItemRecyclingScheduleModel setItem(RecyclingSchedule item) {
        this.item = item;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_recycling_schedule;
    }

    @Override
    public void bind(ItemRecyclingScheduleBinding binding) {
        binding.setSchedule(item);
    }
}
