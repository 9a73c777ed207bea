/*
 * Wraps a parsed ASN.1 certificate structure in BouncyCastle's X509CertificateHolder, which gives
 * access to its fields and encoding.
 */
package unnamed;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cert.X509CertificateHolder;

/** Adapter: BouncyCastle's X509CertificateHolder. */
public class SignedCertificate extends X509CertificateHolder {
    public SignedCertificate(Certificate certificate) {
        super(certificate);
    }
}
