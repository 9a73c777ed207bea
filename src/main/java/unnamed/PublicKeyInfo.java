/*
 * Parses encoded public-key bytes into a BouncyCastle SubjectPublicKeyInfo through
 * ASN1Sequence.getInstance, which fails if the bytes do not parse as an ASN.1 sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** Adapter: BouncyCastle's SubjectPublicKeyInfo. */
public class PublicKeyInfo extends SubjectPublicKeyInfo {
    private PublicKeyInfo(ASN1Sequence sequence) {
        super(sequence);
    }

    /** The key's X.509 encoding (PublicKey.getEncoded()). */
    public static PublicKeyInfo fromEncoded(byte[] encoded) {
        return new PublicKeyInfo(ASN1Sequence.getInstance(encoded));
    }
}
