/*
 * Renders a compact vehicle-type filter chip that opens a dropdown of vehicle entries. A static
 * list of eight entries is built once at class load: an "all" entry with a null type, then seven
 * typed entries, with two vector icons drawn into shared cache fields when those fields are empty.
 * VehicleFilterDropdown resolves the selected type to an entry for the chip's icon and label,
 * keeps the menu's open flag in a remembered state object, and passes the entry list, the
 * allowed-type set and the callback to the menu content. Choosing a row calls the callback with
 * that row's type and then closes the menu through the same state object.
 */
package com.eltatec.app.ui.components;

import com.eltatec.app.ui.theme.TokensKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.Alignment3;
import unnamed.ArrayListUtils;
import unnamed.Arrangement2;
import unnamed.BackgroundModifiers;
import unnamed.BoxLayout;
import unnamed.BoxMeasurePolicy;
import unnamed.Callback;
import unnamed.ClickAction;
import unnamed.ClickActionWrapper;
import unnamed.ClickableModifiers;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.CommonHelpers;
import unnamed.ComposableBody;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeCompanion;
import unnamed.ComposeNodeSetters;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl2;
import unnamed.Composer2;
import unnamed.CompositionLocalMap2;
import unnamed.DpFactory;
import unnamed.DropdownContent;
import unnamed.DropdownToggleAction;
import unnamed.EnumEntriesFactory;
import unnamed.FloatStateFactory;
import unnamed.GraphicsHelper;
import unnamed.HorizontalAlignment;
import unnamed.IconCache;
import unnamed.IconComposables;
import unnamed.IconFactory;
import unnamed.ImageVector2;
import unnamed.ImageVectorBuilder;
import unnamed.ImageVectorCache;
import unnamed.Logger2;
import unnamed.MathUtils;
import unnamed.MenuScope;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierFactory;
import unnamed.Modifier2;
import unnamed.MutableFloatState2;
import unnamed.NodeFactory;
import unnamed.Objects2;
import unnamed.OutlineShape;
import unnamed.PaddingHelper;
import unnamed.PathBuilder2;
import unnamed.PathFillTypes;
import unnamed.PathHelpers;
import unnamed.PathNodeClose;
import unnamed.PathNodeMoveTo;
import unnamed.PathNodeRelativeLineTo;
import unnamed.RecomposeBlock;
import unnamed.RecomposeUtils;
import unnamed.ScopeUpdateScope2;
import unnamed.SolidColorBrush;
import unnamed.SurfaceComposables;
import unnamed.TextComposables;
import unnamed.Unit2;

public final class VehicleFilterDropdownKt {

    /**
     * Order matters here: index 0 must stay the entry with a null type, because vehicleEntry falls
     * back to get(0) and the menu shows rows in list order.
     */
    private static final List<VehicleEntry> VEHICLE_ENTRIES;

