package unnamed;

import java.security.cert.CertificateException;

/** Adapter: JcaX509CertificateConverter's missing-provider failure, its cause set afterwards. */
public class ProviderLookupException extends CertificateException {
    public Throwable underlying;

    public ProviderLookupException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return underlying;
    }
}
