/*
 * Opens the phone-number change screen from the pay page. It hides the keyboard, then starts
 * BaseActivity with proxy ModifyPhoneNum and a card built from the page's current input.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CommonUtil;

/**
 * 修改绑定手机号点击监听
 *
 */
public class ModifyPhoneClickListener implements View.OnClickListener {

    final BankCardPayPage owner;

    public ModifyPhoneClickListener(BankCardPayPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.hideSoftKeyboard(BankCardPayPage.getCurrentDialog(owner));
        // 打开手机号修改页面
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "ModifyPhoneNum");
        intent.putExtra("intent_extra_bank_card", owner.buildBankCard());
        // Request code 6 lets the activity's result handling tell this reply apart from other
        // requests.
        owner.activity.startActivityForResult(intent, 6);
    }
}
