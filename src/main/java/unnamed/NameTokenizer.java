/*
 * Splits a string at a separator character, keeping text inside double quotes, and the character
 * after a backslash, within the current token. The public position field is the cursor: it starts
 * at -1 and equals the string length once the last token is read.
 */
package unnamed;

/**
 * Adapter: BouncyCastle's X500NameTokenizer, whose position the code reads: splits a name at each
 * separator outside quotes and escapes.
 */
public final class NameTokenizer {
    private final String value;
    private final char separator;
    public int position = -1;

    public NameTokenizer(String value, char separator) {
        this.value = value;
        this.separator = separator;
    }

    boolean hasMoreTokens() {
        return position < value.length();
    }

    public String nextToken() {
        if (position >= value.length()) {
            return null;
        }
        // Example: for "a=b" with '=', the first call starts at 0, stops at the '=' at 1 and
        // returns "a"; the second starts at 2, runs to 3 and returns "b", leaving position equal
        // to the length.
        final int start = position + 1;
        boolean escaped = false;
        boolean quoted = false;
        while (++position < value.length()) {
            final char c = value.charAt(position);
            if (escaped) {
                escaped = false;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '\\') {
                escaped = true;
            } else if (!quoted && c == separator) {
                return value.substring(start, position);
            }
        }
        // An unfinished escape or an unclosed quote at the end of the string is rejected; a
        // backslash inside quotes is kept as text.
        if (escaped || quoted) {
            throw new IllegalArgumentException("badly formatted directory string");
        }
        return value.substring(start, position);
    }
}
