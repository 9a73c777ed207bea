package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class EncodingUtil {
    /**
     * Both the looked-up charset and the empty array are shared, static and created once per class
     * load.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        int length = EMPTY_BYTES.length;
        // Size checks on the empty buffer; a failure is rethrown unchecked.
        try {
            if (length < 0) {
                throw ExceptionBase.negativeSize();
            }

            int limit = length;
            if (limit < 0) {
                throw ExceptionBase.sizeOverflow();
            }

            if (limit > Integer.MAX_VALUE) {
                throw ExceptionBase.sizeLimitExceeded();
            }
        } catch (ExceptionBase e) {
            // Because this runs in a static initializer, the rethrow surfaces as
            // ExceptionInInitializerError when the class loads.
            throw new IllegalArgumentException(e);
        }
    }

    // Folds the high and low halves of a long into an int hash.
    public static int hashLong(long value) {
        // Example: 0x0000000100000001L gives 1 ^ 1 in the low word, so the hash is 0.
        return (int)(value ^ value >>> 32);
    }
}
