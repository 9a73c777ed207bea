package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

/** foundation BackgroundKt, with the colour as the bits of a Color. */
object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Any): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).background(Color(color.toULong()), Shape.unwrap(shape)))

    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Any): Modifier2 = background(modifier, color, shape)

    /** kotlin.math.roundToInt, outlined into this class by R8. */
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    private val backHandler = LibraryCalls.find(Class.forName("androidx.activity.compose.BackHandlerKt"), "BackHandler")

    /** activity-compose BackHandler(enabled, onBack) with the decompiled code's masks (1: enabled at its default). */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        LibraryCalls.call(backHandler, enabled, onBack, ComposerImpl.real(composer), changed, defaults)

    /** BackHandler(enabled, onBack), as backHandler. */
    @JvmStatic
    fun ModalHost(enabled: Boolean, onBack: kotlin.jvm.functions.Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        LibraryCalls.call(backHandler, enabled, onBack, ComposerImpl.real(composer), changed, defaults)
}
