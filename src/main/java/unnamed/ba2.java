package unnamed;

/** kotlin.Pair under its R8 name: e is first, f is second. */
public final class ba2 {
    public final Object e;
    public final Object f;

    public ba2(Object first, Object second) {
        this.e = first;
        this.f = second;
    }
}
