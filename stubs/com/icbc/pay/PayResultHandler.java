/* Stand-in for the ICBC bank-app pay SDK (a vendor jar, not on Maven Central): only what the SDK's ICBC channel calls. */
package com.icbc.pay;

import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

/** What the ICBC app sent back: its answer (b) or its error (c); both stay null when the payer comes back without paying. */
public class PayResultHandler {
    public static PayResp b;
    public static ReqErr c;
}
