/*
 * Feeds every byte written into a JCA Signature, so that data can be streamed straight into
 * signing or verifying.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/** Adapter: BouncyCastle's SignatureUpdatingOutputStream: what is written goes into the signature. */
public final class SignatureOutputStream extends OutputStream {
    /**
     * This must be set and initialised before the first write. Otherwise update throws
     * NullPointerException or SignatureException.
     */
    public Signature signature;

    @Override
    public void write(int b) throws IOException {
        // A single byte goes through the array overload, so only one place updates the signature.
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        try {
            signature.update(bytes, offset, length);
        } catch (SignatureException e) {
            // OutputStream.write may throw only IOException, so the SignatureException is wrapped
            // with its message and kept as the cause.
            throw new IOException(e.getMessage(), e);
        }
    }
}
