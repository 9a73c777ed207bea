/*
 * Immutable holder of two values that converts to a kotlin.Pair on demand.
 */
package unnamed;

/** kotlin.Pair under another name (first, second). */
public final class GearRpm {
    public final Object first;
    public final Object second;

    public GearRpm(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Each call builds a new Pair holding the same two references.
     */
    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(first, second);
    }
}
