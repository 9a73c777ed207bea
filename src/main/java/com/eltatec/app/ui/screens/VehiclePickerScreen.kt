/*
 * Shows a three-step vehicle picker (brand, then model, then trim) that runs inside one
 * composable. The `step` state decides which view is shown. Each view loads its list from
 * `VehiclePickerRepository` in a `LaunchedEffect` and keeps it in a nullable state, where null
 * means still loading. The lists render each row through item-content helpers, which call back
 * into `BrandCard`, `ModelRow` and `TrimRow` through the overloads at the end that take a
 * composer. `buildSpecLine` formats a trim's summary line, and `applyTrim` copies a trim's specs
 * into `VehicleEnergyStore`.
 */
package com.eltatec.app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import com.eltatec.app.data.vehicle.VehiclePickerRepository
import com.eltatec.app.data.vehicle.VehiclePickerRepository.Brand
import com.eltatec.app.data.vehicle.VehiclePickerRepository.ModelEntry
import com.eltatec.app.data.vehicle.VehiclePickerRepository.Trim
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.i01
import unnamed.j01

/**
 * Écran de « sélection assistée » du véhicule.
 *
 * L'utilisateur choisit Marque → Modèle → Motorisation parmi des listes
 * fournies par `VehiclePickerRepository` (suspend), chargées via
 * `LaunchedEffect`, sur 3 vues successives (Brands / Models / Trims).
 * Choisir une motorisation applique ses specs à `VehicleEnergyStore`.
 */
@Composable
fun VehiclePickerScreen(
    onBack: () -> Unit,
    onBrandPicked: (String, String) -> Unit = { _, _ -> },
) {
    // Each step carries the brand and model chosen so far, so going back from `TrimList` rebuilds
    // `ModelList` for the same brand. Because the state uses `remember` and not
    // `rememberSaveable`, it lives only as long as this composition and starts again at
    // `BrandList` when recreated.
    var step by remember { mutableStateOf<PickerStep>(PickerStep.BrandList) }
    // Binding `val s` allows the smart cast to each subtype. Choosing a trim calls the outer
    // `onBack` and closes the whole picker, and the trim value itself is dropped here.
    when (val s = step) {
        is PickerStep.BrandList -> BrandStep(onBack = onBack, onBrandSelected = { step = PickerStep.ModelList(it) })
        is PickerStep.ModelList -> ModelStep(
            brand = s.brand,
            onBack = { step = PickerStep.BrandList },
            onModelSelected = { step = PickerStep.TrimList(s.brand, it) },
            onAddVehicle = { onBrandPicked(s.brand.slug, s.brand.displayName) },
        )
        is PickerStep.TrimList -> TrimStep(
            brand = s.brand,
            model = s.model,
            onBack = { step = PickerStep.ModelList(s.brand) },
            onTrimSelected = { onBack() },
        )
    }
}

