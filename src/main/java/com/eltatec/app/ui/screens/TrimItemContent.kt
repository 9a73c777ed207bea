/*
 * Draws one row of a lazy trim list. It records whether the scope and index changed, and when the
 * row must recompose it casts the item at that index to a Trim and renders a TrimRow. The row's
 * TrimApplyAction, which calls applyTrim and then onTrimApplied, is remembered until the trim or
 * onTrimApplied changes.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.vehicle.VehiclePickerRepository
import unnamed.Composer
import unnamed.ComposerEmptyHolder
import unnamed.ComposerImpl
import unnamed.LazyItemScope

// Content of one trim list item: a TrimRow whose click handler is
// remembered per (trim, onTrimApplied).
class TrimItemContent(
    private val items: List<Any?>,
    private val onTrimApplied: () -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer as ComposerImpl
        // Mark scope and index as changed or unchanged unless the caller already did.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (impl.changed(scope)) 4 else 2) or changed
        }
        // If bits 0x30 are clear the caller gave no state for index, so 32 marks it changed and 16
        // unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (impl.changed(index)) 32 else 16
        }
        val parametersChanged = (dirty and 0x93) != 146
        if (impl.T(dirty and 1, parametersChanged)) {
            val typedItem = items[index] as VehiclePickerRepository.Trim
            impl.b0(1338677258)
            // Both changed() checks always run, since `or` does not short-circuit.
            val invalid = impl.changed(typedItem) or impl.changed(onTrimApplied)
            var onApply = impl.rememberedValue()
            // The slot holds EMPTY on this group's first composition, so the handler is built then
            // too.
            if (invalid || onApply === ComposerEmptyHolder.EMPTY) {
                onApply = TrimApplyAction(typedItem, onTrimApplied)
                impl.updateRememberedValue(onApply)
            }
            TrimRow(typedItem, onApply as () -> Unit, impl, 0)
            impl.q(false)
        } else {
            impl.skipToGroupEnd()
        }
    }
}
