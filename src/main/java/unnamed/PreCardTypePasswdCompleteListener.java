/*
 * Records on the card whether the supplementary info was given: flag_addinfo becomes "1" on
 * completion and "0" on cancel, and no dialog or countdown changes.
 */
package unnamed;

import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

class PreCardTypePasswdCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PreCardTypePasswdCallback owner;

    PreCardTypePasswdCompleteListener(PreCardTypePasswdCallback ownerIn) {
        this.owner = ownerIn;
    }

    @Override
    public void onCancel() {
        owner.card.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {
        owner.card.flag_addinfo = "1";
    }
}
