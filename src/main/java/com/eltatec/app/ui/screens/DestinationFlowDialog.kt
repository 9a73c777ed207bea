/*
 * Runs a dialog as a state machine over Step. INPUT is the start and the place every back arrow
 * returns to; RESULTS lists geocoder matches; CONFIRM shows one match; CONTACTS and MAP_PICK are
 * other ways to reach CONFIRM. All state is remembered in DestinationFlowDialog and handed to the
 * step composables. Searches and contact lookups run in the dialog's scope and receive the state
 * they fill. Setting a destination goes through go, which stores it as active and recent, calls
 * onRoute and closes the dialog. Adding a stop keeps the dialog open on INPUT. The favourite and
 * recent lists are re-read when listVersion moves, and a rename dialog shows while renameTarget
 * holds a destination.
 */
package com.eltatec.app.ui.screens

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.ContactsAddressBook
import com.eltatec.app.data.NominatimGeocoder
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import java.util.Locale
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import unnamed.ComposableFunction2
import unnamed.ComposableFunction3
import unnamed.ComposerImpl
import unnamed.ll1
import unnamed.ImageVector
import unnamed.i60
import unnamed.w02
import unnamed.wq0

// The row actions that the item-content classes build, under the names they stand in the commit.
internal typealias RecentRenameAction = RenameDestinationAction
internal typealias RecentFavoriteAction = RecentFavoriteToggleAction
internal typealias RecentDeleteAction = RecentRemoveAction
internal typealias RecentDefaultAction = EmptyAction

/**
 * A getter, so each use reads the singleton object's INSTANCE.
 */
private val singletons get() = `ComposableSingletons$DestinationFlowDialogKt`.INSTANCE

/**
 * The drawer's "Navigate to…": an address is typed (or spoken, picked on the map or taken from a
 * contact), searched, picked among the results and confirmed as the destination or as a stop on
 * the way. Favourites and recent destinations are one tap away and can be renamed, starred and
 * removed. [onRoute] is called once a destination or a stop is set.
 */
@Composable
fun DestinationFlowDialog(onDismiss: () -> Unit, onRoute: () -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Every step other than INPUT offers a back arrow that sets this back to INPUT.
    val step = remember { mutableStateOf(Step.INPUT) }
    val query = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val results = remember { mutableStateOf(emptyList<NominatimGeocoder.Match>()) }
    // CONFIRM draws only while this holds a match; while it is null, that step is empty.
    val picked = remember { mutableStateOf<NominatimGeocoder.Match?>(null) }
    // listVersion holds the Int that InputStep$lambda$4 reads; renameTarget holds the destination
    // being renamed, or null when no rename dialog should show.
    val listVersion = remember { wq0.K(0) }
    val renameTarget = remember { wq0.K(null) }

    // The query and the loading flag are set before launching, so the progress bar shows at once.
    // The trailing Unit makes the lambda a (String) -> Unit instead of returning launch's Job.
    val search = { text: String ->
        query.value = text
        loading.value = true
        // The results, or with none the assistant's answer spoken (runVoiceFallbackSearch).
        scope.launch { runVoiceFallbackSearch(ctx, onDismiss, query, loading, results, step) }
        Unit
    }
    // The destination is stored as active, then added to the recent list, and only then is onRoute
    // called, before the dialog is dismissed.
    val go = { lat: Double, lon: Double, label: String ->
        AppSettings.setActiveDestination(lat, lon, label)
        AppSettings.addRecentDestination(lat, lon, label)
        onRoute()
        onDismiss()
    }

    // With the platform default width off, the surface can size itself to 94% of the window's
    // width and 90% of its height.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxWidth(0.94f).fillMaxHeight(0.9f), RoundedCornerShape(16.dp), color = CardDark) {
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The stored icon lambdas become IconButton content through content().
                    if (step.value != Step.INPUT) IconButton({ step.value = Step.INPUT }, content = singletons.`getBackButtonLambda$app`().content())
                    Text(AppSettings.label("nav_to_drawer_title"), Modifier.weight(1f), TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    IconButton(onDismiss, content = singletons.`getCloseButtonLambda$app`().content())
                }
                // While loading, the progress bar sits above whichever step is showing.
                if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
                when (step.value) {
                    Step.INPUT -> InputStep(query, search, step, listVersion, renameTarget) { go(it.lat, it.lon, it.label) }
                    Step.RESULTS -> LazyColumn {
                        val items = results.value
                        // Items have no keys and are typed through ResultContentTypeMapper. Each
                        // row's content object is called with the item scope, the index and the
                        // composer. Picking a match stores it and moves to CONFIRM.
                        items(items.size, null, ResultContentTypeMapper(NullResultKey, items)) { i ->
                            ResultItemContent(items) { picked.value = it; step.value = Step.CONFIRM }(ll1.of(this), i, ComposerImpl.of(currentComposer), 0)
                        }
                    }
                    // A null pick renders nothing on this step.
                    Step.CONFIRM -> picked.value?.let { ConfirmStep(it, step, onRoute, go) }
                    Step.CONTACTS -> ContactsStep { contact ->
                        loading.value = true
                        // The contact's address is geocoded in the dialog's scope;
                        // runContactGeocodeSearch receives the loading flag, the pick, the step,
                        // the query and the results to fill.
                        scope.launch { runContactGeocodeSearch(ctx, contact, loading, picked, step, query, results) }
                    }
                    Step.MAP_PICK -> MapPickStep { lat, lon ->
                        picked.value = NominatimGeocoder.Match(String.format(Locale.US, "%.5f, %.5f", lat, lon), lat, lon, "map", 0L, "map", 0.0)
                        step.value = Step.CONFIRM
                    }
                }
            }
        }
    }
    (renameTarget.value as AppSettings.RecentDestination?)?.let { RenameDialog(it, renameTarget, listVersion) }
}

