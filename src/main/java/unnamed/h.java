package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** R8's merged lambda group and throw outlines: c() is the throw of an exhaustive when that matched no branch. */
public final class h {
    private h() {
    }

    public static void c() {
        throw new NoWhenBranchMatchedException();
    }
}
