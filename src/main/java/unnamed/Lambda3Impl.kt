package unnamed

import androidx.compose.foundation.layout.RowScope
import com.eltatec.app.ui.screens.`ComposableSingletons$VehiclePickerScreenKt`

/** App lambdas (scope, Composer, changed) by index: 15 and 16 the vehicle picker's empty models text and add button. */
class Lambda3Impl(private val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = ComposerImpl.of(composer)
        return if (index == 15) `ComposableSingletons$VehiclePickerScreenKt`.modelsEmptyText(ll1.of(scope), c, changed as Int)
        else `ComposableSingletons$VehiclePickerScreenKt`.submitMissingLabel(scope as? hp2 ?: Row(scope as RowScope), c, changed as Int)
    }

    /** The runtime's RowScope under the name the bodies take. */
    private class Row(real: RowScope) : hp2, RowScope by real
}
