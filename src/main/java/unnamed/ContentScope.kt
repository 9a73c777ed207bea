package unnamed

import androidx.compose.foundation.layout.RowScope

/** foundation-layout RowScope under another name: one that hands every call to the real scope. */
interface ContentScope : RowScope {
    class Of(real: RowScope) : ContentScope, RowScope by real
}
