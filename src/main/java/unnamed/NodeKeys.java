package unnamed;

import androidx.compose.runtime.Composer;

/** R8's outline over Updater: sets a node's composite key hash, then reconciles. */
public final class NodeKeys {
    private NodeKeys() {
    }

    public static void setKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setKeyHash, Composer applier,
            kotlin.jvm.functions.Function1 applyKeyHash) {
        NodeUpdater.set(composer, setKeyHash, hash);
        NodeUpdater.init(applier, applyKeyHash);
    }
}