@Composable
private fun BrandStep(
    onBack: () -> Unit,
    onBrandSelected: (Brand) -> Unit,
) {
    // Null means not loaded yet. An empty list means the load finished with no brands, and that
    // case gets a separate message.
    var brands by remember { mutableStateOf<List<Brand>?>(null) }
    var filter by remember { mutableStateOf("") }
    // The collected vehicle type is the key of the effect below, so changing the setting reloads
    // the brands.
    val vehicleType by AppSettings.vehicleTypeFlow.collectAsState()

    // When `vehicleType` changes, the running fetch is cancelled and a new one starts. `brands` is
    // not reset to null, so the previous list stays visible until the new one arrives.
    LaunchedEffect(vehicleType) {
        brands = VehiclePickerRepository.fetchBrands(vehicleType)
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .padding(top = 16.dp)) {
        // A blank label falls back to the built-in French title. The same fallback pattern is used
        // for every label in this screen.
        TopBar(
            title = AppSettings.label("vehicle_picker_brands_title").ifBlank { "Choisir ma marque" },
            onBack = onBack,
        )
        Spacer(Modifier.height(8.dp))
        // The filter text only narrows the list that is already loaded and does not trigger a new
        // fetch.
        OutlinedTextField(
            value = filter,
            onValueChange = { filter = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            placeholder = singletons.`getLambda$928296292$app`().asContent(),
            leadingIcon = singletons.`getLambda$512969475$app`().asContent(),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
            ),
        )
        Spacer(Modifier.height(12.dp))
        // The local copy lets the `when` smart-cast the delegated `var` to non-null.
        val list = brands
        when {
            list == null -> LoadingState()
            list.isEmpty() -> EmptyState(AppSettings.label("vehicle_picker_brands_empty").ifBlank { "Pas de marques disponibles. Vérifie ta connexion." })
            else -> {
                // A blank filter, including one made only of spaces, shows everything. Otherwise
                // the match is a case-insensitive substring: the filter "ci" keeps "Citroën".
                val visible = if (filter.isBlank()) list
                              else list.filter { it.displayName.contains(filter, ignoreCase = true) }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(12.dp, 4.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Items are keyed by slug, so slugs must be unique within `visible`, because a
                    // lazy grid rejects duplicate keys.
                    items(visible.size, key = BrandItemsKey({ b: Brand -> b.slug }, visible),
                        contentType = BrandItemsContentType(BrandItemsDefaultKey, visible)) {
                        // Builds each cell's content from `visible` and the index, then invokes it
                        // with the current composer wrapped by `ComposerImpl.of`.
                        BrandItemContent(visible, onBrandSelected)(this, it, ComposerImpl.of(currentComposer), 0)
                    }
                }
            }
        }
    }
}

@Composable
private fun BrandCard(brand: Brand, onClick: () -> Unit) {
    // With `aspectRatio(1f)` the card's height equals its width, so each card is a square one
    // third of the grid's width.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            // A logo is requested from a URL built from the slug only when `hasLogo` is true.
            // Otherwise a generic car icon is shown.
            if (brand.hasLogo) {
                AsyncImage(
                    model = VehiclePickerRepository.brandLogoUrl(brand.slug),
                    contentDescription = brand.displayName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.DirectionsCar,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color(0xFF64748B),
                )
            }
            Spacer(Modifier.height(4.dp))
            // A single line keeps a long brand name from stretching the square card.
            Text(
                text = brand.displayName,
                color = Color(0xFF0F172A),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun ModelStep(
    brand: Brand,
    onBack: () -> Unit,
    onModelSelected: (com.eltatec.app.data.vehicle.VehiclePickerRepository.ModelEntry) -> Unit,
    onAddVehicle: () -> Unit,
) {
    var models by remember { mutableStateOf<List<ModelEntry>?>(null) }
    val vehicleType by AppSettings.vehicleTypeFlow.collectAsState()
    // Keyed on both the brand slug and the vehicle type, so a change to either one refetches the
    // models.
    LaunchedEffect(brand.slug, vehicleType) {
        models = VehiclePickerRepository.fetchModels(brand.slug, vehicleType)
    }
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(top = 16.dp)) {
        TopBar(title = brand.displayName, onBack = onBack)
        Spacer(Modifier.height(8.dp))
        // Unlike the other steps, an empty model list still builds the `LazyColumn`. This keeps
        // the "brand only" button below reachable.
        when (val list = models) {
            null -> LoadingState()
            else -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (list.isEmpty()) {
                    // Placeholder row shown instead of model rows when the fetch returned none.
                    item(content = singletons.`getLambda$1327806405$app`().asItemContent())
                } else {
                    // Keyed by model name, so names must be unique within one brand's list.
                    items(list.size, key = ModelItemsKey({ m: ModelEntry -> m.name }, list),
                        contentType = ModelItemsContentType(ModelItemsDefaultKey, list)) {
                        ModelItemContent(list, onModelSelected)(this, it, ComposerImpl.of(currentComposer), 0)
                    }
                }
                // Toujours proposé : garder seulement la marque, sans modèle.
                item {
                    Spacer(Modifier.height(12.dp))
                    OutlinedButton(onClick = onAddVehicle, modifier = Modifier.fillMaxWidth(),
                        content = singletons.`getLambda$_1340949860$app`().asRowContent())
                }
            }
        }
    }
}

