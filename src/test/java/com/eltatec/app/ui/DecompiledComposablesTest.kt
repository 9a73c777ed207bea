// In package com.eltatec.app, where ResumeTripDialog is visible.
package com.eltatec.app

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Trip
import com.eltatec.app.ui.components.AverageSpeedDisplayKt
import com.eltatec.app.ui.screens.TieActionRowKt
import com.eltatec.app.ui.screens.TollPanelKt
import com.eltatec.app.ui.theme.EltaTecThemeKt
import com.eltatec.app.ui.theme.TokensKt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.BoxScope
import unnamed.ClickAction
import unnamed.ComposerImpl
import unnamed.Function0
import unnamed.Function22
import unnamed.Unit2
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Runs under Robolectric with the plain Application in place of the manifest's application class,
 * and composes the app's composables straight into a bare ComponentActivity through the
 * ComposerImpl, Function22, ClickAction and Unit2 adapters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecompiledComposablesTest {
    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own activity,
     * already created, started and resumed by setup().
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    /** The activity ends with its test: a composition left running would collect AppSettings' flows in later tests. */
    @After
    fun drainMainLooper() {
        // AppSettings is reached statically and outlives the test instance, so the DARK mode that
        // the theme test sets is put back before the next test runs.
        AppSettings.setThemeMode(AppSettings.ThemeMode.AUTO)
        controller.close()
        // Closing destroys the activity; idling then runs whatever the teardown posted to the main
        // looper, so none of it lands in the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app theme around a body that the decompiled code calls with its composer adapter. */
    private fun showInTheme(body: (ComposerImpl) -> Unit) = activity.setContent {
        // The lambda's second argument is ignored; the body gets the theme's composer wrapped by
        // ComposerImpl.of and returns Unit2.INSTANCE.
        EltaTecThemeKt.EltaTecTheme(false, Function22 { composer, _ -> body(ComposerImpl.of(composer)); Unit2.INSTANCE },
            ComposerImpl.of(currentComposer), 0, 1)
    }

    @Test
    fun dialogShowsTheTripAndRunsEachChoice() {
        // Start time in epoch milliseconds; the expected date label is derived from it below in
        // the device zone and locale, so the check holds in any time zone.
        val start = 1_700_000_000_000L
        // Passed by position; "Rue de Rivoli" is the only string, and the dialog is expected to
        // show it after the date.
        val trip = Trip(7, start, null, 12f, 0f, null, 40f, 90f, null, null, null, null, "Rue de Rivoli", null)
        val chosen = mutableListOf<String>()
        // Each call builds a separate action, and each click appends that action's name, so the
        // list records which callback ran and in what order.
        fun choice(name: String) = ClickAction { chosen += name; Unit2.INSTANCE }
        // The three callbacks go in the order resume, new, none; the loop below checks that each
        // label reaches its own callback.
        showInTheme { MainActivityKt.ResumeTripDialog(trip, choice("resume"), choice("new"), choice("none"), it, 0) }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = mutableListOf<SemanticsNode>()
        // The dialog has its own window, so the compose root is searched in the latest dialog's
        // decor view, not the activity's. The merged tree lets a button's text sit on the node
        // that holds its click action.
        collect(findRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.rootSemanticsNode, nodes)
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val at = Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault())
        val date = at.format(DateTimeFormatter.ofPattern("d MMM", Locale.getDefault()))
        // The trip line is expected as the "d MMM" date, then two spaces, a bullet and two spaces,
        // then the street; the failure message lists every text found.
        assertTrue(texts.toString(), texts.any { it.startsWith(date) && it.endsWith("  \u2022  Rue de Rivoli") })
        assertTrue(texts.toString(), AppSettings.label("resume_trip_message") in texts)
        for ((key, name) in listOf("resume_trip_resume" to "resume", "resume_trip_new" to "new", "resume_trip_none" to "none")) {
            // single() fails unless exactly one node carries the label, so a duplicated button
            // label would also fail the test.
            val button = nodes.single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == AppSettings.label(key) } == true }
            // The click action is invoked directly rather than through a touch event.
            button.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(name, chosen.last())
        }
        // Three clicks give exactly three entries in order, so no button runs more than one
        // callback.
        assertEquals(listOf("resume", "new", "none"), chosen)
    }

    @Test
    fun themeModeChangeRestartsTheThemeWithTheNewScheme() {
        var outerRuns = 0
        val backgrounds = mutableListOf<Long>()
        activity.setContent {
            // Counts runs of setContent's own lambda, to tell a restart of the whole content from
            // a restart of the theme alone.
            outerRuns++
            EltaTecThemeKt.EltaTecTheme(false, Function22 { composer, _ ->
                backgrounds += TokensKt.getBgDark(ComposerImpl.of(composer), 0); Unit2.INSTANCE
            }, ComposerImpl.of(currentComposer), 0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The background is read as a packed Compose colour; shifting right by 32 keeps the top 32
        // bits, which hold the ARGB value of an sRGB colour.
        assertEquals(0xFFF5F6FAL, backgrounds.last() ushr 32)

        AppSettings.setThemeMode(AppSettings.ThemeMode.DARK)
        // Idling lets the theme collect the new mode and recompose before the background is read
        // again.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the theme's own scope was invalidated: its restart block ran it again.
        assertEquals(1, outerRuns)
        // The last recorded background comes from the recomposition after the switch to DARK, so
        // it must differ from the one checked before it.
        assertEquals(0xFF0A0A1AL, backgrounds.last() ushr 32)
    }

    @Test
    fun averageSpeedRowShowsLabelSpeedAndUnit() {
        // Speed 25 with no second value; the trailing 0 and 2 are passed as the function expects
        // them.
        showInTheme { AverageSpeedDisplayKt.AverageSpeedDisplay(25f, null, it, 0, 2) }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = mutableListOf<SemanticsNode>()
        // The unmerged tree keeps the label, the speed and the unit as separate nodes, so the
        // exact three-element list below also checks their order.
        collect(findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, nodes)
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertEquals(listOf(AppSettings.label("avg_label"), AppSettings.formatSpeed(25f), AppSettings.speedUnit()), texts)
    }

    @Test
    fun tripButtonsBesideTheBoxRunTheirActions() {
        val clicked = mutableListOf<String>()
        activity.setContent {
            // The Box supplies the receiver that BoxScope.of wraps for the two calls, which expect
            // a box scope.
            Box {
                // The first lambda records "business" and the second "trip"; the click order
                // below, trip then business, shows which button calls which.
                TieActionRowKt.TieActionRow_YlGCr2M(BoxScope.of(this), false, false, 56f, 24f, false,
                    Function0 { clicked += "business"; Unit2.INSTANCE }, Function0 { clicked += "trip"; Unit2.INSTANCE },
                    ComposerImpl.of(currentComposer), 0)
                // A toll distance of 1500 m; per the note below it should read as 1.5 km.
                TollPanelKt.TollPanel_FJfuzF0(BoxScope.of(this), 1500, false, false, 0f, ComposerImpl.of(currentComposer), 0, 8)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = mutableListOf<SemanticsNode>()
        collect(findRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode, nodes)
        // Finds the one clickable node whose content description includes the label, and fails on
        // none or on several.
        fun button(label: String) = nodes.single { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        button(AppSettings.label("trip_action_start")).config[SemanticsActions.OnClick].action!!.invoke()
        button(AppSettings.label("business_trip_toggle")).config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("trip", "business"), clicked)
        // From 1000 m on, the toll panel gives the distance in kilometres.
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // String.format uses the default locale, so the expected text is "1.5 km" with whatever
        // decimal mark that locale uses.
        assertTrue(texts.toString(), String.format("%.1f km", 1.5f) in texts)
    }

    /**
     * Pre-order, depth-first walk: each node is added before its children, so the list follows the
     * tree's order.
     */
    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += node
        node.children.forEach { collect(it, out) }
    }

    /**
     * Depth-first search of the view tree that returns the first view acting as a compose root, or
     * null when the tree holds none.
     */
    private fun findRoot(v: View): RootForTest? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }
}
