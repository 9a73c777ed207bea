package com.eltatec.app

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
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

    /** The user's "Allow" on the permissions that [activity] asked for last. */
    fun allowAsked(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
    }

    private fun roots(v: View): List<RootForTest> = when {
        v is RootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nodes of the dialogs over the activity, topmost first, then of its own window. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
        val windows = WindowManagerGlobal.getInstance()
        val views = windows.viewRootNames.map { windows.getRootView(it) }.reversed() + activity.window.decorView
        // Nothing draws here, so placements that changed without a new layout are applied first.
        views.distinct().flatMap(::roots).forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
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

    /** Clicks the nearest clickable node at or above the one showing [word], then lets [settleMs] pass. */
    fun click(activity: Activity, word: String, settleMs: Long = 1_000) = act(activity, SemanticsActions.OnClick, settleMs) { it == word }

    /** Clicks the nearest clickable node at or above the first one showing a word that [matches]. */
    fun click(activity: Activity, matches: (String) -> Boolean) = act(activity, SemanticsActions.OnClick, matches = matches)

    /** A finger's tap at the centre of the (topmost) node showing [word]: it reaches whatever lies on top there. */
    fun tap(activity: Activity, word: String) {
        val at = nodes(activity).last { word in it.words() }.boundsInWindow.center
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0))
        }
        settle()
    }

    /** Long-presses the nearest node at or above one showing [word] that takes a long press. */
    fun longClick(activity: Activity, word: String) = act(activity, SemanticsActions.OnLongClick) { it == word }

    private fun act(activity: Activity, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, settleMs: Long = 1_000, matches: (String) -> Boolean) {
        val width = activity.window.decorView.width
        val all = nodes(activity).filter { it.boundsInWindow.right > 0 && it.boundsInWindow.left < width }
        val node = all.filter { n -> n.words().any(matches) }.firstNotNullOfOrNull { shown ->
            generateSequence(shown) { it.parent }.firstOrNull { action in it.config }
        }
        checkNotNull(node) { "nothing on screen takes ${action.name} there" }
        // A disabled control takes no touch, as under a finger.
        if (SemanticsProperties.Disabled !in node.config) node.config[action].action!!.invoke()
        settle(settleMs)
    }

    /** The nearest clickable node at or above the one showing [word]. */
    fun clickable(activity: Activity, word: String): SemanticsNode {
        val width = activity.window.decorView.width
        val all = nodes(activity).filter { it.boundsInWindow.right > 0 && it.boundsInWindow.left < width }
        var node: SemanticsNode? = all.first { word in it.words() }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return checkNotNull(node) { "nothing clickable shows '$word'" }
    }

    /** Clicks [node] (an icon button without text, found with [clickablesIn]). */
    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The clickable nodes under [node], in the order they are laid out (icon buttons without text). */
    fun clickablesIn(node: SemanticsNode): List<SemanticsNode> =
        node.children.flatMap { c -> (if (SemanticsActions.OnClick in c.config) listOf(c) else emptyList()) + clickablesIn(c) }

    /** Swipes every scrolling container on the screen by [dy] pixels (towards the end when positive). */
    fun scroll(activity: Activity, dy: Float) {
        nodes(activity).filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy) }
        settle()
    }

    /** Types [text] into the (topmost) text field on the screen. */
    fun type(activity: Activity, text: String) {
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    /** Types [text] into the text field that shows [label] (the field's own node or its label's). */
    fun type(activity: Activity, label: String, text: String) {
        fun shows(n: SemanticsNode): Boolean = label in n.words() || n.children.any(::shows)
        val field = nodes(activity).first { SemanticsActions.SetText in it.config && shows(it) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
