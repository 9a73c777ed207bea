/*
 * Opens the encrypted preferences file named ai_keys with the given master key, encrypting keys
 * with AES256-SIV and values with AES256-GCM.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

/** EncryptedSharedPreferences.create with the AI key store's file and schemes, which R8 folded in. */
public final class EncryptedPrefs {
    private EncryptedPrefs() {
    }

    public static SharedPreferences create(Context context, MasterKey key) throws java.security.GeneralSecurityException, java.io.IOException {
        // SIV is deterministic, so a given key name encrypts the same way each time and lookups
        // can find it.
        return EncryptedSharedPreferences.create(context, "ai_keys", key.real,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }
}
