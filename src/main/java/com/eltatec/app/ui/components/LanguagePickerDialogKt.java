/*
 * Builds a modal language chooser: a dimmed full-screen backdrop holding a rounded sheet with a
 * title row, a close button and a scrolling list of languages grouped under section headers.
 * LanguagePickerDialog assembles four titled groups of AppSettings.Language values and hands them
 * to a dialog whose content is languagePickerContentImpl. That content fills a lazy list through
 * addLanguageSectionsImpl, which emits one header item per group (sectionHeaderTextImpl) and one
 * LanguageRow per language. A row reports a tap by passing its language to onPick, and both the
 * backdrop and the close button call onDismiss. Each composable tracks per-parameter change bits
 * so that it can skip work when nothing it reads has changed.
 */
package com.eltatec.app.ui.components;

import android.content.res.Configuration;

import com.eltatec.app.R;
import com.eltatec.app.data.AppSettings;

import java.util.List;
import java.util.Locale;

import unnamed.Alignment2;
import unnamed.Alignment3;
import unnamed.ArrayListUtils;
import unnamed.Arrangement2;
import unnamed.BackgroundModifiers;
import unnamed.BoxMeasureHelper;
import unnamed.BoxMeasurePolicy;
import unnamed.Callback;
import unnamed.Callback4;
import unnamed.CanvasUtils;
import unnamed.ClickAction;
import unnamed.ClickableModifiers;
import unnamed.ColorFactory;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeDefaults;
import unnamed.ComposeNodeCompanion;
import unnamed.ComposeNodeSetters;
import unnamed.Composer2;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap2;
import unnamed.DialogContentLambda;
import unnamed.DialogOptions;
import unnamed.DpFactory;
import unnamed.ErrorHelper;
import unnamed.FloatStateFactory;
import unnamed.GearRpm;
import unnamed.GraphicsHelper;
import unnamed.HeaderLambda;
import unnamed.IconComposables;
import unnamed.IconVectors;
import unnamed.IconsHelper;
import unnamed.ImageVector;
import unnamed.IndexedAction;
import unnamed.InteractionHolder;
import unnamed.KeyLambda;
import unnamed.LayoutWeightElement;
import unnamed.LazyContentLambda;
import unnamed.LazyItemContext;
import unnamed.LazyListBuilder;
import unnamed.LazyListContent;
import unnamed.LocalContext;
import unnamed.LocalKey;
import unnamed.Logger2;
import unnamed.MathUtils;
import unnamed.MeasurePolicy2;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NodeFactory;
import unnamed.NodeInitializer;
import unnamed.NodeSetter;
import unnamed.PaddingHelper;
import unnamed.PickerRecomposeLambda;
import unnamed.RecomposeUtils;
import unnamed.RowMeasurePolicy;
import unnamed.RowMeasurePolicyFactory;
import unnamed.RowRecomposeLambda;
import unnamed.ScopeUpdateScope2;
import unnamed.Shape;
import unnamed.TextComposables;
import unnamed.ThemeColors;
import unnamed.ThemeLocals;
import unnamed.Unit2;
import unnamed.ValueSetter;
import unnamed.VerticalAlignment;

/**
 * Static holder for the picker composables, their recomposition entry points and the per-language
 * lookups for flag, emoji and display name.
 */
public final class LanguagePickerDialogKt {

