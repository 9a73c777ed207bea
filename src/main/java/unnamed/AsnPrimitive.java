/*
 * Parses encoded ASN.1 bytes into a BouncyCastle primitive and keeps it package-visible so
 * AsnSequence can read it.
 */
package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;

/** Adapter: BouncyCastle's ASN1Primitive. */
public final class AsnPrimitive {
    final ASN1Primitive primitive;

    private AsnPrimitive(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    /**
     * Malformed or truncated input surfaces as IOException from BouncyCastle.
     */
    public static AsnPrimitive parse(byte[] encoded) throws IOException {
        return new AsnPrimitive(ASN1Primitive.fromByteArray(encoded));
    }
}
