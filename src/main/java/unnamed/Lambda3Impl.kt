package unnamed

import androidx.compose.foundation.layout.RowScope
import com.eltatec.app.ui.screens.`ComposableSingletons$TripStatsScreenKt`
import com.eltatec.app.ui.screens.`ComposableSingletons$VehiclePickerScreenKt`

/**
 * App lambdas (scope, Composer, changed) by index: 6 and 7 the trip statistics' reset dialog
 * buttons (RowScope), 15 and 16 the vehicle picker's empty models text (LazyItemScope) and add
 * button (RowScope).
 */
class Lambda3Impl(private val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = ComposerImpl.of(composer)
        if (index == 15) return `ComposableSingletons$VehiclePickerScreenKt`.modelsEmptyText(ll1.of(scope), c, changed as Int)
        val row = scope as? hp2 ?: Row(scope as RowScope)
        return when (index) {
            6 -> `ComposableSingletons$TripStatsScreenKt`.confirmLabel(row, c, changed as Int)
            7 -> `ComposableSingletons$TripStatsScreenKt`.laterLabel(row, c, changed as Int)
            else -> `ComposableSingletons$VehiclePickerScreenKt`.submitMissingLabel(row, c, changed as Int)
        }
    }

    /** The runtime's RowScope under the name the bodies take. */
    private class Row(real: RowScope) : hp2, RowScope by real
}
