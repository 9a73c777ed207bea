package unnamed;

/** Updater's set of the composite key hash, then the node step (see ComposeHelpers.setKeyHashAndApply). */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void setKeyHashAndApply(int hash, androidx.compose.runtime.Composer c, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer c2, kotlin.jvm.functions.Function1 apply) {
        ComposeHelpers.setKeyHashAndApply(hash, c, setKeyHash, c2, apply);
    }
}
