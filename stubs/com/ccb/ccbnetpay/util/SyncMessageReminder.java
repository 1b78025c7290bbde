/* Stand-in for the CCB bank-app pay SDK (a vendor jar, not on Maven Central): only what the SDK's CCB channel calls. */
package com.ccb.ccbnetpay.util;

public class SyncMessageReminder {
    public interface OnSyncMessageReceivedListener {
        void receivedMessage(int action, String data);
    }
}
