/*
 * Builds a BouncyCastle object identifier from its string form by passing it to the superclass
 * constructor.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Adapter: BouncyCastle's ASN1ObjectIdentifier. */
public class ObjectId extends ASN1ObjectIdentifier {
    public ObjectId(String identifier) {
        super(identifier);
    }
}
