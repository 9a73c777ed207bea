package unnamed;

/** ComposeUiNode.Companion: the node constructor and setters under R8's field names (see ComposeNodeSetters). */
public final class a60 {
    public static final v60 b = ComposeNodeSetters.b;
    public static final si d = ComposeNodeSetters.d;
    public static final si e = ComposeNodeSetters.e;
    public static final si f = ComposeNodeSetters.f;
    public static final si g = ComposeNodeSetters.g;
    public static final cd h = ComposeNodeSetters.h;

    private a60() {
    }
}
