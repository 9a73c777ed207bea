/*
 * Builds a BouncyCastle X500Name from the app's Rdn array. Each Rdn's values go through
 * RDN.getInstance and the converted array feeds the superclass. The original array and the style
 * stay on public fields.
 */
package unnamed;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

/** Adapter: BouncyCastle's X500Name, made of the RDNs that the name parsing built. */
public class DistinguishedName extends X500Name {
    /** X500Name's default style, BCStyle. */
    public static final NameStyle defaultStyle = new Style();

    public final Rdn[] rdns;
    public NameStyle style;

    public DistinguishedName(NameStyle style, Rdn[] rdns) {
        super(style, toRdns(rdns));
        this.rdns = rdns;
        this.style = style;
    }

    /**
     * Static, because Java allows no instance work before super. Output order follows input order,
     * and an empty array gives an empty name.
     */
    private static RDN[] toRdns(Rdn[] rdns) {
        RDN[] out = new RDN[rdns.length];
        for (int i = 0; i < rdns.length; i++) {
            out[i] = RDN.getInstance(rdns[i].values);
        }
        return out;
    }

    /**
     * A BCStyle subclass whose attribute lookup rebuilds BCStyle's OID as the app's ObjectId from
     * its dotted id string.
     */
    private static final class Style extends BCStyle implements NameStyle {
        @Override
        public ObjectId lookupAttributeType(String name) {
            return new ObjectId(attrNameToOID(name).getId());
        }
    }
}
