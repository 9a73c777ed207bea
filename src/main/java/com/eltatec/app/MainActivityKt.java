/*
 * Shows the resume-trip alert dialog. ResumeTripDialog formats the trip's start time and optional
 * start address into a summary line. It then hands alertDialog a button block and a message block.
 * The private lambda bodies build those blocks: an end-aligned column of three text buttons, and a
 * start-aligned column with the prompt label, a spacer and the summary. The public static wrappers
 * let code outside this class call those bodies. The body is skipped when every parameter reports
 * unchanged and the force bit is clear. The restart block keeps the arguments so the composer can
 * run the dialog again on its own.
 */
package com.eltatec.app;

import android.content.res.Configuration;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.Trip;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

import unnamed.Alignment3;
import unnamed.Arrangement2;
import unnamed.ButtonComposables;
import unnamed.ClickAction;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.CommonHelpers;
import unnamed.ComposableLambdaFactory;
import unnamed.Composer2;
import unnamed.ComposeNodeSetters;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerRuntime;
import unnamed.CompositionLocalMap2;
import unnamed.HorizontalAlignment;
import unnamed.IndexedLambda;
import unnamed.LocalConfigurationHolder;
import unnamed.LocalTypographyHolder;
import unnamed.MeasurePolicy2;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.NodeUpdater;
import unnamed.ResumeTripButtonsBlock;
import unnamed.ResumeTripDialogBlock;
import unnamed.ResumeTripMessageBlock;
import unnamed.ScopeUpdateScope2;
import unnamed.SizeModifiers;
import unnamed.TextComposables;
import unnamed.TypographySet;
import unnamed.Unit2;

