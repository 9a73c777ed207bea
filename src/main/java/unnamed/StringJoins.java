/*
 * Builds strings in two ways: concat joins three strings in order, and appendAndClose mutates the
 * given builder with a float and a closing character before returning its contents.
 */
package unnamed;

/** String concatenations that R8 outlined. */
public final class StringJoins {
    private StringJoins() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAndClose(StringBuilder sb, float value, char close) {
        return sb.append(value).append(close).toString();
    }
}
