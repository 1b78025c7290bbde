package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayFragment;

/** Dials the bank's service phone. */
public class ServiceCallClickListener implements View.OnClickListener {
    final BankCardPayFragment owner;

    public ServiceCallClickListener(BankCardPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + BankCardPayFragment.getSignCardMode(owner).service_phone)));
    }
}
