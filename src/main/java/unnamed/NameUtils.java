/*
 * Parses one "type=value" piece of a distinguished name into an RDN. readComponent takes each side
 * from a tokenizer split on '=', the style maps the trimmed type to an object identifier, the
 * value is unescaped with IETFUtils' unescape and encoded for that identifier, and the RDN is
 * appended to the builder's list.
 */
package unnamed;

import java.lang.reflect.Method;
import org.bouncycastle.asn1.x500.style.IETFUtils;

/** Adapter: BouncyCastle IETFUtils' helpers for reading a name's RDNs into a NameBuilder. */
public final class NameUtils {
    private static final Method UNESCAPE;

    static {
        try {
            // Looked up once; if the method is missing the class fails to initialise, and later
            // uses throw NoClassDefFoundError.
            UNESCAPE = IETFUtils.class.getDeclaredMethod("unescape", String.class);
            UNESCAPE.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private NameUtils() {
    }

    /** The next token, which must be followed by another exactly when expectMore. */
    public static String readComponent(NameTokenizer tokenizer, boolean expectMore) {
        final String token = tokenizer.nextToken();
        // For "cn=a=b", the type "cn" has more after it, but the value "a" is followed by "=b", so
        // asking for the value with expectMore false throws.
        if (token == null || tokenizer.hasMoreTokens() != expectMore) {
            throw new IllegalArgumentException("badly formatted directory string");
        }
        return token;
    }

    public static String unescape(String value) {
        try {
            // A null receiver because the method is static; errors thrown inside it arrive as
            // InvocationTargetException and become IllegalStateException.
            return (String) UNESCAPE.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the single-valued RDN "type=value" to the builder. */
    public static void appendRdn(NameStyle style, NameBuilder builder, String token) {
        final NameTokenizer pair = new NameTokenizer(token, '=');
        final String type = readComponent(pair, true);
        final String value = readComponent(pair, false);
        final ObjectId oid = style.lookupAttributeType(type.trim());
        final Rdn rdn = new Rdn();
        rdn.values = new EncodableSet(new TypeAndValue[]{new TypeAndValue(oid, ValueEncoder.encode(oid, unescape(value)))}, 0);
        // builder.rdnList must be set beforehand; NameBuilder's constructor leaves it null.
        builder.rdnList.addElement(rdn);
    }
}
