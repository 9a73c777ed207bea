/*
 * Renders a form that collects a vehicle's brand, model, optional trim, year, fuel kind and
 * capacity figures, and sends them through VehiclePickerRepository.submitVehicle.
 * VehicleSubmitScreen holds all form state in remembered Compose state, and a LaunchedEffect loads
 * the brand list when the screen first enters composition and, if a slug was passed in, selects
 * that brand. The child composables (SubmitField and the two dropdowns) read the values they are
 * given and report edits through callbacks that write back into that state. Each visible text
 * comes from AppSettings.label and falls back to a built-in French string when the lookup is
 * blank. Submission runs in the screen's coroutine scope, shows a result message, and calls
 * onSubmitted only when the repository returns a non-null result.
 */
package com.eltatec.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Telemetry
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehiclePickerRepository
import kotlinx.coroutines.launch
import unnamed.i01

/**
 * Form to submit a vehicle for moderation.
 *
 * `model` is the version-like name (e.g. "Clio V"), `trim` the optional commercial finish
 * (e.g. "E-Tech 145 Iconic"), and `fuelKind` picks which capacity fields to fill (tank for
 * combustion, battery for plug-in).
 */
@Composable
fun VehicleSubmitScreen(
    prefilledBrandSlug: String? = null,
    prefilledBrandName: String? = null,
    onBack: () -> Unit,
    onSubmitted: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Stays null until fetchBrands returns; the picker receives orEmpty(), so before loading ends
    // it has no entries and its menu stays closed.
    var brands by remember { mutableStateOf<List<VehiclePickerRepository.Brand>?>(null) }
    // The only source of the submitted slug; the submit button stays disabled while this is null.
    var brand by remember { mutableStateOf<VehiclePickerRepository.Brand?>(null) }
    var model by remember { mutableStateOf("") }
    var trim by remember { mutableStateOf("") }
    var year by remember { mutableStateOf("") }
    var fuelKind by remember { mutableStateOf(FuelKind.GASOLINE) }
    // Capacity and consumption values are kept as raw text and parsed only on submit with
    // toFloatOrNull, so an empty or unparsable entry such as "12,5" is sent as null.
    var tankL by remember { mutableStateOf("") }
    var consL100 by remember { mutableStateOf("") }
    var batteryKwh by remember { mutableStateOf("") }
    var consKwh100 by remember { mutableStateOf("") }
    // While true, the button is disabled and its send icon is replaced by a spinner.
    var submitting by remember { mutableStateOf(false) }
    // Null until the first submission finishes; then holds either the success or the failure text.
    var resultMessage by remember { mutableStateOf<String?>(null) }

    // These local setters are passed to the fields as function references, so each edit writes
    // straight into the matching state above.
    fun assignBrands(value: List<VehiclePickerRepository.Brand>?) {
        brands = value
    }

    fun assignSelectedBrand(value: VehiclePickerRepository.Brand) {
        brand = value
    }

    fun assignModelText(value: String) {
        model = value
    }

    fun assignTrimText(value: String) {
        trim = value
    }

    // The year field keeps digits only.
    fun assignYearText(value: String) {
        // Non-digits are dropped on every edit, e.g. "20a24" or "2,024" becomes "2024"; the length
        // is not limited, so "20245" is kept and later parses as 20245.
        year = value.filter { it.isDigit() }
    }

    fun assignFuelKind(value: FuelKind) {
        fuelKind = value
    }

    fun storeTankCapacity(value: String) {
        tankL = value
    }

    fun storeFuelConsumption(value: String) {
        consL100 = value
    }

    fun storeBatteryCapacity(value: String) {
        batteryKwh = value
    }

    fun storeElectricConsumption(value: String) {
        consKwh100 = value
    }

    // The Unit key runs this block once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // The list is stored first so the lookup below searches the loaded brands; if the result
        // is null, the lookup finds nothing and the fallback brand is built.
        assignBrands(VehiclePickerRepository.fetchBrands())
        // Prefilled brand: use the loaded entry with that slug, else build one from the slug and name.
        if (prefilledBrandSlug != null) {
            // Example: slug "renault" with no name and no loaded match gives Brand("renault",
            // "renault", false, null); a match in the loaded list is used as it is.
            assignSelectedBrand(
                brands?.firstOrNull { it.slug == prefilledBrandSlug }
                    ?: VehiclePickerRepository.Brand(
                        prefilledBrandSlug,
                        prefilledBrandName ?: prefilledBrandSlug,
                        false,
                        null,
                    ),
            )
        }
    }

    Column(Modifier.fillMaxSize().padding(top = 16.dp).verticalScroll(rememberScrollState())) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button's content is a shared composable lambda wrapped by asContent.
            IconButton(onClick = onBack, content = singletons.`getLambda$_1484368321$app`().asContent())
            Spacer(Modifier.width(4.dp))
            Text(AppSettings.label("vehicle_submit_title").ifBlank { "Ajouter mon véhicule" },
                color = Color.White, fontWeight = FontWeight.SemiBold, fontSize = 20.sp)
        }
        Spacer(Modifier.height(8.dp))
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(AppSettings.label("vehicle_submit_help").ifBlank {
                    "Ta fiche sera proposée à la communauté Waymark après modération (1-3 jours). Les champs optionnels peuvent être laissés vides — un utilisateur les complétera plus tard."
                },
                color = Color(0xFF94A3B8), fontSize = 12.sp)

            // With a prefilled slug the brand is fixed and shown read-only; the searchable picker
            // appears only when no slug was given.
            if (prefilledBrandSlug == null) {
                BrandSubmitDropdown(
                    brands = brands.orEmpty(),
                    selected = brand,
                    onSelect = ::assignSelectedBrand,
                )
            } else {
                // Shows the name, or the slug when the name is null, which is the same rule used
                // to build the fallback brand; the empty onValueChange means the field cannot be
                // edited.
                OutlinedTextField(
                    value = prefilledBrandName ?: prefilledBrandSlug,
                    onValueChange = {},
                    readOnly = true,
                    label = singletons.`getLambda$_1018536335$app`().asContent(),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // The model is the only required text field; it only has to be non-blank and is
            // trimmed before sending.
            SubmitField(AppSettings.label("vehicle_submit_model").ifBlank { "Modèle (ex: Clio V) *" }, model, ::assignModelText)
            SubmitField(AppSettings.label("vehicle_submit_trim").ifBlank { "Finition (ex: E-Tech 145 Iconic)" }, trim, ::assignTrimText)
            SubmitField(
                label = AppSettings.label("vehicle_submit_year").ifBlank { "Année de mise en service * (ex: 2024)" },
                value = year,
                onValue = ::assignYearText,
                keyboardType = KeyboardType.Number,
            )

            FuelKindSubmitDropdown(kind = fuelKind, onSelect = ::assignFuelKind)

            // Visibility follows the two FuelKind checks independently, so a kind for which both
            // return true shows all four capacity fields.
            if (fuelKind.hasFuelTank()) {
                SubmitField(AppSettings.label("vehicle_tank_capacity_l").ifBlank { "Capacité réservoir (L)" },
                    tankL, ::storeTankCapacity, KeyboardType.Decimal)
                SubmitField(AppSettings.label("vehicle_cons_l_100").ifBlank { "Conso moyenne (L/100km)" },
                    consL100, ::storeFuelConsumption, KeyboardType.Decimal)
            }
            if (fuelKind.hasPluggableBattery()) {
                SubmitField(AppSettings.label("vehicle_battery_kwh").ifBlank { "Capacité batterie (kWh)" },
                    batteryKwh, ::storeBatteryCapacity, KeyboardType.Decimal)
                SubmitField(AppSettings.label("vehicle_cons_kwh_100").ifBlank { "Conso élec (kWh/100km)" },
                    consKwh100, ::storeElectricConsumption, KeyboardType.Decimal)
            }

            Spacer(Modifier.height(8.dp))
            // The click handler repeats the checks behind enabled, so an action that reaches it
            // with incomplete input does nothing.
            Button(
                onClick = {
                    val b = brand ?: return@Button
                    val y = year.toIntOrNull() ?: return@Button
                    if (model.isNotBlank()) {
                        // Set before the coroutine starts so the button is disabled at once and a
                        // second tap cannot start another request while this one runs.
                        submitting = true
                        scope.launch {
                            // The device id is fetched inside the coroutine on each submission and
                            // sent with the vehicle.
                            val deviceId = Telemetry.deviceId()
                            // Arguments are passed in positional order, so it must match the
                            // parameter order of submitVehicle; a blank trim is sent as null and "
                            // Iconic " as "Iconic".
                            val result = VehiclePickerRepository.submitVehicle(
                                b.slug,
                                model.trim(),
                                trim.trim().ifBlank { null },
                                y,
                                fuelKind,
                                tankL.toFloatOrNull(),
                                consL100.toFloatOrNull(),
                                batteryKwh.toFloatOrNull(),
                                consKwh100.toFloatOrNull(),
                                deviceId,
                            )
                            // Reset once the call returns, whatever the result, so the form can be
                            // sent again.
                            submitting = false
                            // A non-null result counts as success; null selects the failure text.
                            resultMessage = if (result != null) {
                                AppSettings.label("vehicle_submit_success").ifBlank { "Merci ! Ta fiche est en cours de modération." }
                            } else {
                                AppSettings.label("vehicle_submit_failed").ifBlank { "Échec de l'envoi. Vérifie ta connexion et réessaie." }
                            }
                            // onSubmitted is called only on success, after the message has been
                            // set.
                            if (result != null) onSubmitted()
                        }
                    }
                },
                enabled = brand != null && model.isNotBlank() && year.toIntOrNull() != null && !submitting,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF06B6D4)),
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (submitting) {
                    CircularProgressIndicator(Modifier.height(18.dp).width(18.dp), color = Color.White, strokeWidth = 2.dp)
                    Spacer(Modifier.width(8.dp))
                } else {
                    Icon(Icons.Filled.Send, contentDescription = null, tint = Color.White)
                    Spacer(Modifier.width(8.dp))
                }
                Text(AppSettings.label("vehicle_submit_btn").ifBlank { "Envoyer pour modération" },
                    color = Color.White, fontWeight = FontWeight.SemiBold)
            }
            // Copied into a local val so that the null check smart-casts; a delegated state
            // property cannot be smart-cast directly.
            val message = resultMessage
            if (message != null) {
                Spacer(Modifier.height(4.dp))
                // Success and failure messages share the same green color.
                Text(message, color = Color(0xFF10B981), fontSize = 13.sp)
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * A single-line outlined field with white text and a keyboard-type hint; its value is fully
 * controlled by the caller, so it shows only what onValue stored, such as the filtered year.
 */
@Composable
private fun SubmitField(
    label: String,
    value: String,
    onValue: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value, onValueChange = onValue, label = { Text(label) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType), colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White, unfocusedTextColor = Color.White,
        ), modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Autocomplete dropdown to pick an existing brand; the typed text filters the list and at most
 * 15 matches are shown.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun BrandSubmitDropdown(
    brands: List<VehiclePickerRepository.Brand>,
    selected: VehiclePickerRepository.Brand?,
    onSelect: (VehiclePickerRepository.Brand) -> Unit,
) {
    // Both values are local to this picker; typed is the filter text and is not reset when the
    // brands list changes.
    var expanded by remember { mutableStateOf(false) }
    var typed by remember { mutableStateOf("") }

    // Blank text, including only spaces, shows every brand; otherwise matching is a
    // case-insensitive substring test, e.g. "ren" matches "Renault".
    val filtered =
        if (typed.isBlank()) brands
        else brands.filter { it.displayName.contains(typed, ignoreCase = true) }

    // Tapping the anchor toggles the menu open or closed.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
    ) {
        // The field shows the typed filter text; choosing a brand copies its name into it.
        OutlinedTextField(
            value = typed,
            onValueChange = { typed = it; expanded = true },
            label = singletons.`getLambda$941590533$app`().asContent(),
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                focusedTextColor = Color.White, unfocusedTextColor = Color.White,
            ),
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
        )
        // The menu is shown only when it is expanded and there are matches; expanded can stay true
        // while hidden, so the menu reappears as soon as the typed text matches again.
        ExposedDropdownMenu(
            expanded = expanded && filtered.isNotEmpty(),
            onDismissRequest = { expanded = false },
        ) {
            // At most 15 matches are listed; other brands can be reached only by narrowing the
            // typed text.
            filtered.take(15).forEach { brand ->
                DropdownMenuItem(
                    text = { Text(brand.displayName) },
                    onClick = {
                        onSelect(brand)
                        typed = brand.displayName
                        expanded = false
                    },
                )
            }
        }
    }
}

