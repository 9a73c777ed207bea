/*
 * Keeps extensions in an insertion-order list plus an id table. replaceExtension swaps the value
 * of an extension already present, and generate assembles them, in order, into an ExtensionList.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;

/** Adapter: BouncyCastle's ExtensionsGenerator, with its order and table. */
public final class ExtensionsBuilder {
    public final Vector<ObjectId> extensionOrder = new Vector<>();
    public final Hashtable<ObjectId, CertExtension> extensionsById = new Hashtable<>();

    public void replaceExtension(ObjectId id, boolean critical, ASN1Encodable value) throws IOException {
        if (!extensionsById.containsKey(id)) {
            throw new IllegalArgumentException("extension " + id + " not present");
        }
        // The new value is stored DER-encoded, and the id keeps its place in extensionOrder.
        extensionsById.put(id, new CertExtension(id, critical, value.toASN1Primitive().getEncoded(ASN1Encoding.DER)));
    }

    public ExtensionList generate() {
        CertExtension[] extensions = new CertExtension[extensionOrder.size()];
        for (int i = 0; i < extensions.length; i++) {
            // An id in extensionOrder with no table entry yields a null element here.
            extensions[i] = extensionsById.get(extensionOrder.elementAt(i));
        }
        return new ExtensionList(extensions);
    }
}
