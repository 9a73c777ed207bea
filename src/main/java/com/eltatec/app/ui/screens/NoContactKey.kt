/*
 * Content type function that returns null for every contact, whatever its fields.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.ContactsAddressBook

object NoContactKey : (ContactsAddressBook.ContactAddress) -> Nothing? {
    override fun invoke(it: ContactsAddressBook.ContactAddress): Nothing? = null
}
