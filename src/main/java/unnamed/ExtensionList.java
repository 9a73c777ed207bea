/*
 * Builds BouncyCastle certificate extensions from an array and also indexes each one by its object
 * identifier.
 */
package unnamed;

import java.util.Hashtable;
import org.bouncycastle.asn1.x509.Extensions;

/** Adapter: BouncyCastle's Extensions, with its table by id. */
public class ExtensionList extends Extensions {
    public final Hashtable<ObjectId, CertExtension> byId = new Hashtable<>();

    public ExtensionList(CertExtension[] extensions) {
        super(extensions);
        for (CertExtension extension : extensions) {
            // Keys are new ObjectIds made from each id string, and a repeated id keeps the last
            // extension.
            byId.put(new ObjectId(extension.getExtnId().getId()), extension);
        }
    }
}
