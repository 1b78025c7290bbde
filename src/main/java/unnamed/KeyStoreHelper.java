package unnamed;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.security.auth.x500.X500Principal;

/**
 * Keeps strings in the Android keystore as the aliases of key pairs, so they outlive the app's
 * files. ClientKeyStore stores its key here, Base64-encoded.
 */
public class KeyStoreHelper {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /** Every alias in the keystore; empty when the keystore can't be read. */
    public List<String> readAll() {
        List<String> values = new ArrayList<>();
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            values.addAll(Collections.list(keyStore.aliases()));
        } catch (Exception e) {
            DebugLog.error(e);
        }
        return values;
    }

    public void store(Context context, String value) throws GeneralSecurityException {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", ANDROID_KEY_STORE);
        generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                .setAlias(value)
                .setSubject(new X500Principal("CN=" + context.getPackageName()))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build());
        generator.generateKeyPair();
    }
}
