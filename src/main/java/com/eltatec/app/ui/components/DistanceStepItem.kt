/*
 * Renders one preset distance chip inside a lazy list. It reads the preset at the given index and
 * compares it with the current length. It then builds a rounded, bordered, clickable box whose
 * background, border and text colors depend on whether the chip is selected. The click handler is
 * a remembered DistanceStepLengthClick, so a click passes the preset back through onLengthChange.
 * When the composer reports that nothing changed, the whole body is skipped.
 */
package com.eltatec.app.ui.components

import com.eltatec.app.ui.theme.getCardDark
import unnamed.Alignment3
import unnamed.BackgroundModifiers
import unnamed.BorderModifiers
import unnamed.BoxMeasureHelper
import unnamed.ClickableModifiers
import unnamed.ClipModifiers
import unnamed.ColorTokens
import unnamed.ColorUtils
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeSetters
import unnamed.Composer
import unnamed.ComposerEmptyHolder
import unnamed.ComposerImpl
import unnamed.DpFactory
import unnamed.GraphicsHelper
import unnamed.LazyItemScope
import unnamed.Logger2
import unnamed.MathUtils
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.PaddingHelper
import unnamed.TextComposables

/**
 * Item content: one preset distance chip. Highlighted when the preset is
 * within 0.5 km of [lengthKm]; a click reports the preset via [onLengthChange].
 */
class DistanceStepItem(
    val items: List<Any>,
    val lengthKm: Float,
    val onLengthChange: (Float) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        var dirty = changed
        // Bits 0x6 describe itemScope and bits 0x30 describe itemIndex. When the caller left them
        // unset, each is filled from the composer's own comparison: 0x4 or 0x20 for changed, 0x2
        // or 0x10 for unchanged.
        if ((changed and 0x6) == 0) {
            dirty = changed or if (composerImpl.changed(itemScope)) 0x4 else 0x2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changedInt(itemIndex)) 0x20 else 0x10
        }
        // The body runs unless dirty masked by 0x93 equals 0x92; in that case the composer skips
        // to the end of the group instead.
        if (composerImpl.shouldExecute(dirty and 0x1, (dirty and 0x93) != 0x92)) {
            // Items must be Numbers, because any other element makes the cast throw.
            val km = (items[itemIndex] as Number).toFloat()
            composerImpl.startReplaceGroup(-276860236)
            // Example: with lengthKm 5.3, preset 5 differs by 0.3 and is selected, while preset 6
            // differs by 0.7 and is not. Presets spaced at least 1 km apart can match at most one
            // length.
            val isSelected = Math.abs(lengthKm - km) < 0.5f
            val clipped = ClipModifiers.clip(ModifierCompanion.EMPTY, DpFactory.roundedShape(20f))
            val backgroundColor = if (isSelected) {
                Logger2.groupColor(composerImpl, -1671492477, false)
            } else {
                composerImpl.startReplaceGroup(-1671492091)
                val cardDark = getCardDark(composerImpl, 0)
                composerImpl.endGroup(false)
                cardDark
            }
            val withBackground = BackgroundModifiers.background(clipped, backgroundColor, GraphicsHelper.defaultShape)
            val borderColor = if (isSelected) {
                Logger2.groupColor(composerImpl, -1671487965, false)
            } else {
                val faded = Logger2.groupTokenColorWithAlpha(composerImpl, -1671487249, composerImpl, 0, 0.3f)
                composerImpl.endGroup(false)
                faded
            }
            // The border uses the same 20 radius as the clip, so its outline follows the clipped
            // background.
            val bordered = BorderModifiers.border(withBackground, 1f, borderColor, DpFactory.roundedShape(20f))

            // The click handler is remembered and recreated only when the callback or the preset changes.
            val clickInputsChanged = composerImpl.changed(onLengthChange) or composerImpl.changedFloat(km)
            var onClick = composerImpl.rememberedValue()
            // The EMPTY holder means nothing is remembered yet, so the first composition always
            // builds a handler.
            if (clickInputsChanged || onClick === ComposerEmptyHolder.EMPTY) {
                onClick = DistanceStepLengthClick(onLengthChange, km)
                composerImpl.updateRememberedValue(onClick)
            }
            val padded = PaddingHelper.padding(
                ClickableModifiers.clickable(bordered, false, null, onClick as () -> Unit, 15),
                14f,
                8f,
            )

            // Box node holding the label.
            val measurePolicy = BoxMeasureHelper.boxMeasurePolicy(Alignment3.boxAlignment, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composerImpl, padded)
            val nodeFactory = ComposeNodeCompanion.nodeFactory
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused and only the setters below run.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeNodeSetters.update(composerImpl, ComposeNodeCompanion.measurePolicySetter, measurePolicy)
            ComposeNodeSetters.update(composerImpl, ComposeNodeCompanion.localMapSetter, localMap)
            ComposeNodeSetters.update(composerImpl, ComposeNodeCompanion.keyHashSetter, keyHash)
            ComposeNodeSetters.applyCallback(composerImpl, ComposeNodeCompanion.nodeCallback)
            ComposeNodeSetters.update(composerImpl, ComposeNodeCompanion.modifierSetter, materialized)

            // The format uses the default locale and rounds half up, so 2.5 shows as "3 km" and
            // 5.0 as "5 km".
            val label = String.format("%.0f km", km)
            val textColor = if (isSelected) {
                composerImpl.startReplaceGroup(-1429284548)
                composerImpl.endGroup(false)
                ColorUtils.selectedText
            } else {
                Logger2.groupTokenColor(composerImpl, -1429284190, composerImpl, 0, false)
            }
            TextComposables.text(
                label, null, textColor, MathUtils.toSp(13), null, ColorTokens.textWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058,
            )
            // Closes the box node first, then the replace group opened before the selection was
            // computed.
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

}