/** The address field with its buttons, the stops on the way, then the favourites and the recent destinations. */
@Composable
private fun ColumnScope.InputStep(
    query: androidx.compose.runtime.MutableState<String>,
    search: (String) -> Unit,
    step: androidx.compose.runtime.MutableState<Step>,
    listVersion: w02,
    renameTarget: w02,
    onPickRecent: (AppSettings.RecentDestination) -> Unit,
) {
    // Only the recognizer's first result is searched, and at once; a cancelled or empty result
    // does nothing.
    val speech = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let(search)
    }
    // The clear icon appears only while the field holds text.
    OutlinedTextField(
        query.value, { query.value = it }, Modifier.fillMaxWidth(), singleLine = true,
        label = singletons.`getAddressLabelLambda$app`().content(),
        trailingIcon = { if (query.value.isNotEmpty()) IconButton({ query.value = "" }, content = singletons.`getEmptyIconLambda$app`().content()) },
    )
    Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A blank query is ignored; the search gets the trimmed text, so " Paris " becomes
        // "Paris".
        Button({ if (query.value.isNotBlank()) search(query.value.trim()) }, content = singletons.`getSearchButtonLambda$app`().rowContent())
        IconButton({
            // The free-form model asks the recognizer for open speech rather than set phrases.
            speech.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        }, content = singletons.`getVoiceButtonLambda$app`().content())
        IconButton({ step.value = Step.MAP_PICK }, content = singletons.`getMapButtonLambda$app`().content())
        val contactsLabel = AppSettings.label("onboarding_perm_contacts")
        IconButton({ step.value = Step.CONTACTS }) { Icon(Icons.Filled.Person, contactsLabel, tint = Accent) }
    }
    // Stops come from the waypoints flow and are removed by their index in it.
    val waypoints by AppSettings.waypointsFlow.collectAsState()
    waypoints.forEachIndexed { i, wp ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(wp.label, Modifier.weight(1f), TextPrimary, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            IconButton({ AppSettings.removeWaypoint(i) }, content = singletons.`getRemoveButtonLambda$app`().content())
        }
    }
    `InputStep$lambda$4`(listVersion) // the lists below are read again when the version moves
    // One list split on isFavorite, so each destination lands in exactly one section.
    val all = AppSettings.getRecentDestinations()
    val favorites = all.filter { it.isFavorite }
    val recents = all.filter { !it.isFavorite }
    // weight(1f) gives the list the height left below the field, the buttons and the stops.
    LazyColumn(Modifier.weight(1f)) {
        if (favorites.isNotEmpty()) {
            section(singletons.`getFavoritesSectionLambda$app`())
            // Only the favourites' content gets renameTarget, so only a favourite can open the
            // rename dialog.
            items(favorites.size, null, RecentItemTypeMapper(NullResultKey, favorites)) { i ->
                RecentItemContent(favorites, onPickRecent, renameTarget, listVersion)(ll1.of(this), i, ComposerImpl.of(currentComposer), 0)
            }
        }
        if (recents.isNotEmpty()) {
            section(singletons.`getRecentSectionLambda$app`())
            items(recents.size, null, RecentItemTypeMapper(NullResultKey, recents)) { i ->
                RecentItemContentNoHeader(recents, onPickRecent, listVersion)(ll1.of(this), i, ComposerImpl.of(currentComposer), 0)
            }
        }
    }
}

/**
 * A section header is one extra lazy item; the Column gives the stored header lambda its
 * ColumnScope.
 */
private fun LazyListScope.section(header: ComposableFunction3) = item { Column { header.columnContent()(this) } }

