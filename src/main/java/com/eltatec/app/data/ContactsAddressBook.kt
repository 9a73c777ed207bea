/*
 * Queries the contacts provider for postal-address rows and turns each usable row into a display
 * name, a readable type label and a one-line address string. listContactsWithAddress runs the
 * query sorted by name and skips rows that lack a name or enough address parts. It builds the
 * address from the formatted text, or from its parts when that text is blank, and humanType maps
 * the row's type code to a label. A failed or null query yields an empty list rather than an
 * exception, so callers without contacts access get no entries.
 */
package com.eltatec.app.data

import android.content.Context
import android.provider.ContactsContract
import android.util.Log

/**
 * Reads contacts that have a postal address.
 */
object ContactsAddressBook {
    private const val TAG = "ContactsAddressBook"

    /**
     * There is one entry per postal-address row, so a contact with several addresses yields
     * several entries.
     */
    data class ContactAddress(
        val displayName: String,
        /** "Home" / "Work" / "Other" / custom label */
        val typeLabel: String,
        val rawAddress: String
    )

    /**
     * Any type other than home, work or custom maps to "Other", and a custom type with a null or
     * blank label falls back to "Custom".
     */
    private fun humanType(type: Int, customLabel: String?): String = when (type) {
        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME -> "Home"
        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK -> "Work"
        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM ->
            customLabel?.takeIf { it.isNotBlank() } ?: "Custom"
        else -> "Other"
    }

    /** Lists every postal address held in a contact, sorted by display name. */
    fun listContactsWithAddress(context: Context): List<ContactAddress> {
        val resolver = context.contentResolver
        val uri = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI

        // Only the columns read below are requested, and their indexes are looked up by name from
        // the cursor rather than by position here.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
            ContactsContract.CommonDataKinds.StructuredPostal.STREET,
            ContactsContract.CommonDataKinds.StructuredPostal.CITY,
            ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
            ContactsContract.CommonDataKinds.StructuredPostal.REGION,
            ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.LABEL
        )

        // COLLATE NOCASE makes the sort ignore case, so "alice" comes before "Bob".
        val sortOrder = "${ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME} COLLATE NOCASE ASC"
        val out = mutableListOf<ContactAddress>()

        // Only the query itself is guarded; errors while reading the cursor propagate.
        val cursor = try {
            resolver.query(uri, projection, null, null, sortOrder)
        } catch (t: Throwable) {
            Log.w(TAG, "Contacts query failed (permission denied ?) : ${t.message}")
            return emptyList()
        } ?: return emptyList()

        cursor.use { c ->
            val name = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DISPLAY_NAME)
            val formatted = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)
            val street = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET)
            val city = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY)
            val postcode = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE)
            val region = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION)
            val country = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY)
            val type = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE)
            val label = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL)

            while (c.moveToNext()) {
                // Rows with a null or blank name are dropped even if they carry an address.
                val displayName = c.getString(name)?.trim().orEmpty()
                if (displayName.isBlank()) continue

                // Build address: prefer FORMATTED_ADDRESS if present, else components.
                val formattedAddr = c.getString(formatted)?.trim().orEmpty()
                val streetStr = c.getString(street)?.trim().orEmpty()
                val cityStr = c.getString(city)?.trim().orEmpty()
                val regionStr = c.getString(region)?.trim().orEmpty()
                val postcodeStr = c.getString(postcode)?.trim().orEmpty()
                val countryStr = c.getString(country)?.trim().orEmpty()

                // Street and city are required only when FORMATTED_ADDRESS is blank, so an
                // address stored only as formatted text is kept.
                if (formattedAddr.isBlank() && (streetStr.isBlank() || cityStr.isBlank())) continue

                val rawAddr = if (formattedAddr.isNotBlank()) {
                    // Line breaks become comma separators and runs of spaces collapse, so "1 Main
                    // St" and "Springfield" on two lines become "1 Main St, Springfield".
                    formattedAddr.replace("\n", ", ").replace(" +".toRegex(), " ")
                } else {
                    // Postcode and city share one part and blank parts are dropped, so street "5
                    // Oak Rd" and city "Leeds" with nothing else give "5 Oak Rd, Leeds".
                    listOf(
                        streetStr,
                        "$postcodeStr $cityStr".trim(),
                        regionStr,
                        countryStr
                    ).filter { it.isNotBlank() }.joinToString(", ")
                }

                out += ContactAddress(
                    displayName = displayName,
                    typeLabel = humanType(c.getInt(type), c.getString(label)),
                    rawAddress = rawAddr
                )
            }
        }

        return out
    }
}
