/*
 * Draws a full-screen dialog where the user picks the correct speed limit by tapping one of ten
 * round speed-sign chips. WrongSpeedLimitModal reads its colors from a composition local, sets up
 * the back handler and opens a dialog whose content, built by wrongSpeedLimitContent, is a scrim
 * box around a card. The card holds a header row, the current speed line and two rows of five
 * chips. speedSignRowBody builds each row, speedSignChip builds one chip, and
 * drawSpeedSignChipBody paints the sign behind the chip's number. Each composable records change
 * bits per parameter, skips its body when none changed, and registers a restart block that
 * re-enters it with bit 0 forced.
 */
package com.eltatec.app.ui.community;

import com.eltatec.app.data.AppSettings;

import java.util.List;

import unnamed.Alignment2;
import unnamed.Alignment3;
import unnamed.AlertIcons;
import unnamed.AlignmentFunction;
import unnamed.Arrangement2;
import unnamed.ArrayListUtils;
import unnamed.BackgroundModifiers;
import unnamed.BoxLayout;
import unnamed.BoxMeasureHelper;
import unnamed.BoxMeasureResult;
import unnamed.CanvasDrawLambda;
import unnamed.CanvasUtils;
import unnamed.ClickActionAdapter;
import unnamed.ClickableModifiers;
import unnamed.CollectionsKt2;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.ColorsKey;
import unnamed.ColumnMeasurePolicy;
import unnamed.CommonHelpers;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeSetters;
import unnamed.Composer2;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerState;
import unnamed.CompositionLocalMap2;
import unnamed.DpFactory;
import unnamed.DrawingScope;
import unnamed.ErrorHandler;
import unnamed.ExtraIcons;
import unnamed.GraphicsHelper;
import unnamed.Function22;
import unnamed.HorizontalArrangement;
import unnamed.InteractionTracker;
import unnamed.LocalSpeedColors;
import unnamed.MaterialIcons;
import unnamed.MathUtils;
import unnamed.MeasurePolicy2;
import unnamed.ModalProperties;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.NoopClickAction;
import unnamed.PaddingHelper;
import unnamed.RowMeasureHelper;
import unnamed.ScopeUpdateScope2;
import unnamed.ShapeSpec;
import unnamed.SizeMath;
import unnamed.SizeUtils;
import unnamed.SpacedArrangement;
import unnamed.SpeedChipClick;
import unnamed.SpeedColors;
import unnamed.SpeedSignRowRecompose;
import unnamed.StrokeStyle;
import unnamed.TextComposables;
import unnamed.TextContentSlot;
import unnamed.TextPlaceholder;
import unnamed.Thunk;
import unnamed.Unit2;
import unnamed.ValueSetter;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import unnamed.WrongSpeedLimitRecompose;

/**
 * Holds only static composables and public wrappers around them; there is no instance state.
 */
