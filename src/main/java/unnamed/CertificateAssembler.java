/*
 * Assembles a signed X.509 certificate as a three-element DER sequence of the TBS structure, the
 * signature algorithm and the signature bits. It then parses that sequence back through
 * Certificate.getInstance.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Certificate;

/** Adapter: X509v3CertificateBuilder's assembly of the signed certificate. */
public final class CertificateAssembler {
    private CertificateAssembler() {
    }

    public static SignedCertificate assemble(TbsCertificate certificate, AlgorithmId algorithm, byte[] signature) {
        // X.509 requires the order tbsCertificate, signatureAlgorithm, signatureValue; a different
        // order would not parse as a certificate.
        return new SignedCertificate(Certificate.getInstance(new DERSequence(
                new ASN1Encodable[]{certificate.certificate, algorithm, new DERBitString(signature)})));
    }
}
