/*
 * Supplies the cloud-done icon and a LazyVerticalGrid entry point that calls the library
 * reflectively. The grid method is found once, when the object first loads. b then wraps the
 * content so that each pass that builds the items sees its scope through nk1, and it passes a
 * fixed false for reverse layout.
 */
package unnamed

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** foundation's LazyVerticalGrid, and the icon of DataStatus.AVAILABLE. */
object tn0 {
    @JvmStatic fun r(): ImageVector = Icons.Filled.CloudDone

    /**
     * single throws unless exactly one public method has this name and fifteen parameters, so a
     * mismatch fails on the first use of tn0.
     */
    private val lazyVerticalGrid = Class.forName("androidx.compose.foundation.lazy.grid.LazyGridDslKt").methods
        .single { it.name == "LazyVerticalGrid" && it.parameterCount == 15 }

    /**
     * LazyVerticalGrid with its overscroll effect (R8 dropped reverseLayout, which stays false; the
     * masks are the library's): the content sees its scope as an nk1.
     */
    @JvmStatic
    fun b(
        columns: p41, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: uz0, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Each time the grid runs its content, the scope is wrapped anew in nk1 before the app's
        // block sees it.
        val scoped: (LazyGridScope) -> kotlin.Unit = { content.invoke(nk1(it)); kotlin.Unit }
        // The receiver is null because the method is static; the 0 fills the second changed mask,
        // between changed and defaults.
        lazyVerticalGrid.invoke(
            null, columns, Modifier2.unwrap(modifier), state, contentPadding, false, verticalArrangement, horizontalArrangement,
            flingBehavior, userScrollEnabled, overscrollEffect, scoped, ComposerImpl.real(composer), changed, 0, defaults,
        )
    }
}
