package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

/**
 * androidx.security.crypto.MasterKey.Builder as the app reads it: the spec and scheme fields that
 * setKeyScheme checks and sets (1 is AES256_GCM, the only scheme).
 */
public final class MasterKeyBuilder {
    private final Context context;
    public KeyGenParameterSpec keyGenParameterSpec;
    public int keyScheme;

    public MasterKeyBuilder(Context context) {
        this.context = context;
    }

    public MasterKey build() throws java.security.GeneralSecurityException, java.io.IOException {
        androidx.security.crypto.MasterKey.Builder builder = new androidx.security.crypto.MasterKey.Builder(context);
        if (keyScheme == 1) builder.setKeyScheme(androidx.security.crypto.MasterKey.KeyScheme.AES256_GCM);
        return new MasterKey(builder.build());
    }
}
