/*
 * Loads the bank list once from AccountRepository and turns each Bank into a BankItem in the
 * shared adapter. selectBank publishes the chosen bank through a one-shot event that
 * BankListActivity observes.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank.list;

import android.app.Application;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.util.ResponseSubscriber;

import io.github.evnerio.net.BaseResponse;
import io.github.evnerio.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccountRepository;
import unnamed.BankItem;
import unnamed.ItemAdapter;
import unnamed.LifecycleHelper;
import unnamed.LiveEvent;

/**
 * description: 银行列表的 viewModel
 */

public class BankListViewModel extends BaseViewModel {

    /**
     * The activity binds this adapter directly, so items added here appear in the list.
     */
    public final ItemAdapter adapter = new ItemAdapter();
    LiveEvent<Bank> selectedBank = new LiveEvent<>();

    private AccountRepository repository = AccountRepository.getInstance();

    private boolean banksLoaded;

    public BankListViewModel(Application application) {
        super(application);
    }

    public void selectBank(Bank bank) {
        selectedBank.setValue(bank);
    }

    void loadBanks() {
        // banksLoaded is set only when a reply arrives. Two calls made before the first reply
        // therefore both send requests, and the handler's check then keeps only one batch.
        if (banksLoaded) return;
        repository.getBankList()
                .compose(LifecycleHelper.bindToLifecycle(this))
                .subscribe(new ResponseSubscriber(getContext()) {
                    @Override
                    public void onNext(Object response) {
                        handleBankList((BaseResponse<List<Bank>>)response);
                    }

                    public void handleBankList(BaseResponse<List<Bank>> response) {
                        // addAll appends, so the list is added only once for this view model.
                        if (banksLoaded) return;
                        banksLoaded = true;
                        adapter.addAll(toItems(response.data));
                    }
                });
    }

    private List<BankItem> toItems(List<Bank> data) {
        // Null or empty data gives an empty list, so addAll adds no rows.
        if (data == null || data.isEmpty()) return Collections.emptyList();
        ArrayList<BankItem> items = new ArrayList<>();
        for (Bank bank : data) {
            // Each item carries its Bank and a reference to this view model.
            items.add(new BankItem()
                .setBank(bank)
                .setListViewModel(this));
        }
        return items;
    }
}
