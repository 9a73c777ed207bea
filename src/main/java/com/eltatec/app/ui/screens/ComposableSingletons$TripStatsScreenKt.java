/*
 * Holds the fixed composable pieces used when resetting trip statistics: a confirm label, a later
 * label, a title, a warning text and a content row with a delete icon and two text lines. The
 * static initializer pairs each body with a fixed key number in a w40 and stores it in a static
 * field, which callers read through the getLambda getters. The public static methods skip the
 * stored wrappers and forward straight to the private bodies. Every body first asks shouldRender
 * and otherwise calls skipGroup. All text comes from AppSettings labels looked up at render time.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import unnamed.Alignment3;
import unnamed.Arrangement2;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.ColumnPolicy;
import unnamed.ComposeNodeCompanion;
import unnamed.ComposeNodeSetters;
import unnamed.Composer2;
import unnamed.CompositionLocalMap2;
import unnamed.FontWeights;
import unnamed.IconCache;
import unnamed.IconComposables;
import unnamed.ImageVectorBuilder;
import unnamed.InlineHelpers;
import unnamed.Lambda2Impl;
import unnamed.Lambda3Impl;
import unnamed.MathUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.NodeCallback;
import unnamed.NodeFactory;
import unnamed.NodeKeys;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PathFillTypes;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.Sizing;
import unnamed.SolidColorBrush;
import unnamed.Spacing;
import unnamed.TextComposables;
import unnamed.ThemeColors;
import unnamed.ThemeLocals;
import unnamed.Unit2;
import unnamed.VerticalAlign;
import unnamed.c33;
import unnamed.d11;
import unnamed.da1;
import unnamed.ek1;
import unnamed.hp2;
import unnamed.i01;
import unnamed.j01;
import unnamed.nz0;
import unnamed.w40;

/**
 * INSTANCE only gives access to the getters; the lambda fields are static and are assigned once,
 * when the class loads.
 */
public final class ComposableSingletons$TripStatsScreenKt {
    public static final ComposableSingletons$TripStatsScreenKt INSTANCE = new ComposableSingletons$TripStatsScreenKt();
    /**
     * The two j01 fields are filled from Lambda3Impl bodies and the three i01 fields from
     * Lambda2Impl bodies; the number in each field name is the key passed with its body.
     */
    private static j01 lambda$1014905209;
    private static j01 lambda$470032635;
    private static i01 lambda$783888448;
    private static i01 lambda$511452161;
    private static i01 lambda$48724015;

    static {
        // Each body is built from its own integer (6, 7, 18, 19, 20), and each w40 gets the
        // field's key number and false as its third argument.
        Lambda3Impl confirmBody = new Lambda3Impl(6);
        lambda$1014905209 = new w40(1014905209, confirmBody, false);
        Lambda3Impl laterBody = new Lambda3Impl(7);
        lambda$470032635 = new w40(470032635, laterBody, false);
        Lambda2Impl titleBody = new Lambda2Impl(18);
        lambda$783888448 = new w40(783888448, titleBody, false);
        Lambda2Impl warningBody = new Lambda2Impl(19);
        lambda$511452161 = new w40(511452161, warningBody, false);
        Lambda2Impl contentBody = new Lambda2Impl(20);
        lambda$48724015 = new w40(48724015, contentBody, false);
    }

    /**
     * These forwarders let callers run a body directly instead of through its w40 wrapper; each
     * returns Unit2.INSTANCE.
     */
    public static Unit2 confirmLabel(hp2 scope, Composer2 composer, int changed) {
        return lambda_1014905209$lambda$0(scope, composer, changed);
    }

    public static Unit2 titleLabel(Composer2 composer, int changed) {
        return lambda_783888448$lambda$0(composer, changed);
    }

    public static Unit2 laterLabel(hp2 scope, Composer2 composer, int changed) {
        return lambda_470032635$lambda$0(scope, composer, changed);
    }

    public static Unit2 warningLabel(Composer2 composer, int changed) {
        return lambda_511452161$lambda$0(composer, changed);
    }

    public static Unit2 resetContent(Composer2 composer, int changed) {
        return lambda_48724015$lambda$0(composer, changed);
    }

