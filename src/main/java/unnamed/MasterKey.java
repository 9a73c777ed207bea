package unnamed;

/** androidx.security.crypto.MasterKey under its R8 name: holds the real key. */
public final class MasterKey {
    final androidx.security.crypto.MasterKey real;

    MasterKey(androidx.security.crypto.MasterKey real) {
        this.real = real;
    }
}
