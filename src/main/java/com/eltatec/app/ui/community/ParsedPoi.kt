package com.eltatec.app.ui.community

import com.eltatec.app.data.community.FuelKind

/** ITA: Risultato del parsing del poiName.
ENG: poiName parsing result. */
internal data class ParsedPoi(
    val brandOrName: String?,
    val fuelKind: FuelKind?,
    val priceEur: Double?,
    val priceKwh: Double? = null,
    val network: String?       = null,   // brand / gestore
    val kw: Int?               = null,   // potenza kW
)