    static {
        // Vector icons are built once and cached on first use.
        ImageVector2 selectAllIcon = IconCache.selectAll;
        if (selectAllIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = PathFillTypes.nonZero;
            long fillColor = ColorUtils.defaultFill;
            SolidColorBrush brush = new SolidColorBrush(fillColor);
            PathBuilder2 path = new PathBuilder2(1);
            // Coordinates are in the 24 by 24 viewport given to the builder, and each moveTo
            // starts a separate subpath, mostly 2 by 2 squares and rounded corners spaced along a
            // dashed square outline.
            path.moveTo(3.0f, 5.0f);
            path.horizontalLineBy(2.0f);
            path.lineTo(5.0f, 3.0f);
            path.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            path.close();
            path.moveTo(3.0f, 13.0f);
            path.horizontalLineBy(2.0f);
            path.verticalLineBy(-2.0f);
            path.lineTo(3.0f, 11.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(7.0f, 21.0f);
            path.horizontalLineBy(2.0f);
            path.verticalLineBy(-2.0f);
            path.lineTo(7.0f, 19.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(3.0f, 9.0f);
            path.horizontalLineBy(2.0f);
            path.lineTo(5.0f, 7.0f);
            path.lineTo(3.0f, 7.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(13.0f, 3.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.horizontalLineBy(2.0f);
            path.lineTo(13.0f, 3.0f);
            path.close();
            path.moveTo(19.0f, 3.0f);
            path.verticalLineBy(2.0f);
            path.horizontalLineBy(2.0f);
            path.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            path.close();
            path.moveTo(5.0f, 21.0f);
            path.verticalLineBy(-2.0f);
            path.lineTo(3.0f, 19.0f);
            path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            path.close();
            path.moveTo(3.0f, 17.0f);
            path.horizontalLineBy(2.0f);
            path.verticalLineBy(-2.0f);
            path.lineTo(3.0f, 15.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(9.0f, 3.0f);
            path.lineTo(7.0f, 3.0f);
            path.verticalLineBy(2.0f);
            path.horizontalLineBy(2.0f);
            path.lineTo(9.0f, 3.0f);
            path.close();
            path.moveTo(11.0f, 21.0f);
            path.horizontalLineBy(2.0f);
            path.verticalLineBy(-2.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(19.0f, 13.0f);
            path.horizontalLineBy(2.0f);
            path.verticalLineBy(-2.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(19.0f, 21.0f);
            path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(19.0f, 9.0f);
            path.horizontalLineBy(2.0f);
            path.lineTo(21.0f, 7.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(19.0f, 17.0f);
            path.horizontalLineBy(2.0f);
            path.verticalLineBy(-2.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(15.0f, 21.0f);
            path.horizontalLineBy(2.0f);
            path.verticalLineBy(-2.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.close();
            path.moveTo(15.0f, 5.0f);
            path.horizontalLineBy(2.0f);
            path.lineTo(17.0f, 3.0f);
            path.horizontalLineBy(-2.0f);
            path.verticalLineBy(2.0f);
            path.close();
            // The outer 10 by 10 square runs right, then up, while the inner 6 by 6 square from
            // 9,9 runs right, then down, the reverse turn; under the non-zero fill rule the
            // overlap cancels and leaves a hollow frame 2 units wide.
            path.moveTo(7.0f, 17.0f);
            path.horizontalLineBy(10.0f);
            path.lineTo(17.0f, 7.0f);
            path.lineTo(7.0f, 7.0f);
            path.verticalLineBy(10.0f);
            path.close();
            path.moveTo(9.0f, 9.0f);
            path.horizontalLineBy(6.0f);
            path.verticalLineBy(6.0f);
            PathHelpers.finishPath(path, 9.0f, 15.0f, 9.0f, 9.0f);
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            selectAllIcon = builder.build();
            IconCache.selectAll = selectAllIcon;
        }
        // A null type marks this as the "all" entry; selectEntry passes that null to the callback,
        // and the row filter in vehicleEntryItemsContent never hides it.
        VehicleEntry allEntry = new VehicleEntry(null, selectAllIcon, "vehicle_filter_all", "Tous");
        ImageVector2 pedestrianIcon = Arrangement2.pedestrianIcon();
        VehicleEntry pedestrianEntry = new VehicleEntry("PEDESTRIAN", pedestrianIcon, "vehicle_pedestrian", "\u00c0 pied");
        ImageVector2 bicycleIcon = ClickableModifiers.bicycleIcon();
        VehicleEntry bicycleEntry = new VehicleEntry("BICYCLE", bicycleIcon, "vehicle_bicycle", "V\u00e9lo");
        ImageVector2 motorcycleIcon = IconFactory.motorcycleIcon();
        VehicleEntry motorcycleEntry = new VehicleEntry("MOTORCYCLE", motorcycleIcon, "vehicle_motorcycle", "Moto");
        ImageVector2 carIcon = ModifierFactory.carIcon();
        VehicleEntry carEntry = new VehicleEntry("CAR", carIcon, "vehicle_car", "Voiture");
        ImageVector2 rvHookupIcon = ImageVectorCache.rvHookup;
        if (rvHookupIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.RvHookup", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = PathFillTypes.nonZero;
            long fillColor = ColorUtils.defaultFill;
            SolidColorBrush brush = new SolidColorBrush(fillColor);
            PathBuilder2 path = new PathBuilder2(1);
            // Reuses the cached vector when present and builds it only when the cache field is
            // null, the same pattern used for the select-all icon above.
            path.moveTo(20.0f, 17.0f);
            path.verticalLineBy(-6.0f);
            path.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
            path.lineTo(7.0f, 9.0f);
            path.lineTo(7.0f, 7.0f);
            path.lineBy(-3.0f, 3.0f);
            path.lineBy(3.0f, 3.0f);
            path.verticalLineBy(-2.0f);
            path.horizontalLineBy(4.0f);
            path.verticalLineBy(3.0f);
            path.lineTo(4.0f, 14.0f);
            path.verticalLineBy(3.0f);
            path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            path.horizontalLineBy(2.0f);
            path.curveBy(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
            path.reflectiveCurveBy(3.0f, -1.34f, 3.0f, -3.0f);
            path.horizontalLineBy(8.0f);
            path.verticalLineBy(-2.0f);
            path.horizontalLineBy(-2.0f);
            path.close();
            // Four curves of radius 1 trace a circle centred on 11,19: from 11,20 to 10,19, then
            // 11,18, then 12,19, and back to 11,20.
            path.moveTo(11.0f, 20.0f);
            path.curveBy(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
            path.reflectiveCurveBy(0.45f, -1.0f, 1.0f, -1.0f);
            path.reflectiveCurveBy(1.0f, 0.45f, 1.0f, 1.0f);
            path.reflectiveCurveBy(-0.45f, 1.0f, -1.0f, 1.0f);
            path.close();
            path.moveTo(18.0f, 14.0f);
            path.horizontalLineBy(-4.0f);
            path.verticalLineBy(-3.0f);
            path.horizontalLineBy(4.0f);
            path.verticalLineBy(3.0f);
            path.close();
            path.moveTo(17.0f, 2.0f);
            path.verticalLineBy(2.0f);
            path.lineTo(9.0f, 4.0f);
            path.verticalLineBy(2.0f);
            path.horizontalLineBy(8.0f);
            path.verticalLineBy(2.0f);
            path.lineBy(3.0f, -3.0f);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            rvHookupIcon = builder.build();
            ImageVectorCache.rvHookup = rvHookupIcon;
        }
        // Slots are filled out of construction order, but the indexes fix the final order: all,
        // pedestrian, bicycle, motorcycle, car, camper van, truck, semi-trailer.
        VehicleEntry[] entries = new VehicleEntry[8];
        entries[0] = allEntry;
        entries[1] = pedestrianEntry;
        entries[2] = bicycleEntry;
        entries[3] = motorcycleEntry;
        VehicleEntry camperVanEntry = new VehicleEntry("CAMPER_VAN", rvHookupIcon, "vehicle_camper_van", "Camping-car");
        ImageVector2 truckIcon = EnumEntriesFactory.truckIcon();
        VehicleEntry truckEntry = new VehicleEntry("TRUCK", truckIcon, "vehicle_truck", "Camion");
        ImageVector2 semiTrailerIcon = ModifierFactory.semiTrailerIcon();
        VehicleEntry semiTrailerEntry = new VehicleEntry("SEMI_TRAILER", semiTrailerIcon, "vehicle_semi_trailer", "Semi-remorque");
        entries[4] = carEntry;
        entries[5] = camperVanEntry;
        entries[6] = truckEntry;
        entries[7] = semiTrailerEntry;
        VEHICLE_ENTRIES = ArrayListUtils.listOf(entries);
    }

    /**
     * Draws the filter chip and its dropdown. selectedType picks the chip's entry, onSelected
     * receives the chosen type, and set limits which typed rows appear. Bits 4 and 8 of i2 replace
     * set with null and modifier2 with the plain companion modifier. i carries per-parameter
     * change flags.
     */
    public static final void VehicleFilterDropdown(final String selectedType, final Callback onSelected, final Set<String> set, Modifier2 modifier2, Composer2 composer2, final int i, final int i2) {
        Set<String> set2;
        Modifier2 modifier3;
        Callback onSelected2 = onSelected;
        // getClass throws NullPointerException immediately if the callback is null, before any
        // composer group has been opened.
        onSelected2.getClass();
        ComposerImpl2 composerImpl = (ComposerImpl2) composer2;
        composerImpl.startGroup(-1005170253);
        // Changed-flag bits per parameter, used to skip recomposition.
        int i3 = i;
        // selectedType owns bits 2 and 4. It is compared against the remembered value only when
        // the caller left both bits clear; 4 means changed and 2 means unchanged.
        if ((i & 6) == 0) {
            i3 |= composerImpl.changed(selectedType) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changedInstance(onSelected2) ? 32 : 16;
        }
        // With bit 4 of i2 set, both of the set's flag bits (128 + 256 = 384) are marked so no
        // comparison is made; the value itself becomes null once the body runs.
        if ((i2 & 4) != 0) {
            set2 = set;
            i3 |= 384;
        } else if ((i & 384) == 0) {
            set2 = set;
            i3 |= composerImpl.changedInstance(set2) ? 256 : 128;
        } else {
            set2 = set;
        }
        // Same rule for the modifier, whose pair is 1024 and 2048 (together 3072); a defaulted
        // modifier is later swapped for the companion instance.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            modifier3 = modifier2;
        } else if ((i & 3072) == 0) {
            modifier3 = modifier2;
            i3 |= composerImpl.changed(modifier3) ? 2048 : 1024;
        } else {
            modifier3 = modifier2;
        }
        // The mask 1171 covers bit 0 plus the "unchanged" bit of each parameter (2, 16, 128,
        // 1024). The body may be skipped only when the masked value equals 1170, meaning every
        // parameter is unchanged and bit 0 is clear. Example: i3 = 1170 can skip, while 1171 or
        // 1174 must run.
        if (composerImpl.shouldRun(i3 & 1, (i3 & 1171) != 1170)) {
            if ((i2 & 4) != 0) {
                set2 = null;
            }
            ModifierCompanion companion = ModifierCompanion.instance;
            if ((i2 & 8) != 0) {
                modifier3 = companion;
            }
            // Created only while the slot holds the empty marker, so the open flag starts false
            // and keeps its value across recompositions.
            Object objQ = composerImpl.rememberedValue();
            ComposerEmpty composerEmpty = ComposerEmptyHolder.empty;
            if (objQ == composerEmpty) {
                objQ = FloatStateFactory.stateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(objQ);
            }
            final MutableFloatState2 mutableFloatState2 = (MutableFloatState2) objQ;
            // A null or unknown selectedType still yields an entry, so the chip always has an icon
            // and a label.
            VehicleEntry vehicleEntry2 = vehicleEntry(selectedType);
            HorizontalAlignment horizontalAlignment = Alignment3.centerVertically;
            // Clipping comes before the border and background so that both follow the 8 dp rounded
            // shape. The border is 1 dp wide and uses textMuted at 30% alpha.
            Modifier2 modifier2E = ModifierFactory.border(PaddingHelper.clip(modifier3, DpFactory.roundedCorners(8.0f)), 1.0f, ColorUtils.withAlpha(0.3f, TokensKt.getTextMuted(composerImpl, 0)), DpFactory.roundedCorners(8.0f));
            long cardDark = TokensKt.getCardDark(composerImpl, 0);
            OutlineShape rectangle = GraphicsHelper.rectangle;
            Modifier2 modifier2H = BackgroundModifiers.background(modifier2E, cardDark, rectangle);
            Object objQ2 = composerImpl.rememberedValue();
            if (objQ2 == composerEmpty) {
                // Remembered once so the same click action instance is reused on every
                // recomposition; it holds the open-state object.
                objQ2 = new ClickActionWrapper(mutableFloatState2, 29);
                composerImpl.updateRememberedValue(objQ2);
            }
            // Padding is applied after clickable, so the 12 by 8 dp inset lies inside the
            // clickable area and taps on the padding still hit the chip.
            Modifier2 modifier2J = ComposeDefaults.paddingSymmetric(ClickableModifiers.clickable(modifier2H, false, null, (ClickAction) objQ2, 15), 12.0f, 8.0f);
            BoxMeasurePolicy boxMeasurePolicyA = BoxLayout.measurePolicy(Arrangement2.start, horizontalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.keyHash);
            CompositionLocalMap2 compositionLocalMapM = composerImpl.currentLocalMap();
            Modifier2 modifier2E2 = ColorFactory.materialize(composerImpl, modifier2J);
            ComposeNodeCompanion.instance.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.nodeFactory;
            // On first composition a new layout node is created; on later passes the existing node
            // is reused, and the following setters apply the measure policy, locals, key hash and
            // modifier to it.
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.reuseNode();
            }
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setMeasurePolicy, boxMeasurePolicyA);
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setLocalMap, compositionLocalMapM);
            Integer numValueOf = Integer.valueOf(hashCode);
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setKeyHash, numValueOf);
            CommonHelpers.update(composerImpl, ComposeNodeSetters.initNode);
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setModifier, modifier2E2);
            // The tint depends only on whether a type is set: non-null uses colorInGroup, while
            // null (the "all" state) uses mutedColorInGroup. The distinct group keys keep the two
            // calls apart.
            IconComposables.icon(vehicleEntry2.getIcon(), null, ModifierExtensions.size(companion, 18.0f), selectedType != null ? Logger2.colorInGroup(composerImpl, -1579620779, false) : Logger2.mutedColorInGroup(composerImpl, -1579620392, composerImpl, 0, false), composerImpl, 432, 0);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.width(companion, 8.0f));
            String strLabel = vehicleEntry2.label(composerImpl, 0);
            long fontSize = MathUtils.toSp(13);
            TextComposables.text(strLabel, ComposeDefaults.paddingEdges(companion, 0.0f, 0.0f, 4.0f, 0.0f, 11), TokensKt.getTextPrimary(composerImpl, 0), fontSize, null, ColorTokens.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597488, 0, 262056);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.width(companion, 4.0f));
            ImageVector2 arrowDropDown = ClickableModifiers.arrowDropDown;
            // Built in the composition body but stored in a static field, so only the first
            // composition pays for building the vector.
            if (arrowDropDown == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = PathFillTypes.nonZero;
                SolidColorBrush brush = new SolidColorBrush(ColorUtils.defaultFill);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new PathNodeMoveTo(7.0f, 10.0f));
                // The relative moves go from 7,10 to 12,15 and then to 17,10; close returns to
                // 7,10, forming a downward-pointing triangle.
                nodes.add(new PathNodeRelativeLineTo(5.0f, 5.0f));
                nodes.add(new PathNodeRelativeLineTo(5.0f, -5.0f));
                nodes.add(PathNodeClose.instance);
                ImageVectorBuilder.addPath(builder, nodes, brush);
                arrowDropDown = builder.build();
                ClickableModifiers.arrowDropDown = arrowDropDown;
            }
            IconComposables.icon(arrowDropDown, null, ModifierExtensions.size(companion, 18.0f), TokensKt.getTextMuted(composerImpl, 0), composerImpl, 432, 0);
            // The menu's visibility follows the remembered flag, and its dismiss action is
            // remembered once around the same state object.
            boolean zIsExpanded = isExpanded(mutableFloatState2);
            Object objQ3 = composerImpl.rememberedValue();
            if (objQ3 == composerEmpty) {
                objQ3 = new DropdownToggleAction(mutableFloatState2, 0);
                composerImpl.updateRememberedValue(objQ3);
            }
            // The menu content captures set2 after defaulting, so a defaulted filter reaches the
            // rows as null and shows every entry.
            SurfaceComposables.dropdownMenu(zIsExpanded, (ClickAction) objQ3, BackgroundModifiers.background(companion, TokensKt.getCardDark(composerImpl, 0), rectangle), 0L, null, null, null, 0L, 0.0f, ComposableLambdaFactory.composableLambda(1153545802, new DropdownContent(set2, selectedType, onSelected, mutableFloatState2, 7), composerImpl), composerImpl, 48);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipGroup();
        }
        // The restart block records the resolved set2 and modifier3 together with the original
        // flag words, so a scoped recomposition calls this function again with the same inputs.
        ScopeUpdateScope2 scopeUpdateScope2U = composerImpl.endRestart();
        if (scopeUpdateScope2U != null) {
            scopeUpdateScope2U.block = new RecomposeBlock(selectedType, onSelected, set2, modifier3, i, i2, 4);
        }
    }

    /**
     * Reads the open flag; the body seeds it with Boolean.FALSE, so it holds a Boolean from the
     * start.
     */
    private static final boolean isExpanded(MutableFloatState2 mutableFloatState2) {
        return (Boolean) mutableFloatState2.getValue();
    }

    private static final void setExpanded(MutableFloatState2 mutableFloatState2, boolean z) {
        mutableFloatState2.setValue(z);
    }

    /**
     * Returns Unit2 so it can serve directly as an action body; expandDropdown delegates here.
     */
    private static final Unit2 expandMenu(MutableFloatState2 mutableFloatState2) {
        setExpanded(mutableFloatState2, true);
        return Unit2.instance;
    }

    /**
     * Counterpart of expandMenu. Unlike selectEntry, it closes the menu without invoking the
     * selection callback.
     */
    private static final Unit2 collapseMenu(MutableFloatState2 mutableFloatState2) {
        setExpanded(mutableFloatState2, false);
        return Unit2.instance;
    }

    /**
     * Emits one dropdown row per visible entry. set is the allowed-type filter (null shows all),
     * str is the selected type, and the state object is closed after a pick.
     */
    private static final Unit2 vehicleEntryItemsContent(Set set, String str, Callback callback, MutableFloatState2 mutableFloatState2, MenuScope menuScope, Composer2 composer2, int i) {
        menuScope.getClass();
        boolean z = (i & 17) != 16;
        ComposerImpl2 composerImpl = (ComposerImpl2) composer2;
        if (composerImpl.shouldRun(i & 1, z)) {
            // Example: with set = {"CAR", "TRUCK"}, the rows are the "all" entry, car and truck,
            // in list order.
            for (VehicleEntry entry : VEHICLE_ENTRIES) {
                // Entries outside the allowed types are hidden; the "all" entry is always shown.
                if (entry.getType() != null && set != null && !set.contains(entry.getType())) {
                    continue;
                }
                // Exactly the rows whose type equals str are marked selected, which drives the
                // check mark and the emphasized text in entryRow.
                boolean selected = Objects2.areEqual(entry.getType(), str);
                ComposableLambda rowContent = ComposableLambdaFactory.composableLambda(-1371036065,
                        (ComposableBody) (composer, changed) -> entryRow(entry, selected, (Composer2) composer, (Integer) changed), composerImpl);
                // The click action is rebuilt when either the callback or the entry changes, so a
                // stored action never calls an outdated callback.
                boolean changedInputs = composerImpl.changed(callback) | composerImpl.changed(entry);
                Object objQ = composerImpl.rememberedValue();
                if (changedInputs || objQ == ComposerEmptyHolder.empty) {
                    objQ = (ClickAction) () -> selectEntry(callback, entry, mutableFloatState2);
                    composerImpl.updateRememberedValue(objQ);
                }
                SurfaceComposables.dropdownMenuItem(rowContent, (ClickAction) objQ, null, false, null, null, composerImpl, 6);
            }
        } else {
            composerImpl.skipGroup();
        }
        return Unit2.instance;
    }

    private static final Unit2 entryRowContent(VehicleEntry vehicleEntry, boolean z, Composer2 composer2, int i) {
        // Bits 1 and 2 of i follow the same rule as in VehicleFilterDropdown; the value 2 alone
        // means unchanged and not forced, so the row may be skipped.
        boolean z1 = (i & 3) != 2;
        ComposerImpl2 composerImpl = (ComposerImpl2) composer2;
        if (composerImpl.shouldRun(i & 1, z1)) {
            HorizontalAlignment horizontalAlignment = Alignment3.centerVertically;
            BoxMeasurePolicy boxMeasurePolicyA = BoxLayout.measurePolicy(Arrangement2.start, horizontalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.keyHash);
            CompositionLocalMap2 compositionLocalMapM = composerImpl.currentLocalMap();
            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier2 modifier2E = ColorFactory.materialize(composerImpl, companion);
            ComposeNodeCompanion.instance.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.nodeFactory;
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.reuseNode();
            }
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setMeasurePolicy, boxMeasurePolicyA);
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setLocalMap, compositionLocalMapM);
            Integer numValueOf = Integer.valueOf(hashCode);
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setKeyHash, numValueOf);
            CommonHelpers.update(composerImpl, ComposeNodeSetters.initNode);
            CommonHelpers.set(composerImpl, ComposeNodeSetters.setModifier, modifier2E);
            ImageVector2 icon = vehicleEntry.getIcon();
            // Selected rows use colorInGroup and other rows use mutedColorInGroup; both calls
            // carry their own group keys.
            long iconColor = z ? Logger2.colorInGroup(composerImpl, -149722527, false) : Logger2.mutedColorInGroup(composerImpl, -149722140, composerImpl, 0, false);
            IconComposables.icon(icon, null, ModifierExtensions.size(companion, 18.0f), iconColor, composerImpl, 432, 0);
            RecomposeUtils.spacer(composerImpl, ModifierExtensions.width(companion, 10.0f));
            String strLabel = vehicleEntry.label(composerImpl, 0);
            // Text color and weight both switch on z, so the selected row stands out in both color
            // and boldness.
            long textColor = z ? Logger2.textColorInGroup(composerImpl, -149712506, composerImpl, 0, false) : Logger2.mutedColorInGroup(composerImpl, -149711964, composerImpl, 0, false);
            long fontSize = MathUtils.toSp(13);
            ColorTokens fontWeight = z ? ColorTokens.emphasized : ColorTokens.regular;
            // The 8 dp end padding keeps the label away from the check mark that is added for
            // selected rows.
            TextComposables.text(strLabel, ComposeDefaults.paddingEdges(companion, 0.0f, 0.0f, 8.0f, 0.0f, 11), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 24624, 0, 262056);
            if (z) {
                // Check mark shown next to the selected entry.
                composerImpl.startReplace(-345782612);
                RecomposeUtils.spacer(composerImpl, ModifierExtensions.width(companion, 6.0f));
                ImageVector2 checkIcon = ComposeDefaults.checkIcon();
                long accent = TokensKt.getAccent();
                IconComposables.icon(checkIcon, null, ModifierExtensions.size(companion, 16.0f), accent, composerImpl, 3504, 0);
                composerImpl.endGroup(false);
            } else {
                // An empty replace group with its own key keeps the group structure balanced when
                // a row toggles between selected and unselected.
                composerImpl.startReplace(-345449145);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipGroup();
        }
        return Unit2.instance;
    }

