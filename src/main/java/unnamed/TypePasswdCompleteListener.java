/*
 * Records on the PaySmsDialog whether the supplementary info was given, as flag_addinfo "1" or
 * "0". On completion it also restarts mTimeCount when it exists.
 */
package unnamed;

import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;

class TypePasswdCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final TypePasswdCallback owner;

    TypePasswdCompleteListener(TypePasswdCallback ownerIn) {
        owner = ownerIn;
    }

    @Override
    public void onCancel() {
        owner.dialog.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {
        if(owner.dialog.mTimeCount != null) {
            // finish comes before start, so a countdown already running is ended and begun again.
            owner.dialog.mTimeCount.finish();
            owner.dialog.mTimeCount.start();
        }
        owner.dialog.flag_addinfo = "1";
    }
}
