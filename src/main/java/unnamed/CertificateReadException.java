package unnamed;

import java.security.cert.CertificateParsingException;

/** Adapter: JcaX509CertificateConverter's parsing failure, its cause set afterwards. */
public class CertificateReadException extends CertificateParsingException {
    public Throwable underlying;

    public CertificateReadException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return underlying;
    }
}
