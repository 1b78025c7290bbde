package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.util.UUID;

/**
 * Keeps one client key per process and mirrors it to several storage locations, so the key can be
 * recovered when some of them have been cleared.
 */
public class ClientKeyStore {
    private static String cachedClientKey;

    /**
     * Sources are tried in a fixed order: app files, external storage, keystore, then /local/temp.
     * The first value that passes isValidClientKey is used and written back to every location. If
     * no source gives one, a new key is generated and stored. A source that throws is logged and
     * the next one is tried. The method is not synchronized, so concurrent first calls may each
     * resolve a key.
     */
    static String getClientKey(Context context) {
        // A cached key is returned without being validated again.
        if (!StringUtils.isEmpty(cachedClientKey)) {
            return cachedClientKey;
        }

        try {
            cachedClientKey = getClientKeyFromAppCache(context);
            if (isValidClientKey(cachedClientKey)) {
                // Writing back fills in any location that was missing the key.
                storeClientKey(context, cachedClientKey);
                return cachedClientKey;
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }

        try {
            cachedClientKey = getClientKeyFromSdCard();
            if (isValidClientKey(cachedClientKey)) {
                storeClientKey(context, cachedClientKey);
                return cachedClientKey;
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }

        try {
            cachedClientKey = getClientKeyFromKeystore();
            if (isValidClientKey(cachedClientKey)) {
                storeClientKey(context, cachedClientKey);
                return cachedClientKey;
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }

        try {
            cachedClientKey = getClientKeyFromLocalTemp();
            if (isValidClientKey(cachedClientKey)) {
                storeClientKey(context, cachedClientKey);
                return cachedClientKey;
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }

        cachedClientKey = generateClientKey();
        storeClientKey(context, cachedClientKey);

        return cachedClientKey;
    }

    /**
     * A "new_deviceId" file takes precedence over "clientKey", but this class only ever writes
     * "clientKey". File names are Hashing.hash of the label, not the label itself.
     */
    private static String getClientKeyFromAppCache(Context context) {
        if (context == null) {
            return null;
        }
        String deviceId = FileUtils.readFile(keyFile(context.getFilesDir(), "new_deviceId"));
        if (!StringUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String clientKey = FileUtils.readFile(keyFile(context.getFilesDir(), "clientKey"));
        DebugLog.debug("getClientKeyByAppCache clientKey=" + clientKey);

        return clientKey;
    }

    private static String getClientKeyFromSdCard() {
        // If the ".bqs_df" directory cannot be ensured, the same path with "bqs_df" is used
        // instead.
        File baseDir = new File(Environment.getExternalStorageDirectory(), ".bqs_df");
        boolean isDirectory = FileUtils.ensureDirectory(baseDir);
        if (!baseDir.exists() || !isDirectory) {
            baseDir = new File(baseDir.getAbsolutePath().replace(".bqs_df", "bqs_df"));
            FileUtils.ensureDirectory(baseDir);
        }

        String deviceId = FileUtils.readFile(keyFile(baseDir, "new_deviceId"));
        if (!StringUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String clientKey = FileUtils.readFile(keyFile(baseDir, "clientKey"));
        DebugLog.debug("getClientKeyBySdCard clientKey=" + clientKey);

        return clientKey;
    }

    private static String getClientKeyFromLocalTemp() {
        File baseDir = new File(File.separator + "local" + File.separator + "temp" + File.separator, ".bqs_df");
        boolean isDirectory = FileUtils.ensureDirectory(baseDir);
        if (!baseDir.exists() || !isDirectory) {
            baseDir = new File(baseDir.getAbsolutePath().replace(".bqs_df", "bqs_df"));
            FileUtils.ensureDirectory(baseDir);
        }

        String deviceId = FileUtils.readFile(keyFile(baseDir, "new_deviceId"));
        if (!StringUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String clientKey = FileUtils.readFile(keyFile(baseDir, "clientKey"));
        DebugLog.debug("getClientKeyBySdCard clientKey=" + clientKey);

        return clientKey;
    }

    /**
     * Uses the first Base64-decoded entry longer than 5 characters. Blank, short or undecodable
     * entries are skipped, and null is returned if none is left.
     */
    private static String getClientKeyFromKeystore() {
        String clientKey = null;

        for (String cipherText : new KeyStoreHelper().readAll()) {
            if (StringUtils.isBlank(cipherText)) {
                continue;
            }

            try {
                String text = new String(Base64.decode(cipherText.getBytes(), 0));
                if (text.length() > 5) {
                    clientKey = text;
                    break;
                }
            } catch (Exception e) {
                DebugLog.error(e);
            }
        }
        DebugLog.debug("getClientKeyByKeystore clientKey=" + clientKey);

        return clientKey;
    }

    /**
     * The keystore and app files need a Context, while external storage and /local/temp are
     * written even with a null one. Each store catches its own exceptions, so one failed location
     * does not stop the rest.
     */
    private static void storeClientKey(Context context, String key) {
        try {
            if (context != null) {
                storeInKeystore(context, key);
                storeInAppCache(context, key);
            }
            storeOnSdCard(key);
            storeInLocalTemp(key);
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    private static void storeInKeystore(Context context, String key) {
        // Below API level 18 nothing is written to the keystore.
        if (context == null || Build.VERSION.SDK_INT < 18) {
            return;
        }

        try {
            DebugLog.debug("storeKeyStoreWithClientKey clientKey=" + key);

            // Base64 with flags 0, matching the decode in getClientKeyFromKeystore.
            String val = Base64.encodeToString(key.getBytes(), 0);
            new KeyStoreHelper().store(context, val);
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    private static void storeInAppCache(Context context, String key) {
        if (context == null) {
            return;
        }
        try {
            File baseDir = context.getFilesDir();
            FileUtils.ensureDirectory(baseDir);

            FileUtils.writeFile(keyFile(baseDir, "clientKey"), key);
            DebugLog.debug("storeAppCacheWithClientKey clientKey=" + key);
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    private static void storeOnSdCard(String key) {
        try {
            File baseDir = new File(Environment.getExternalStorageDirectory(), ".bqs_df");
            boolean isDirectory = FileUtils.ensureDirectory(baseDir);
            if (!baseDir.exists() || !isDirectory) {
                baseDir = new File(baseDir.getAbsolutePath().replace(".bqs_df", "bqs_df"));
                FileUtils.ensureDirectory(baseDir);
            }

            FileUtils.writeFile(keyFile(baseDir, "clientKey"), key);
            DebugLog.debug("storeSdCardWithClientKey clientKey=" + key);
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    private static void storeInLocalTemp(String key) {
        try {
            File baseDir = new File(File.separator + "local" + File.separator + "temp" + File.separator, ".bqs_df");
            boolean isDirectory = FileUtils.ensureDirectory(baseDir);
            if (!baseDir.exists() || !isDirectory) {
                baseDir = new File(baseDir.getAbsolutePath().replace(".bqs_df", "bqs_df"));
                FileUtils.ensureDirectory(baseDir);
            }

            FileUtils.writeFile(keyFile(baseDir, "clientKey"), key);
            DebugLog.debug("storeLocalFileWithClientKey clientKey=" + key);
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    private static File keyFile(File dir, String key) {
        return new File(dir, Hashing.hash(key));
    }

    private static boolean isValidClientKey(String clientKey) {
        // Accepts only letters, digits, '_', '=' and '-'. Null and empty are rejected.
        if (TextUtils.isEmpty(clientKey) || !clientKey.matches("^[0-9a-zA-Z_=-]+$")) {
            DebugLog.debug("validClientKey failure clientKey=" + clientKey);
            return false;
        }

        return true;
    }

    private static String generateClientKey() {
        String clientKey = randomKey();
        DebugLog.debug("getGenerate source clientKey=" + clientKey);

        // If the hash comes back empty, the raw UUID hex is kept as the key.
        String data = Hashing.hash(clientKey);
        if (!TextUtils.isEmpty(data)) {
            clientKey = data;
        }

        DebugLog.debug("getGenerate clientKey=" + clientKey);

        return clientKey;
    }

    private static String randomKey() {
        UUID uuid = UUID.randomUUID();
        // Gives 32 hex characters, e.g. "123e4567-e89b-12d3-a456-426614174000" becomes
        // "123e4567e89b12d3a456426614174000".
        return uuid.toString().replace("-", "");
    }
}
