/*
 * Collects the manager's achievements flow and redraws a scrolling list of rows on every emission.
 * The header's reset button calls manager.resetAll directly, and the new list comes back through
 * the same flow. Each row takes its colour from tierColorOf and its progress from tierProgress, so
 * the bar, the fraction text and the tier label all derive from the achievement's tier and
 * maxTier.
 */
package com.eltatec.app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.Achievement
import com.eltatec.app.data.AchievementManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.ui.theme.Accent
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import unnamed.i01

/**
 * The achievements, opened from the drawer: each with its emoji, its name, the goal of its next
 * tier, the tier reached (a lock while there is none) and the tiers reached out of its highest,
 * and the reset that the manager offers.
 */
@Composable
fun AchievementScreen(manager: AchievementManager, onBack: () -> Unit) {
    // collectAsState recomposes the screen with each new list the manager emits.
    val achievements by manager.achievements.collectAsState()
    val reset = AppSettings.label("stats_reset_confirm")
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().background(BgDark)) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The back icon is a stored lambda from the file's composable singletons, adapted to
            // composable content by asContent.
            IconButton(onClick = onBack, content = singletons.backIconLambda.asContent())
            Text(AppSettings.label("achievements_title"), Modifier.weight(1f), color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = manager::resetAll) { Text(reset, color = Accent) }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            achievements.forEach { AchievementRow(it) }
        }
    }
}

/** Tiers reached out of the highest one that the achievement has. */
internal fun tierProgress(achievement: Achievement): Pair<Int, Int> =
    (achievement.tier?.ordinal ?: -1) + 1 to achievement.maxTier.ordinal + 1

/**
 * One achievement: emoji, then name, optional description and progress bar, then the tier label
 * above the reached/total fraction.
 */
@Composable
private fun AchievementRow(achievement: Achievement) {
    // With no tier yet, the colour falls back to TextMuted, not to tierColorOf's own default.
    val color = tierColorOf(achievement.tier, TextMuted)
    // Tiers are counted as ordinal plus one. With tier at ordinal 1 and maxTier at ordinal 4, the
    // pair is 2 to 5, so the bar fills 0.4 and the text reads 2/5. A null tier gives 0.
    val (reached, of) = tierProgress(achievement)
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The emoji is dimmed to 0.4 alpha until isUnlocked is true.
        Text(achievement.emoji, Modifier.padding(end = 12.dp).alpha(if (achievement.isUnlocked) 1f else 0.4f), fontSize = 28.sp)
        Column(Modifier.weight(1f)) {
            Text(AppSettings.label(achievement.nameKey), color = TextPrimary, fontSize = 16.sp)
            // An empty description is dropped entirely, so the row reserves no line for it.
            AppSettings.labelOrBlank(achievement.descKey).takeIf { it.isNotEmpty() }?.let { Text(it, color = TextMuted, fontSize = 12.sp) }
            // of is maxTier's ordinal plus one, so it is at least 1 and the division can never be
            // by zero.
            LinearProgressIndicator(progress = { reached.toFloat() / of }, Modifier.fillMaxWidth().padding(top = 4.dp), color = color)
        }
        Column(Modifier.padding(start = 12.dp), horizontalAlignment = Alignment.End) {
            // The tier's name builds the label key, for example GOLD gives ach_tier_gold. With no
            // tier, a lock glyph is shown instead.
            Text(achievement.tier?.let { AppSettings.label("ach_tier_${it.name.lowercase()}") } ?: "🔒", color = color, fontSize = 14.sp)
            Text("$reached/$of", color = TextMuted, fontSize = 12.sp)
        }
    }
}

/**
 * A getter, so each use reads the singleton object's INSTANCE.
 */
private val singletons get() = `ComposableSingletons$AchievementScreenKt`.INSTANCE

/** The back icon as composable content; the lambda captures it, so the compiler makes no ComposableSingletons of this file. */
private fun i01.asContent(): @Composable () -> Unit = { invoke(currentComposer, 0) }
