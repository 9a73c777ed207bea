/*
 * Subclasses ASN1Integer so that its long and BigInteger constructors are reachable under this
 * name; neither constructor adds any behavior of its own.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Integer;

/** Adapter: BouncyCastle's ASN1Integer. */
public class IntegerValue extends ASN1Integer {
    public IntegerValue(long value) {
        super(value);
    }

    public IntegerValue(BigInteger value) {
        super(value);
    }
}
