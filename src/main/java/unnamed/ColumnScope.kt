package unnamed

/** foundation-layout ColumnScope under another name; `ColumnScope.of` gives the runtime's scope under it. */
interface ColumnScope : androidx.compose.foundation.layout.ColumnScope {
    companion object {
        @JvmStatic
        fun of(scope: Any?): ColumnScope = scope as? ColumnScope ?: Column(scope as androidx.compose.foundation.layout.ColumnScope)
    }
}

private class Column(real: androidx.compose.foundation.layout.ColumnScope) : ColumnScope, androidx.compose.foundation.layout.ColumnScope by real
