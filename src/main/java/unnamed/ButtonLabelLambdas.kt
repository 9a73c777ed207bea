package unnamed

import androidx.compose.foundation.layout.RowScope
import com.eltatec.app.ui.screens.`ComposableSingletons$TripHistoryScreenKt` as History

/** App lambdas (RowScope button content) by index: 0-5 the trip history's dialog buttons. */
class ButtonLabelLambdas(private val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val row = scope as? hp2 ?: Row(scope as RowScope)
        val c = ComposerImpl.of(composer)
        val flags = changed as Int
        return when (index) {
            0 -> History.confirmDeleteTripLabel(row, c, flags)
            1 -> History.openStoreLabel(row, c, flags)
            2 -> History.cancelInstallLabel(row, c, flags)
            3 -> History.cancelDeleteTripLabel(row, c, flags)
            4 -> History.confirmDeleteLabel(row, c, flags)
            else -> History.cancelDeleteLabel(row, c, flags)
        }
    }

    /** The runtime's RowScope under the name the bodies take. */
    private class Row(real: RowScope) : hp2, RowScope by real
}
