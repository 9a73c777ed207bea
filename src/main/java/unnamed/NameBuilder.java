package unnamed;

import java.util.Vector;

/** Adapter: BouncyCastle's X500NameBuilder, its RDNs and style (the arguments are R8's class selector). */
public final class NameBuilder {
    public Vector<Object> rdnList;
    public NameStyle style;

    public NameBuilder(int selector, boolean unused) {
    }
}