/** The picked place: set it as the destination, or add it as a stop on the way to the active one. */
@Composable
private fun ConfirmStep(
    match: NominatimGeocoder.Match,
    step: androidx.compose.runtime.MutableState<Step>,
    onRoute: () -> Unit,
    go: (Double, Double, String) -> Unit,
) {
    Text(match.displayName, Modifier.padding(vertical = 12.dp), TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    // The coordinates use Locale.US so the decimal separator is always a dot.
    Text(String.format(Locale.US, "%.5f, %.5f", match.lat, match.lon), color = TextMuted, fontSize = 12.sp)
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
        // Adding a stop is offered only while a destination is active. It appends the stop, calls
        // onRoute and returns to INPUT with the dialog still open.
        if (AppSettings.hasActiveDestination()) {
            IconButton({
                AppSettings.addWaypoint(match.lat, match.lon, match.displayName)
                onRoute()
                step.value = Step.INPUT
            }, content = singletons.`getAddButtonLambda$app`().content())
        }
        TextButton({ step.value = Step.INPUT }, content = singletons.`getCancelButtonLambda$app`().rowContent())
        // OK goes through go, which sets the destination and closes the dialog.
        Button({ go(match.lat, match.lon, match.displayName) }, content = singletons.`getOkButtonLambda$app`().rowContent())
    }
}

/** The contacts that hold a postal address, once the user has let the app read them. */
@Composable
private fun ContactsStep(onPickContact: (ContactsAddressBook.ContactAddress) -> Unit) {
    val ctx = LocalContext.current
    // The permission is checked once, when first composed; after that, only the launcher's result
    // changes it.
    var granted by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
    }
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted = it }
    if (!granted) {
        Text(AppSettings.label("onboarding_perm_contacts_help"), Modifier.padding(vertical = 12.dp), TextMuted)
        Button({ ask.launch(Manifest.permission.READ_CONTACTS) }, content = singletons.`getGrantAccessButtonLambda$app`().rowContent())
        // Returning here means listContactsWithAddress is never called without the permission.
        return
    }
    // The contacts are read once while this step stays composed; a change to the address book does
    // not refresh the list.
    val contacts = remember { ContactsAddressBook.listContactsWithAddress(ctx) }
    LazyColumn {
        items(contacts.size, null, ContactTypeLookup(NoContactKey, contacts)) { i ->
            ContactItemContent(contacts, onPickContact)(ll1.of(this), i, ComposerImpl.of(currentComposer), 0)
        }
    }
}

/** The map: the point under its centre is picked. */
@Composable
private fun ColumnScope.MapPickStep(onPicked: (Double, Double) -> Unit) {
    // The map opens on the active destination, or on a fixed fallback point. The two holders are
    // handed to PickMapListener, and Validate reads whatever they hold at that moment.
    val pickedLat = remember { wq0.K(if (AppSettings.hasActiveDestination()) AppSettings.destinationLat else 46.5) }
    val pickedLon = remember { wq0.K(if (AppSettings.hasActiveDestination()) AppSettings.destinationLon else 2.5) }
    AndroidView({ c ->
        MapView(c).apply {
            setMultiTouchControls(true)
            controller.setZoom(15.0)
            controller.setCenter(GeoPoint(pickedLat.value as Double, pickedLon.value as Double))
            addMapListener(PickMapListener(this, pickedLat, pickedLon))
        }
    }, Modifier.fillMaxWidth().weight(1f))
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.End) {
        Button({ onPicked(pickedLat.value as Double, pickedLon.value as Double) }, content = singletons.`getMapValidateButtonLambda$app`().rowContent())
    }
}

/** A new name for a favourite. */
@Composable
private fun RenameDialog(target: AppSettings.RecentDestination, renameTarget: w02, listVersion: w02) {
    // Keyed on target, so the field resets to the current label whenever a different destination
    // is renamed.
    var name by remember(target) { mutableStateOf(target.label) }
    val close = { renameTarget.value = null }
    AlertDialog(
        onDismissRequest = close,
        title = singletons.`getRenameTitleLambda$app`().content(),
        text = { OutlinedTextField(name, { name = it }, singleLine = true, label = singletons.`getCustomNameLabelLambda$app`().content()) },
        confirmButton = {
            TextButton({
                // Renaming is keyed by coordinates. The version is then read and written back plus
                // one, for example 3 to 4, so InputStep re-reads the list before the dialog
                // closes.
                AppSettings.renameRecentDestination(target.lat, target.lon, name)
                `InputStep$lambda$5`(listVersion, `InputStep$lambda$4`(listVersion) + 1)
                close()
            }, content = singletons.`getOkButtonLambda$app`().rowContent())
        },
        dismissButton = { TextButton(close, content = singletons.`getCancelButtonLambda$app`().rowContent()) },
    )
}

