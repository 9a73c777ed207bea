/*
 * Maps a signature algorithm name to its BouncyCastle identifier and repackages the OID and
 * parameters as an AlgorithmId.
 */
package unnamed;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

/** Adapter: BouncyCastle's DefaultSignatureAlgorithmIdentifierFinder. */
public final class AlgorithmFinder {
    private AlgorithmFinder() {
    }

    public static AlgorithmId find(String signatureAlgorithm) {
        AlgorithmIdentifier id = new DefaultSignatureAlgorithmIdentifierFinder().find(signatureAlgorithm);
        // The two parts are copied into a new AlgorithmId, so callers get this package's type
        // rather than the library object.
        return new AlgorithmId(id.getAlgorithm(), id.getParameters());
    }
}
