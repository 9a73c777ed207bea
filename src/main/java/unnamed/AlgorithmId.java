/*
 * An AlgorithmIdentifier subclass that adds nothing; an OID and its parameters travel under this
 * package's type.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** Adapter: BouncyCastle's AlgorithmIdentifier. */
public class AlgorithmId extends AlgorithmIdentifier {
    public AlgorithmId(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        super(algorithm, parameters);
    }
}
