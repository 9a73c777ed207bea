package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/** runtime SnapshotStateKt (with other statics that R8 merged into the same class). */
public final class FloatStateFactory {
    private FloatStateFactory() {
    }

    /** StateFlow.collectAsState() in the composition's own context. */
    public static MutableFloatState2 collectAsState(StateFlow flow, Composer composer, int changed) {
        return MutableFloatState2.of(SnapshotStateKt.collectAsState(flow, null, ComposerImpl.real(composer), changed, 1));
    }
}
