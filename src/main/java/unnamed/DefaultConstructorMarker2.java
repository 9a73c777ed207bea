package unnamed;

/** Adapter: kotlin.jvm.internal.DefaultConstructorMarker (a marker type, never instantiated). */
public final class DefaultConstructorMarker2 {
    private DefaultConstructorMarker2() {
    }
}
