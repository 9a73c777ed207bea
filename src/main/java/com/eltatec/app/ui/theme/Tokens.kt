/*
 * Turns TokensKt's theme tokens into Compose Colors: each token is converted with toULong and
 * passed to Color as its packed value. The last four capitalised tokens are @Composable, handing
 * TokensKt the current composer wrapped by ComposerImpl.of with 0 as the changed flags; the
 * lower-case properties and the get functions delegate to the capitalised ones.
 */
@file:JvmName("TokenColors")

package com.eltatec.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import unnamed.ComposerImpl

// The theme tokens of TokensKt as Kotlin reads them: Colors, the scheme-based ones @Composable.
// Kotlin files use two generations of names: capitalised (ErrRed) and lower-case (errRed).

val Accent: Color get() = Color(TokensKt.getAccent().toULong())
val WarnYellow: Color get() = Color(TokensKt.getWarnYellow().toULong())
val ErrRed: Color get() = Color(TokensKt.getErrRed().toULong())

val BgDark: Color
    @Composable get() = Color(TokensKt.getBgDark(ComposerImpl.of(currentComposer), 0).toULong())
val CardDark: Color
    @Composable get() = Color(TokensKt.getCardDark(ComposerImpl.of(currentComposer), 0).toULong())
val TextMuted: Color
    @Composable get() = Color(TokensKt.getTextMuted(ComposerImpl.of(currentComposer), 0).toULong())
val TextPrimary: Color
    @Composable get() = Color(TokensKt.getTextPrimary(ComposerImpl.of(currentComposer), 0).toULong())

/**
 * JvmName keeps apart getters that would clash, since accent and Accent would both compile to
 * getAccent.
 */
val accent: Color @JvmName("accentColor") get() = Accent
val warnYellow: Color @JvmName("warnYellowColor") get() = WarnYellow
val errRed: Color @JvmName("errRedColor") get() = ErrRed
val cardDark: Color
    @Composable @JvmName("cardDarkColor") get() = CardDark
val textMuted: Color
    @Composable @JvmName("textMutedColor") get() = TextMuted
val textPrimary: Color
    @Composable @JvmName("textPrimaryColor") get() = TextPrimary

/**
 * Renamed because the CardDark property's getter already takes the JVM name getCardDark.
 */
@Composable
@JvmName("readCardDark")
fun getCardDark(): Color = CardDark

@Composable
@JvmName("readTextMuted")
fun getTextMuted(): Color = TextMuted

@Composable
@JvmName("readTextPrimary")
fun getTextPrimary(): Color = TextPrimary