/** Fuel/energy selector — see [FuelKind] for the capacity fields each choice unlocks. */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun FuelKindSubmitDropdown(
    kind: FuelKind,
    onSelect: (FuelKind) -> Unit,
) {
    // Open or closed state of the fuel menu; collapse and toggleExpanded are the only writers.
    var expanded by remember { mutableStateOf(false) }
    fun collapse() {
        expanded = false
    }

    fun toggleExpanded() {
        expanded = !expanded
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { toggleExpanded() },
    ) {
        // Read-only, and its value comes from the kind parameter, so the label changes only after
        // the parent stores the new selection.
        OutlinedTextField(
            value = fuelKindLabel(kind),
            onValueChange = {},
            readOnly = true,
            label = singletons.`getLambda$_586851689$app`().asContent(),
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                focusedTextColor = Color.White, unfocusedTextColor = Color.White,
            ),
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { collapse() },
        ) {
            // Lists one item per FuelKind constant, in declaration order.
            FuelKind.entries.forEach { option ->
                DropdownMenuItem(
                    text = { Text(fuelKindLabel(option)) },
                    onClick = {
                        onSelect(option)
                        collapse()
                    },
                )
            }
        }
    }
}

/**
 * The when covers the seven constants with no else branch, so adding a FuelKind constant stops
 * this from compiling until a label is added for it.
 */
