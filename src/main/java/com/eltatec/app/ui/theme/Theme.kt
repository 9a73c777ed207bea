@file:JvmName("AppTheme")

package com.eltatec.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ComposerImpl
import unnamed.Function22

/** EltaTecThemeKt.EltaTecTheme as Kotlin calls it; [darkTheme] is what the AUTO theme mode follows. */
@Composable
fun EltaTecTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val body = (content as Any) as Function2<Any?, Any?, Any?>
    EltaTecThemeKt.EltaTecTheme(darkTheme, Function22 { composer, changed -> body(ComposerImpl.real(composer), changed) },
        ComposerImpl.of(currentComposer), 0, 0)
}