    /**
     * Entry composable. The current language is highlighted with a checkmark, onPick receives the
     * tapped language, and onDismiss fires on a backdrop tap or the close button. $changed packs
     * caller-known change state in two-bit slots: bits 1-2 for current, bits 4-5 for onPick and
     * bits 7-8 for onDismiss, plus bit 0 as a force flag.
     */
    public static final void LanguagePickerDialog(AppSettings.Language current, Callback onPick, ClickAction onDismiss, Composer2 composer, int $changed) {
        // Each getClass call throws NullPointerException on a null argument, so null parameters
        // fail here before any group is started.
        current.getClass();
        onPick.getClass();
        onDismiss.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        // Opens a restart group so this call can later be rerun on its own; it must be closed by
        // endRestartGroup below on every path.
        $composer.startRestartGroup(-1301769913);
        int $dirty;
        // A slot of zero means the caller did not know, so the composer compares the value itself
        // and writes 4 for changed or 2 for unchanged. Current is compared by ordinal, so only a
        // switch to a different constant counts as a change.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInt(current.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedValue(onPick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedValue(onDismiss) ? 256 : 128;
        }
        // 147 masks the three "unchanged" bits (2, 16, 128) plus bit 0. The result equals 146 only
        // when all three parameters are unchanged and bit 0 is clear; for example, 2|16|128 gives
        // 146 and the body is skipped, while 4|16|128 gives 148 and it runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            GearRpm[] gearRpmArr = new GearRpm[4];
            // Section membership and order are fixed here; a language appears in the picker only
            // if it is listed in one of these four arrays.
            AppSettings.Language[] languageArr = {AppSettings.Language.FR, AppSettings.Language.EN, AppSettings.Language.DE, AppSettings.Language.ES, AppSettings.Language.IT, AppSettings.Language.PT, AppSettings.Language.NL, AppSettings.Language.PL, AppSettings.Language.NO, AppSettings.Language.RO, AppSettings.Language.SE, AppSettings.Language.FI};
            List mainLanguages = ArrayListUtils.listOf(languageArr);
            AppSettings.Language[] languageArr2 = {AppSettings.Language.BR, AppSettings.Language.EU, AppSettings.Language.CO, AppSettings.Language.OC, AppSettings.Language.CA};
            List regionalLanguages = ArrayListUtils.listOf(languageArr2);
            AppSettings.Language[] languageArr3 = {AppSettings.Language.BG, AppSettings.Language.CS, AppSettings.Language.DA, AppSettings.Language.EL, AppSettings.Language.ET, AppSettings.Language.GA, AppSettings.Language.HR, AppSettings.Language.HU, AppSettings.Language.LT, AppSettings.Language.LV, AppSettings.Language.MT, AppSettings.Language.SK, AppSettings.Language.SL, AppSettings.Language.UK};
            List otherEuLanguages = ArrayListUtils.listOf(languageArr3);
            AppSettings.Language[] languageArr4 = {AppSettings.Language.AR, AppSettings.Language.HE};
            List rtlLanguages = ArrayListUtils.listOf(languageArr4);
            // Titles are read through label on every execution of this body, so they follow
            // whatever label currently returns for each key.
            AppSettings settings = AppSettings.INSTANCE;
            String mainTitle = settings.label("language_section_main");
            // Each GearRpm pairs a title with its language list; addLanguageSectionsImpl reads
            // them back as first and second, in array order.
            gearRpmArr[0] = new GearRpm(mainTitle, mainLanguages);
            String regionalTitle = settings.label("language_section_regional_fr");
            gearRpmArr[1] = new GearRpm(regionalTitle, regionalLanguages);
            String otherEuTitle = settings.label("language_section_other_eu");
            gearRpmArr[2] = new GearRpm(otherEuTitle, otherEuLanguages);
            String rtlTitle = settings.label("language_section_rtl");
            gearRpmArr[3] = new GearRpm(rtlTitle, rtlLanguages);
            List sections = ArrayListUtils.listOf(gearRpmArr);
            // Shifting $dirty right by 6 moves onDismiss's slot from bits 7-8 down to bits 1-2,
            // the slot for the dialog's first argument, so its change state carries through. For
            // example, 256 (changed) becomes 4. The remembered lambda carries onDismiss, the
            // sections, current and onPick into the dialog body.
            ComposeDefaults.dialog(onDismiss, new DialogOptions(3), ComposableLambdaFactory.rememberComposableLambda(-379253922, new DialogContentLambda(onDismiss, sections, current, onPick, 2), $composer), $composer, ($dirty >> 6 & 14) | 432, 0);
        } else {
            // Skipping leaves the previously emitted dialog in place.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing is observing this group; otherwise the stored
        // block reruns LanguagePickerDialog with the same arguments.
        ScopeUpdateScope2 scopeUpdate$iv = $composer.endRestartGroup();
        if (scopeUpdate$iv != null) {
            scopeUpdate$iv.updateBlock = new PickerRecomposeLambda(current, onPick, onDismiss, $changed, 9);
        }
    }

    /**
     * Dialog body: it nests backdrop box, sheet box, column, header row and close box, then
     * appends a spacer and the lazy list inside the column. Every startReusableNode must be
     * matched by a closing end, or later groups would attach to the wrong parent.
     */
    private static final Unit2 languagePickerContentImpl(ClickAction onDismiss, List sections, AppSettings.Language current, Callback onPick, Composer2 composer, int $changed) {
        // The body is skipped only when the two low bits equal exactly 2, meaning the parent
        // reported no change and did not force a run.
        boolean shouldRender = ($changed & 3) != 2;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute($changed & 1, shouldRender)) {
            // Example widths: 411 gives 395 (411 - 16), and 800 gives 520. The switch happens at
            // 600.
            int screenWidthDp = ((Configuration) $composer.consume(LocalContext.configuration)).screenWidthDp;
            // Wide screens get a fixed width, narrow ones keep a small margin
            float max = screenWidthDp >= 600 ? 520.0f : screenWidthDp - 16;
            ModifierCompanion aVar = ModifierCompanion.INSTANCE;
            Modifier2 fillMaxSize = ModifierExtensions.fillMaxSize(aVar, 1.0f);
            LocalKey colorsLocal = ThemeLocals.colors;
            // The theme scrim at 60% opacity dims whatever lies behind the sheet.
            long scrim = ColorUtils.withAlpha(0.6f, ((ThemeColors) $composer.consume(colorsLocal)).scrim);
            Shape rectangle = GraphicsHelper.rectangleShape;
            Modifier2 backdrop = BackgroundModifiers.background(fillMaxSize, scrim, rectangle);
            // Reuses the remembered interaction holder when one exists; on first composition the
            // slot is empty and rememberInteraction creates one.
            Object obj = $composer.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.empty;
            // The backdrop itself is clickable, so any tap outside the sheet calls onDismiss.
            Modifier2 clickable = ClickableModifiers.clickableInteraction(backdrop, (InteractionHolder) (obj == empty ? CanvasUtils.rememberInteraction($composer) : obj), null, false, null, onDismiss, 28);
            Alignment2 alignment = Alignment3.center;
            BoxMeasurePolicy boxPolicy = BoxMeasureHelper.boxMeasurePolicy(alignment, false);
            // Each node receives the current composite key hash and composition locals so that it
            // can restore state and read locals during layout.
            int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap2 localMap = $composer.currentCompositionLocalMap();
            Modifier2 materializedModifier = ColorFactory.materializeModifier($composer, clickable);
            ComposeNodeCompanion.companion.getClass();
            NodeFactory constructor$iv = ComposeNodeSetters.nodeConstructor;
            // When inserting, on first composition, a new node is created; on later passes the
            // existing node at this position is reused and only updated.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor$iv);
            } else {
                $composer.useNode();
            }
            // The setters are applied to the node just opened, in this order: measure policy,
            // locals, key hash, initializer, then modifier.
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ValueSetter.set($composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setCompositionLocalMap;
            ValueSetter.set($composer, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            ValueSetter.set($composer, setKeyHash, keyHash);
            NodeInitializer initializer = ComposeNodeSetters.initializer;
            ValueSetter.init($composer, initializer);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            ValueSetter.set($composer, setModifier, materializedModifier);

            // Sheet modifier: width is set to max, height is set to 85% of the available height,
            // the sheet is clipped to 20dp rounded corners and filled with the surface colour. The
            // background uses the rectangle shape because the clip already rounds it.
            Modifier2 cp = BackgroundModifiers.background(PaddingHelper.clip(ModifierExtensions.fillMaxHeight(ModifierExtensions.width(aVar, max), 0.85f), DpFactory.roundedCorner(20.0f)), ((ThemeColors) $composer.consume(colorsLocal)).surface, rectangle);
            Object obj2 = $composer.rememberedValue();
            InteractionHolder sheetInteraction = (InteractionHolder) (obj2 == empty ? CanvasUtils.rememberInteraction($composer) : obj2);
            // Clicks on the sheet itself are swallowed so they don't dismiss the dialog
            Object consumeClick = $composer.rememberedValue();
            // Created only once, on first composition, and then remembered, so the same no-op
            // click handler is kept across recompositions.
            if (consumeClick == empty) {
                consumeClick = new IndexedAction(16);
                $composer.updateRememberedValue(consumeClick);
            }
            // Padding is applied after the clickable, so the 16dp inset area still belongs to the
            // sheet and swallows taps.
            Modifier2 clickable2 = ComposeDefaults.padding(ClickableModifiers.clickableInteraction(cp, sheetInteraction, null, false, null, (ClickAction) consumeClick, 28), 16.0f);
            BoxMeasurePolicy boxPolicy2 = BoxMeasureHelper.boxMeasurePolicy(Alignment3.topStart, false);
            int compositeKeyHash2 = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap2 localMap2 = $composer.currentCompositionLocalMap();
            Modifier2 materializedModifier2 = ColorFactory.materializeModifier($composer, clickable2);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor$iv);
            } else {
                $composer.useNode();
            }
            ValueSetter.set($composer, setMeasurePolicy, boxPolicy2);
            ValueSetter.set($composer, setLocalMap, localMap2);
            CanvasUtils.setCompositeKeyHash(compositeKeyHash2, $composer, setKeyHash, $composer, initializer);
            ValueSetter.set($composer, setModifier, materializedModifier2);

            // The column fills the padded sheet and stacks the header row, the spacer and the list
            // from the top.
            Modifier2 columnModifier = ModifierExtensions.fillMaxSize(aVar, 1.0f);
            MeasurePolicy2 columnPolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(Arrangement2.top, Alignment3.start, $composer, 0);
            int compositeKeyHash3 = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap2 localMap3 = $composer.currentCompositionLocalMap();
            Modifier2 materializedModifier3 = ColorFactory.materializeModifier($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor$iv);
            } else {
                $composer.useNode();
            }
            ValueSetter.set($composer, setMeasurePolicy, columnPolicy);
            ValueSetter.set($composer, setLocalMap, localMap3);
            CanvasUtils.setCompositeKeyHash(compositeKeyHash3, $composer, setKeyHash, $composer, initializer);
            ValueSetter.set($composer, setModifier, materializedModifier3);

            VerticalAlignment centerVertically = Alignment3.centerVertically;
            // The header row centres its children vertically: the title on the left and the close
            // button on the right.
            RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.rowMeasurePolicy(Arrangement2.start, centerVertically, $composer, 48);
            int compositeKeyHash4 = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap2 localMap4 = $composer.currentCompositionLocalMap();
            Modifier2 materializedModifier4 = ColorFactory.materializeModifier($composer, aVar);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor$iv);
            } else {
                $composer.useNode();
            }
            ValueSetter.set($composer, setMeasurePolicy, rowPolicy);
            ValueSetter.set($composer, setLocalMap, localMap4);
            CanvasUtils.setCompositeKeyHash(compositeKeyHash4, $composer, setKeyHash, $composer, initializer);
            ValueSetter.set($composer, setModifier, materializedModifier4);

            String label = AppSettings.INSTANCE.label("language");
            long titleColor = ((ThemeColors) $composer.consume(colorsLocal)).onSurface;
            long titleSize = MathUtils.sp(20);
            ColorTokens jVar = ColorTokens.bold;
            // Weight 1 with fill lets the title take all the width the close button does not use,
            // pushing the button to the end of the row.
            TextComposables.text(label, new LayoutWeightElement(1.0f, true), titleColor, titleSize, null, jVar, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597440, 0, 262056);

            // The close button is a 36dp circle tinted with onSurface at 10% opacity; tapping it
            // calls the same onDismiss as the backdrop.
            Modifier2 close = ClickableModifiers.clickable(BackgroundModifiers.background(PaddingHelper.clip(ModifierExtensions.size(aVar, 36.0f), DpFactory.circleShape), ColorUtils.withAlpha(0.1f, ((ThemeColors) $composer.consume(colorsLocal)).onSurface), rectangle), false, null, onDismiss, 15);
            BoxMeasurePolicy boxPolicy3 = BoxMeasureHelper.boxMeasurePolicy(alignment, false);
            int compositeKeyHash5 = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap2 localMap5 = $composer.currentCompositionLocalMap();
            Modifier2 materializedModifier5 = ColorFactory.materializeModifier($composer, close);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor$iv);
            } else {
                $composer.useNode();
            }
            ValueSetter.set($composer, setMeasurePolicy, boxPolicy3);
            ValueSetter.set($composer, setLocalMap, localMap5);
            CanvasUtils.setCompositeKeyHash(compositeKeyHash5, $composer, setKeyHash, $composer, initializer);
            ValueSetter.set($composer, setModifier, materializedModifier5);

            ImageVector closeIcon = IconVectors.closeIcon();
            long iconColor = ((ThemeColors) $composer.consume(colorsLocal)).onSurface;
            // A 20dp close icon is centred in the 36dp circle by the box's centre alignment.
            IconComposables.icon(closeIcon, null, ModifierExtensions.size(aVar, 20.0f), iconColor, $composer, 432, 0);
            // The first end closes the close-button box and the second closes the header row,
            // returning to the column.
            $composer.end(true);
            $composer.end(true);
            // The 8dp spacer separates the header from the list.
            RecomposeUtils.spacer($composer, ModifierExtensions.height(aVar, 8.0f));
            Modifier2 fillMaxWidth2 = ModifierExtensions.fillMaxSize(aVar, 1.0f);
            // Uses | rather than || so that all three comparisons always run, because each one
            // also records its value in the composer. The list builder is rebuilt when sections,
            // the current ordinal or onPick change.
            boolean a2 = $composer.changedValue(sections) | $composer.changedInt(current.ordinal()) | $composer.changedInstance(onPick);
            Object listContent = $composer.rememberedValue();
            if (a2 || listContent == empty) {
                listContent = new LazyContentLambda(sections, current, onPick, 6);
                $composer.updateRememberedValue(listContent);
            }
            // The lazy column is built by the remembered builder, which calls addLanguageSections
            // with the captured sections.
            RecomposeUtils.lazyColumn(fillMaxWidth2, null, null, null, null, null, false, null, (Callback) listContent, $composer, 6, 510);
            // Three nodes are still open here (the column, the sheet and the backdrop), and this
            // call is passed three flags, one for each.
            CanvasUtils.endNodes($composer, true, true, true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Returns Unit and does nothing else, for callers that need a callback with no content.
     */
    private static final Unit2 emptyContentImpl() {
        return Unit2.INSTANCE;
    }

    /**
     * Fills a lazy list scope section by section: a header item, then one item per language.
     * Header keys are built only from the title, so two sections with the same title would produce
     * identical keys.
     */
    private static final Unit2 addLanguageSectionsImpl(List sections, AppSettings.Language current, Callback onPick, LazyListBuilder listScope) {
        listScope.getClass();
        for (Object element$iv : sections) {
            GearRpm section = (GearRpm) element$iv;
            final String title = (String) section.first;
            List languages = (List) section.second;
            // The "hdr_" prefix keeps header keys apart from the language item keys produced by
            // keyMapper.
            String str = CanvasUtils.concat("hdr_", title);
            HeaderLambda axVar = new HeaderLambda(4, title);
            LazyListBuilder.item(listScope, str, new ComposableLambdaHolder(-702872980, axVar, true), 2);
            final List list$iv = languages;
            // keyMapper turns each language into its item key; the wrappers below adapt it to
            // index-based lookups.
            final KeyLambda keyMapper = new KeyLambda(17);
            // Every item in a section gets a null content type.
            final Callback defaultType = new Callback() {
                @Override
                public final Void invoke(Object item) {
                    return null;
                }
            };
            // The size is read once, before items is called, so the list must not change while the
            // scope is being built.
            final int size$iv = list$iv.size();
            Callback callback = new Callback() {
                public final Object invoke(int index) {
                    return keyMapper.invoke(list$iv.get(index));
                }

                @Override
                public Object invoke(Object index) {
                    return invoke(((Number) index).intValue());
                }
            };
            // Index-based content-type lookup, delegating to defaultType for the language at that
            // index.
            Callback callback2 = new Callback() {
                public final Object invoke(int index) {
                    return defaultType.invoke(list$iv.get(index));
                }

                @Override
                public Object invoke(Object index) {
                    return invoke(((Number) index).intValue());
                }
            };
            // Copied into finals so the anonymous row composable can capture them; every row in
            // every section compares against the same current language.
            final AppSettings.Language language = current;
            final Callback callback3 = onPick;
            // Renders the row at a given index; the slot checks mirror those in
            // LanguagePickerDialog, with the item scope in bits 1-2 and the index in bits 4-5.
            Callback4 rowContent = new Callback4() {
                public void invoke(LazyItemContext $this$items, int index, Composer2 composer, int $changed) {
                    int $dirty;
                    if (($changed & 6) == 0) {
                        $dirty = (((ComposerImpl) composer).changedInstance($this$items) ? 4 : 2) | $changed;
                    } else {
                        $dirty = $changed;
                    }
                    if (($changed & 48) == 0) {
                        $dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    ComposerImpl $composer = (ComposerImpl) composer;
                    if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
                        // The index comes from the lazy list and is in the range 0 to size$iv - 1
                        // for this section's list.
                        final AppSettings.Language lang = (AppSettings.Language) list$iv.get(index);
                        $composer.startReplaceGroup(-1313018655);
                        // Enum constants are singletons, so reference equality is enough to mark
                        // the current language.
                        final boolean selected = lang == language;
                        // The click lambda is rebuilt only when onPick or the row's language
                        // changes; otherwise the remembered instance is reused, which keeps the
                        // onClick passed to LanguageRow unchanged.
                        boolean z = $composer.changedInstance(callback3) | $composer.changedInt(lang.ordinal());
                        Object rememberedValue = $composer.rememberedValue();
                        if (z || rememberedValue == ComposerEmptyHolder.empty) {
                            rememberedValue = new ClickAction() {
                                @Override
                                public final Object invoke() {
                                    callback3.invoke(lang);
                                    return Unit2.INSTANCE;
                                }
                            };
                            $composer.updateRememberedValue(rememberedValue);
                        }
                        // Passing 0 as $changed makes LanguageRow compare every parameter itself.
                        LanguagePickerDialogKt.LanguageRow(lang, selected, (ClickAction) rememberedValue, $composer, 0);
                        $composer.end(false);
                        return;
                    }
                    $composer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    // Bridge for generic callers: unboxes the index and flags and forwards them to
                    // the typed overload.
                    invoke((LazyItemContext) obj, ((Number) obj2).intValue(), (Composer2) obj3, ((Number) obj4).intValue());
                    return Unit2.INSTANCE;
                }
            };
            // Registers size$iv items with index-based key, content-type and row callbacks; the
            // list calls them lazily as rows scroll into view.
            ComposableLambdaHolder w40Var = new ComposableLambdaHolder(802480018, rowContent, true);
            ((LazyListContent) listScope).items(size$iv, callback, callback2, w40Var);
        }
        return Unit2.INSTANCE;
    }

    /**
     * Draws a section title in upper case, 11sp bold, in onSurfaceVariant. It is skipped when the
     * item scope slot reports no change and bit 0 is clear (17 masks 16|1).
     */
    private static final Unit2 sectionHeaderTextImpl(String title, LazyItemContext itemScope, Composer2 composer, int $changed) {
        itemScope.getClass();
        boolean shouldRender = ($changed & 17) != 16;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute($changed & 1, shouldRender)) {
            // Locale.ROOT makes the case mapping the same on every device, unaffected by
            // locale-specific rules such as Turkish dotted and dotless i.
            String upperCase = title.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            long j2 = ((ThemeColors) $composer.consume(ThemeLocals.colors)).onSurfaceVariant;
            long fontSize = MathUtils.sp(11);
            ColorTokens jVar = ColorTokens.bold;
            // Uses fixed padding values so that headers stand apart from the rows below them.
            TextComposables.text(upperCase, ComposeDefaults.paddingEdges(ModifierCompanion.INSTANCE, 4.0f, 12.0f, 0.0f, 6.0f, 4), j2, fontSize, null, jVar, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597488, 0, 262056);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }

    /**
     * Key function that returns the enum constant's name; names are unique within an enum, so each
     * language gets a distinct key.
     */
    private static final Object languageKeyImpl(AppSettings.Language language) {
        language.getClass();
        return language.name();
    }

    /**
     * Recomposition entry: setting bit 0 of the stored flags forces the skip test in
     * LanguagePickerDialog to pass, because (dirty & 147) can no longer equal 146.
     */
    private static final Unit2 languagePickerDialogUpdate(AppSettings.Language language, Callback callback, ClickAction clickAction, int i, Composer2 composer2, int i2) {
        LanguagePickerDialog(language, callback, clickAction, composer2, RecomposeUtils.updateChangedFlags(i | 1));
        return Unit2.INSTANCE;
    }

    /**
     * One tappable list row: a flag, the native-language name above the enum name, and a checkmark
     * when selected. It follows the same restart-group and dirty-slot scheme as
     * LanguagePickerDialog, with selected in bits 4-5 and onClick in bits 7-8.
     */
    static void LanguageRow(final AppSettings.Language language, final boolean selected, final ClickAction onClick, Composer2 composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) composer;
        $composer2.startRestartGroup(609415550);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInt(language.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedBoolean(selected) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedValue(onClick) ? 256 : 128;
        }
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            long selectedBg;
            // Both branches open and close a replace group with a distinct key, so switching
            // between selected and unselected replaces that slot instead of mismatching it.
            if (selected) {
                $composer2.startReplaceGroup(1532796753);
                selectedBg = ColorUtils.withAlpha(0.12f, ((ThemeColors) $composer2.consume(ThemeLocals.colors)).primary);
                $composer2.end(false);
            } else {
                $composer2.startReplaceGroup(1532797865);
                $composer2.end(false);
                selectedBg = ColorUtils.transparent;
            }
            ModifierCompanion aVar = ModifierCompanion.INSTANCE;
            // The row fills the width, is clipped to 10dp corners and tinted with selectedBg, so
            // the highlight follows the rounding. The whole row calls onClick, with 12dp
            // horizontal and 10dp vertical inner padding.
            Modifier2 clickableSingle = ComposeDefaults.paddingSymmetric(ClickableModifiers.clickable(BackgroundModifiers.background(PaddingHelper.clip(ModifierExtensions.fillMaxWidth(aVar, 1.0f), DpFactory.roundedCorner(10.0f)), selectedBg, GraphicsHelper.rectangleShape), false, null, onClick, 15), 12.0f, 10.0f);
            VerticalAlignment centerVertically = Alignment3.centerVertically;
            RowMeasurePolicy rowPolicy = RowMeasurePolicyFactory.rowMeasurePolicy(Arrangement2.start, centerVertically, $composer2, 48);
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            CompositionLocalMap2 localMap = $composer2.currentCompositionLocalMap();
            Modifier2 materializedModifier = ColorFactory.materializeModifier($composer2, clickableSingle);
            ComposeNodeCompanion.companion.getClass();
            NodeFactory constructor$iv = ComposeNodeSetters.nodeConstructor;
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ValueSetter.set($composer2, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setCompositionLocalMap;
            ValueSetter.set($composer2, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            ValueSetter.set($composer2, setKeyHash, keyHash);
            NodeInitializer initializer = ComposeNodeSetters.initializer;
            ValueSetter.init($composer2, initializer);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            ValueSetter.set($composer2, setModifier, materializedModifier);

            // A drawable id of 0 signals that no bundled flag exists; in that case an emoji flag
            // built from letters is shown instead.
            int drawable = flagDrawableForPicker(language);
            if (drawable != 0) {
                $composer2.startReplaceGroup(-958973554);
                // Bundled flags are drawn at 28 by 20dp, a flag aspect ratio rather than a square.
                FloatStateFactory.image(IconsHelper.painterResource($composer2, drawable), ModifierExtensions.sizeWidthHeight(aVar, 28.0f, 20.0f), null, null, 0.0f, null, $composer2, 440, 120);
                $composer2.end(false);
            } else {
                $composer2.startReplaceGroup(-958754384);
                String flagEmojiForPicker = flagEmojiForPicker(language);
                long jB = MathUtils.sp(22);
                TextComposables.text(flagEmojiForPicker, null, 0L, jB, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 24576, 0, 262126);
                $composer2.end(false);
            }
            LayoutWeightElement layoutWeightElement = Logger2.spacerAndWeight(aVar, 14.0f, $composer2, 1.0f, true);
            MeasurePolicy2 columnPolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(Arrangement2.top, Alignment3.start, $composer2, 0);
            int compositeKeyHash2 = Long.hashCode($composer2.compoundKeyHash);
            CompositionLocalMap2 localMap2 = $composer2.currentCompositionLocalMap();
            Modifier2 materializedModifier2 = ColorFactory.materializeModifier($composer2, layoutWeightElement);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            ValueSetter.set($composer2, setMeasurePolicy, columnPolicy);
            ValueSetter.set($composer2, setLocalMap, localMap2);
            CanvasUtils.setCompositeKeyHash(compositeKeyHash2, $composer2, setKeyHash, $composer2, initializer);
            ValueSetter.set($composer2, setModifier, materializedModifier2);
            // The name is a fixed endonym from pickerDisplayName, not a label looked up through
            // AppSettings, so each language appears in its own script whatever the app language.
            String label = pickerDisplayName(language);
            LocalKey colorsLocal = ThemeLocals.colors;
            long j2 = ((ThemeColors) $composer2.consume(colorsLocal)).onSurface;
            long jB2 = MathUtils.sp(16);
            ColorTokens iVar = ColorTokens.medium;
            TextComposables.text(label, null, j2, jB2, null, iVar, null, 0L, null, null, 0L, 2, false, 1, 0, null, $composer2, 1597440, 24960, 241578);
            // The second line shows the raw enum name in 11sp in onSurfaceVariant, below the
            // display name.
            TextComposables.text(language.name(), null, ((ThemeColors) $composer2.consume(colorsLocal)).onSurfaceVariant, MathUtils.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, $composer2, 24576, 24576, 245738);
            $composer2.end(true);
            // The checkmark is emitted only for the selected row; the empty group in the else
            // branch keeps the group structure the same in both states.
            if (selected) {
                $composer2.startReplaceGroup(-958025729);
                ImageVector checkIcon = ComposeDefaults.checkIcon();
                long primary = ((ThemeColors) $composer2.consume(colorsLocal)).primary;
                IconComposables.icon(checkIcon, null, ModifierExtensions.size(aVar, 22.0f), primary, $composer2, 432, 0);
                $composer2.end(false);
            } else {
                $composer2.startReplaceGroup(-957853400);
                $composer2.end(false);
            }
            // Closes the row node, after the text column was closed above.
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope2 scopeUpdate$iv = $composer2.endRestartGroup();
        if (scopeUpdate$iv != null) {
            // The stored block reruns LanguageRow with the same arguments when this row alone
            // needs recomposing.
            scopeUpdate$iv.updateBlock = new RowRecomposeLambda(language, selected, onClick, $changed, 1);
        }
    }

    /**
     * Sets bit 0 before rerunning LanguageRow, so that its body executes even if no parameter
     * changed.
     */
    private static final Unit2 languageRowUpdate(AppSettings.Language language, boolean z, ClickAction clickAction, int i, Composer2 composer2, int i2) {
        LanguageRow(language, z, clickAction, composer2, RecomposeUtils.updateChangedFlags(i | 1));
        return Unit2.INSTANCE;
    }

    /**
     * Public access to the section builder, taking the same arguments in the same order.
     */
    public static Unit2 addLanguageSections(List sections, AppSettings.Language language, Callback onPick, LazyListBuilder listScope) {
        return addLanguageSectionsImpl(sections, language, onPick, listScope);
    }

    /**
     * Public access to the row's recomposition entry.
     */
    public static Unit2 updateLanguageRow(AppSettings.Language language, boolean isSelected, ClickAction onClick, int changed, Composer2 composer, int i2) {
        return languageRowUpdate(language, isSelected, onClick, changed, composer, i2);
    }

    /**
     * Public access to the dialog's recomposition entry.
     */
    public static Unit2 updateLanguagePickerDialog(AppSettings.Language current, Callback onPick, ClickAction onDismiss, int changed, Composer2 composer, int i2) {
        return languagePickerDialogUpdate(current, onPick, onDismiss, changed, composer, i2);
    }

    /**
     * Public access to the per-language key function.
     */
    public static Object languageKey(AppSettings.Language lang) {
        return languageKeyImpl(lang);
    }

    /**
     * Public access to the section header composable.
     */
    public static Unit2 sectionHeaderText(String title, LazyItemContext itemScope, Composer2 composer, int changed) {
        return sectionHeaderTextImpl(title, itemScope, composer, changed);
    }

    /**
     * Public access to the dialog body composable.
     */
    public static Unit2 languagePickerContent(ClickAction onDismiss, List sections, AppSettings.Language current, Callback onPick, Composer2 composer, int changed) {
        return languagePickerContentImpl(onDismiss, sections, current, onPick, composer, changed);
    }

    /**
     * Maps each listed language to a bundled flag drawable. The same 33 constants appear in the
     * four sections built by LanguagePickerDialog.
     */
    private static final int flagDrawableForPicker(AppSettings.Language $this$flagDrawableForPicker) {
        switch ($this$flagDrawableForPicker) {
            case FR:
                return R.drawable.flag_france;
            case EN:
                return R.drawable.flag_uk;
            case DE:
                return R.drawable.flag_germany;
            case ES:
                return R.drawable.flag_spain;
            case IT:
                return R.drawable.flag_italy;
            case PT:
                return R.drawable.flag_portugal;
            case NL:
                return R.drawable.flag_netherlands;
            case PL:
                return R.drawable.flag_poland;
            case NO:
                return R.drawable.flag_norway;
            case RO:
                return R.drawable.flag_romania;
            case SE:
                return R.drawable.flag_sweden;
            case FI:
                return R.drawable.flag_finland;
            case BR:
                return R.drawable.flag_brittany;
            case EU:
                return R.drawable.flag_basque;
            case CO:
                return R.drawable.flag_corsica;
            case OC:
                return R.drawable.flag_occitania;
            case CA:
                return R.drawable.flag_catalonia;
            case BG:
                return R.drawable.flag_bulgaria;
            case CS:
                return R.drawable.flag_czech;
            case DA:
                return R.drawable.flag_denmark;
            case EL:
                return R.drawable.flag_greece;
            case ET:
                return R.drawable.flag_estonia;
            case GA:
                return R.drawable.flag_ireland;
            case HR:
                return R.drawable.flag_croatia;
            case HU:
                return R.drawable.flag_hungary;
            case LT:
                return R.drawable.flag_lithuania;
            case LV:
                return R.drawable.flag_latvia;
            case MT:
                return R.drawable.flag_malta;
            case SK:
                return R.drawable.flag_slovakia;
            case SL:
                return R.drawable.flag_slovenia;
            case UK:
                return R.drawable.flag_ukraine;
            case AR:
                return R.drawable.flag_arabic;
            case HE:
                return R.drawable.flag_hebrew;
            // Reached only by a constant not listed above; 0 is what LanguageRow checks for to
            // choose the emoji fallback.
            default:
                ErrorHelper.noWhenBranchMatched();
                return 0;
        }
    }

    /**
     * Public access to the no-op content function.
     */
    public static Unit2 emptyContent() {
        return emptyContentImpl();
    }

    /**
     * Builds a two-symbol flag string from a two-letter country code. Languages whose enum name is
     * not their country code are remapped first, for example EN to GB and UK to UA.
     */
    private static final String flagEmojiForPicker(AppSettings.Language $this$flagEmojiForPicker) {
        String str;
        switch ($this$flagEmojiForPicker) {
            case EN:
                str = "GB";
                break;
            case SE:
                str = "SE";
                break;
            case CS:
                str = "CZ";
                break;
            case DA:
                str = "DK";
                break;
            case EL:
                str = "GR";
                break;
            case ET:
                str = "EE";
                break;
            case GA:
                str = "IE";
                break;
            case SL:
                str = "SI";
                break;
            case UK:
                str = "UA";
                break;
            // Any other constant uses its own name as the code, so that name must be at least two
            // characters long, or charAt(1) throws.
            default:
                str = $this$flagEmojiForPicker.name();
                break;
        }
        String first$iv = str;
        // Shift each country letter into the regional indicator symbol range
        char[] chars$iv = Character.toChars(first$iv.charAt(0) + 127397);
        chars$iv.getClass();
        String str2 = new String(chars$iv);
        // The same offset is applied to the second letter. For example, for "GB", 'G' (71) becomes
        // 127468 and 'B' (66) becomes 127463; toChars returns a surrogate pair for each because
        // both values exceed 0xFFFF.
        char[] chars$iv2 = Character.toChars(first$iv.charAt(1) + 127397);
        chars$iv2.getClass();
        return str2.concat(new String(chars$iv2));
    }

    /**
     * Returns each language's name written in that language. The row shows it as the main label,
     * on a single line.
     */
    private static final String pickerDisplayName(AppSettings.Language $this$pickerDisplayName) {
        return switch ($this$pickerDisplayName) {
            case FR -> "Français";
            case EN -> "English";
            case DE -> "Deutsch";
            case ES -> "Español";
            case IT -> "Italiano";
            case PT -> "Português";
            case NL -> "Nederlands";
            case PL -> "Polski";
            case NO -> "Norsk";
            case RO -> "Română";
            case SE -> "Svenska";
            case FI -> "Suomi";
            case BR -> "Brezhoneg";
            case EU -> "Euskara";
            case CO -> "Corsu";
            case OC -> "Occitan";
            case CA -> "Català";
            case BG -> "Български";
            case CS -> "Čeština";
            case DA -> "Dansk";
            case EL -> "Ελληνικά";
            case ET -> "Eesti";
            case GA -> "Gaeilge";
            case HR -> "Hrvatski";
            case HU -> "Magyar";
            case LT -> "Lietuvių";
            case LV -> "Latviešu";
            case MT -> "Malti";
            case SK -> "Slovenčina";
            case SL -> "Slovenščina";
            case UK -> "Українська";
            case AR -> "العربية";
            case HE -> "עברית";
            // Reached only by a constant not listed above; after the failure helper returns, the
            // result is null.
            default -> {
                ErrorHelper.noWhenBranchMatched();
                yield null;
            }
        };
    }
}
