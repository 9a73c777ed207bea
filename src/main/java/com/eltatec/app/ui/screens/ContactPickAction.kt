/*
 * Binds one contact to the pick callback, giving ContactItemContent a no-argument click handler
 * per row.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.ContactsAddressBook

internal class ContactPickAction(private val onPickContact: (ContactsAddressBook.ContactAddress) -> Unit, private val contact: ContactsAddressBook.ContactAddress) : () -> Unit {
    override fun invoke() {
        onPickContact.invoke(contact)
    }
}
