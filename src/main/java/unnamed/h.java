package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** R8's merged lambda group and throw outlines: c() is the throw of an exhaustive when that matched no branch. */
public final class h {
    /** The merged lambda of the given class id; 12 is spacedBy's default alignment, which fn applies itself. */
    public h(int id) {
    }

    public static void c() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws IllegalStateException(message): a suspend lambda resumed before it was invoked. */
    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
