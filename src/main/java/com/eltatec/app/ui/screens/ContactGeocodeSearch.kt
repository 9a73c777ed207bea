/*
 * Geocodes a contact's stored address. It first asks for one match in the app language; if there
 * is one, it labels it "name · type" and goes to the confirm step. Otherwise it puts the raw
 * address in the query and shows up to eight matches.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.ContactsAddressBook
import com.eltatec.app.data.NominatimGeocoder
import java.util.Locale

internal suspend fun runContactGeocodeSearch(ctx: Context, contact: ContactsAddressBook.ContactAddress, loading: MutableState<Boolean>, picked: MutableState<NominatimGeocoder.Match?>, step: MutableState<Step>, query: MutableState<String>, results: MutableState<List<NominatimGeocoder.Match>>) {
    val exact: List<NominatimGeocoder.Match> = NominatimGeocoder.search(ctx, contact.rawAddress, 1, AppSettings.language.name.lowercase(Locale.ROOT))
    loading.value = false
    if (!exact.isEmpty()) {
        picked.value = exact.get(0).copy("${contact.displayName} · ${contact.typeLabel}")
        step.value = Step.CONFIRM
        return
    }
    query.value = contact.rawAddress
    // Unlike the first search, this call passes no language code.
    results.value = NominatimGeocoder.search(ctx, contact.rawAddress, 8)
    step.value = Step.RESULTS
}
