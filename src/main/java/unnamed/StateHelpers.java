package unnamed;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.flow.StateFlow;

/** R8-merged statics: runtime SnapshotStateKt and material3's outlined text field colours. */
public final class StateHelpers {
    private StateHelpers() {
    }

    public static MutableFloatState2 collectAsState(StateFlow flow, Composer composer, int changed) {
        return FloatStateFactory.collectAsState(flow, composer, changed);
    }

    public static MutableFloatState2 mutableStateOf(Object value) {
        return FloatStateFactory.stateOf(value);
    }

    /** OutlinedTextFieldDefaults.colors with the focused and unfocused text colours given. */
    public static TextFieldColors textFieldColors(long focusedTextColor, long unfocusedTextColor, Composer composer) {
        return new TextFieldColors(FieldColorKit.colors(focusedTextColor, unfocusedTextColor, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, composer, 0, 0, 0).real);
    }
}
