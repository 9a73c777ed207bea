/*
 * Builds a BouncyCastle Time from a java.util.Date through the superclass constructor.
 */
package unnamed;

import java.util.Date;
import org.bouncycastle.asn1.x509.Time;

/** Adapter: BouncyCastle's Time. */
public class CertTime extends Time {
    public CertTime(Date time) {
        super(time);
    }
}
