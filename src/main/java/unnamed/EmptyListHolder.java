package unnamed;

import java.util.List;

/** kotlin.collections.EmptyList under its R8 letter. */
public final class EmptyListHolder {
    public static final List e = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
