package unnamed;

import org.bouncycastle.asn1.x500.X500NameStyle;

/** Adapter: BouncyCastle's X500NameStyle; lookupAttributeType is its attrNameToOID. */
public interface NameStyle extends X500NameStyle {
    ObjectId lookupAttributeType(String name);
}