@Composable
private fun ModelRow(m: ModelEntry, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1E293B)),
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(m.name, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // A model with `yearFrom` and `yearTo` both 2019 shows "2019"; one from 2015 to
                // 2020 shows "2015 – 2020".
                val years = if (m.yearTo == m.yearFrom) m.yearFrom.toString()
                            else "${m.yearFrom} – ${m.yearTo}"
                // The plural "s" is added only above one: 1 gives "1 variante", 3 gives "3
                // variantes", and 0 gives "0 variante".
                Text(
                    "$years  ·  ${m.variants} variante${if (m.variants > 1) "s" else ""}",
                    color = Color(0xFF94A3B8),
                    fontSize = 12.sp,
                )
            }
            // The upvote badge appears only for a positive count.
            if (m.upvotes > 0) {
                Text("👍 ${m.upvotes}", color = Color(0xFF10B981), fontSize = 12.sp)
            }
        }
    }
}

@Composable
private fun TrimStep(
    brand: Brand,
    model: ModelEntry,
    onBack: () -> Unit,
    onTrimSelected: () -> Unit,
) {
    var trims by remember { mutableStateOf<List<Trim>?>(null) }
    // Keyed only on the model name. The brand slug is still sent with the request.
    LaunchedEffect(model.name) {
        trims = VehiclePickerRepository.fetchTrims(brand.slug, model.name)
    }
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(top = 16.dp)) {
        TopBar(title = "${brand.displayName} ${model.name}", onBack = onBack)
        Spacer(Modifier.height(8.dp))
        val list = trims
        when {
            list == null -> LoadingState()
            list.isEmpty() -> EmptyState(AppSettings.label("vehicle_picker_trims_empty").ifBlank { "Pas de finition listée. Saisis-les manuellement." })
            else -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Trims are keyed by `id`, so ids must be unique within the list.
                items(list.size, key = TrimItemsKey({ t: Trim -> t.id }, list),
                    contentType = TrimItemsContentType(TrimItemsDefaultKey, list)) {
                    TrimItemContent(list, onTrimSelected)(this, it, ComposerImpl.of(currentComposer), 0)
                }
            }
        }
    }
}

@Composable
private fun TrimRow(trim: Trim, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1E293B)),
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            // A trim with a null label shows the configured default label, or "Version standard"
            // if that label is blank.
            val title = trim.label
                ?: AppSettings.label("vehicle_picker_trim_default").ifBlank { "Version standard" }
            Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            val specs = buildSpecLine(trim)
            Text(specs, color = Color(0xFF94A3B8), fontSize = 12.sp)
        }
    }
}

@Composable
private fun TopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // The back button always calls the `onBack` it was given, which each step points at the
        // previous step.
        IconButton(onClick = onBack, content = singletons.`getLambda$150541070$app`().asContent())
        Spacer(Modifier.width(4.dp))
        Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun EmptyState(msg: String) {
    // The box fills the remaining space and centres the message in it.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(24.dp), contentAlignment = androidx.compose.ui.Alignment.Center) {
        Text(msg, color = Color(0xFFCBD5E1), fontSize = 14.sp)
    }
}

@Composable
private fun LoadingState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
        CircularProgressIndicator(color = Color(0xFF06B6D4))
    }
}

