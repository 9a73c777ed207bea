package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

/** Adapter: BouncyCastle's ASN1Encodable. */
public interface Encodable extends ASN1Encodable {
}
