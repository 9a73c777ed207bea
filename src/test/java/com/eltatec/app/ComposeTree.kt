package com.eltatec.app

import android.app.Activity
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and drives an activity's Compose content through its semantics tree, as a user sees it. */
object ComposeTree {
    /** Lets [ms] of time pass, frame by frame. */
    fun settle(ms: Long = 1_000) {
        repeat((ms / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    private fun roots(v: View): List<RootForTest> = when {
        v is RootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        // Dialogs have windows of their own. Nothing draws here, so placements that changed without a
        // new layout are applied first.
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }.forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun SemanticsNode.words(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text and content description on the screen (laid out inside the window). */
    fun texts(activity: Activity): List<String> {
        val width = activity.window.decorView.width
        return nodes(activity).filter { it.boundsInWindow.right > 0 && it.boundsInWindow.left < width }.flatMap { it.words() }
    }

    /** Clicks the nearest clickable node at or above the one showing [word]. */
    fun click(activity: Activity, word: String) {
        val width = activity.window.decorView.width
        val all = nodes(activity).filter { it.boundsInWindow.right > 0 && it.boundsInWindow.left < width }
        var node: SemanticsNode? = all.first { word in it.words() }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        checkNotNull(node) { "nothing clickable shows '$word'" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [text] into the text field that shows [label]. */
    fun type(activity: Activity, label: String, text: String) {
        var field: SemanticsNode? = nodes(activity).first { label in it.words() }
        while (field != null && SemanticsActions.SetText !in field.config) field = field.parent
        checkNotNull(field) { "no text field shows '$label'" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Swipes every scrolling container on the screen by [dy] pixels (towards the end when positive). */
    fun scroll(activity: Activity, dy: Float) {
        nodes(activity).filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy) }
        settle()
    }
}
