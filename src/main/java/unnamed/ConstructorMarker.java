package unnamed;

/** Adapter: kotlin.jvm.internal.DefaultConstructorMarker (a marker type, never instantiated). */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
