/*
 * Renders one row of a lazy contact list. Each row is full width and clickable, holds a tinted
 * person icon and a text column, and ends with a separator. A click runs onPickContact with that
 * row's contact. The click handler is kept in a remembered slot, and the icon's vector is built
 * once into a static field that all rows share.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.ContactsAddressBook
import com.eltatec.app.ui.theme.TokensKt
import unnamed.a60
import unnamed.az0
import unnamed.b20
import unnamed.be3
import unnamed.ca1
import unnamed.d11
import unnamed.ei2
import unnamed.ev1
import unnamed.fd1
import unnamed.fp2
import unnamed.g13
import unnamed.gp3
import unnamed.h60
import unnamed.hr0
import unnamed.i60
import unnamed.ii3
import unnamed.ll1
import unnamed.ly2
import unnamed.ni0
import unnamed.o20
import unnamed.oa
import unnamed.r91
import unnamed.t93
import unnamed.w13
import unnamed.wx1
import unnamed.xd
import unnamed.xv2

/**
 * Invoked once per index into items; the caller supplies the index, the composer and a flag word.
 */
class ContactItemContent(private val items: List<ContactsAddressBook.ContactAddress>, private val onPickContact: (ContactsAddressBook.ContactAddress) -> Unit) : (ll1, Int, i60, Int) -> Unit {
    override fun invoke(it: ll1, i: Int, composer: i60, changed: Int) {
        // Any i60 that is not a d11 makes this cast throw ClassCastException.
        val impl = composer as d11
        var changed = changed
        // The mask 6 bits describe the first argument. When they are clear, they are set to 4 or 2
        // from impl.g(it); bits in mask 48 are set the same way for i, to 32 or 16.
        if ((changed and 6) == 0) {
            changed = changed or (if (impl.g(it)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            changed = changed or (if (impl.e(i)) 32 else 16)
        }
        // The second argument is false only when bits 128, 16 and 2 are set and bit 1 is clear.
        // For example, changed 0 with both checks false becomes 18, and 18 and 147 is 18, which is
        // not 146, so it is true.
        if (impl.T(changed and 1, (changed and 147) != 146)) {
            // items[i] throws if i is outside the list.
            val contact = items[i]
            impl.b0(-219258639)
            val modifier = wx1.a
            val fullWidth = ly2.g(modifier, 1.0f)
            // Remembered click handler that picks this contact
            val invalid = impl.g(onPickContact) or impl.g(contact)
            // A new ContactPickAction is stored when impl.g returned true for onPickContact or
            // contact, or when the slot holds h60.a. Otherwise the stored handler is reused across
            // recompositions.
            var remembered = impl.Q()
            if (invalid || remembered === h60.a) {
                remembered = ContactPickAction(onPickContact, contact)
                impl.l0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val rowModifier = xd.G(gp3.q(fullWidth, false, null, remembered as () -> Unit, 15), 16.0f, 12.0f)
            val horizontalArrangement = fd1.c
            val verticalAlignment = oa.p
            val rowMeasurePolicy = fp2.a(horizontalArrangement, verticalAlignment, impl, 48)
            val currentCompositeKeyHash = impl.T.hashCode()
            val currentCompositionLocalMap = impl.m()
            val materialized = ei2.E(impl, rowModifier)
            // Emits the row layout node
            val constructor = a60.b
            // The node is created with a60.b when impl.S is true; otherwise impl.o0 runs instead.
            // The column below repeats this same step.
            impl.f0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.o0()
            }
            val setMeasurePolicy = a60.f
            // The measure policy, locals, key hash, callback and modifier are applied in this
            // order; the column applies them in the same order, with w13.r handling hash and
            // callback together.
            be3.f(impl, setMeasurePolicy, rowMeasurePolicy)
            val setCompositionLocals = a60.e
            be3.f(impl, setCompositionLocals, currentCompositionLocalMap)
            val setCompositeKeyHash = a60.g
            be3.f(impl, setCompositeKeyHash, currentCompositeKeyHash)
            val nodeCallback = a60.h
            be3.e(impl, nodeCallback)
            val setModifier = a60.d
            be3.f(impl, setModifier, materialized)
            // Person icon, built once and cached
            var cached = xv2.f
            // Because xv2.f is static, the path is built only on the first run that finds it null,
            // and every later row reuses that vector.
            if (cached == null) {
                val builder = ca1("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = ii3.a
                val fill = g13(b20.b)
                val path = ni0.h(12.0f, 12.0f)
                path.d(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                path.l(-1.79f, -4.0f, -4.0f, -4.0f)
                path.l(-4.0f, 1.79f, -4.0f, 4.0f)
                path.l(1.79f, 4.0f, 4.0f, 4.0f)
                path.b()
                path.j(12.0f, 14.0f)
                path.d(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                path.n(2.0f)
                path.g(16.0f)
                path.n(-2.0f)
                path.d(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                path.b()
                ca1.a(builder, path.a, fill)
                cached = builder.b()
                xv2.f = cached
            }
            val tint = TokensKt.getAccent()
            // The icon gets a null description and the accent tint.
            r91.a(cached, null, ly2.n(modifier, 24.0f), tint, impl, 3504, 0)
            // Nested node holding the name/type line and the raw address
            val columnModifier = ni0.i(modifier, 12.0f, impl, 1.0f, true)
            val columnMeasurePolicy = o20.a(fd1.e, oa.r, impl, 0)
            val columnKeyHash = impl.T.hashCode()
            val columnCompositionLocalMap = impl.m()
            val columnMaterialized = ei2.E(impl, columnModifier)
            impl.f0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.o0()
            }
            be3.f(impl, setMeasurePolicy, columnMeasurePolicy)
            be3.f(impl, setCompositionLocals, columnCompositionLocalMap)
            w13.r(columnKeyHash, impl, setCompositeKeyHash, impl, nodeCallback)
            be3.f(impl, setModifier, columnMaterialized)
            // This uses the same "name · type" label that runContactGeocodeSearch gives a picked
            // match, so the list and the confirm step read alike.
            t93.b("${contact.displayName} · ${contact.typeLabel}", null, TokensKt.getTextPrimary(impl, 0), hr0.B(14), null, az0.h, null, 0L, null, null, 0L, 0, false, 1, 0, null, impl, 1597440, 24576, 245674)
            t93.b(contact.rawAddress, null, TokensKt.getTextMuted(impl, 0), hr0.B(11), null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, impl, 24576, 24576, 245738)
            impl.q(true)
            impl.q(true)
            // Separator under the item
            ev1.e(null, 0.0f, b20.b(0.15f, TokensKt.getTextMuted(impl, 0)), impl, 0, 3)
            impl.q(false)
        } else {
            // When impl.T returns false, this call runs in place of the whole row.
            impl.W()
        }
    }
}
