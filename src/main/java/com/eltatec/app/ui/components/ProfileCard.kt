/*
 * Bundles a RoundTripRouter profile with its default label, help text and icon value.
 */
package com.eltatec.app.ui.components

import com.eltatec.app.data.RoundTripRouter
import unnamed.da1

internal data class ProfileCard(
    val profile: RoundTripRouter.Profile,
    val labelDefault: String,
    val helpDefault: String,
    val icon: da1,
)