/**
 * One favourite or recent destination, as the item-content classes draw it: a tap picks it; the
 * star toggles the favourite, the pen renames it (favourites) and the bin removes it once confirmed.
 */
fun RecentRow(
    item: AppSettings.RecentDestination,
    withRename: Boolean,
    onPick: (AppSettings.RecentDestination) -> Unit,
    onRename: () -> Unit,
    onFavorite: () -> Unit,
    onRemove: () -> Unit,
    composer: i60,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // The row's composable content is held in a lambda so this plain function can run it.
    val row: @Composable () -> Unit = { RecentRowContent(item, withRename, onPick, onRename, onFavorite, onRemove) }
    // A @Composable () -> Unit is invoked here as a (Composer, Int) -> Unit, with the runtime
    // composer from ComposerImpl.real and 0.
    @Suppress("UNCHECKED_CAST")
    (row as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
}

@Composable
private fun RecentRowContent(
    item: AppSettings.RecentDestination,
    withRename: Boolean,
    onPick: (AppSettings.RecentDestination) -> Unit,
    onRename: () -> Unit,
    onFavorite: () -> Unit,
    onRemove: () -> Unit,
) {
    // Each row keeps its own flag: the bin only opens the dialog, and onRemove runs only on
    // confirmation.
    var confirmDelete by remember { mutableStateOf(false) }
    val star = if (item.isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder
    val tint = if (item.isFavorite) Accent else TextMuted
    // Tapping anywhere on the row picks the destination; the icon buttons inside it take their own
    // taps.
    Row(Modifier.fillMaxWidth().clickable { onPick(item) }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The leading icon shows a star for a favourite and a history clock otherwise.
        Icon(if (item.isFavorite) Icons.Filled.Star else Icons.Filled.History, null, Modifier.size(20.dp), tint)
        Spacer(Modifier.width(10.dp))
        Text(item.label, Modifier.weight(1f), TextPrimary, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        if (withRename) IconButton(onRename, content = singletons.`getRenameButtonLambda$app`().content())
        // The star is filled and in Accent for a favourite, outlined and muted otherwise; tapping
        // it calls onFavorite.
        IconButton(onFavorite) { Icon(star, AppSettings.label("nav_to_favorites"), Modifier.size(18.dp), tint) }
        IconButton({ confirmDelete = true }, content = singletons.`getDeleteIconButtonLambda$app`().content())
    }
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = singletons.`getDeleteTitleLambda$app`().content(),
            text = { Text(item.label) },
            confirmButton = { TextButton({ confirmDelete = false; onRemove() }, content = singletons.`getDeleteActionTextLambda$app`().rowContent()) },
            dismissButton = { TextButton({ confirmDelete = false }, content = singletons.`getCancelTextButtonLambda$app`().rowContent()) },
        )
    }
}

/** The header over the favourites and over the recent destinations. */
@Composable
@JvmName("_access\$SectionHeader_XO_JAsU")
fun sectionHeaderAccess(icon: Any, text: String, color: Long) {
    // The colour arrives as a Long of a Color's bits; toULong turns it back into the value Color
    // takes.
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(ImageVector.unwrap<androidx.compose.ui.graphics.vector.ImageVector>(icon), null, Modifier.size(18.dp), Color(color.toULong()))
        Spacer(Modifier.width(8.dp))
        Text(text, color = Color(color.toULong()), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The list version's value (the delegate's getter). */
fun `InputStep$lambda$4`(state: w02): Int = state.value as Int

/** Sets the list version (the delegate's setter). */
fun `InputStep$lambda$5`(state: w02, value: Int) {
    // Writing a new version is what makes InputStep re-read the destinations.
    state.value = value
}

/** Sets the picked latitude. */
fun `MapPickStep$lambda$2`(state: w02, value: Double) {
    // The value must be a Double, since MapPickStep reads the holders with as Double casts.
    state.value = value
}

/** Sets the picked longitude. */
fun `MapPickStep$lambda$5`(state: w02, value: Double) {
    // The same rule holds for the longitude holder.
    state.value = value
}

// The static lambdas as the composable content they hold. A holder is a function of every arity,
// so the scoped ones are called, not cast.
@Suppress("UNCHECKED_CAST")
private fun ComposableFunction2.content() = this as @Composable () -> Unit

/**
 * The holder is called with the RowScope receiver, the current composer and 0.
 */
private fun ComposableFunction3.rowContent(): @Composable RowScope.() -> Unit = { this@rowContent(this, currentComposer, 0) }

/**
 * The same for ColumnScope content, such as the section headers.
 */
private fun ComposableFunction3.columnContent(): @Composable ColumnScope.() -> Unit = { this@columnContent(this, currentComposer, 0) }
