/*
 * Unchecked exception for a signing failure that carries a message and a cause, as a BouncyCastle
 * RuntimeOperatorException.
 */
package unnamed;

import org.bouncycastle.operator.RuntimeOperatorException;

/** Adapter: BouncyCastle's RuntimeOperatorException. */
public class SignatureFailure extends RuntimeOperatorException {
    public SignatureFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