private fun fuelKindLabel(kind: FuelKind): String = when (kind) {
    FuelKind.GASOLINE -> AppSettings.label("fuel_gasoline").ifBlank { "⛽ Essence" }
    FuelKind.DIESEL -> AppSettings.label("fuel_diesel").ifBlank { "⛽ Diesel" }
    FuelKind.LPG -> AppSettings.label("fuel_lpg").ifBlank { "⛽ GPL" }
    FuelKind.CNG -> AppSettings.label("fuel_cng").ifBlank { "⛽ GNV / CNG" }
    FuelKind.HYBRID -> AppSettings.label("fuel_hybrid").ifBlank { "🚗 Hybride" }
    FuelKind.PHEV -> AppSettings.label("fuel_phev").ifBlank { "🔌 PHEV" }
    FuelKind.BEV -> AppSettings.label("fuel_bev").ifBlank { "🔋 BEV" }
}

/**
 * The decompiled static lambdas of this screen as composable content: a lambda that calls one
 * captures it, so that the compiler makes no ComposableSingletons of its own.
 */
private val singletons get() = `ComposableSingletons$VehicleSubmitScreenKt`.INSTANCE

/**
 * Turns the receiver into composable content by calling its invoke with the current composer and
 * 0.
 */
private fun i01.asContent(): @Composable () -> Unit = { invoke(currentComposer, 0) }