public final class WrongSpeedLimitModalKt {
    /**
     * Emits one clickable, square, circle-clipped box whose canvas draws the sign and whose text
     * shows the speed. Bit i of defaults marks parameter i as omitted, so bit 3 (value 8) means no
     * modifier was passed and the empty ModifierCompanion is used.
     */
    private static final void speedSignChip(int speed, long accentColor, Thunk onClick, Modifier2 modifier, Composer2 composer, int changed, int defaults) {
        int dirty = changed;
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(-2126280048);
        // Each parameter owns a 3-bit slot in changed: speed uses bits 1-3, accentColor 4-6,
        // onClick 7-9 and modifier 10-12. A zero slot means the caller gave no verdict, so the
        // composer compares the value itself and writes 4 (changed) or 2 (unchanged), shifted into
        // that slot.
        if ((changed & 6) == 0) {
            dirty = (composerState.changedInt(speed) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerState.changedLong(accentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerState.changedInstance(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier2 chipModifier;
        if (modifierDefault != 0) {
            // 0xc00 sets both low bits of the modifier slot. The skip test below reads only bit
            // 10, so an omitted modifier counts as unchanged.
            dirty |= 0xc00;
            chipModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            chipModifier = modifier;
            dirty |= composerState.changedObject(modifier) ? 2048 : 1024;
        } else {
            chipModifier = modifier;
        }
        // 0x493 masks bit 0 and the low bit of each slot. A result of 1170 (2+16+128+1024) means
        // every parameter is unchanged and no force bit is set, which is the only case where the
        // second argument is false and the body may be skipped.
        if (composerState.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier2 emptyModifier = ModifierCompanion.INSTANCE;
            // The default is substituted only in the executed branch. On a skip, chipModifier
            // keeps the caller's value, and the restart block captures it together with defaults,
            // so the next run substitutes again.
            if (modifierDefault != 0) {
                chipModifier = emptyModifier;
            }
            long signRed = ColorFactory.color(4293212469L);
            // aspectRatio 1 makes the weighted row slot square before clip turns it into a circle,
            // and onClick is attached last.
            Modifier2 boxModifier = ClickableModifiers.clickable(PaddingHelper.clip(ComposableLambdaFactory.aspectRatio(chipModifier, 1.0F), DpFactory.CIRCLE), false, null, onClick, 15);
            BoxMeasureResult measurePolicy = BoxMeasureHelper.boxMeasurePolicy(Alignment3.CENTER, false);
            int keyHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 locals = composerState.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materializeModifier(composerState, boxModifier);
            NodeFactory nodeFactory = ComposeNodeSetters.NODE_FACTORY;
            // Opens the box node: a new node is created from NODE_FACTORY while inserting,
            // otherwise the existing node is reused. Either way, the setters below refresh its
            // measure policy, locals, key hash and modifier before the children are emitted, and
            // end(true) closes it.
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.apply(composerState, ComposeNodeSetters.APPLY_KEY_HASH);
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_MODIFIER, materialized);
            Modifier2 canvasModifier = SizeUtils.fillMaxSize(emptyModifier, 1.0F);
            // Bits 4-6 form accentColor's slot, and 32 there means the color changed. The
            // remembered draw block captures accentColor, so it is rebuilt when the color changes,
            // or when the slot still holds EMPTY on first composition; signRed is fixed and needs
            // no key.
            boolean colorChanged = (dirty & 0x70) == 32;
            Object drawBlock = composerState.rememberedValue();
            if (colorChanged || drawBlock == ComposerEmptyHolder.EMPTY) {
                CanvasDrawLambda newDrawBlock = new CanvasDrawLambda(1, signRed, accentColor);
                composerState.updateRememberedValue(newDrawBlock);
                drawBlock = newDrawBlock;
            }
            ComposeDefaults.canvas(6, composerState, (ErrorHandler) drawBlock, canvasModifier);
            // For example, speed 100 gives the label "100" at 18 sp, and speed 90 gives "90" at 22
            // sp.
            String label = String.valueOf(speed);
            long labelColor = ColorUtils.BLACK;
            ColorTokens labelWeight = ColorTokens.EXTRA_BOLD;
            // Three-digit limits get a smaller font so they fit inside the sign
            TextComposables.text(label, null, labelColor, MathUtils.sp(speed >= 100 ? 18 : 22), null, labelWeight, null, 0L, null, new TextPlaceholder(3), 0L, 0, false, 0, 0, null,
                    composerState, 1573248, 0, 261034);
            composerState.end(true);
        } else {
            composerState.skipToGroupEnd();
        }
        // When a scope comes back, its block re-invokes the chip with the same arguments, the
        // original changed and defaults.
        ScopeUpdateScope2 scope = composerState.endRestartGroup();
        if (scope != null) {
            // chipModifier is reassigned above, so the lambda needs this final copy to capture it.
            Modifier2 finalModifier = chipModifier;
            scope.block = (arg0, arg1) -> speedSignChipRecompose(speed, accentColor, onClick, finalModifier, changed, defaults, (Composer2) arg0, (Integer) arg1);
        }
    }

    // Sign face, border ring and thin outer rim
    private static final Unit2 drawSpeedSignChipBody(long borderColor, long rimColor, DrawingScope scope) {
        // scope.size() packs the width into the high 32 bits and the height into the low 32 bits
        // as float bits. The radius is half the shorter side, and the center is half of each side,
        // repacked the same way. For a 100×60 area the radius is 30 and the center is (50, 30).
        float radius = SizeMath.minDimension(scope.size()) / 2.0F;
        float centerX = Float.intBitsToFloat((int) (scope.size() >> 32)) / 2.0F;
        float centerY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) / 2.0F;
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        // The circles are drawn in order, so each later one paints over the earlier ones: the
        // white face first, then the border ring, then the rim.
        DrawingScope.drawCircle(scope, ColorUtils.WHITE, radius, center, null, 120);
        // A stroke straddles its circle, so a 0.18r stroke centered at 0.91r spans 0.82r to 1.00r,
        // and its outer edge meets the sign edge. With r = 30, the ring runs from 24.6 to 30.
        DrawingScope.drawCircle(scope, borderColor, radius - 0.09F * radius, center, new StrokeStyle(radius * 0.18F, 0.0F, 0, 0, null, 30), 104);
        // The rim is 0.06r wide at 0.97r, so it covers 0.94r to 1.00r and lies over the outer part
        // of the border ring at 55% alpha.
        DrawingScope.drawCircle(scope, ColorUtils.withAlpha(0.55F, rimColor), radius * 0.97F, center, new StrokeStyle(radius * 0.06F, 0.0F, 0, 0, null, 30), 104);
        return Unit2.INSTANCE;
    }

    /**
     * Re-enters speedSignChip with bit 0 of changed set. That bit reaches shouldExecute as its
     * first argument, so the body runs again.
     */
    private static final Unit2 speedSignChipRestart(int speed, long accentColor, Thunk onClick, Modifier2 modifier, int changed, int defaults, Composer2 composer,
            int forced) {
        speedSignChip(speed, accentColor, onClick, modifier, composer, CommonHelpers.updateChangedFlags(changed | 1), defaults);
        return Unit2.INSTANCE;
    }

    /**
     * Lays out a full-width row with spacing 6 and one weight-1 chip per speed, so the chips share
     * the width equally. The parameter slots are speeds in bits 1-3, accentColor in 4-6 and
     * onSpeedSelected in 7-9.
     */
    private static final void speedSignRowBody(List<Integer> speeds, long accentColor, ErrorHandler onSpeedSelected, Composer2 composer, int changed) {
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(1479655969);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerState.changedInstance(speeds) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerState.changedLong(accentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerState.changedInstance(onSpeedSelected) ? 256 : 128;
        }
        // 0x93 masks bit 0 and the low bit of the three slots. A result of 146 (2+16+128) means
        // all three parameters are unchanged and not forced.
        if (composerState.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier2 rowModifier = SizeUtils.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            MeasurePolicy2 measurePolicy = RowMeasureHelper.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new AlignmentFunction(12)), Alignment3.TOP, composerState, 6);
            int keyHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 locals = composerState.currentCompositionLocalMap();
            Modifier2 materialized = ColorFactory.materializeModifier(composerState, rowModifier);
            NodeFactory nodeFactory = ComposeNodeSetters.NODE_FACTORY;
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_KEY_HASH, keyHashValue);
            NodeUpdater.apply(composerState, ComposeNodeSetters.APPLY_KEY_HASH);
            NodeUpdater.set(composerState, ComposeNodeSetters.SET_MODIFIER, materialized);
            // The remembered click actions of the loop live in this replace group, which
            // end(false) closes after the last chip.
            composerState.startReplaceGroup(1253903384);
            for (Number number : speeds) {
                int speed = number.intValue();
                // The non-short-circuit | calls changedInt(speed) on every pass, even when
                // onSpeedSelected changed (256 in bits 7-9). The click action is rebuilt if either
                // changed, so it always pairs the current speed with the current callback.
                boolean invalid = (dirty & 0x380) == 256 | composerState.changedInt(speed);
                Object clickAction = composerState.rememberedValue();
                if (invalid || clickAction == ComposerEmptyHolder.EMPTY) {
                    clickAction = new SpeedChipClick(speed, 2, onSpeedSelected);
                    composerState.updateRememberedValue(clickAction);
                }
                // dirty & 0x70 forwards only accentColor's verdict. This works because accentColor
                // is also the chip's second parameter and sits in bits 4-6 there. Speed, onClick
                // and modifier get slot 0 and are compared inside the chip, and defaults 0 means
                // the weight modifier is used as given.
                speedSignChip(speed, accentColor, (Thunk) clickAction, new WeightModifier(1.0F, true), composerState, dirty & 0x70, 0);
            }
            composerState.end(false);
            composerState.end(true);
        } else {
            composerState.skipToGroupEnd();
        }
        // The restart block keeps the original changed rather than dirty, so the re-run compares
        // each argument again.
        ScopeUpdateScope2 scope = composerState.endRestartGroup();
        if (scope != null) {
            scope.block = new SpeedSignRowRecompose(speeds, accentColor, onSpeedSelected, changed, 1);
        }
    }

    /**
     * Hands the chosen speed, boxed as an Integer, to the confirmation callback.
     */
    private static final Unit2 speedSelectedBody(ErrorHandler onConfirmed, int speed) {
        onConfirmed.invoke(speed);
        return Unit2.INSTANCE;
    }

    /**
     * Re-runs the row with bit 0 forced, as the chip restart does.
     */
    private static final Unit2 speedSignRowRestart(List speeds, long accentColor, ErrorHandler onSpeedSelected, int changed, Composer2 composer, int forced) {
        speedSignRowBody(speeds, accentColor, onSpeedSelected, composer, CommonHelpers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * The slots are currentSpeedKmh in bits 1-3, compared as an object because it is a nullable
     * Integer, onConfirmed in 4-6 and onDismiss in 7-9.
     */
    public static final void WrongSpeedLimitModal(Integer currentSpeedKmh, ErrorHandler onConfirmed, Thunk onDismiss, Composer2 composer, int changed) {
        ComposerState composerState = (ComposerState) composer;
        composerState.startRestartGroup(1934472077);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerState.changedObject(currentSpeedKmh) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerState.changedInstance(onConfirmed) ? 32 : 16;
        }
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composerState.changedInstance(onDismiss) ? 256 : 128) : dirty;
        if (composerState.shouldExecute(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            // 256 in onDismiss's slot means it changed. The back action wraps onDismiss, so it is
            // rebuilt then, or when its slot still holds EMPTY.
            boolean dismissChanged = (dirty2 & 0x380) == 256;
            Object backAction = composerState.rememberedValue();
            if (dismissChanged || backAction == ComposerEmptyHolder.EMPTY) {
                backAction = new ClickActionAdapter(onDismiss, 13);
                composerState.updateRememberedValue(backAction);
            }
            BackgroundModifiers.backHandler(false, (Thunk) backAction, composerState, 0, 1);
            ColorsKey colorsKey = LocalSpeedColors.KEY;
            // All three colors come from the same LocalSpeedColors value, and the overlay color at
            // 55% alpha becomes the scrim behind the card.
            long scrimColor = ColorUtils.withAlpha(0.55F, ((SpeedColors) composerState.consume(colorsKey)).overlay);
            long surfaceColor = ((SpeedColors) composerState.consume(colorsKey)).surface;
            long textColor = ((SpeedColors) composerState.consume(colorsKey)).onSurface;
            long accentColor = ColorFactory.color(4287505578L);
            // The ten options are in ascending order, and the content splits them into rows of
            // five, so this order is the on-screen order.
            List speedOptions = ArrayListUtils.listOf(new Integer[]{20, 30, 50, 70, 80, 90, 100, 110, 120, 130});
            // dirty2 >> 6 & 0xe moves onDismiss's verdict from bits 7-9 to bits 1-3, the first
            // slot of dialog, where onDismiss is passed first. 0x1b0 (0x30 | 0x180) sets both low
            // bits of the properties and content slots. The content lambda captures the colors and
            // options computed above.
            ComposeDefaults.dialog(onDismiss, new ModalProperties(false, false),
                    ComposableLambdaFactory.composableLambda(1465469668,
                    (Function22) (arg0, arg1) -> wrongSpeedLimitDialogContent(scrimColor, onDismiss, surfaceColor, textColor, speedOptions, accentColor, onConfirmed,
                    currentSpeedKmh, (Composer2) arg0, (Integer) arg1), composerState), composerState, dirty2 >> 6 & 0xe | 0x1b0, 0);
        } else {
            composerState.skipToGroupEnd();
        }
        ScopeUpdateScope2 scope = composerState.endRestartGroup();
        if (scope != null) {
            scope.block = new WrongSpeedLimitRecompose(currentSpeedKmh, onConfirmed, onDismiss, changed, 22);
        }
    }

    /**
     * Runs onDismiss and returns Unit, the result a Unit-returning callback needs.
     */
    private static final Unit2 onDismissBody(Thunk onDismiss) {
        onDismiss.invoke();
        return Unit2.INSTANCE;
    }

    /**
     * Builds the dialog body. A full-size scrim box centers a card, and the card holds a column
     * with the header row, the current speed row, the proposed label and two chip rows.
     */
    private static final Unit2 wrongSpeedLimitContent(long scrimColor, Thunk onDismiss, long surfaceColor, long textColor, List speedOptions, long accentColor,
            ErrorHandler onConfirmed, Integer currentSpeedKmh, Composer2 composer, int changed) {
        // (changed & 3) == 2 means the call is not forced and is marked unchanged; this is the
        // only state in which the body is skipped.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerState composerState = (ComposerState) composer;
        if (composerState.shouldExecute(skipFlag, shouldRun)) {
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier2 fullSize = SizeUtils.fillMaxSize(emptyModifier, 1.0F);
            ShapeSpec rectangle = GraphicsHelper.RECTANGLE;
            Modifier2 scrimModifier = BackgroundModifiers.background(fullSize, scrimColor, rectangle);
            // Each interaction tracker is taken from the slot table when one is remembered,
            // otherwise a new one is made. The scrim and the card read separate slots.
            Object rememberedScrimSource = composerState.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
            // Tapping the scrim outside the card dismisses the modal
            Modifier2 outerModifier = ClickableModifiers.clickableWithSource(scrimModifier,
                    (InteractionTracker) (rememberedScrimSource == empty ? CanvasUtils.newInteractionSource(composerState) : rememberedScrimSource), null, false, null,
                    onDismiss, 28);
            Alignment2 center = Alignment3.CENTER;
            BoxMeasureResult outerPolicy = BoxMeasureHelper.boxMeasurePolicy(center, false);
            int outerHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 outerLocals = composerState.currentCompositionLocalMap();
            Modifier2 outerMaterialized = ColorFactory.materializeModifier(composerState, outerModifier);
            NodeFactory nodeFactory = ComposeNodeSetters.NODE_FACTORY;
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            // The setter objects are held in locals because every nested node below repeats the
            // same set sequence with them.
            ValueSetter setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composerState, setMeasurePolicy, outerPolicy);
            ValueSetter setLocals = ComposeNodeSetters.SET_LOCALS;
            NodeUpdater.set(composerState, setLocals, outerLocals);
            Integer outerHashValue = outerHash;
            ValueSetter setKeyHash = ComposeNodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composerState, setKeyHash, outerHashValue);
            NodeSetter applyKeyHash = ComposeNodeSetters.APPLY_KEY_HASH;
            NodeUpdater.apply(composerState, applyKeyHash);
            ValueSetter setModifier = ComposeNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composerState, setModifier, outerMaterialized);
            // The card takes 92% of the width, passed through widthIn with 320. It is clipped to
            // 24 rounded corners and filled with the surface color, so the rounding comes from the
            // clip, not from the rectangle shape given to background.
            Modifier2 cardBackground = BackgroundModifiers.background(
                    PaddingHelper.clip(SizeUtils.widthIn(SizeUtils.fillMaxWidth(emptyModifier, 0.92F), 320.0F, 0.0F, 2), DpFactory.rounded(24.0F)), surfaceColor, rectangle);
            Object rememberedCardSource = composerState.rememberedValue();
            InteractionTracker cardSource = (InteractionTracker) (rememberedCardSource == empty ? CanvasUtils.newInteractionSource(composerState) : rememberedCardSource);
            // Swallows taps on the card so they do not reach the scrim
            Object consumeClick = composerState.rememberedValue();
            // Remembered without a key, so a single NoopClickAction serves every recomposition.
            if (consumeClick == empty) {
                consumeClick = new NoopClickAction(1);
                composerState.updateRememberedValue(consumeClick);
            }
            // Padding is applied after clickable, so the 20 inset stays inside the tappable card
            // area and taps there are swallowed too.
            Modifier2 cardModifier = ComposeDefaults.padding(ClickableModifiers.clickableWithSource(cardBackground, cardSource, null, false, null, (Thunk) consumeClick, 28), 20.0F);
            BoxMeasureResult cardPolicy = BoxMeasureHelper.boxMeasurePolicy(Alignment3.TOP_START, false);
            int cardHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 cardLocals = composerState.currentCompositionLocalMap();
            Modifier2 cardMaterialized = ColorFactory.materializeModifier(composerState, cardModifier);
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            NodeUpdater.set(composerState, setMeasurePolicy, cardPolicy);
            NodeUpdater.set(composerState, setLocals, cardLocals);
            CanvasUtils.setKeyHash(cardHash, composerState, setKeyHash, composerState, applyKeyHash);
            NodeUpdater.set(composerState, setModifier, cardMaterialized);
            Modifier2 columnModifier = SizeUtils.fillMaxWidth(emptyModifier, 1.0F);
            // Column children stack from top to bottom and are aligned to the start.
            ColumnMeasurePolicy columnPolicy = BoxLayout.columnMeasurePolicy(Arrangement2.TOP, Alignment3.START, composerState, 0);
            int columnHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 columnLocals = composerState.currentCompositionLocalMap();
            Modifier2 columnMaterialized = ColorFactory.materializeModifier(composerState, columnModifier);
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            NodeUpdater.set(composerState, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerState, setLocals, columnLocals);
            CanvasUtils.setKeyHash(columnHash, composerState, setKeyHash, composerState, applyKeyHash);
            NodeUpdater.set(composerState, setModifier, columnMaterialized);
            VerticalAlignment centerVertically = Alignment3.CENTER_VERTICALLY;
            HorizontalArrangement startArrangement = Arrangement2.START;
            MeasurePolicy2 headerPolicy = RowMeasureHelper.rowMeasurePolicy(startArrangement, centerVertically, composerState, 48);
            int headerHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 headerLocals = composerState.currentCompositionLocalMap();
            Modifier2 headerMaterialized = ColorFactory.materializeModifier(composerState, emptyModifier);
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            NodeUpdater.set(composerState, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(composerState, setLocals, headerLocals);
            CanvasUtils.setKeyHash(headerHash, composerState, setKeyHash, composerState, applyKeyHash);
            NodeUpdater.set(composerState, setModifier, headerMaterialized);
            // A 44 circle tinted with accentColor at 15% alpha, holding a 24 header icon drawn in
            // full accentColor.
            Modifier2 iconBoxModifier = BackgroundModifiers.background(PaddingHelper.clip(SizeUtils.size(emptyModifier, 44.0F), DpFactory.CIRCLE),
                    ColorUtils.withAlpha(0.15F, accentColor), rectangle);
            BoxMeasureResult iconBoxPolicy = BoxMeasureHelper.boxMeasurePolicy(center, false);
            int iconBoxHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 iconBoxLocals = composerState.currentCompositionLocalMap();
            Modifier2 iconBoxMaterialized = ColorFactory.materializeModifier(composerState, iconBoxModifier);
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            NodeUpdater.set(composerState, setMeasurePolicy, iconBoxPolicy);
            NodeUpdater.set(composerState, setLocals, iconBoxLocals);
            CanvasUtils.setKeyHash(iconBoxHash, composerState, setKeyHash, composerState, applyKeyHash);
            NodeUpdater.set(composerState, setModifier, iconBoxMaterialized);
            AlertIcons.icon(ExtraIcons.headerIcon(), null, SizeUtils.size(emptyModifier, 24.0F), accentColor, composerState, 3504, 0);
            // Closes the icon box; the spacer, title and close button that follow are its siblings
            // in the header row.
            composerState.end(true);
            CommonHelpers.spacer(composerState, SizeUtils.width(emptyModifier, 12.0F));
            AppSettings settings = AppSettings.INSTANCE;
            String title = settings.label("comm_wrong_speed_limit");
            long titleSize = MathUtils.sp(18);
            ColorTokens bold = ColorTokens.BOLD;
            // Weight 1 makes the title take the width left between the icon box and the close
            // button, which pushes the button to the end of the row.
            TextComposables.text(title, new WeightModifier(1.0F, true), textColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerState, 1597440,
                    0, 262056);
            // The close button calls onDismiss directly, and its content slot is drawn with
            // textColor.
            ArrayListUtils.iconButton(onDismiss, null, false, null, null, ComposableLambdaFactory.composableLambda(1360713192, new TextContentSlot(1, textColor), composerState),
                    composerState, 1572864, 62);
            CanvasUtils.endAndSpacer(composerState, true, emptyModifier, 16.0F, composerState);
            MeasurePolicy2 currentPolicy = RowMeasureHelper.rowMeasurePolicy(startArrangement, centerVertically, composerState, 48);
            int currentHash = Long.hashCode(composerState.compoundKeyHash);
            CompositionLocalMap2 currentLocals = composerState.currentCompositionLocalMap();
            Modifier2 currentMaterialized = ColorFactory.materializeModifier(composerState, emptyModifier);
            composerState.startReusableNode();
            if (composerState.inserting) {
                composerState.createNode(nodeFactory);
            } else {
                composerState.useNode();
            }
            NodeUpdater.set(composerState, setMeasurePolicy, currentPolicy);
            NodeUpdater.set(composerState, setLocals, currentLocals);
            CanvasUtils.setKeyHash(currentHash, composerState, setKeyHash, composerState, applyKeyHash);
            NodeUpdater.set(composerState, setModifier, currentMaterialized);
            TextComposables.text(CanvasUtils.concat(settings.label("comm_speed_current"), " : "), null, ColorUtils.withAlpha(0.7F, textColor), MathUtils.sp(14), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerState, 24576, 0, 262122);
            CommonHelpers.spacer(composerState, SizeUtils.width(emptyModifier, 6.0F));
            // A null speed shows the unknown-speed label; for example, 50 shows "50 km/h".
            TextComposables.text(currentSpeedKmh != null ? currentSpeedKmh + " km/h" : settings.label("comm_speed_unknown"), null, textColor, MathUtils.sp(16), null,
                    bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerState, 1597440, 0, 262058);
            CanvasUtils.endAndSpacer(composerState, true, emptyModifier, 12.0F, composerState);
            TextComposables.text(settings.label("comm_speed_proposed"), null, ColorUtils.withAlpha(0.7F, textColor), MathUtils.sp(14), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerState, 24576, 0, 262122);
            CommonHelpers.spacer(composerState, SizeUtils.height(emptyModifier, 8.0F));
            // take and drop of 5 split the ten options into 20, 30, 50, 70, 80 and 90, 100, 110,
            // 120, 130. A list of five or fewer would leave the second row empty.
            List firstRow = CollectionsKt2.take(speedOptions, 5);
            List secondRow = CollectionsKt2.drop(speedOptions, 5);
            // Both rows send picks to onConfirmed and share accentColor. Changed 48 (0x30) sets
            // both low bits of the accentColor slot, while the list and callback slots stay 0, so
            // the row compares them itself.
            speedSignRowBody(firstRow, accentColor, onConfirmed, composerState, 48);
            CommonHelpers.spacer(composerState, SizeUtils.height(emptyModifier, 10.0F));
            speedSignRowBody(secondRow, accentColor, onConfirmed, composerState, 48);
            CanvasUtils.endNodes(composerState, true, true, true);
        } else {
            composerState.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Returns Unit with no side effects, for a handler that must do nothing.
     */
    private static final Unit2 noOpBody() {
        return Unit2.INSTANCE;
    }

    /**
     * Shows the OK icon tinted with iconColor, using the localized alert_ok_button label as its
     * description. It skips under the same bits 0-1 rule as the dialog content.
     */
    private static final Unit2 alertOkButtonBody(long iconColor, Composer2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerState composerState = (ComposerState) composer;
        if (composerState.shouldExecute(skipFlag, shouldRun)) {
            AlertIcons.icon(MaterialIcons.okIcon(), AppSettings.INSTANCE.label("alert_ok_button"), null, iconColor, composerState, 0, 4);
        } else {
            composerState.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Re-enters WrongSpeedLimitModal with bit 0 forced, so the body runs again with the captured
     * arguments.
     */
    private static final Unit2 wrongSpeedLimitModalRestart(Integer currentSpeedKmh, ErrorHandler onConfirmed, Thunk onDismiss, int changed, Composer2 composer, int forced) {
        WrongSpeedLimitModal(currentSpeedKmh, onConfirmed, onDismiss, composer, CommonHelpers.updateChangedFlags(changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * This and the public methods below each delegate to a private body, so code outside this
     * class can call them as plain functions.
     */
    public static Unit2 alertOkButton(long iconColor, Composer2 composer, int changed) {
        return alertOkButtonBody(iconColor, composer, changed);
    }

    public static Unit2 wrongSpeedLimitModalRecompose(Integer currentSpeedKmh, ErrorHandler onConfirmed, Thunk onDismiss, int changed, Composer2 composer, int forced) {
        return wrongSpeedLimitModalRestart(currentSpeedKmh, onConfirmed, onDismiss, changed, composer, forced);
    }

    public static Unit2 noOp() {
        return noOpBody();
    }

    public static Unit2 wrongSpeedLimitDialogContent(long scrimColor, Thunk onDismiss, long surfaceColor, long textColor, List speedOptions, long accentColor,
            ErrorHandler onConfirmed, Integer currentSpeedKmh, Composer2 composer, int changed) {
        return wrongSpeedLimitContent(scrimColor, onDismiss, surfaceColor, textColor, speedOptions, accentColor, onConfirmed, currentSpeedKmh, composer, changed);
    }

    /**
     * Public route from a chip click to onConfirmed with the chosen speed.
     */
    public static Unit2 speedSelected(ErrorHandler onConfirmed, int speed) {
        return speedSelectedBody(onConfirmed, speed);
    }

    public static Unit2 speedSignRowRecompose(List speeds, long accentColor, ErrorHandler onSpeedSelected, int changed, Composer2 composer, int forced) {
        return speedSignRowRestart(speeds, accentColor, onSpeedSelected, changed, composer, forced);
    }

    public static Unit2 dismiss(Thunk onDismiss) {
        return onDismissBody(onDismiss);
    }

    /**
     * Public entry for painting the sign face, border and rim into a drawing scope.
     */
    public static Unit2 drawSpeedSign(long borderColor, long rimColor, DrawingScope scope) {
        return drawSpeedSignChipBody(borderColor, rimColor, scope);
    }

    /**
     * Public restart entry for a single chip, forwarding every captured argument unchanged.
     */
    public static Unit2 speedSignChipRecompose(int speed, long accentColor, Thunk onClick, Modifier2 modifier, int changed, int defaults, Composer2 composer, int forced) {
        return speedSignChipRestart(speed, accentColor, onClick, modifier, changed, defaults, composer, forced);
    }
}