    /**
     * Confirm text, drawn in the theme's alertColor, which is read from ThemeLocals.colors on
     * every render.
     */
    private static final Unit2 lambda_1014905209$lambda$0(hp2 $this$AlertDialog, Composer2 $composer, int $changed) {
        // getClass() is called only so that a null scope throws NullPointerException before
        // anything is drawn.
        $this$AlertDialog.getClass();
        // Bodies that take a scope test the mask 0x11: changed=16 gives 16 != 16, so
        // parametersChanged is false; changed=0 or 17 makes it true. Bit 0 is passed separately as
        // flags.
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        // When shouldRender returns false, skipGroup keeps the earlier output instead of emitting
        // the text again.
        if (composer.shouldRender(flags, parametersChanged)) {
            TextComposables.text(AppSettings.INSTANCE.label("stats_reset_confirm"), null,
                    ((ThemeColors) composer.readLocal(ThemeLocals.colors)).alertColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Same shape as the confirm body, but it shows the update_later label and passes 0L for color,
     * so no color is set here.
     */
    private static final Unit2 lambda_470032635$lambda$0(hp2 $this$AlertDialog, Composer2 $composer, int $changed) {
        $this$AlertDialog.getClass();
        boolean parametersChanged = ($changed & 0x11) != 16;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            TextComposables.text(AppSettings.INSTANCE.label("update_later"), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Builds a row padded by 16 that holds the delete icon and then a column with the reset title
     * and subtitle. Nodes are opened with beginNode and must be closed in reverse order at the
     * end.
     */
    private static final Unit2 lambda_48724015$lambda$0(Composer2 $composer, int $changed) {
        // Bodies without a scope test the mask 3: changed=2 gives false, while changed=0 or 3
        // gives true.
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 paddedModifier = Spacing.padding(modifier, 16.0F);
            VerticalAlign verticalAlign = Alignment3.rowVertical;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangement2.rowDefault, verticalAlign, composer, 48);
            // Long.hashCode folds the 64-bit keyHash into an int by xoring its two halves. For
            // example, 0x100000002 becomes 1 ^ 2 = 3.
            int rowHash = Long.hashCode(composer.keyHash);
            CompositionLocalMap2 rowLocals = composer.localsMap();
            Modifier2 rowModifier = ColorFactory.materialize(composer, paddedModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeSetters.constructor;
            // In insert mode a new node is created from the shared factory; otherwise the node
            // already at this position is reused and the setters below update it.
            composer.beginNode();
            if (composer.insertMode) {
                composer.insertNode(factory);
            } else {
                composer.reuseNode();
            }
            // The four setters and the key-hash callback are kept in locals so the column node
            // below can reuse them.
            NodeSetter setMeasurePolicy = ComposeNodeSetters.measurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeNodeSetters.locals;
            NodeUpdater.set(composer, setLocals, rowLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setKeyHash = ComposeNodeSetters.keyHash;
            NodeUpdater.set(composer, setKeyHash, rowHashValue);
            NodeCallback applyKeyHash = ComposeNodeSetters.keyHashApply;
            NodeUpdater.update(composer, applyKeyHash);
            NodeSetter setModifier = ComposeNodeSetters.modifier;
            NodeUpdater.set(composer, setModifier, rowModifier);
            // The delete icon vector is built once and cached for later compositions.
            da1 icon = IconCache.deleteForever;
            // On a miss, the 24-by-24 vector is drawn as three closed subpaths: a body from x 6 to
            // 18 and y 7 to 21 with rounded bottom corners, an X centred on (12, 14), and a lid
            // from y 3 to 6 spanning x 5 to 19.
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DeleteForever", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, false, 96);
                int fillType = PathFillTypes.defaultFill;
                SolidColorBrush fill = new SolidColorBrush(ColorUtils.pathFill);
                nz0 path = InlineHelpers.startPath(6.0F, 19.0F);
                path.curveBy(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalBy(8.0F);
                path.curveBy(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineToPoint(18.0F, 7.0F);
                path.lineToPoint(6.0F, 7.0F);
                path.verticalBy(12.0F);
                path.closePath();
                path.moveToPoint(8.46F, 11.88F);
                path.lineBy(1.41F, -1.41F);
                path.lineToPoint(12.0F, 12.59F);
                path.lineBy(2.12F, -2.12F);
                path.lineBy(1.41F, 1.41F);
                path.lineToPoint(13.41F, 14.0F);
                path.lineBy(2.12F, 2.12F);
                path.lineBy(-1.41F, 1.41F);
                path.lineToPoint(12.0F, 15.41F);
                path.lineBy(-2.12F, 2.12F);
                path.lineBy(-1.41F, -1.41F);
                path.lineToPoint(10.59F, 14.0F);
                path.lineBy(-2.13F, -2.12F);
                path.closePath();
                path.moveToPoint(15.5F, 4.0F);
                path.lineBy(-1.0F, -1.0F);
                path.horizontalBy(-5.0F);
                path.lineBy(-1.0F, 1.0F);
                path.lineToPoint(5.0F, 4.0F);
                path.verticalBy(2.0F);
                path.horizontalBy(14.0F);
                path.lineToPoint(19.0F, 4.0F);
                path.closePath();
                ImageVectorBuilder.addPath(builder, path.commands, fill);
                icon = builder.build();
                IconCache.deleteForever = icon;
            }
            c33 colorsLocal = ThemeLocals.colors;
            // The icon tint is the same alertColor the confirm label uses, so both follow any
            // theme change together.
            long tint = ((ThemeColors) composer.readLocal(colorsLocal)).alertColor;
            // The icon is sized to 28 and has no content description (null).
            IconComposables.icon(icon, null, Sizing.size(modifier, 28.0F), tint, composer, 432, 0);
            // The helper receives the bare modifier, 14, 1.0 and true. Its result becomes the
            // column's modifier.
            ek1 weightModifier = InlineHelpers.spacerThenWeight(modifier, 14.0F, composer, 1.0F, true);
            // The column repeats the row's node steps with its own policy, locals, key hash and
            // modifier. NodeKeys.setKeyHash does in one call the set-then-update pair that the row
            // does separately.
            ColumnPolicy columnPolicy = ColumnMeasurePolicyFactory.create(Arrangement2.columnDefault,
                    Alignment3.columnHorizontal, composer, 0);
            int columnHash = Long.hashCode(composer.keyHash);
            CompositionLocalMap2 columnLocals = composer.localsMap();
            Modifier2 columnModifier = ColorFactory.materialize(composer, weightModifier);
            composer.beginNode();
            if (composer.insertMode) {
                composer.insertNode(factory);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, columnLocals);
            NodeKeys.setKeyHash(columnHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, columnModifier);
            AppSettings settings = AppSettings.INSTANCE;
            // The title uses titleColor at 15 sp with FontWeights.titleWeight; the subtitle below
            // it uses subtitleColor at 12 sp.
            TextComposables.text(settings.label("stats_reset_title"), null,
                    ((ThemeColors) composer.readLocal(colorsLocal)).titleColor, MathUtils.sp(15), null,
                    FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262058);
            TextComposables.text(settings.label("stats_reset_subtitle"), null,
                    ((ThemeColors) composer.readLocal(colorsLocal)).subtitleColor, MathUtils.sp(12), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // The first closeNode ends the column and the second ends the row, pairing with the
            // two beginNode calls in reverse order.
            composer.closeNode(true);
            composer.closeNode(true);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Plain warning text from stats_reset_warning, with default styling.
     */
    private static final Unit2 lambda_511452161$lambda$0(Composer2 $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            TextComposables.text(AppSettings.INSTANCE.label("stats_reset_warning"), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Title text from the same stats_reset_title key the content row shows, here with default
     * styling.
     */
    private static final Unit2 lambda_783888448$lambda$0(Composer2 $composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.shouldRender(flags, parametersChanged)) {
            TextComposables.text(AppSettings.INSTANCE.label("stats_reset_title"), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return Unit2.INSTANCE;
    }

    /**
     * The getters return the shared static objects, so every caller gets the same instance for a
     * given key.
     */
    public final j01 getLambda$1014905209$app() {
        return lambda$1014905209;
    }

    public final j01 getLambda$470032635$app() {
        return lambda$470032635;
    }

    public final i01 getLambda$48724015$app() {
        return lambda$48724015;
    }

    public final i01 getLambda$511452161$app() {
        return lambda$511452161;
    }

    public final i01 getLambda$783888448$app() {
        return lambda$783888448;
    }
}
