package unnamed;

/** The merchant's answer from SecurePayer: ok is false only when the pay call itself failed. */
public interface SecurePayCallback {
    void onPayResult(int what, boolean ok, String resultJson);
}
