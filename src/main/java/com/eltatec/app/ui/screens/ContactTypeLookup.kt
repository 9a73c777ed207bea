/*
 * Turns a per-contact content type function into a per-index one by reading items[it]; the result
 * may be null.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.ContactsAddressBook

class ContactTypeLookup(private val contentType: Function1<ContactsAddressBook.ContactAddress, Any?>, private val items: List<ContactsAddressBook.ContactAddress>) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        return contentType.invoke(items[it])
    }
}
