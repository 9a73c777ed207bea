/*
 * Wraps a BouncyCastle to-be-signed certificate, as TbsCertificateBuilder.generate produces it,
 * and exposes the ASN.1 structure that X.509 signs.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.TBSCertificate;

/** Adapter: BouncyCastle's TBSCertificate. */
public final class TbsCertificate {
    final TBSCertificate certificate;

    TbsCertificate(TBSCertificate certificate) {
        this.certificate = certificate;
    }

    public ASN1Primitive toAsn() {
        return certificate.toASN1Primitive();
    }
}
