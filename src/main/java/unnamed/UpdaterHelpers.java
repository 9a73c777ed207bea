package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8 outline over Updater: the key-hash step and the node check of an inlined Layout. */
public final class UpdaterHelpers {
    private UpdaterHelpers() {
    }

    public static void setHashAndInit(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 init) {
        NodeUpdater.set(composer, setKeyHash, keyHash);
        NodeUpdater.init(composer2, init);
    }
}