    /**
     * The callback runs before the menu closes. Choosing the "all" entry hands the callback a null
     * type.
     */
    private static final Unit2 selectEntry(Callback callback, VehicleEntry vehicleEntry, MutableFloatState2 mutableFloatState2) {
        callback.invoke(vehicleEntry.getType());
        setExpanded(mutableFloatState2, false);
        return Unit2.instance;
    }

    /**
     * Target of the restart block. It ORs bit 0 into the stored flags before updateChangedFlags
     * and forwards the stored i2, so defaulting behaves as in the first call.
     */
    private static final Unit2 updateVehicleFilterDropdownContent(String selectedType, Callback onSelected, Set allowedTypes, Modifier2 modifier2, int i, int i2, Composer2 composer2, int i3) {
        int iUpdateChangedFlags = RecomposeUtils.updateChangedFlags(i | 1);
        VehicleFilterDropdown(selectedType, onSelected, allowedTypes, modifier2, composer2, iUpdateChangedFlags, i2);
        return Unit2.instance;
    }

    /**
     * Public entry that closes the menu by clearing the open flag.
     */
    public static Unit2 collapseDropdown(MutableFloatState2 mutableFloatState2) {
        Unit2 unit2CollapseMenu = collapseMenu(mutableFloatState2);
        return unit2CollapseMenu;
    }

