/*
 * Network callback for the bank list query that hands the loaded list to the pay page to keep as
 * its verify list. The constructor arguments go to BankVerifyListTask unchanged.
 */
package unnamed;

import android.content.Context;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BankVerifyListTask;

import java.util.List;

/**
 * 银行列表查询网络回调
 *
 */
public class BankListCallback extends BankVerifyListTask {

    final BankCardPayPage owner;

    public BankListCallback(BankCardPayPage owner, Context context,
                            String bindPermit, PayInfo payInfo, String idNo,
                            boolean isBindCard) {
        super(context, bindPermit, payInfo, idNo, isBindCard);
        this.owner = owner;
    }

    /**
     * The list is passed on as received, with no filtering or null check in this method.
     */
    @Override
    public void onBankListLoaded(List bankVerifies) {
        BankCardPayPage.setVerifyList(owner, bankVerifies);
    }
}
