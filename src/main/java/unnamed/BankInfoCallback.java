package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.ui.ResourceIds;
import com.zenbevio.secure.task.ApiTask;
import com.zenbevio.secure.util.BankListUtils;
import com.zenbevio.secure.util.CommonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 通过网络返回的卡bin信息检索
 * 
 */
public class BankInfoCallback extends ApiTask
{
    public BankInfoCallback(BankCardPayFragment owner, Context context, PayInfo payinfo, int callbackMsg)
    {
        super(context, payinfo, callbackMsg);
        this.owner = owner;
    }
    
    final BankCardPayFragment owner;

    @Override
    public void onQueryFailed()
    {
        // Once the task is aborted, no failure toast is shown.
        if (isAborted())
        {
            return;
        }
        Toast.makeText(owner.activity, ResourceIds.StringRes.CARD_INFO_QUERY_FAILED, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void deliverResult(Object data)
    {
        // The result must be a JSONObject; anything else fails the cast.
        onPostResult((JSONObject)data);
    }

    @Override
    public void onCardBinResult(List bankCards, boolean isSupportQp, String bin)
    {
        if (isAborted())
        {
            return;
        }
        
        // Recorded before the check, so even a stale response marks its bin as queried.
        BankCardPayFragment.setLastQueriedBin(owner, bin);
        // A response for a bin that no longer matches the entered prefix is ignored, and so is a
        // null list.
        if (bin.equals(BankCardPayFragment.getBinPrefix(owner)) && bankCards != null)
        {
            // Only a single-entry list selects a bank automatically; the card length is counted
            // with spaces removed.
            if (1 == bankCards.size())
            {
                String cardNo = BankCardPayFragment.getCardNoEditText(owner).getText().toString().replace(" ", "");
                BankCardPayFragment.setSelectedBank(owner, BankListUtils.selectBankItem(bankCards, cardNo.length()));
                if (BankCardPayFragment.getSelectedBank(owner) != null)
                {
                    BankCardPayFragment.showBankInfo(owner, BankCardPayFragment.getSelectedBank(owner).cardtype,
                                                     BankCardPayFragment.getSelectedBank(owner).bank_para,
                                                     BankCardPayFragment.getSelectedBank(owner).bankname,
                                                     BankCardPayFragment.getSelectedBank(owner).idtype_list);
        
                    BankCardPayFragment.setCardLength(owner, BankCardPayFragment.getSelectedBank(owner).cardlength);
                }
            }
            
            // The list is stored whatever its size; a preset bank_no is looked up, otherwise the
            // first bank is shown.
            BankCardPayFragment.setBankList(owner, bankCards);
            if (!CommonUtil.isEmpty(BankCardPayFragment.getPayRequest(owner).bank_no))
            {
                BankCardPayFragment.lookupBank(owner);
            }
            else
            {
                BankCardPayFragment.showFirstBank(owner);
            }
        }
        // Reset on every result that is not aborted, whether or not the bin matched.
        owner.skipBankCheck = false;
    }

    @Override
    protected void onPostResult(JSONObject json)
    {
        super.onPostResult(json);
        // Clears the running task only after the base class has processed the result.
        BankCardPayFragment.setQueryTask(owner, null);
    }
}
