/*
 * Views a parsed primitive as an ASN.1 sequence; getInstance throws IllegalArgumentException if
 * the primitive is not a sequence.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Sequence;

/** Adapter: BouncyCastle's ASN1Sequence. */
public final class AsnSequence {
    final ASN1Sequence sequence;

    private AsnSequence(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    public static AsnSequence of(AsnPrimitive primitive) {
        return new AsnSequence(ASN1Sequence.getInstance(primitive.primitive));
    }
}
