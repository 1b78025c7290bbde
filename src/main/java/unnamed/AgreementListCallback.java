package unnamed;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.AgreementListTask;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;

import java.util.List;

/**
 * Callback for loading the agreement list.
 * <p>
 * Stores the loaded agreement list on the dialog for later display.
 */
public class AgreementListCallback extends AgreementListTask {
    final PaySelectSmsDialog dialog;

    public AgreementListCallback(PaySelectSmsDialog dialog, Context context, String loanToken,
                                  PayInfo payInfo, String bizType, boolean completePayInfo) {
        super(context, loanToken, payInfo, bizType, completePayInfo);
        this.dialog = dialog;
    }

    @Override
    public void onAgreementListLoaded(List data) {
        // AgreementClickListener reads this list. Until loading finishes, it sees whatever list
        // the dialog held before.
        dialog.mAgreementInfoList = data;
    }
}
