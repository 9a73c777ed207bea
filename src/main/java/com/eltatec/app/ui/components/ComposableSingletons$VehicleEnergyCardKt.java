/*
 * Builds three fixed composable bodies for the vehicle energy card: a vehicle picker button, an
 * energy statistics button and a fuel kind label. They are held in static ComposableLambdaHolder
 * fields, returned by getters named after their keys and reached through public static entry
 * points. Each button body draws an icon, a 6-unit spacer and a caption, with the icon and caption
 * sharing one color literal. The statistics icon is a three-bar chart built on first use and
 * cached in a static field of PaddingHelper for later compositions. Labels come from AppSettings
 * and fall back to French text when blank.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.data.AppSettings;

import java.util.ArrayList;

import unnamed.ActionBody;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposerApi;
import unnamed.ComposerEngine;
import unnamed.ContentScope;
import unnamed.DefaultIcons;
import unnamed.IconComposables;
import unnamed.ImageVectorBuilder;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.PaddingHelper;
import unnamed.PathClose;
import unnamed.PathFillTypes;
import unnamed.PathMoveTo;
import unnamed.PathRelativeHorizontalTo;
import unnamed.PathRelativeVerticalTo;
import unnamed.RecomposeUtils;
import unnamed.ScopedComposableContent;
import unnamed.SimpleBody;
import unnamed.SolidColorBrush;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.Unit2;
import unnamed.VectorIcon;

public final class ComposableSingletons$VehicleEnergyCardKt {
    public static final ComposableSingletons$VehicleEnergyCardKt INSTANCE = new ComposableSingletons$VehicleEnergyCardKt();
    /**
     * Both button holders are scoped content; the fuel kind holder is plain ComposableContent.
     */
    private static ScopedComposableContent pickerButtonLambda = new ComposableLambdaHolder(-313030688, new ActionBody(13), false);
    private static ScopedComposableContent statsButtonLambda = new ComposableLambdaHolder(-1847130260, new ActionBody(14), false);
    private static ComposableContent fuelKindLambda = new ComposableLambdaHolder(948961004, new SimpleBody(22), false);

    // Entry points used by the lambda body classes.
    public static Unit2 statsButtonContent(ContentScope scope, ComposerApi composerApi, int i) {
        // Forwards to the statistics button body.
        return statsButtonLambda$lambda$3(scope, composerApi, i);
    }

    public static Unit2 pickerButtonContent(ContentScope scope, ComposerApi composerApi, int i) {
        // Forwards to the picker button body; the scope is passed along but not read.
        return pickerButtonLambda$lambda$0(scope, composerApi, i);
    }

    public static Unit2 fuelKindContent(ComposerApi composerApi, int i) {
        return fuelKindLambda$lambda$4(composerApi, i);
    }

    public final ScopedComposableContent getLambda$_1847130260$app() {
        return this.statsButtonLambda;
    }

    public final ScopedComposableContent getLambda$_313030688$app() {
        // Key -313030688 appears in the getter name as _313030688.
        return this.pickerButtonLambda;
    }

    public final ComposableContent getLambda$948961004$app() {
        return this.fuelKindLambda;
    }

    private static final Unit2 pickerButtonLambda$lambda$0(ContentScope OutlinedButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // The body composes unless i & 17 equals 16, that is, unless bit 4 is set while bit 0 is
        // clear.
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The picker icon has no size modifier (null) and uses the same color literal as the
            // caption below, so the two match.
            IconComposables.icon(DefaultIcons.pickerIcon(), null, null, ColorFactory.color(4278630100L), composer, 3120, 4);
            RecomposeUtils.spacer(composer, ModifierExtensions.height(ModifierCompanion.INSTANCE, 6.0f));
            String label = AppSettings.INSTANCE.label("vehicle_picker_open_btn");
            if (StringUtil.isBlank(label)) {
                label = "Choisir mon véhicule dans la base";
            }
            // The caption is drawn in that same color with the label weight; a blank setting falls
            // back to the French caption above.
            TextComposables.text(label, null, ColorFactory.color(4278630100L), 0L, null, ColorTokens.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 statsButtonLambda$lambda$3(ContentScope OutlinedButton, ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        if (composer.shouldCompose(i & 1, (i & 17) != 16)) {
            // The cached icon is read first; null means it has not been built yet in this process.
            VectorIcon barChartIcon = PaddingHelper.barChartIcon;
            // Build the bar chart icon once and cache it
            if (barChartIcon == null) {
                // The viewport is 24 by 24, and every path coordinate below is in that space.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.BarChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = PathFillTypes.Default;
                long accent = ColorUtils.pathFill;
                SolidColorBrush solidColorBrush = new SolidColorBrush(accent);
                // Each bar is a separate path with its own brush, and all three brushes use the
                // same pathFill color.
                ArrayList arrayList = new ArrayList(32);
                // The path moves to (4,9), goes 4 along x, 11 along y and back -4 along x, then
                // closes, giving a bar over x 4 to 8 and y 9 to 20.
                arrayList.add(new PathMoveTo(4.0f, 9.0f));
                arrayList.add(new PathRelativeHorizontalTo(4.0f));
                arrayList.add(new PathRelativeVerticalTo(11.0f));
                arrayList.add(new PathRelativeHorizontalTo(-4.0f));
                arrayList.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(builder, arrayList, solidColorBrush);
                SolidColorBrush solidColorBrush2 = new SolidColorBrush(accent);
                ArrayList arrayList2 = new ArrayList(32);
                // The right bar spans x 16 to 20 and y 13 to 20, a height of 7.
                arrayList2.add(new PathMoveTo(16.0f, 13.0f));
                arrayList2.add(new PathRelativeHorizontalTo(4.0f));
                arrayList2.add(new PathRelativeVerticalTo(7.0f));
                arrayList2.add(new PathRelativeHorizontalTo(-4.0f));
                arrayList2.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(builder, arrayList2, solidColorBrush2);
                SolidColorBrush solidColorBrush3 = new SolidColorBrush(accent);
                ArrayList arrayList3 = new ArrayList(32);
                // The middle bar spans x 10 to 14 and y 4 to 20, a height of 16, which makes it
                // the tallest; all three bars end at y = 20.
                arrayList3.add(new PathMoveTo(10.0f, 4.0f));
                arrayList3.add(new PathRelativeHorizontalTo(4.0f));
                arrayList3.add(new PathRelativeVerticalTo(16.0f));
                arrayList3.add(new PathRelativeHorizontalTo(-4.0f));
                arrayList3.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(builder, arrayList3, solidColorBrush3);
                barChartIcon = builder.build();
                // Storing the built icon lets later compositions skip the builder and reuse the
                // same instance.
                PaddingHelper.barChartIcon = barChartIcon;
            }
            // The icon is drawn in the same color literal as the picker button.
            IconComposables.icon(barChartIcon, null, null, ColorFactory.color(4278630100L), composer, 3120, 4);
            RecomposeUtils.spacer(composer, ModifierExtensions.height(ModifierCompanion.INSTANCE, 6.0f));
            String label = AppSettings.INSTANCE.label("energy_stats_open_btn");
            if (StringUtil.isBlank(label)) {
                // A blank energy_stats_open_btn value is replaced by this French caption.
                label = "Voir mes dépenses énergie";
            }
            TextComposables.text(label, null, ColorFactory.color(4278630100L), 0L, null, ColorTokens.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }

    private static final Unit2 fuelKindLambda$lambda$4(ComposerApi composerApi, int i) {
        ComposerEngine composer = (ComposerEngine) composerApi;
        // The body composes unless the low two bits of i are 10; for example, i = 2 skips.
        if (composer.shouldCompose(i & 1, (i & 3) != 2)) {
            String label = AppSettings.INSTANCE.label("vehicle_fuel_kind");
            if (StringUtil.isBlank(label)) {
                label = "Type d'énergie";
            }
            // The fuel kind label is unstyled: the color is zero and the weight is null.
            TextComposables.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToEnd();
        }
        return Unit2.Instance;
    }
}
