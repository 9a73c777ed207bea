package com.eltatec.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.Callback
import unnamed.ComposerImpl
import unnamed.Modifier2
import unnamed.i60
import unnamed.uz0

/** VehicleFilterDropdownKt's dropdown as Kotlin calls it: a null set hides no type. */
@Composable
fun VehicleFilterDropdown(selectedType: String?, onSelected: (String?) -> Unit, allowedTypes: Set<String>?, modifier: Modifier = Modifier) {
    VehicleFilterDropdownKt.VehicleFilterDropdown(
        selectedType, Callback { onSelected(it as String?) }, allowedTypes, Modifier2.of(modifier), ComposerImpl.of(currentComposer), 0, 0,
    )
}

/** The same in the compiled form that the decompiled screens call. */
fun VehicleFilterDropdown(selectedType: String?, onSelected: uz0, allowedTypes: Set<String>?, modifier: Modifier?, composer: i60, changed: Int, defaults: Int) {
    VehicleFilterDropdownKt.VehicleFilterDropdown(
        selectedType, Callback { onSelected.invoke(it) }, allowedTypes, modifier?.let { Modifier2.of(it) }, ComposerImpl.of(composer), changed, defaults,
    )
}