    /**
     * Public entry that opens the menu by setting the open flag.
     */
    public static Unit2 expandDropdown(MutableFloatState2 mutableFloatState2) {
        Unit2 unit2ExpandMenu = expandMenu(mutableFloatState2);
        return unit2ExpandMenu;
    }

    /**
     * Public entry that draws one menu row for the entry, with z marking it as selected.
     */
    public static Unit2 entryRow(VehicleEntry vehicleEntry, boolean z, Composer2 composer2, int i) {
        return entryRowContent(vehicleEntry, z, composer2, i);
    }

    /**
     * Public entry that redraws the dropdown from the arguments stored by the restart block.
     */
    public static Unit2 updateVehicleFilterDropdown(String selectedType, Callback onSelected, Set allowedTypes, Modifier2 modifier2, int i, int i2, Composer2 composer2, int i3) {
        return updateVehicleFilterDropdownContent(selectedType, onSelected, allowedTypes, modifier2, i, i2, composer2, i3);
    }

    /**
     * Public entry that emits the menu rows, passing every argument through unchanged.
     */
    public static Unit2 vehicleEntryItems(Set set, String str, Callback callback, MutableFloatState2 mutableFloatState2, MenuScope menuScope, Composer2 composer2, int i) {
        return vehicleEntryItemsContent(set, str, callback, mutableFloatState2, menuScope, composer2, i);
    }

    /**
     * Linear search over the eight entries by type. Whether areEqual matches a null str to the
     * first entry or matches nothing, the result is the "all" entry.
     */
    private static final VehicleEntry vehicleEntry(String str) {
        Object next;
        Iterator it = VEHICLE_ENTRIES.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Objects2.areEqual(((VehicleEntry) next).getType(), str)) {
                break;
            }
        }
        VehicleEntry vehicleEntry = (VehicleEntry) next;
        // Unknown types fall back to the "all" entry.
        return vehicleEntry == null ? (VehicleEntry) VEHICLE_ENTRIES.get(0) : vehicleEntry;
    }
}
