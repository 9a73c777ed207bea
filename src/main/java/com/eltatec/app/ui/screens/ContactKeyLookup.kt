/*
 * Turns a per-contact key function into a per-index one by applying key to items[it]; an
 * out-of-range index throws.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.ContactsAddressBook

class ContactKeyLookup(private val key: Function1<ContactsAddressBook.ContactAddress, Any>, private val items: List<ContactsAddressBook.ContactAddress>) : Function1<Int, Any> {
    override fun invoke(it: Int): Any {
        return key.invoke(items[it])
    }
}
