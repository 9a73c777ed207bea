/*
 * Shows one vertically centered row: a muted label, the average speed in large bold accent text,
 * and a muted unit, separated by spacers of width 6 and 4. The label text, speed formatting and
 * unit text all come from AppSettings.INSTANCE, so the number and unit follow its settings.
 * avgSpeedMs and modifier each own a bit field in $dirty, and the row is rebuilt only when one of
 * them reports a change.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.Alignment3;
import unnamed.Arrangement2;
import unnamed.AverageSpeedBlock;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.ComposeNodeSetters;
import unnamed.Composer2;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap2;
import unnamed.MathUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.NodeUpdater;
import unnamed.RecomposeUtils;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.ScopeUpdateScope2;
import unnamed.TextComposables;
import unnamed.Unit2;
import unnamed.VerticalAlignment;

public final class AverageSpeedDisplayKt {
    public static final void AverageSpeedDisplay(float avgSpeedMs, Modifier2 modifier2, Composer2 $composer, int $changed, int i) {
        Modifier2 modifier22;
        int $dirty;
        Modifier2 modifier = modifier2;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(420940313);
        // avgSpeedMs uses 2 and 4, the modifier 16 and 32; 4 or 32 marks a changed value, 2 or 16
        // the same value.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(avgSpeedMs) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int modifierDefault = i & 2;
        if (modifierDefault != 0) {
            // Both modifier bits (48) leave 16 under the 19 mask, so a defaulted modifier counts
            // as unchanged.
            $dirty |= 48;
            modifier22 = modifier;
        } else if (($changed & 48) == 0) {
            modifier22 = modifier;
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier22 = modifier;
        }
        // The body runs unless both fields read as unchanged and bit 0 is clear: 19 keeps bits 1,
        // 2 and 16, and 18 is 2 | 16. Example: a new speed puts 4 in its field, the masked value
        // becomes 16, and the row recomposes.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier22 = companion;
            }
            VerticalAlignment centerVertically = Alignment3.CenterVertically;
            RowPolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangement2.Start, centerVertically, $composer2, 48);
            int compoundKeyHash = Long.hashCode($composer2.compoundKeyHash);
            CompositionLocalMap2 localMap$iv$iv = $composer2.currentCompositionLocalMap();
            Modifier2 modifierMaterialize$default = ColorFactory.materialize($composer2, modifier22);
            NodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
            // Opens the row's layout node, creating one while inserting and reusing the existing
            // one otherwise. The setters and children below must run before end(true), which
            // closes the node.
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            // Measure policy, composition locals and key hash are applied before init, and the
            // materialized modifier after it.
            NodeUpdater.set($composer2, ComposeNodeSetters.SET_MEASURE_POLICY, rowMeasurePolicy);
            NodeUpdater.set($composer2, ComposeNodeSetters.SET_LOCAL_MAP, localMap$iv$iv);
            Integer keyHash = compoundKeyHash;
            NodeUpdater.set($composer2, ComposeNodeSetters.SET_COMPOSITE_KEY_HASH, keyHash);
            NodeUpdater.init($composer2, ComposeNodeSetters.INIT_NODE);
            NodeUpdater.set($composer2, ComposeNodeSetters.SET_MODIFIER, modifierMaterialize$default);
            AppSettings settings = AppSettings.INSTANCE;
            // The label and the unit are 14 sp in the muted color; the value between them is 24 sp
            // bold in the bright accent.
            TextComposables.Text(settings.label("avg_label"), null, TokensKt.getTextMuted($composer2, 0), MathUtils.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 24576, 0, 262122);
            RecomposeUtils.Spacer($composer2, ModifierExtensions.width(companion, 6.0f));
            // The raw avgSpeedMs goes to formatSpeed, which does any conversion, and speedUnit
            // supplies the matching unit text.
            TextComposables.Text(settings.formatSpeed(avgSpeedMs), null, TokensKt.getAccentBright(), MathUtils.getSp(24), null, ColorTokens.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 1597824, 0, 262058);
            RecomposeUtils.Spacer($composer2, ModifierExtensions.width(companion, 4.0f));
            TextComposables.Text(settings.speedUnit(), null, TokensKt.getTextMuted($composer2, 0), MathUtils.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 24576, 0, 262122);
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope2 endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AverageSpeedBlock(avgSpeedMs, modifier22, $changed, i, 0);
        }
    }

    /**
     * Calls AverageSpeedDisplay again with the saved arguments, setting bit 0 of $changed before
     * updateChangedFlags.
     */
    private static final Unit2 restartAverageSpeedDisplay(float avgSpeedMs, Modifier2 modifier, int $changed, int i, Composer2 $composer, int force) {
        AverageSpeedDisplay(avgSpeedMs, modifier, $composer, RecomposeUtils.updateChangedFlags($changed | 1), i);
        return Unit2.INSTANCE;
    }

    /**
     * This takes $changed second and i fifth, unlike the private helper, and reorders them when
     * forwarding, so callers must use this order.
     */
    public static Unit2 restart(float avgSpeedMs, int $changed, Modifier2 modifier, Composer2 $composer, int i, int force) {
        return restartAverageSpeedDisplay(avgSpeedMs, modifier, $changed, i, $composer, force);
    }
}
