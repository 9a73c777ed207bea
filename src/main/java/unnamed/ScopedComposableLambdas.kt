package unnamed

import androidx.compose.foundation.layout.RowScope
import com.eltatec.app.ui.screens.`ComposableSingletons$TripHistoryScreenKt` as History

/** App lambdas (RowScope button content) by index: 25-29 the trip history's dialog buttons. */
class ScopedComposableLambdas(private val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val row = scope as? hp2 ?: Row(scope as RowScope)
        val c = ComposerImpl.of(composer)
        val flags = changed as Int
        return when (index) {
            25 -> History.confirmDeleteCompactLabel(row, c, flags)
            26 -> History.exportConfirmLabel(row, c, flags)
            27 -> History.cancelExportLabel(row, c, flags)
            28 -> History.confirmDeleteSelectedLabel(row, c, flags)
            else -> History.cancelDeleteSelectedLabel(row, c, flags)
        }
    }

    /** The runtime's RowScope under the name the bodies take. */
    private class Row(real: RowScope) : hp2, RowScope by real
}