/** Applique les specs du Trim au VehicleEnergyStore. */
internal fun applyTrim(trim: Trim) {
    // Writes all five fields, whatever the fuel kind. A field the trim leaves empty is passed on
    // as it is, not skipped, so the store ends up reflecting only this trim.
    VehicleEnergyStore.setKind(trim.fuelKind)
    VehicleEnergyStore.setTankCapacityL(trim.tankL)
    VehicleEnergyStore.setConsLitersPer100(trim.consL100)
    VehicleEnergyStore.setBatteryCapacityKwh(trim.batteryKwh)
    VehicleEnergyStore.setConsKwhPer100(trim.consKwh100)
}

/** Ligne de specs lisibles, éléments séparés par « · ». */
private fun buildSpecLine(trim: Trim): String {
    val parts = mutableListOf<String>()
    // The years read "2018–2022", or just "2018" when `yearTo` is null.
    parts.add("${trim.yearFrom}${trim.yearTo?.let { "–$it" } ?: ""}")
    // The fuel kind decides which specs appear. Any null spec is simply left out.
    when (trim.fuelKind) {
        FuelKind.BEV -> {
            // `toInt` truncates, so 77.9 kWh shows as "77 kWh". `"%.1f".format` uses the default
            // locale, so a French device shows 16.75 as "16,8 kWh/100".
            trim.batteryKwh?.let { parts.add("🔋 ${it.toInt()} kWh") }
            trim.consKwh100?.let { parts.add("${"%.1f".format(it)} kWh/100") }
        }
        // For a plug-in hybrid, both tank and battery sizes are shown but no consumption figure.
        FuelKind.PHEV -> {
            trim.tankL?.let { parts.add("🛢️ ${it.toInt()} L") }
            trim.batteryKwh?.let { parts.add("🔋 ${it.toInt()} kWh") }
        }
        else -> {
            trim.tankL?.let { parts.add("🛢️ ${it.toInt()} L") }
            trim.consL100?.let { parts.add("${"%.1f".format(it)} L/100") }
        }
    }
    // Millimetres are converted to metres with `Double.toString`, so 1550 becomes "1.55 m" with a
    // dot whatever the locale.
    trim.heightMm?.let { parts.add("↕ ${it / 1000.0} m") }
    // For example, the result could be "2020–2023 · 🔋 77 kWh · 16,8 kWh/100 · ↕ 1.6 m".
    return parts.joinToString(" · ")
}

// ── The decompiled pieces of this screen, called as Kotlin calls them ───────────────────────

private val singletons get() = `ComposableSingletons$VehiclePickerScreenKt`.INSTANCE

/**
 * The static lambdas as composable content: a lambda that calls one captures it, so that the
 * compiler makes no ComposableSingletons of this file beside the decompiled one.
 */
private fun i01.asContent(): @Composable () -> Unit = { invoke(currentComposer, 0) }

/**
 * The returned lambda passes its `RowScope` receiver, the current composer and 0 as the changed
 * flags to the receiver's `invoke`.
 */
private fun j01.asRowContent(): @Composable RowScope.() -> Unit = { invoke(this, currentComposer, 0) }

/**
 * Same as above, but it passes a `LazyItemScope` so the result can serve as a lazy list item.
 */
private fun j01.asItemContent(): @Composable LazyItemScope.() -> Unit = { invoke(this, currentComposer, 0) }

/** The rows as the item-content classes call them, with the composer handed in. */
internal fun BrandCard(brand: Brand, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { BrandCard(brand, onClick) }

/**
 * As with `BrandCard`, the `changed` argument is ignored and the composable row is drawn with the
 * composer that was handed in.
 */
internal fun ModelRow(m: ModelEntry, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { ModelRow(m, onClick) }

/**
 * Row entry point for `TrimItemContent`. Whatever that content does with the trim happens outside
 * this call.
 */
internal fun TrimRow(trim: Trim, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { TrimRow(trim, onClick) }

/**
 * Calls the composable lambda directly as a function of composer and changed flags. It passes the
 * composer converted by `ComposerImpl.real` and always 0, so no skip information reaches the rows.
 */
@Suppress("UNCHECKED_CAST")
private fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
}
