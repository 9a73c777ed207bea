package unnamed

import android.content.ClipboardManager
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext

/** ui-platform CompositionLocalsKt: LocalClipboardManager, its value an AndroidTextClipboard on the context's clipboard. */
object UiLocals {
    @JvmField
    val localClipboard = compositionLocalWithComputedDefaultOf<TextClipboard> {
        AndroidTextClipboard(LocalContext.currentValue.getSystemService(ClipboardManager::class.java))
    }
}
