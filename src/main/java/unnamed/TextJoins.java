package unnamed;

/** A string template's appends, outlined by R8. */
public final class TextJoins {
    private TextJoins() {
    }

    public static StringBuilder appendWithDouble(StringBuilder builder, String prefix, double value, String suffix) {
        return builder.append(prefix).append(value).append(suffix);
    }
}
