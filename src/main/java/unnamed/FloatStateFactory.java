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

    public static MutableFloatState2 k(StateFlow flow, Composer composer, int changed) {
        return collectAsState(flow, composer, changed);
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector swapHoriz;

    /** Propane (a material icon getter that R8 moved here). */
    public static ImageVector hydrogenIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.PropaneKt.getPropane(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** DoNotDisturbOn (a material icon getter that R8 moved here). */
    public static ImageVector getStationClosed() {
        return ImageVector.of(androidx.compose.material.icons.filled.DoNotDisturbOnKt.getDoNotDisturbOn(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** mutableStateOf(value). */
    public static MutableFloatState2 stateOf(Object value) {
        return MutableFloatState2.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** foundation Image(painter, modifier); R8 dropped the content description (null). */
    public static void image(Painter painter, androidx.compose.ui.Modifier modifier,
            Object alignment, Object contentScale, float alpha, Object colorFilter, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(Painter.<androidx.compose.ui.graphics.painter.Painter>unwrap(painter), null, Modifier2.unwrap(modifier), null, null, alpha, null,
                ComposerImpl.real(composer), changed, defaults);
    }

    /** mutableStateOf(value), as stateOf. */
    public static MutableFloatState2 mutableStateOf(Object value) {
        return stateOf(value);
    }
}
