/* Stand-in for the ICBC bank-app pay SDK (a vendor jar, not on Maven Central): only what the SDK's ICBC channel calls. */
package com.icbc.paysdk.constants;

/** The bank's addresses; nothing here connects to them. */
public class Constants {
    public static String PAY_LIST_IP;
    public static String Start_B2C_IP;
}
