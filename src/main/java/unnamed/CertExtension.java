package unnamed;

import org.bouncycastle.asn1.x509.Extension;

/** Adapter: BouncyCastle's Extension, its value and criticality readable as the code reads them. */
public class CertExtension extends Extension {
    public static final ObjectId DELTA_CERTIFICATE_DESCRIPTOR = new ObjectId(Extension.deltaCertificateDescriptor.getId());
    /** The subject alternative name, whose criticality the TBS certificate notes. */
    public static final ObjectId CRITICAL_FLAG_ID = new ObjectId(Extension.subjectAlternativeName.getId());

    public final Octets value;
    public final boolean critical;

    public CertExtension(ObjectId id, boolean critical, byte[] value) {
        super(id, critical, value);
        this.value = new Octets(value);
        this.critical = critical;
    }

    /** The extension's encoded value. */
    public static final class Octets {
        public final byte[] octets;

        Octets(byte[] octets) {
            this.octets = octets;
        }
    }
}
