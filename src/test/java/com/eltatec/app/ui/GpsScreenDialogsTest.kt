/*
 * Starts MainActivity, records a location and starts a trip through the trip action, then marks it
 * as business and checks that the client-name dialog rises, takes typed text through the SetText
 * semantics action and saves the name on the trip in the database. nodes() gathers semantics nodes
 * from every root view that WindowManagerGlobal lists, so the dialog's own window is searched too,
 * and it measures and lays out each root first so the tree is current.
 */
package com.eltatec.app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.eltatec.app.ComposeTree
import com.eltatec.app.MainActivity
import com.eltatec.app.data.AppSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsScreenDialogsTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** The semantics nodes of every window, the dialogs' own windows included. */
    private fun nodes(): List<SemanticsNode> {
        // Collects every compose root under a view, depth-first; a view that is neither a root nor
        // a group adds nothing.
        fun roots(v: View): List<RootForTest> = when (v) {
            is RootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }
            .forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun shows(word: String) = nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == word } }

    @Test
    fun raisedBusinessFlagShowsTheClientDialogAndTheConfirmedNameIsSavedOnTheTrip() {
        AppSettings.setOnboardingCompleted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ComposeTree.settle()
            val activity = controller.get()
            val aid = activity.driverAid!!
            // One location, passed to the recorder directly, before the trip starts.
            runBlocking { aid.tripRecorder.onFix(48.85, 2.35, 0f, false) }
            ComposeTree.click(activity, AppSettings.label("trip_action_start"))
            // The trip just started is the latest one in the database; its id is kept to find it
            // after saving.
            val tripId = aid.tripDb.latestTripId()!!
            val saveLabel = AppSettings.label("business_client_save")
            assertFalse(shows(saveLabel))

            // Marking the running trip as business raises the flag.
            ComposeTree.click(activity, AppSettings.label("business_trip_toggle"))
            assertTrue(shows(saveLabel))

            // The first node with a SetText action is taken as the name field; the text is set
            // through the action, not by typing.
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("ACME SA"))
            ComposeTree.settle()
            var save: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == saveLabel } }
            // The save label sits on a text node; this climbs parents until one has a click
            // action, and fails on !! if none has.
            while (save != null && SemanticsActions.OnClick !in save.config) save = save.parent
            save!!.config[SemanticsActions.OnClick].action!!()
            ComposeTree.settle()

            assertFalse(shows(saveLabel))
            // The client name is read back from the database, not from the screen.
            assertEquals("ACME SA", aid.tripDb.allTrips().first { it.id == tripId }.clientName)
            // TripDatabase is one instance for the whole run: the short trip is ended (and dropped).
            runBlocking { aid.tripRecorder.forceEndTrip() }
        }
    }
}
