package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.DeltaCertificateDescriptor;

/** Adapter: BouncyCastle's DeltaCertificateDescriptor. */
public final class DeltaDescriptor {
    private final DeltaCertificateDescriptor descriptor;

    public DeltaDescriptor(AsnSequence sequence) {
        descriptor = DeltaCertificateDescriptor.getInstance(sequence.sequence);
    }

    /** The descriptor less what the certificate already says (trimTo). */
    public ASN1Encodable rebuild(TbsCertificate certificate, ExtensionList extensions) {
        return descriptor.trimTo(certificate.certificate, extensions);
    }
}
