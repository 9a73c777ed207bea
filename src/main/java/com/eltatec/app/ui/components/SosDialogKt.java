/*
 * Draws an SOS call-to-action button and a dialog that lists roadside emergency numbers for the
 * current country and region, using a composer that tracks which parameters changed.
 * SosNumbersDialog reads the context and clipboard from composition locals and remembers the
 * number list from HighwaySosNumbers. It then passes everything to an alert dialog whose body is
 * built by dialogContent. That body shows tap-to-copy coordinates, optional road, direction and
 * next-exit lines, and one tappable surface per number, with taps handled by copyToClipboard and
 * dialNumber. Each composable leaves a restart block in its scope so it can be run again with the
 * same arguments and the force bit set.
 */
package com.eltatec.app.ui.components;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.HighwaySosNumbers;
import com.eltatec.app.ui.theme.TokensKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.AndroidTextClipboard;
import unnamed.Arrangements;
import unnamed.BaselineOffset;
import unnamed.BottomSosButtonUpdate;
import unnamed.ButtonComposables;
import unnamed.Checks;
import unnamed.ClickAction;
import unnamed.ClickableHelper;
import unnamed.ClipHelper;
import unnamed.ColorValues;
import unnamed.ColumnContentScope;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtil;
import unnamed.Composer2;
import unnamed.ComposerConstants;
import unnamed.ComposerCore;
import unnamed.CopyAction;
import unnamed.DefaultColumnScope;
import unnamed.DialAction;
import unnamed.DismissAction;
import unnamed.EmptyLists;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FontFamilies;
import unnamed.FontSlant;
import unnamed.ForegroundStyle;
import unnamed.Function22;
import unnamed.GlyphTransform;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.IconBuilder;
import unnamed.IconComposables;
import unnamed.LayoutHelpers;
import unnamed.LineDecoration;
import unnamed.LocalMap;
import unnamed.Modifier2;
import unnamed.NodeCallback;
import unnamed.NodeConstructor;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.NumberRowContent;
import unnamed.PaddingModifiers;
import unnamed.PathFillTypes;
import unnamed.PhoneIconHolder;
import unnamed.RecomposeUtils;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.ShapeFactory;
import unnamed.SizeModifiers;
import unnamed.SolidFill;
import unnamed.SpanEncoder;
import unnamed.StringUtil;
import unnamed.StyleRange;
import unnamed.StyledText;
import unnamed.SurfaceComposables;
import unnamed.SynthesisMode;
import unnamed.TextClipboard;
import unnamed.TextComposables;
import unnamed.TextShadow;
import unnamed.TextSpanStyle;
import unnamed.TextUnitValues;
import unnamed.TextUnits;
import unnamed.TextWeight;
import unnamed.UiFactory;
import unnamed.UiLocals;
import unnamed.Unit2;
import unnamed.VectorIcon;
import unnamed.VectorPathBuilder;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WeightModifier;

/**
 * Holds only static composables and the callbacks they capture; there is no instance state, but
 * two static icon fields in other classes are filled lazily from here and reused afterwards.
 */
