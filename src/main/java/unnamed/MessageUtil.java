package unnamed;

/** Outline of a throw with a prefixed message (X509v3CertificateBuilder's delta descriptor failure). */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static void failWithMessage(String message, String prefix) {
        throw new IllegalStateException(prefix + message);
    }
}