public final class MainActivityKt {
    static final void ResumeTripDialog(final Trip trip, final ClickAction onResume, final ClickAction onNew,
            final ClickAction onNone, Composer2 $composer, final int $changed) {
        ComposerRuntime composer = (ComposerRuntime) $composer;
        // The restart group opened here is closed by endRestartGroup on both the execute and the
        // skip path.
        composer.startRestartGroup(-444280325);
        // Mark which parameters changed since the last composition.
        int dirty;
        // After bit 0, $changed packs two bits per parameter: trip in mask 6, onResume in 0x30,
        // onNew in 0x180 and onNone in 0xc00. A zero slot means the caller does not know, so the
        // composer is asked. The slot then gets its upper bit for changed or its lower bit for
        // same: an unchanged trip gives 2, a changed one 4.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(trip) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Callbacks are checked with changedInstance, so a new lambda instance counts as a
            // change even if it behaves the same.
            dirty |= composer.changedInstance(onResume) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onNew) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onNone) ? 2048 : 1024;
        }
        // Mask 0x493 keeps bit 0 and each slot's lower bit, and 1170 is 2+16+128+1024: every slot
        // same, bit 0 clear. If all four are unchanged, dirty is 1170 and the body is skipped. If
        // onNew changed, its slot holds 256 instead of 128, the masked value is 1042, and the body
        // runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Uses the configuration's first locale, so both the day-and-month pattern and the
            // short localized time follow the user's top language.
            Locale locale = ((Configuration) composer.consume(LocalConfigurationHolder.localConfiguration)).getLocales().get(0);
            ZoneId zone = ZoneId.systemDefault();
            // Start time is in epoch milliseconds and is converted to the device's current default
            // zone before formatting.
            ZonedDateTime start = Instant.ofEpochMilli(trip.getStartTime()).atZone(zone);
            String date = start.format(DateTimeFormatter.ofPattern("d MMM", locale));
            String time = start.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale));
            StringBuilder builder = new StringBuilder();
            builder.append(date + " " + time);
            // The bullet separator and address are added only when the address is non-null;
            // otherwise the summary is just date and time.
            if (trip.getStartAddress() != null) {
                builder.append("  \u2022  ");
                builder.append(trip.getStartAddress());
            }
            String summary = builder.toString();
            // Created once, on first composition, and stored in the composer's slot table.
            // Recompositions then pass the same instance, so alertDialog sees no change in its
            // dismiss argument.
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == ComposerEmptyHolder.EMPTY) {
                onDismiss = new IndexedLambda(26);
                composer.updateRememberedValue(onDismiss);
            }
            ComposableLambdaFactory.alertDialog((ClickAction) onDismiss,
                    ComposableLambdaFactory.rememberLambda(698446515, new ResumeTripButtonsBlock(onResume, onNew, onNone, 7), composer),
                    null, null,
                    ComposableSingletons$MainActivityKt.INSTANCE.getLambda$_1486823889$app(),
                    ComposableLambdaFactory.rememberLambda(114342158, new ResumeTripMessageBlock(summary, 3), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        // The block stores the original arguments and $changed, so a later restart calls this
        // function again with the same inputs.
        ScopeUpdateScope2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ResumeTripDialogBlock(trip, onResume, onNew, onNone, $changed, 4);
        }
    }

    private static final Unit2 ResumeTripDialog$lambda$1$0() {
        return Unit2.INSTANCE;
    }

    private static final Unit2 ResumeTripDialog$lambda$2(ClickAction onResume, ClickAction onNew, ClickAction onNone,
            Composer2 $composer, int $changed) {
        // Runs unless the low two bits are exactly 2 (same, not forced). Bit 0 forces the body to
        // run.
        boolean shouldRun = ($changed & 3) != 2;
        int force = $changed & 1;
        ComposerRuntime composer = (ComposerRuntime) $composer;
        if (composer.shouldExecute(force, shouldRun)) {
            // End alignment puts the three buttons on the trailing side of the dialog.
            HorizontalAlignment alignment = Alignment3.horizontalEnd;
            MeasurePolicy2 measurePolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(Arrangement2.top, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap2 localMap = composer.currentCompositionLocalMap();
            Modifier2 modifier = ModifierExtensions.materializeModifier(composer, ModifierCompanion.instance);
            NodeFactory factory = ComposeNodeSetters.nodeFactory;
            // Column layout node for the buttons.
            composer.startReusableNode();
            // inserting is true on first composition, when the layout node must be created; later
            // passes reuse the existing node.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, measurePolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.localsSetter, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeNodeSetters.keyHashSetter, keyHash);
            NodeUpdater.init(composer, ComposeNodeSetters.nodeInitializer);
            NodeUpdater.set(composer, ComposeNodeSetters.modifierSetter, modifier);
            ComposableSingletons$MainActivityKt singletons = ComposableSingletons$MainActivityKt.INSTANCE;
            // Buttons are laid out in this order: resume, new, none. Each one's label comes from a
            // fixed lambda in the singletons holder.
            ButtonComposables.textButton(onResume, null, false, null, null, null, singletons.getLambda$_417562016$app(), composer, 805306368, 510);
            ButtonComposables.textButton(onNew, null, false, null, null, null, singletons.getLambda$_552871351$app(), composer, 805306368, 510);
            ButtonComposables.textButton(onNone, null, false, null, null, null, singletons.getLambda$1701420840$app(), composer, 805306368, 510);
            // Closes the reusable node opened by startReusableNode. Every start needs this
            // matching end, or the group structure goes out of balance.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 ResumeTripDialog$lambda$3(String summary, Composer2 $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        int force = $changed & 1;
        ComposerRuntime composer = (ComposerRuntime) $composer;
        if (composer.shouldExecute(force, shouldRun)) {
            MeasurePolicy2 measurePolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(Arrangement2.top, Alignment3.horizontalStart, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap2 localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 modifier = ModifierExtensions.materializeModifier(composer, modifierCompanion);
            NodeFactory factory = ComposeNodeSetters.nodeFactory;
            // Column layout node for the message text.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, measurePolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.localsSetter, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeNodeSetters.keyHashSetter, keyHash);
            NodeUpdater.init(composer, ComposeNodeSetters.nodeInitializer);
            NodeUpdater.set(composer, ComposeNodeSetters.modifierSetter, modifier);
            // The prompt comes from AppSettings' label lookup by key. An 8-unit spacer separates
            // it from the summary, which uses the caption style.
            TextComposables.text(AppSettings.INSTANCE.label("resume_trip_message"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 262142);
            CommonHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
            TextComposables.text(summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((TypographySet) composer.consume(LocalTypographyHolder.localTypography)).captionStyle, composer, 0, 0,
                    131070);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    private static final Unit2 ResumeTripDialog$lambda$4(Trip trip, ClickAction onResume, ClickAction onNew, ClickAction onNone,
            int $$changed, Composer2 $composer, int $force) {
        // Bit 0 is OR-ed into the saved flags, so the restarted call passes the force bit to
        // shouldExecute and runs its body instead of skipping.
        ResumeTripDialog(trip, onResume, onNew, onNone, $composer, CommonHelpers.updateChangedFlags($$changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * This wrapper and the three below it forward to the private bodies, so code outside this
     * class can call them. resumeTripDismiss does nothing and returns Unit.
     */
    public static Unit2 resumeTripMessage(String summary, Composer2 $composer, int $changed) {
        return ResumeTripDialog$lambda$3(summary, $composer, $changed);
    }

    public static Unit2 resumeTripRestart(Trip trip, ClickAction onResume, ClickAction onNew, ClickAction onNone,
            int $$changed, Composer2 $composer, int $force) {
        return ResumeTripDialog$lambda$4(trip, onResume, onNew, onNone, $$changed, $composer, $force);
    }

    public static Unit2 resumeTripButtons(ClickAction onResume, ClickAction onNew, ClickAction onNone, Composer2 $composer,
            int $changed) {
        return ResumeTripDialog$lambda$2(onResume, onNew, onNone, $composer, $changed);
    }

    public static Unit2 resumeTripDismiss() {
        return ResumeTripDialog$lambda$1$0();
    }
}
