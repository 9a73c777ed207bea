package unnamed

import androidx.compose.foundation.layout.RowScope
import com.eltatec.app.ui.screens.`ComposableSingletons$TripStatsScreenKt`

/** App lambdas (RowScope, Composer, changed) by index: 6 and 7 the trip statistics' reset dialog buttons. */
class Lambda3Impl(private val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val row = scope as? hp2 ?: Row(scope as RowScope)
        val c = ComposerImpl.of(composer)
        return if (index == 6) `ComposableSingletons$TripStatsScreenKt`.confirmLabel(row, c, changed as Int)
        else `ComposableSingletons$TripStatsScreenKt`.laterLabel(row, c, changed as Int)
    }

    /** The runtime's RowScope under the name the bodies take. */
    private class Row(real: RowScope) : hp2, RowScope by real
}
