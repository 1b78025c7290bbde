/*
 * Card lookup task for the bank-card pay page; each result is dropped if isOutdated reports it
 * stale. A match records the number and marks the page matched, and only while the number equals
 * the page's current prefix does it install the bank list and manual mode and then match a preset
 * number or show the single bank. A miss shows a toast for pay_product "2"; otherwise it records
 * the number, shows the detail row when the prefix still matches, and marks the page unmatched.
 * Finishing clears the page's task reference.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.ApiTask;

import java.util.List;

import org.json.JSONObject;

/**
 * 通过网络获取银行卡列表的异步任务
 *
 */
public class QueryTaskCallback extends ApiTask {

    final BankCardPayPage owner;

    public QueryTaskCallback(BankCardPayPage owner, Context context,
                             PayInfo payInfo, int method) {
        super(context, payInfo, method);
        this.owner = owner;
    }

    @Override
    public void onBankNotMatched() {
        if (isOutdated())
            return;

        // For product "2" the method returns before lastCardNo or bankMatched are touched.
        if (BankCardPayPage.getPayRequest(owner).pay_product.equals("2")) {
            Toast.makeText(owner.activity, ResourceIds.StringRes.CARD_INFO_QUERY_FAILED, Toast.LENGTH_LONG).show();
            return;
        }
        BankCardPayPage.setLastCardNo(owner, this.cardNo);

        // The rows change only when the looked-up number still equals the page's current prefix.
        if (cardNo.equals(BankCardPayPage.getCardBinPrefix(owner))) {
            BankCardPayPage.getBankDetailRow(owner).setVisibility(View.VISIBLE);
            BankCardPayPage.getBankRow(owner).setVisibility(View.GONE);
        }
        owner.bankMatched = false; // 没有匹配的卡
    }

    @Override
    protected void deliverResult(Object value) {
        // Every delivered value is cast to JSONObject; any other type throws ClassCastException.
        onFinished((JSONObject) value);
    }

    @Override
    public void onBankMatched(
            List bankCardList, // 卡列表
            boolean manualMode,
            String bankNo) { // 当前的卡号输入

        if (isOutdated()) {
            return;
        }

        BankCardPayPage.setLastCardNo(owner, bankNo);

        owner.bankMatched = true; // 卡匹配上
        // bankMatched is already true at this point, even when the prefix has changed and the list
        // is not applied.
        if (bankNo.equals(BankCardPayPage.getCardBinPrefix(owner))) {
            BankCardPayPage.setBankList(owner, bankCardList);

            BankCardPayPage.setManualMode(owner, manualMode);

            if (BankCardPayPage.hasPresetBankNo(owner)) {
                BankCardPayPage.matchBankFromNumber(owner);
            } else {
                BankCardPayPage.showSingleBank(owner);
            }
        }
    }

    // 任务结束，清除查询任务引用
    @Override
    protected void onFinished(JSONObject result) {
        super.onFinished(result);
        // The reference is cleared only after the base finish handling has run.
        BankCardPayPage.setBankLookupTask(owner, null);
    }
}
