/*
 * Exposes BouncyCastle's AttributeTypeAndValue constructor for an ObjectId type and an Encodable
 * value, passing both straight to the superclass.
 */
package unnamed;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

/** Adapter: BouncyCastle's AttributeTypeAndValue. */
public class TypeAndValue extends AttributeTypeAndValue {
    public TypeAndValue(ObjectId type, Encodable value) {
        super(type, value);
    }
}
