package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 Icon(ImageVector, contentDescription, modifier, tint), tint given as a colour's bits. */
object IconComposables {
    @JvmStatic
    @Composable
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = LocalContentColor.current.value.toLong()) {
        Icon(da1.unwrap(icon), contentDescription, Modifier2.unwrap(modifier) ?: Modifier, Color(tint.toULong()))
    }
}
