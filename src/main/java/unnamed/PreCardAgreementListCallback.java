/*
 * Runs an AgreementListTask for a PaySmsDialogPreCard and stores the loaded list as the card's
 * mAgreementInfoList; nothing else uses the list here.
 */
package unnamed;

import com.zenbevio.secure.task.AgreementListTask;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import java.util.List;

public class PreCardAgreementListCallback extends AgreementListTask {
    final PaySmsDialogPreCard card;

    public PreCardAgreementListCallback(PaySmsDialogPreCard card, Context context, String param, PayInfo payInfo, String extra, boolean flag) {
       super(context, param, payInfo, extra, flag);
       this.card = card;
    }

    @Override
    public void onAgreementListLoaded(List list) {
       // The loaded list replaces any list the card held before.
       card.mAgreementInfoList = list;
    }
}