public final class SosDialogKt {
    /**
     * Renders a clickable rounded surface with a fixed fill and content from a shared singleton
     * lambda. $changed packs caller-known change state per parameter, and bit 1 of $default marks
     * the modifier as omitted, in which case EmptyModifier is used.
     */
    public static final void BottomSosButton(ClickAction onClick, Modifier2 modifier, Composer2 composer, int $changed, int $default) {
        ComposerCore $composer = (ComposerCore) composer;
        $composer.startRestartGroup(-647041484);
        int $dirty;
        // Parameter slots start at bit 1; if the caller left onClick's slot at zero, it is
        // compared here by instance, writing 4 for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changedInstance(onClick) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int defaultModifier = $default & 2;
        // An omitted modifier is marked 0x30 so it counts as settled and never causes
        // recomposition by itself; a supplied one is compared and gets 32 (changed) or 16 (same).
        if (defaultModifier != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        Modifier2 actualModifier;
        // Skipping needs the masked flags to equal 18. Example: onClick unchanged gives 2 and a
        // defaulted modifier gives 0x30, so (0x32 & 0x13) is 0x12 = 18 and the body is skipped
        // unless bit 0 forces it.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            if (defaultModifier != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            } else {
                actualModifier = modifier;
            }
            // Corner radius 28 and a fixed ARGB fill; the same color value is reused for emergency
            // rows in the dialog list, so changing one should be matched in the other.
            long color = UiFactory.color(4293212469L);
            RoundedShape shape = ShapeFactory.rounded(28.0F);
            SurfaceComposables.surface(ClickableHelper.clickable(actualModifier, false, null, onClick, 15), shape, color, 0L,
                    0.0F, 0.0F, null, ComposableSingletons$SosDialogKt.INSTANCE.getLambda$1324815$app(), $composer,
                    12583296, 120);
        } else {
            // When skipped, the incoming modifier is kept unchanged so the restart block captures
            // exactly what the caller passed.
            $composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        // A non-null scope receives a block that repeats this call with the resolved modifier and
        // the original $changed and $default values.
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BottomSosButtonUpdate(onClick, actualModifier, $changed, $default, 0);
        }
    }

    /**
     * Restart entry: OR-ing 1 into $changed sets the force bit, so shouldExecute runs the body
     * even if every argument compares equal.
     */
    private static final Unit2 BottomSosButton$lambda$0(ClickAction onClick, Modifier2 modifier, int $changed, int $default,
            Composer2 composer, int $force) {
        BottomSosButton(onClick, modifier, composer, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit2.INSTANCE;
    }

    /**
     * Each of the nine parameters owns a 3-bit slot in $changed, from bits 1-3 for lat up to bits
     * 25-27 for onDismiss; bit 0 is the force flag.
     */
    public static final void SosNumbersDialog(double lat, double lon, String roadName, String direction, String nextExit,
            Integer distanceToNextExitMeters, String currentCountry, String currentRegionCode, ClickAction onDismiss,
            Composer2 composer, int $changed) {
        int $dirty = $changed;
        ComposerCore $composer = (ComposerCore) composer;
        $composer.startRestartGroup(450105336);
        // Doubles are compared by value with changedDouble; the slot gets 4 when changed and 2
        // when the same.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedDouble(lat) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedDouble(lon) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(roadName) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(direction) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(nextExit) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changed(distanceToNextExitMeters) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changed(currentCountry) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer.changed(currentRegionCode) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            // onDismiss is compared by instance, so a caller that builds a new lambda on each pass
            // marks it changed every time.
            $dirty |= $composer.changedInstance(onDismiss) ? 67108864 : 33554432;
        }
        int changedFlag = 1;
        // 0x2492493 keeps bit 0 plus the 'unchanged' bit of every slot. The result equals
        // 0x2492492 (38347922) only when all nine slots read unchanged and the force bit is clear,
        // and only then may the body be skipped.
        if ($composer.shouldExecute($dirty & 1, (0x2492493 & $dirty) != 38347922)) {
            // The context and clipboard are read once per pass and captured by the dial and copy
            // callbacks built inside the body.
            Context context = (Context) $composer.consume(AndroidLocals.localContext);
            TextClipboard clipboard = (TextClipboard) $composer.consume(UiLocals.localClipboard);
            // The number list is only recomputed when the country or region changes.
            int invalid = ((0x380000 & $dirty) == 1048576 ? 1 : 0) | ((0x1c00000 & $dirty) != 8388608 ? 0 : changedFlag);
            // On first composition the slot holds the EMPTY marker, so the list is loaded and
            // stored; later passes reuse the stored list unless invalid is set.
            Object remembered = $composer.rememberedValue();
            if (invalid != 0 || remembered == ComposerConstants.EMPTY) {
                remembered = HighwaySosNumbers.INSTANCE.getNumbersFor(currentCountry, currentRegionCode);
                $composer.updateRememberedValue(remembered);
            }
            List numbers = (List) remembered;
            // Dialog background comes from the theme tokens, with a corner radius of 16.
            long bgDark = TokensKt.getBgDark($composer, 0);
            RoundedShape shape = ShapeFactory.rounded(16.0F);
            // The dismiss callback, a DismissAction and a singleton lambda fill the leading slots,
            // and the body lambda forwards all captured arguments plus the remembered numbers to
            // dialogContent. The final flags shift onDismiss's slot (bits 25-27) down to bits 1-3
            // to match its position as the dialog's first argument.
            ComposeUtil.alertDialog(onDismiss, ComposeUtil.composableLambda(55087168, new DismissAction(onDismiss, 14), $composer),
                    null, null, ComposableSingletons$SosDialogKt.INSTANCE.getLambda$1389850948$app(),
                    ComposeUtil.composableLambda(-423941755,
                    (Function22) (contentComposer, contentChanged) -> dialogContent(lat, lon, clipboard, roadName, numbers,
                    context, onDismiss, direction, nextExit, distanceToNextExitMeters, (Composer2) contentComposer,
                    (Integer) contentChanged), $composer), shape, bgDark, 0L, 0L, 0L, null, $composer,
                    $dirty >> 24 & 0xe | 0x1b0030, 15900);
        } else {
            // Skipped: the existing dialog subtree is kept as is.
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures every argument and the original $changed, then calls
            // restartSosNumbersDialog, which sets the force bit.
            scope.block = (restartComposer, restartChanged) -> restartSosNumbersDialog(lat, lon, roadName, direction,
                    nextExit, distanceToNextExitMeters, currentCountry, currentRegionCode, onDismiss, $changed,
                    (Composer2) restartComposer, (Integer) restartChanged);
        }
    }

    /**
     * Body of the dismiss button slot: a text button that invokes onDismiss, with a label from a
     * singleton lambda. When the low two bits equal 2 and bit 0 is clear, it skips.
     */
    private static final Unit2 SosNumbersDialog$lambda$1(ClickAction onDismiss, Composer2 composer, int $changed) {
        boolean notSkipping = ($changed & 3) != 2;
        int firstBit = $changed & 1;
        ComposerCore $composer = (ComposerCore) composer;
        if ($composer.shouldExecute(firstBit, notSkipping)) {
            ButtonComposables.textButton(onDismiss, null, false, null, null, null,
                    ComposableSingletons$SosDialogKt.INSTANCE.getLambda$_1192305923$app(), $composer, 805306368, 510);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Lays out the dialog body as one column. It contains a tappable coordinates row, an optional
     * road block, a tinted divider surface, then one tappable surface per SOS number. Every layout
     * node follows the same order: read the measure policy, key hash and local map; call
     * startReusableNode; create or reuse the node; set policy, locals, key hash, callback and
     * modifier; emit children; then end(true).
     */
    private static final Unit2 SosNumbersDialog$lambda$2(double lat, double lon, TextClipboard clipboard, String roadName,
            List numbers, Context context, ClickAction onDismiss, String direction, String nextExit,
            Integer distanceToNextExitMeters, Composer2 composer, int $changed) {
        boolean notSkipping = ($changed & 3) != 2;
        int firstBit = $changed & 1;
        ComposerCore $composer = (ComposerCore) composer;
        if ($composer.shouldExecute(firstBit, notSkipping)) {
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Alignments.start;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocalMap();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier2 materialized = UiFactory.materialize($composer, modifier);
            NodeConstructor constructor = NodeSetters.constructor;
            $composer.startReusableNode();
            // inserting is true on first composition, so a new node is created; otherwise the node
            // already at this position is reused and only its properties are updated.
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set($composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set($composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set($composer, setKeyHash, keyHashValue);
            NodeCallback nodeCallback = NodeSetters.nodeCallback;
            NodeUpdater.applyCallback($composer, nodeCallback);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set($composer, setModifier, materialized);
            // Locale.ROOT keeps a dot as the decimal separator with six decimals, e.g. 48.8566 and
            // 2.3522 become "48.856600, 2.352200"; this exact string is both displayed and copied.
            String coords = String.format(java.util.Locale.ROOT, "%.6f, %.6f",
                    Arrays.copyOf(new Object[]{Double.valueOf(lat), Double.valueOf(lon)}, 2));
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The full-width row is clipped to radius 8 so its clickable area has rounded corners.
            Modifier2 coordsModifier = ClipHelper.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), ShapeFactory.rounded(8.0F));
            // The copy callback is rebuilt only when the clipboard instance or the coordinate
            // string changes, so a tap always copies the text currently shown.
            boolean copyInvalid = $composer.changedInstance(clipboard) | $composer.changed(coords);
            Object copyAction = $composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (copyInvalid || copyAction == empty) {
                copyAction = new CopyAction(0, clipboard, coords);
                $composer.updateRememberedValue(copyAction);
            }
            // Vertical padding of 6 is added after clickable, so the padded area is inside the
            // tappable region.
            Modifier2 clickableModifier = PaddingModifiers.symmetricPaddingDefault(
                    ClickableHelper.clickable(coordsModifier, false, null, (ClickAction) copyAction, 15), 0.0F, 6.0F, 1);
            HorizontalArrangement rowStart = Arrangements.start;
            // The row centers its children vertically: an 18sp glyph, an 8 spacer, a weighted text
            // column, and the copy icon.
            RowPolicy rowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap rowLocalMap = $composer.currentLocalMap();
            Modifier2 rowMaterialized = UiFactory.materialize($composer, clickableModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set($composer, setLocalMap, rowLocalMap);
            ComposeHelpers.setKeyHashAndApply(rowKeyHash, $composer, setKeyHash, $composer, nodeCallback);
            NodeUpdater.set($composer, setModifier, rowMaterialized);
            // Leading 18sp glyph for the position line; its color is left at the default.
            TextComposables.text("\ud83d\udccd", null, 0L, TextUnits.sp(18), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, $composer, 24582, 0, 262126);
            RecomposeUtils.spacer($composer, SizeModifiers.width(modifier, 8.0F));
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the text column take all width left after the glyph,
            // spacer and icon, which pushes the copy icon to the row's end.
            WeightModifier coordsWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            ColumnPolicy coordsColumnPolicy = ColumnLayout.measurePolicy(top, start, $composer, 0);
            int coordsKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap coordsLocalMap = $composer.currentLocalMap();
            Modifier2 coordsMaterialized = UiFactory.materialize($composer, coordsWeight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, coordsColumnPolicy);
            NodeUpdater.set($composer, setLocalMap, coordsLocalMap);
            ComposeHelpers.setKeyHashAndApply(coordsKeyHash, $composer, setKeyHash, $composer, nodeCallback);
            NodeUpdater.set($composer, setModifier, coordsMaterialized);
            AppSettings settings = AppSettings.INSTANCE;
            // labelOrBlank gives a configurable label; a blank result falls back to the built-in
            // literal, the same pattern used for the direction and exit labels.
            String positionLabel = settings.labelOrBlank("sos_position");
            TextComposables.text(StringUtil.isBlank(positionLabel) ? "Position" : positionLabel, null,
                    TokensKt.getTextMuted($composer, 0), TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, $composer, 24576, 0, 262122);
            long textPrimary = TokensKt.getTextPrimary($composer, 0);
            long coordsSize = TextUnits.sp(14);
            TextWeight bold = TextWeight.BOLD;
            // Coordinates are bold 14sp monospace, so every digit has the same width.
            TextComposables.text(coords, null, textPrimary, coordsSize, null, bold, FontFamilies.monospace, 0L, null, null,
                    0L, 0, false, 0, 0, null, $composer, 1597440, 0, 261930);
            // Closes the text column; the end(true) after the icon closes the coordinates row.
            $composer.end(true);
            VectorIcon copyIcon = ComposeUtil.contentCopyIcon;
            // The vector is built only while the static ComposeUtil.contentCopyIcon is null, then
            // stored there so later compositions reuse it.
            if (copyIcon == null) {
                IconBuilder builder = new IconBuilder("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathFillTypes.defaultFill;
                SolidFill fill = new SolidFill(ColorValues.black);
                // The path commands are fixed glyph geometry in a 24 by 24 viewport; editing them
                // changes only the icon's shape.
                VectorPathBuilder path = ComposeHelpers.startPath(16.0F, 1.0F, 4.0F, 1.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(14.0F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(4.0F, 3.0F);
                path.horizontalLineToRelative(12.0F);
                path.lineTo(16.0F, 1.0F);
                path.close();
                path.moveTo(19.0F, 5.0F);
                path.lineTo(8.0F, 5.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(14.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(11.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(21.0F, 7.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                ComposeHelpers.closeMoveLine(path, 19.0F, 21.0F, 8.0F, 21.0F);
                path.lineTo(8.0F, 7.0F);
                path.horizontalLineToRelative(11.0F);
                path.verticalLineToRelative(14.0F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, fill);
                copyIcon = builder.build();
                ComposeUtil.contentCopyIcon = copyIcon;
            }
            long textMuted = TokensKt.getTextMuted($composer, 0);
            // The icon is 16 square and tinted with the muted text color.
            IconComposables.icon(copyIcon, null, SizeModifiers.size(modifier, 16.0F), textMuted, $composer, 432, 0);
            $composer.end(true);
            // The road block appears only for a non-null, non-blank roadName; otherwise an empty
            // replace group with its own key keeps the group structure consistent between the two
            // branches.
            if (roadName != null && !StringUtil.isBlank(roadName)) {
                ComposeHelpers.startGroupWithSpacer($composer, -467253091, modifier, 8.0F, $composer);
                // The road row reuses the coordinates row layout: an 18sp glyph, an 8 spacer, then
                // a weighted column, but without a clickable modifier.
                RowPolicy roadRowPolicy = RowLayout.measurePolicy(rowStart, centerVertically, $composer, 48);
                int roadKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalMap roadLocalMap = $composer.currentLocalMap();
                Modifier2 roadMaterialized = UiFactory.materialize($composer, modifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set($composer, setMeasurePolicy, roadRowPolicy);
                NodeUpdater.set($composer, setLocalMap, roadLocalMap);
                ComposeHelpers.setKeyHashAndApply(roadKeyHash, $composer, setKeyHash, $composer, nodeCallback);
                NodeUpdater.set($composer, setModifier, roadMaterialized);
                TextComposables.text("\ud83d\udee3", null, 0L, TextUnits.sp(18), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, $composer, 24582, 0, 262126);
                RecomposeUtils.spacer($composer, SizeModifiers.width(modifier, 8.0F));
                if (!(1.0F > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                WeightModifier roadWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                ColumnPolicy roadColumnPolicy = ColumnLayout.measurePolicy(top, start, $composer, 0);
                int roadColumnKeyHash = Long.hashCode($composer.compoundKeyHash);
                LocalMap roadColumnLocalMap = $composer.currentLocalMap();
                Modifier2 roadColumnMaterialized = UiFactory.materialize($composer, roadWeight);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set($composer, setMeasurePolicy, roadColumnPolicy);
                NodeUpdater.set($composer, setLocalMap, roadColumnLocalMap);
                ComposeHelpers.setKeyHashAndApply(roadColumnKeyHash, $composer, setKeyHash, $composer, nodeCallback);
                NodeUpdater.set($composer, setModifier, roadColumnMaterialized);
                String directionSuffix;
                // Example: roadName "A7" with direction "Lyon" and a blank label gives "A7 —
                // direction Lyon"; a null or blank direction leaves roadName alone.
                if (direction != null && !StringUtil.isBlank(direction)) {
                    String directionLabel = settings.labelOrBlank("sos_direction");
                    directionSuffix = " \u2014 " + String.valueOf(StringUtil.isBlank(directionLabel) ? "direction" : directionLabel)
                            + " " + direction;
                } else {
                    directionSuffix = "";
                }
                // The road line is bold 14sp in the primary text color; the suffix is joined with
                // concat, so roadName must be non-null here, which the check above ensures.
                TextComposables.text(roadName.concat(directionSuffix), null, TokensKt.getTextPrimary($composer, 0),
                        TextUnits.sp(14), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597440, 0,
                        262058);
                // The exit line needs a non-null, non-blank nextExit and a non-null distance;
                // otherwise an empty replace group with a different key is emitted.
                if (nextExit != null && !StringUtil.isBlank(nextExit) && distanceToNextExitMeters != null) {
                    $composer.startReplaceGroup(-2075684129);
                    // At 1000 m or more the distance is shown in km with one decimal, e.g. 1500
                    // gives "1.5 km" and 12345 gives "12.3 km"; below 1000, 950 gives "950 m".
                    String distance = distanceToNextExitMeters.intValue() >= 1000
                            ? String.format("%.1f km",
                            Arrays.copyOf(new Object[]{Double.valueOf(distanceToNextExitMeters.intValue() / 1000.0)}, 1))
                            : distanceToNextExitMeters + " m";
                    String exitLabel = settings.labelOrBlank("sos_next_exit");
                    // Joined as label, exit, middle dot, distance, e.g. "Sortie 42 · 1.5 km" when
                    // the label is blank; the text is muted at 12sp.
                    TextComposables.text(String.valueOf(StringUtil.isBlank(exitLabel) ? "Sortie" : exitLabel) + " " + nextExit
                            + " \u00b7 " + distance, null, TokensKt.getTextMuted($composer, 0), TextUnits.sp(12), null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262122);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(-2075143086);
                    $composer.end(false);
                }
                ComposeHelpers.endGroups($composer, true, true, false);
            } else {
                $composer.startReplaceGroup(-465828889);
                $composer.end(false);
            }
            RecomposeUtils.spacer($composer, SizeModifiers.height(modifier, 14.0F));
            // A 14 spacer, then a surface tinted at 20% alpha of the muted text color with
            // singleton content, then a 10 spacer that separates the header from the number list.
            SurfaceComposables.surface(null, null, ColorValues.withAlpha(0.2F, TokensKt.getTextMuted($composer, 0)), 0L, 0.0F,
                    0.0F, null, ComposableSingletons$SosDialogKt.INSTANCE.getLambda$_701159274$app(), $composer, 12582912,
                    123);
            RecomposeUtils.spacer($composer, SizeModifiers.height(modifier, 10.0F));
            // A replace group wraps the whole loop, so changes in the number count stay within one
            // group.
            $composer.startReplaceGroup(1509006876);
            Iterator iterator = numbers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                HighwaySosNumbers.SosNumber number = (HighwaySosNumbers.SosNumber) iterator.next();
                // Rows after the first get an 8 spacer above them; the first row opens an empty
                // group with another key, so each iteration opens exactly one group, closed by the
                // end(false) below.
                if (index > 0) {
                    ComposeHelpers.startGroupWithSpacer($composer, 1509007160, modifier, 8.0F, $composer);
                } else {
                    $composer.startReplaceGroup(-465390425);
                }
                $composer.end(false);
                // Emergency numbers use the same fill as the SOS button, and all others use a
                // second fixed color.
                long background = number.isEmergency() ? UiFactory.color(4293212469L) : UiFactory.color(4281236786L);
                RoundedShape rowShape = ShapeFactory.rounded(10.0F);
                Modifier2 rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                // Remembered slots are positional within the loop, so each row's dial callback is
                // rebuilt whenever that row's number, the context or onDismiss changes.
                boolean dialInvalid = $composer.changed(number) | $composer.changedInstance(context) | $composer.changed(onDismiss);
                Object dialAction = $composer.rememberedValue();
                if (dialInvalid || dialAction == empty) {
                    dialAction = new DialAction(onDismiss, context, number, 17);
                    $composer.updateRememberedValue(dialAction);
                }
                // Each row is a full-width surface with radius 10; its content lambda renders this
                // number through NumberRowContent.
                SurfaceComposables.surface(ClickableHelper.clickable(rowModifier, false, null, (ClickAction) dialAction, 15),
                        rowShape, background, 0L, 0.0F, 0.0F, null,
                        ComposeUtil.composableLambda(1699179567, new NumberRowContent(20, number), $composer), $composer,
                        12582912, 120);
                index = nextIndex;
            }
            // Closes the list's replace group, then the outer column node.
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    // Copies the text to the system clipboard, encoding any span styles as parcel-backed annotations.
    private static final Unit2 SosNumbersDialog$lambda$2$0$0$0(TextClipboard clipboard, String text) {
        // Defaults to the raw string; it is replaced by a spannable only when the StyledText
        // carries span styles.
        CharSequence clipText = text;
        StyledText styledText = new StyledText(text);
        ClipboardManager manager = ((AndroidTextClipboard) clipboard).systemClipboard();
        List styles = EmptyLists.EMPTY;
        ArrayList spanStyles = styledText.spanStyles;
        // A null span list is treated like the empty list, so the clip is plain text.
        if (!(spanStyles == null ? styles : spanStyles).isEmpty()) {
            SpannableString spannable = new SpannableString(text);
            // The encoder wraps a single Parcel that is recycled and obtained again for each style
            // range, so each annotation holds only its own range's fields.
            SpanEncoder encoder = new SpanEncoder(19, false);
            encoder.parcel = Parcel.obtain();
            if (spanStyles != null) {
                styles = spanStyles;
            }
            int size = styles.size();
            // Each range becomes one Annotation over [start, end), so overlapping styles produce
            // overlapping annotations.
            for (int i = 0; i < size; i++) {
                StyleRange range = (StyleRange) styles.get(i);
                TextSpanStyle style = (TextSpanStyle) range.item;
                int start = range.start;
                int end = range.end;
                ((Parcel) encoder.parcel).recycle();
                encoder.parcel = Parcel.obtain();
                ForegroundStyle foreground = style.foreground;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                // Each present field is written as a one-byte tag, 1 to 12 in fixed order,
                // followed by its value. Unspecified colors, unspecified units and null fields are
                // left out entirely, so decoders must read tags rather than positions.
                long foregroundColor = foreground.color();
                long unspecifiedColor = ColorValues.unspecified;
                if (!ColorValues.sameColor(foregroundColor, unspecifiedColor)) {
                    encoder.writeByte((byte) 1);
                    encoder.writeColor(style.foreground.color());
                }
                long unspecifiedUnit = TextUnitValues.unspecified;
                boolean fontSizeUnspecified = TextUnitValues.sameUnit(fontSize, unspecifiedUnit);
                // synthesisCode starts at 2, which is the byte written when fontSynthesis.value is
                // 1.
                int synthesisCode = 2;
                if (!fontSizeUnspecified) {
                    encoder.writeByte((byte) 2);
                    encoder.writeTextUnit(fontSize);
                }
                TextWeight fontWeight = style.fontWeight;
                if (fontWeight != null) {
                    encoder.writeByte((byte) 3);
                    // Tag 3 is followed by the weight as a raw int.
                    int weight = fontWeight.weight;
                    ((Parcel) encoder.parcel).writeInt(weight);
                }
                FontSlant fontStyle = style.fontStyle;
                if (fontStyle != null) {
                    int value = fontStyle.value;
                    encoder.writeByte((byte) 4);
                    // Only style value 1 encodes as 1; every other value, including 0, encodes as
                    // 0.
                    encoder.writeByte(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
                }
                SynthesisMode fontSynthesis = style.fontSynthesis;
                if (fontSynthesis != null) {
                    int value = fontSynthesis.value;
                    encoder.writeByte((byte) 5);
                    // Traced mapping: value 0 gives 0, 65535 gives 1, 1 keeps the default 2, 2
                    // gives 3, and any other value gives 0.
                    if (value != 0) {
                        if (value == 65535) {
                            synthesisCode = 1;
                        } else if (value != 1) {
                            if (value == 2) {
                                synthesisCode = 3;
                            } else {
                                synthesisCode = 0;
                            }
                        }
                    } else {
                        synthesisCode = 0;
                    }
                    encoder.writeByte((byte) synthesisCode);
                }
                String featureSettings = style.fontFeatureSettings;
                if (featureSettings != null) {
                    encoder.writeByte((byte) 6);
                    ((Parcel) encoder.parcel).writeString(featureSettings);
                }
                // Letter spacing is checked against the same unspecified unit used for the font
                // size.
                if (!TextUnitValues.sameUnit(letterSpacing, unspecifiedUnit)) {
                    encoder.writeByte((byte) 7);
                    encoder.writeTextUnit(letterSpacing);
                }
                BaselineOffset baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    encoder.writeByte((byte) 8);
                    // Tag 8 carries a single float multiplier.
                    encoder.writeFloat(multiplier);
                }
                GlyphTransform transform = style.geometricTransform;
                if (transform != null) {
                    encoder.writeByte((byte) 9);
                    // Tag 9 carries scaleX then skewX as two floats.
                    encoder.writeFloat(transform.scaleX);
                    encoder.writeFloat(transform.skewX);
                }
                if (!ColorValues.sameColor(background, unspecifiedColor)) {
                    encoder.writeByte((byte) 10);
                    encoder.writeColor(background);
                }
                LineDecoration decoration = style.decoration;
                if (decoration != null) {
                    encoder.writeByte((byte) 11);
                    int mask = decoration.mask;
                    ((Parcel) encoder.parcel).writeInt(mask);
                }
                TextShadow shadow = style.shadow;
                if (shadow != null) {
                    encoder.writeByte((byte) 12);
                    encoder.writeColor(shadow.color);
                    long offset = shadow.offset;
                    // offset packs two floats into one long, with the high 32 bits as x and the
                    // low 32 bits as y; e.g. bits 0x3F800000 and 0x40000000 give 1.0 and 2.0.
                    encoder.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    encoder.writeFloat(shadow.blurRadius);
                }
                // Base64 flag 0 is the default encoding, and span flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not extend the
                // annotation.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle",
                        Base64.encodeToString(((Parcel) encoder.parcel).marshall(), 0)), start, end, 33);
            }
            clipText = spannable;
        }
        // The clip label is fixed; the clip body is either the original string or the annotated
        // spannable.
        manager.setPrimaryClip(ClipData.newPlainText("plain text", clipText));
        return Unit2.INSTANCE;
    }

    // Opens the dialer with the number prefilled; failures are ignored and the dialog is dismissed either way.
    private static final Unit2 SosNumbersDialog$lambda$2$0$3$0(ColumnContentScope scope, ClickAction onDismiss, Context context,
            HighwaySosNumbers.SosNumber number) {
        try {
            Intent intent = new Intent("android.intent.action.DIAL");
            // A tel: URI with the raw phone string; ACTION_DIAL only prefills the dialer and does
            // not place the call.
            intent.setData(Uri.parse("tel:" + number.getPhone()));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the context
            // is not an Activity.
            intent.addFlags(268435456);
            // startActivity can throw, e.g. ActivityNotFoundException when nothing handles DIAL;
            // the catch absorbs it and every other throwable.
            context.startActivity(intent);
        } catch (Throwable e) {}
        onDismiss.invoke();
        return Unit2.INSTANCE;
    }

    /**
     * Draws one number row: a padded row with a white 20 phone icon, then a weighted column
     * holding the bold label and, below it, the phone number in monospace at 85% white.
     */
    private static final Unit2 SosNumbersDialog$lambda$2$0$4(HighwaySosNumbers.SosNumber number, Composer2 composer, int $changed) {
        boolean notSkipping = ($changed & 3) != 2;
        int firstBit = $changed & 1;
        ComposerCore $composer = (ComposerCore) composer;
        if ($composer.shouldExecute(firstBit, notSkipping)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Symmetric padding of 14 and 12 sets the inner spacing of the tappable surface.
            Modifier2 padded = PaddingModifiers.symmetricPadding(modifier, 14.0F, 12.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocalMap();
            Modifier2 materialized = UiFactory.materialize($composer, padded);
            NodeConstructor constructor = NodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set($composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set($composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set($composer, setKeyHash, keyHashValue);
            NodeCallback nodeCallback = NodeSetters.nodeCallback;
            NodeUpdater.applyCallback($composer, nodeCallback);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set($composer, setModifier, materialized);
            VectorIcon phoneIcon = PhoneIconHolder.phoneIcon;
            // The phone vector is built only while the static PhoneIconHolder.phoneIcon is null,
            // then cached there for every later row and pass.
            if (phoneIcon == null) {
                IconBuilder builder = new IconBuilder("Filled.Phone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathFillTypes.defaultFill;
                SolidFill fill = new SolidFill(ColorValues.black);
                VectorPathBuilder path = LayoutHelpers.startPathAt(6.62F, 10.79F);
                path.curveToRelative(1.44F, 2.83F, 3.76F, 5.14F, 6.59F, 6.59F);
                path.lineToRelative(2.2F, -2.2F);
                path.curveToRelative(0.27F, -0.27F, 0.67F, -0.36F, 1.02F, -0.24F);
                path.curveToRelative(1.12F, 0.37F, 2.33F, 0.57F, 3.57F, 0.57F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.verticalLineTo(20.0F);
                path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                path.curveToRelative(-9.39F, 0.0F, -17.0F, -7.61F, -17.0F, -17.0F);
                path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.horizontalLineToRelative(3.5F);
                path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                path.curveToRelative(0.0F, 1.25F, 0.2F, 2.45F, 0.57F, 3.57F);
                path.curveToRelative(0.11F, 0.35F, 0.03F, 0.74F, -0.25F, 1.02F);
                path.lineToRelative(-2.2F, 2.2F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, fill);
                phoneIcon = builder.build();
                PhoneIconHolder.phoneIcon = phoneIcon;
            }
            long white = ColorValues.white;
            IconComposables.icon(phoneIcon, null, SizeModifiers.size(modifier, 20.0F), white, $composer, 3504, 0);
            WeightModifier weight = LayoutHelpers.spacerThenWeight(modifier, 10.0F, $composer, 1.0F, true);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap columnLocalMap = $composer.currentLocalMap();
            Modifier2 columnMaterialized = UiFactory.materialize($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set($composer, setLocalMap, columnLocalMap);
            ComposeHelpers.setKeyHashAndApply(columnKeyHash, $composer, setKeyHash, $composer, nodeCallback);
            NodeUpdater.set($composer, setModifier, columnMaterialized);
            // The label is bold white 14sp; the number below it is 13sp monospace so digits align
            // across rows.
            TextComposables.text(number.getLabel(), null, white, TextUnits.sp(14), null, TextWeight.BOLD, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, $composer, 1597824, 0, 262058);
            TextComposables.text(number.getPhone(), null, ColorValues.withAlpha(0.85F, white), TextUnits.sp(13), null, null,
                    FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 24960, 0, 261994);
            // The first end(true) closes the text column and the second closes the padded row.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Re-invokes SosNumbersDialog with the captured arguments; OR-ing 1 into $changed sets the
     * force bit so the body runs even when nothing compares changed.
     */
    private static final Unit2 SosNumbersDialog$lambda$3(double lat, double lon, String roadName, String direction,
            String nextExit, Integer distanceToNextExitMeters, String currentCountry, String currentRegionCode,
            ClickAction onDismiss, int $changed, Composer2 composer, int $force) {
        SosNumbersDialog(lat, lon, roadName, direction, nextExit, distanceToNextExitMeters, currentCountry, currentRegionCode,
                onDismiss, composer, RecomposeUtils.updateChangedFlags($changed | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Public entry used by the restart block that SosNumbersDialog installs; $force is passed
     * through unused.
     */
    public static Unit2 restartSosNumbersDialog(double lat, double lon, String roadName, String direction, String nextExit,
            Integer distanceToNextExitMeters, String currentCountry, String currentRegionCode, ClickAction onDismiss,
            int $changed, Composer2 composer, int $force) {
        return SosNumbersDialog$lambda$3(lat, lon, roadName, direction, nextExit, distanceToNextExitMeters, currentCountry,
                currentRegionCode, onDismiss, $changed, composer, $force);
    }

    /**
     * DefaultColumnScope fills the scope parameter of the dial handler, which ignores it.
     */
    public static Unit2 dialNumber(ClickAction onDismiss, Context context, HighwaySosNumbers.SosNumber number) {
        return SosNumbersDialog$lambda$2$0$3$0(DefaultColumnScope.INSTANCE, onDismiss, context, number);
    }

    /**
     * Delegates to the dismiss button body, keeping its skip check on the low two bits.
     */
    public static Unit2 dismissButtonContent(ClickAction onDismiss, Composer2 composer, int $changed) {
        return SosNumbersDialog$lambda$1(onDismiss, composer, $changed);
    }

    /**
     * Same-argument re-entry for BottomSosButton, routed through the wrapper that sets the force
     * bit.
     */
    public static Unit2 restartBottomSosButton(ClickAction onClick, Modifier2 modifier, int $changed, int $default,
            Composer2 composer, int $force) {
        return BottomSosButton$lambda$0(onClick, modifier, $changed, $default, composer, $force);
    }

    /**
     * Delegates to the row content for one number, which skips when its flags read unchanged.
     */
    public static Unit2 sosNumberRowContent(HighwaySosNumbers.SosNumber number, Composer2 composer, int $changed) {
        return SosNumbersDialog$lambda$2$0$4(number, composer, $changed);
    }

    /**
     * Copy entry point: writes the given text to the system clipboard through the encoding path
     * above.
     */
    public static Unit2 copyToClipboard(TextClipboard clipboard, String text) {
        return SosNumbersDialog$lambda$2$0$0$0(clipboard, text);
    }

    /**
     * Called from the dialog's body lambda with the boxed Integer flags unboxed into $changed; it
     * returns Unit after emitting the whole body.
     */
    public static Unit2 dialogContent(double lat, double lon, TextClipboard clipboard, String roadName, List numbers,
            Context context, ClickAction onDismiss, String direction, String nextExit, Integer distanceToNextExitMeters,
            Composer2 composer, int $changed) {
        return SosNumbersDialog$lambda$2(lat, lon, clipboard, roadName, numbers, context, onDismiss, direction, nextExit,
                distanceToNextExitMeters, composer, $changed);
    }
}
