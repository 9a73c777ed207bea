package unnamed

import androidx.compose.foundation.layout.ColumnScope

/** foundation-layout ColumnScope under its R8 name; of() hands the app's code the runtime's scope under it. */
interface r20 : ColumnScope {
    class Of(real: ColumnScope) : r20, ColumnScope by real

    companion object {
        @JvmStatic
        fun of(scope: Any?): r20 = scope as? r20 ?: Of(scope as ColumnScope)
    }
}
