@file:JvmName("AppTheme")

package com.eltatec.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ComposerImpl
import unnamed.Function22

/** EltaTecThemeKt.EltaTecTheme as Kotlin calls it, with darkTheme left out. */
@Composable
fun EltaTecTheme(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val body = (content as Any) as Function2<Any?, Any?, Any?>
    EltaTecThemeKt.EltaTecTheme(false, Function22 { composer, changed -> body(ComposerImpl.real(composer), changed) },
        ComposerImpl.of(currentComposer), 0, 1)
}
