/*
 * On click, copies the fragment's PayResult into its PayInfo; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.zenbevio.secure.bankcard.PayResultFragment;

/**
 * 点击时更新支付结果
 *
 */
public class PayResultClickListener implements View.OnClickListener {

    final PayResultFragment owner;

    public PayResultClickListener(PayResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 修改支付结果
        PayResultFragment.getPayInfo(owner).setPayResult(PayResultFragment.getPayResult(owner));

    }
}
