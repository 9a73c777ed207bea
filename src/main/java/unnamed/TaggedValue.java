package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERTaggedObject;

/** Adapter: BouncyCastle's DERTaggedObject (the last int is R8's class selector). */
public class TaggedValue extends DERTaggedObject {
    public TaggedValue(boolean explicit, int tagNo, ASN1Encodable value, int selector) {
        super(explicit, tagNo, value);
    }
}
