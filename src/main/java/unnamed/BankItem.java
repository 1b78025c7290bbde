package unnamed;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListViewModel;
import com.galvatro.xiangyou.app.R;

/**
 * One row of the bank list: shows its bank and passes a tap to the list's view model.
 */
public class BankItem implements AdapterItem<BankItemBinding> {

    private Bank bank;
    private BankListViewModel listViewModel;

    public BankItem setBank(Bank bank) {
        this.bank = bank;
        return this;
    }

    public BankItem setListViewModel(BankListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bank;
    }

    @Override
    public void bind(BankItemBinding binding) {
        binding.setBank(bank);
        binding.setViewModel(listViewModel);
    }
}
