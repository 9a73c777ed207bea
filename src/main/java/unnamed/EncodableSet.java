package unnamed;

import org.bouncycastle.asn1.DERSet;

/** Adapter: BouncyCastle's DERSet of an RDN's types and values (the int is R8's class selector). */
public class EncodableSet extends DERSet {
    public int cachedLength = -1;

    public EncodableSet(TypeAndValue[] values, int selector) {
        super(values);
    }
}
