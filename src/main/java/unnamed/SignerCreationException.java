/*
 * Checked exception for failing to build a signer. getCause returns the public underlying field
 * instead of the cause set at construction.
 */
package unnamed;

import org.bouncycastle.operator.OperatorCreationException;

/** Adapter: BouncyCastle's OperatorCreationException, its cause set afterwards. */
public class SignerCreationException extends OperatorCreationException {
    /**
     * This stays null until a caller assigns it, and getCause returns null until then.
     */
    public Throwable underlying;

    public SignerCreationException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return underlying;
    }
}
