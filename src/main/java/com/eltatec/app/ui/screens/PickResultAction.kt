/*
 * Binds one geocoder match to the pick callback, so a result row can be given a no-argument
 * action; invoking it passes that exact match to onPick.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.NominatimGeocoder

/** Sonuç satırı tap: onPick(match). */
internal class PickResultAction(
    private val onPick: (NominatimGeocoder.Match) -> Unit,
    private val match: NominatimGeocoder.Match,
) : (() -> Unit) {
    override fun invoke() {
        onPick(match)
    }
}
