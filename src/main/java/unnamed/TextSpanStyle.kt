/*
 * Reads a ui-text SpanStyle once, when constructed, into plain public fields: colours and text
 * units become packed longs, and each nullable part becomes a small wrapper or stays null when the
 * source part is null.
 */
package unnamed

import androidx.compose.ui.text.SpanStyle

/** ui-text SpanStyle under another name, its parts as fields in the forms that the decompiled code reads. */
class TextSpanStyle(real: SpanStyle) {
    @JvmField val foreground = ForegroundStyle(real.color.value.toLong())
    @JvmField val background: Long = real.background.value.toLong()
    /**
     * letterSpacing and fontSize go through TextUnitValues.bits, so the unit type sits in the
     * upper 32 bits and the float value's bits sit in the lower 32; an unspecified unit gives type
     * 0.
     */
    @JvmField val letterSpacing: Long = TextUnitValues.bits(real.letterSpacing)
    @JvmField val fontSize: Long = TextUnitValues.bits(real.fontSize)
    @JvmField val fontWeight: TextWeight? = real.fontWeight?.let { TextWeight(it) }
    @JvmField val fontStyle: FontSlant? = real.fontStyle?.let { FontSlant(it.value) }
    @JvmField val fontSynthesis: SynthesisMode? = real.fontSynthesis?.let { SynthesisMode(it.value) }
    @JvmField val fontFeatureSettings: String? = real.fontFeatureSettings
    @JvmField val baselineShift: BaselineOffset? = real.baselineShift?.let { BaselineOffset(it.multiplier) }
    @JvmField val geometricTransform: GlyphTransform? = real.textGeometricTransform?.let { GlyphTransform(it.scaleX, it.skewX) }
    @JvmField val decoration: LineDecoration? = real.textDecoration?.let { LineDecoration(it.mask) }
    @JvmField val shadow: TextShadow? = real.shadow?.let {
        // The offset packs x's float bits high and y's low. The mask on y is needed because a
        // negative y sign-extends: -1f has raw bits 0xBF800000, which toLong turns into
        // 0xFFFFFFFFBF800000, and without the mask the OR would overwrite x's half.
        TextShadow(it.color.value.toLong(), (it.offset.x.toRawBits().toLong() shl 32) or (it.offset.y.toRawBits().toLong() and 0xFFFFFFFFL), it.blurRadius)
    }
}
