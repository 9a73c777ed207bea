/*
 * Supplies prebuilt UI content blocks for a destination dialog: labels, section headers, icon
 * buttons and text buttons. The static initializer runs once when the class loads and fills 22
 * static fields, each with a RestartableLambda wrapping an indexed body object. Callers read these
 * through the getters on INSTANCE, which return the same wrapper on every call. The public render
 * methods forward to private bodies. Each body either skips its group or emits content. Most
 * bodies fetch a label from AppSettings and use a hardcoded default when it is blank. One body
 * lazily fills the shared IconCache.deleteOutline entry.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ActiveComposer;
import unnamed.Alignments;
import unnamed.BoxMeasureHelper;
import unnamed.CheckIcons;
import unnamed.ColorValues;
import unnamed.ColumnContentScope;
import unnamed.CommonHelpers;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposeNodeSetters;
import unnamed.ComposeSupport;
import unnamed.ComposerApi;
import unnamed.EditIcons;
import unnamed.FavoriteIcons;
import unnamed.FontWeights;
import unnamed.IconCache;
import unnamed.IconComposables;
import unnamed.IndexedComposableLambda;
import unnamed.IndexedScopedComposableLambda;
import unnamed.LayoutMeasurePolicy;
import unnamed.LayoutSupport;
import unnamed.LocalValuesMap;
import unnamed.MapIcons;
import unnamed.MediaIcons;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.NavigationIcons;
import unnamed.NodeFactory;
import unnamed.PathCommands;
import unnamed.PathHelpers;
import unnamed.PathStarts;
import unnamed.RemoveIcons;
import unnamed.RestartableLambda;
import unnamed.RowContentScope;
import unnamed.SolidFill;
import unnamed.StringUtil;
import unnamed.TextComposables;
import unnamed.UiModifier;
import unnamed.UnitResult;
import unnamed.VectorDefaults;
import unnamed.VectorIcon;
import unnamed.VectorIconBuilder;

public final class ComposableSingletons$DestinationFlowDialogKt {
    /**
     * Sole instance, created during class initialization. The getters are instance methods, so
     * callers reach the stored lambdas through this object rather than through the static fields.
     */
    public static final ComposableSingletons$DestinationFlowDialogKt INSTANCE = new ComposableSingletons$DestinationFlowDialogKt();
    /**
     * The ComposableFunction2 fields (13 in all, from back button through delete title, plus add
     * and remove) hold content that takes only a composer and a change mask. The static block
     * assigns each once, and nothing reassigns them afterwards.
     */
    private static ComposableFunction2 backButtonLambda;
    private static ComposableFunction2 closeButtonLambda;
    private static ComposableFunction2 addressLabelLambda;
    private static ComposableFunction2 emptyIconLambda;
    /**
     * The ComposableFunction3 fields (nine in all) hold content that also takes a row or column
     * scope as its first argument. Their bodies are built from IndexedScopedComposableLambda
     * rather than IndexedComposableLambda.
     */
    private static ComposableFunction3 searchButtonLambda;
    private static ComposableFunction2 voiceButtonLambda;
    private static ComposableFunction2 mapButtonLambda;
    private static ComposableFunction3 favoritesSectionLambda;
    private static ComposableFunction3 recentSectionLambda;
    private static ComposableFunction3 okButtonLambda;
    private static ComposableFunction3 cancelButtonLambda;
    private static ComposableFunction2 renameTitleLambda;
    private static ComposableFunction2 customNameLabelLambda;
    private static ComposableFunction2 renameButtonLambda;
    private static ComposableFunction2 deleteIconButtonLambda;
    private static ComposableFunction3 deleteActionTextLambda;
    private static ComposableFunction3 cancelTextButtonLambda;
    private static ComposableFunction2 deleteTitleLambda;
    private static ComposableFunction3 grantAccessButtonLambda;
    private static ComposableFunction2 addButtonLambda;
    private static ComposableFunction2 removeButtonLambda;
    private static ComposableFunction3 mapValidateButtonLambda;

    static {
        // Each field is set in two steps: build a body object with an integer index, then wrap it
        // in a RestartableLambda with its own integer and false. All 22 wrapper integers differ.
        // Index values differ within each body class but can repeat across the two classes; for
        // example, 9 is used by both addressLabelBody and searchButtonBody.
        IndexedComposableLambda backButtonBody = new IndexedComposableLambda(5);
        backButtonLambda = new RestartableLambda(2114247408, backButtonBody, false);
        IndexedComposableLambda closeButtonBody = new IndexedComposableLambda(7);
        closeButtonLambda = new RestartableLambda(756585191, closeButtonBody, false);
        IndexedComposableLambda addressLabelBody = new IndexedComposableLambda(9);
        addressLabelLambda = new RestartableLambda(-1428890752, addressLabelBody, false);
        IndexedComposableLambda emptyIconBody = new IndexedComposableLambda(10);
        emptyIconLambda = new RestartableLambda(784214331, emptyIconBody, false);
        // This is the first scoped body. Its index 9 belongs to the scoped body class's own
        // numbering, so it does not clash with addressLabelBody's 9 above.
        IndexedScopedComposableLambda searchButtonBody = new IndexedScopedComposableLambda(9);
        searchButtonLambda = new RestartableLambda(-788938447, searchButtonBody, false);
        IndexedComposableLambda voiceButtonBody = new IndexedComposableLambda(11);
        voiceButtonLambda = new RestartableLambda(-736001569, voiceButtonBody, false);
        IndexedComposableLambda mapButtonBody = new IndexedComposableLambda(12);
        mapButtonLambda = new RestartableLambda(-899758250, mapButtonBody, false);
        IndexedScopedComposableLambda favoritesSectionBody = new IndexedScopedComposableLambda(10);
        favoritesSectionLambda = new RestartableLambda(962014448, favoritesSectionBody, false);
        IndexedScopedComposableLambda recentSectionBody = new IndexedScopedComposableLambda(12);
        recentSectionLambda = new RestartableLambda(1034880025, recentSectionBody, false);
        IndexedScopedComposableLambda okButtonBody = new IndexedScopedComposableLambda(13);
        okButtonLambda = new RestartableLambda(-108904681, okButtonBody, false);
        IndexedScopedComposableLambda cancelButtonBody = new IndexedScopedComposableLambda(11);
        cancelButtonLambda = new RestartableLambda(1744604825, cancelButtonBody, false);
        IndexedComposableLambda renameTitleBody = new IndexedComposableLambda(13);
        renameTitleLambda = new RestartableLambda(-685858338, renameTitleBody, false);
        IndexedComposableLambda customNameLabelBody = new IndexedComposableLambda(14);
        customNameLabelLambda = new RestartableLambda(-1477255495, customNameLabelBody, false);
        IndexedComposableLambda renameButtonBody = new IndexedComposableLambda(15);
        renameButtonLambda = new RestartableLambda(1437324379, renameButtonBody, false);
        IndexedComposableLambda deleteIconButtonBody = new IndexedComposableLambda(16);
        deleteIconButtonLambda = new RestartableLambda(-985327817, deleteIconButtonBody, false);
        IndexedScopedComposableLambda deleteActionTextBody = new IndexedScopedComposableLambda(14);
        deleteActionTextLambda = new RestartableLambda(275361140, deleteActionTextBody, false);
        IndexedScopedComposableLambda cancelTextButtonBody = new IndexedScopedComposableLambda(15);
        cancelTextButtonLambda = new RestartableLambda(-555292494, cancelTextButtonBody, false);
        IndexedComposableLambda deleteTitleBody = new IndexedComposableLambda(17);
        deleteTitleLambda = new RestartableLambda(1895227469, deleteTitleBody, false);
        IndexedScopedComposableLambda grantAccessButtonBody = new IndexedScopedComposableLambda(16);
        grantAccessButtonLambda = new RestartableLambda(-1762142126, grantAccessButtonBody, false);
        IndexedComposableLambda addButtonBody = new IndexedComposableLambda(6);
        addButtonLambda = new RestartableLambda(2036906009, addButtonBody, false);
        IndexedComposableLambda removeButtonBody = new IndexedComposableLambda(8);
        removeButtonLambda = new RestartableLambda(540322384, removeButtonBody, false);
        // This is the last assignment. JVM class initialization finishes this whole block before
        // any getter on INSTANCE can run, so no getter returns a null field under normal class
        // loading.
        IndexedScopedComposableLambda mapValidateButtonBody = new IndexedScopedComposableLambda(8);
        mapValidateButtonLambda = new RestartableLambda(-910118787, mapValidateButtonBody, false);
    }

    // Entry points invoked by the indexed lambda classes.
    public static UnitResult renderCloseButton(ComposerApi $composer, int $changed) {
        // Passes the composer and mask through unchanged and returns whatever the private body
        // returns, which is always UnitResult.INSTANCE.
        return closeButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderAddButton(ComposerApi $composer, int $changed) {
        return addButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderBackButton(ComposerApi $composer, int $changed) {
        return backButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderRemoveButton(ComposerApi $composer, int $changed) {
        return removeButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderRenameTitle(ComposerApi $composer, int $changed) {
        return renameTitleLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderSearchButton(RowContentScope scope, ComposerApi $composer, int $changed) {
        // Scoped render methods put the scope first, matching the ComposableFunction3 shape, and
        // hand it on to the private body as given.
        return searchButtonLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderRecentSection(ColumnContentScope scope, ComposerApi $composer, int $changed) {
        return recentSectionLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderMapValidateButton(RowContentScope scope, ComposerApi $composer, int $changed) {
        return mapValidateButtonLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderRenameButton(ComposerApi $composer, int $changed) {
        return renameButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderGrantAccessButton(RowContentScope scope, ComposerApi $composer, int $changed) {
        return grantAccessButtonLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderDeleteActionText(RowContentScope scope, ComposerApi $composer, int $changed) {
        return deleteActionTextLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderDeleteTitle(ComposerApi $composer, int $changed) {
        return deleteTitleLambda$lambda$0($composer, $changed);
    }

    private static final UnitResult recentSectionLambda$lambda$0(ColumnContentScope scope, ComposerApi $composer, int $changed) {
        // Three-argument bodies test bits 0 and 4 (mask 0x11) instead of bits 0 and 1. Example:
        // $changed = 16 gives 16 & 17 = 16, so mayHaveChanged is false and forceRecompose is 0.
        // $changed = 17 gives mayHaveChanged true.
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        // shouldExecute receives both flags. When it returns false, the else branch calls
        // skipToGroupEnd and emits nothing new.
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Leaves a 16-unit vertical gap above the header. The favorites section uses 20, so
            // the two section headers are spaced differently.
            LayoutSupport.spacer(composer, ModifierExtensions.height(ModifierCompanion.INSTANCE, 16.0F));
            VectorIcon icon = MediaIcons.recentIcon();
            String txtLabel = AppSettings.INSTANCE.label("nav_to_recent");
            // Falls back to "Recent" when the configured label is blank. Unlike the favorites
            // header, which uses the accent token with flag 384, this header uses the muted text
            // colour read through the composer and passes 0.
            DestinationFlowDialogKt._access$SectionHeader_XO_JAsU(icon, StringUtil.isBlank(txtLabel) ? "Recent" : txtLabel,
                    TokensKt.getTextMuted(composer, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult renameButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        // Two-argument bodies test the low two bits. Example: $changed = 2 gives 2 & 3 = 2, so
        // mayHaveChanged is false. $changed = 0, 1 or 3 gives true.
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Produces an 18-unit edit icon tinted with the muted colour. The rename label serves
            // as its content description, so a blank setting yields "Rename".
            VectorIcon icon = EditIcons.editIcon();
            String txtLabel = AppSettings.INSTANCE.label("nav_to_rename_action");
            String description = StringUtil.isBlank(txtLabel) ? "Rename" : txtLabel;
            long textMuted = TokensKt.getTextMuted(composer, 0);
            IconComposables.icon(icon, description, ModifierExtensions.size(ModifierCompanion.INSTANCE, 18.0F), textMuted, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult cancelButtonLambda$lambda$0(RowContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // The "cancel" key is also read by cancelTextButtonLambda, but that body falls back to
            // "Annuler" and uses muted colour. When the setting is blank, the two cancel controls
            // therefore show different words.
            String txtLabel = AppSettings.INSTANCE.label("cancel");
            // Every style argument is left at its zero or null default. Only the label text
            // varies, so this text takes its styling from defaults rather than from a theme token
            // chosen here.
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Cancel" : txtLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult deleteTitleLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // The title uses primary text colour and FontWeights.EMPHASIS. When the setting is
            // blank it shows "Supprimer ?".
            String txtLabel = AppSettings.INSTANCE.label("nav_to_delete_title");
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Supprimer ?" : txtLabel, null, TokensKt.getTextPrimary(composer, 0), 0L, null, FontWeights.EMPHASIS, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult addButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Emits a centred box layout node holding the icon.
            LayoutMeasurePolicy measurePolicy = BoxMeasureHelper.measurePolicy(Alignments.CENTER, false);
            // Long.hashCode folds the 64-bit key into an int by XOR-ing its halves. Example:
            // 0x100000002 becomes 1 ^ 2 = 3.
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalValuesMap locals = composer.currentLocals();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The plain companion modifier is materialized against the current composer before the
            // node starts, because SET_MODIFIER below receives the materialized result.
            UiModifier materializeModifier = ComposeSupport.materializeModifier(composer, modifier);
            NodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
            // A new node is created from CONSTRUCTOR only while the composer is inserting. On
            // later passes the existing node is reused with useNode. The setter calls come after
            // this branch so that a node exists for them to act on.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Sets the measure policy, locals and key hash, then runs INIT, and only then applies
            // the modifier. Keep this order when adding properties.
            CommonHelpers.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
            CommonHelpers.set(composer, ComposeNodeSetters.SET_LOCALS, locals);
            Integer keyHash = hashCode;
            CommonHelpers.set(composer, ComposeNodeSetters.SET_KEY_HASH, keyHash);
            CommonHelpers.init(composer, ComposeNodeSetters.INIT);
            CommonHelpers.set(composer, ComposeNodeSetters.SET_MODIFIER, materializeModifier);
            // The child icon is emitted between the node start and end(true), which places it
            // inside the box.
            VectorIcon icon = ComposeSupport.addIcon();
            long textPrimary = TokensKt.getTextPrimary(composer, 0);
            // The description "+" is a literal and is not read from AppSettings. The icon is 26
            // units and uses primary text colour.
            IconComposables.icon(icon, "+", ModifierExtensions.size(modifier, 26.0F), textPrimary, composer, 432, 0);
            // end(true) closes the node opened by startReusableNode. Removing it, or emitting
            // anything after it that is meant to sit in the box, would change the layout tree.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult backButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // The label from "cd_back" is passed as the description without the blank check the
            // text bodies use. The null modifier goes with a trailing 4 rather than 0, unlike the
            // sized icons.
            IconComposables.icon(NavigationIcons.backIcon(), AppSettings.INSTANCE.label("cd_back"), null, TokensKt.getTextPrimary(composer, 0), composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult deleteActionTextLambda$lambda$0(RowContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            String txtLabel = AppSettings.INSTANCE.label("nav_to_delete_action");
            // Uses a fixed colour built by ComposeSupport.color instead of a theme token, so this
            // text does not follow TokensKt. It shares key and fallback "Supprimer" with the
            // delete icon description.
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Supprimer" : txtLabel, null, ComposeSupport.color(4293212469L), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 384, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult removeButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        // Mirrors addButtonLambda step by step. Only the icon source (RemoveIcons) and the literal
        // description "-" differ, so a layout change made in one body has to be repeated in the
        // other.
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Emits a centred box layout node holding the icon.
            LayoutMeasurePolicy measurePolicy = BoxMeasureHelper.measurePolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            LocalValuesMap locals = composer.currentLocals();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiModifier materializeModifier = ComposeSupport.materializeModifier(composer, modifier);
            NodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonHelpers.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
            CommonHelpers.set(composer, ComposeNodeSetters.SET_LOCALS, locals);
            Integer keyHash = hashCode;
            CommonHelpers.set(composer, ComposeNodeSetters.SET_KEY_HASH, keyHash);
            CommonHelpers.init(composer, ComposeNodeSetters.INIT);
            CommonHelpers.set(composer, ComposeNodeSetters.SET_MODIFIER, materializeModifier);
            VectorIcon icon = RemoveIcons.removeIcon();
            long textPrimary = TokensKt.getTextPrimary(composer, 0);
            IconComposables.icon(icon, "-", ModifierExtensions.size(modifier, 26.0F), textPrimary, composer, 432, 0);
            // Closes the box node opened at startReusableNode, as in the add body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult closeButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Same shape as the back button, but it uses the muted colour and the "close" key,
            // again without a blank fallback.
            IconComposables.icon(NavigationIcons.closeIcon(), AppSettings.INSTANCE.label("close"), null, TokensKt.getTextMuted(composer, 0), composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult emptyIconLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Reuses the close glyph at 18 units with a null content description, so it carries no
            // spoken label. It uses muted colour.
            VectorIcon icon = NavigationIcons.closeIcon();
            long textMuted = TokensKt.getTextMuted(composer, 0);
            IconComposables.icon(icon, null, ModifierExtensions.size(ModifierCompanion.INSTANCE, 18.0F), textMuted, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult favoritesSectionLambda$lambda$0(ColumnContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Leaves a 20-unit gap above this header.
            LayoutSupport.spacer(composer, ModifierExtensions.height(ModifierCompanion.INSTANCE, 20.0F));
            VectorIcon icon = FavoriteIcons.favoriteIcon();
            String txtLabel = AppSettings.INSTANCE.label("nav_to_favorites");
            // getAccent takes no composer argument, unlike getTextMuted. The colour is therefore
            // obtained without reading through the composer, and 384 is passed where the recent
            // header passes 0.
            DestinationFlowDialogKt._access$SectionHeader_XO_JAsU(icon, StringUtil.isBlank(txtLabel) ? "Favorites" : txtLabel, TokensKt.getAccent(),
                    composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult okButtonLambda$lambda$0(RowContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Plain text with all style defaults. Shows "OK" when the "ok" label is blank.
            String txtLabel = AppSettings.INSTANCE.label("ok");
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "OK" : txtLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                    0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult addressLabelLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            String txtLabel = AppSettings.INSTANCE.label("nav_to_input_label");
            // Muted-colour caption. Shows "Address" when the "nav_to_input_label" value is blank.
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Address" : txtLabel, null, TokensKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult customNameLabelLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            String txtLabel = AppSettings.INSTANCE.label("nav_to_rename_label");
            // Same muted caption style as the address label. Falls back to "Custom name".
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Custom name" : txtLabel, null, TokensKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult grantAccessButtonLambda$lambda$0(RowContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Default-styled text like the OK button. Shows "Grant access" when
            // "nav_to_contacts_grant" is blank.
            String txtLabel = AppSettings.INSTANCE.label("nav_to_contacts_grant");
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Grant access" : txtLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult cancelTextButtonLambda$lambda$0(RowContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            String txtLabel = AppSettings.INSTANCE.label("cancel");
            // Muted colour sets this apart from cancelButtonLambda, which reads the same key with
            // default colour.
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Annuler" : txtLabel, null, TokensKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult renameTitleLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            String txtLabel = AppSettings.INSTANCE.label("nav_to_rename_title");
            // Primary colour without the emphasis weight that deleteTitleLambda applies. Shows
            // "Rename favorite" when blank.
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Rename favorite" : txtLabel, null, TokensKt.getTextPrimary(composer, 0), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult voiceButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Produces a 20-unit accent-tinted voice icon. When the label is blank the description
            // falls back to "Recherche vocale", so a screen reader still gets text.
            VectorIcon icon = MediaIcons.voiceIcon();
            String txtLabel = AppSettings.INSTANCE.label("nav_to_voice_btn");
            IconComposables.icon(icon, StringUtil.isBlank(txtLabel) ? "Recherche vocale" : txtLabel, ModifierExtensions.size(ModifierCompanion.INSTANCE, 20.0F), TokensKt.getAccent(), composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult searchButtonLambda$lambda$0(RowContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Lays out icon, spacer and text in that order inside the caller's row: an 18-unit
            // search icon, an 8-unit horizontal gap, then emphasised text. Reordering these calls
            // reorders them on screen.
            VectorIcon icon = LayoutSupport.searchIcon();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Passes 0L colour with trailing 8, where the tinted icons pass a colour and 0. The
            // null description leaves the adjacent text as the only label.
            IconComposables.icon(icon, null, ModifierExtensions.size(modifier, 18.0F), 0L, composer, 432, 8);
            LayoutSupport.spacer(composer, ModifierExtensions.width(modifier, 8.0F));
            String txtLabel = AppSettings.INSTANCE.label("nav_to_search_btn");
            // Emphasised label for the row. Falls back to "Search" when "nav_to_search_btn" is
            // blank.
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Search" : txtLabel, null, 0L, 0L, null, FontWeights.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1572864, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult mapButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Same form as the voice button: a 20-unit accent icon. Uses "nav_to_map_btn" with
            // fallback "Carte".
            VectorIcon icon = MapIcons.mapIcon();
            String txtLabel = AppSettings.INSTANCE.label("nav_to_map_btn");
            IconComposables.icon(icon, StringUtil.isBlank(txtLabel) ? "Carte" : txtLabel, ModifierExtensions.size(ModifierCompanion.INSTANCE, 20.0F), TokensKt.getAccent(), composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult mapValidateButtonLambda$lambda$0(RowContentScope scope, ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 0x11) != 16;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // Same row layout as searchButtonLambda, with a check icon and the
            // "nav_to_map_validate" label, which falls back to "Valider".
            VectorIcon icon = CheckIcons.checkIcon();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            IconComposables.icon(icon, null, ModifierExtensions.size(modifier, 18.0F), 0L, composer, 432, 8);
            LayoutSupport.spacer(composer, ModifierExtensions.width(modifier, 8.0F));
            String txtLabel = AppSettings.INSTANCE.label("nav_to_map_validate");
            TextComposables.text(StringUtil.isBlank(txtLabel) ? "Valider" : txtLabel, null, 0L, 0L, null, FontWeights.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1572864, 0, 262078);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult deleteIconButtonLambda$lambda$0(ComposerApi $composer, int $changed) {
        boolean mayHaveChanged = ($changed & 3) != 2;
        int forceRecompose = $changed & 1;
        ActiveComposer composer = (ActiveComposer) $composer;
        if (composer.shouldExecute(forceRecompose, mayHaveChanged)) {
            // The icon is read from the shared IconCache entry first. Only the first call that
            // finds it null builds the vector; later calls skip straight to drawing.
            VectorIcon icon = IconCache.deleteOutline;
            if (icon == null) {
                // Builds the delete outline vector once and caches it.
                VectorIconBuilder builder = new VectorIconBuilder("Filled.DeleteOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.FILL_TYPE;
                SolidFill fill = new SolidFill(ColorValues.BLACK);
                // First subpath is the bin body. It starts at (6,19), curves to (8,21), runs +8 to
                // (16,21), curves to (18,19), goes up to (18,7), across to (6,7), and down 12 back
                // to (6,19).
                PathCommands path = PathStarts.moveTo(6.0F, 19.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(8.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(18.0F, 7.0F);
                path.lineTo(6.0F, 7.0F);
                path.verticalLineToRelative(12.0F);
                path.close();
                // Second subpath is the inner rectangle. From (8,9) it goes +8 to (16,9) and down
                // 10 to (16,19), and the points (8,19) and (8,9) are passed to appendLines, giving
                // a region 8 to 16 wide and 9 to 19 tall.
                path.moveTo(8.0F, 9.0F);
                path.horizontalLineToRelative(8.0F);
                path.verticalLineToRelative(10.0F);
                PathHelpers.appendLines(path, 8.0F, 19.0F, 8.0F, 9.0F);
                // Third subpath is the lid. From (15.5,4) it steps to (14.5,3), runs to (9.5,3),
                // steps to (8.5,4), then to (5,4), down to (5,6), +14 to (19,6), and back up to
                // (19,4). That gives a bar from x 5 to 19 with a raised tab between 9.5 and 14.5.
                path.moveTo(15.5F, 4.0F);
                path.lineToRelative(-1.0F, -1.0F);
                path.horizontalLineToRelative(-5.0F);
                path.lineToRelative(-1.0F, 1.0F);
                path.lineTo(5.0F, 4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(14.0F);
                path.lineTo(19.0F, 4.0F);
                path.close();
                // The three subpaths are added as a single path with one solid black fill. The
                // tint passed to IconComposables.icon later decides the on-screen colour.
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                // Stores the built icon so later calls reuse this instance instead of rebuilding
                // it.
                IconCache.deleteOutline = icon;
            }
            String txtLabel = AppSettings.INSTANCE.label("nav_to_delete_action");
            String description = StringUtil.isBlank(txtLabel) ? "Supprimer" : txtLabel;
            long textMuted = TokensKt.getTextMuted(composer, 0);
            // The icon is 18 units and muted. Its description comes from the same key and fallback
            // as deleteActionTextLambda.
            IconComposables.icon(icon, description, ModifierExtensions.size(ModifierCompanion.INSTANCE, 18.0F), textMuted, composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    public static UnitResult renderEmptyIcon(ComposerApi $composer, int $changed) {
        // Forwards to the private body. Like every render method here, it adds no logic of its
        // own.
        return emptyIconLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderVoiceButton(ComposerApi $composer, int $changed) {
        return voiceButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderCancelButton(RowContentScope scope, ComposerApi $composer, int $changed) {
        return cancelButtonLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderDeleteIconButton(ComposerApi $composer, int $changed) {
        return deleteIconButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderOkButton(RowContentScope scope, ComposerApi $composer, int $changed) {
        return okButtonLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderMapButton(ComposerApi $composer, int $changed) {
        return mapButtonLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderFavoritesSection(ColumnContentScope scope, ComposerApi $composer, int $changed) {
        return favoritesSectionLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderCancelTextButton(RowContentScope scope, ComposerApi $composer, int $changed) {
        return cancelTextButtonLambda$lambda$0(scope, $composer, $changed);
    }

    public static UnitResult renderCustomNameLabel(ComposerApi $composer, int $changed) {
        return customNameLabelLambda$lambda$0($composer, $changed);
    }

    public static UnitResult renderAddressLabel(ComposerApi $composer, int $changed) {
        return addressLabelLambda$lambda$0($composer, $changed);
    }

    public final ComposableFunction3 getOkButtonLambda$app() {
        // Returns the field set in the static block. Repeated calls return the same object, which
        // callers can rely on as a stable reference across recompositions.
        return okButtonLambda;
    }

    public final ComposableFunction2 getAddressLabelLambda$app() {
        return addressLabelLambda;
    }

    public final ComposableFunction2 getCustomNameLabelLambda$app() {
        return customNameLabelLambda;
    }

    public final ComposableFunction3 getGrantAccessButtonLambda$app() {
        return grantAccessButtonLambda;
    }

    public final ComposableFunction3 getCancelTextButtonLambda$app() {
        return cancelTextButtonLambda;
    }

    public final ComposableFunction2 getRenameTitleLambda$app() {
        return renameTitleLambda;
    }

    public final ComposableFunction2 getVoiceButtonLambda$app() {
        return voiceButtonLambda;
    }

    public final ComposableFunction3 getSearchButtonLambda$app() {
        return searchButtonLambda;
    }

    public final ComposableFunction2 getMapButtonLambda$app() {
        // Returns the map-button wrapper. This is a two-argument lambda, unlike the scoped
        // map-validate one returned just below.
        return mapButtonLambda;
    }

    public final ComposableFunction3 getMapValidateButtonLambda$app() {
        return mapValidateButtonLambda;
    }

    public final ComposableFunction2 getDeleteIconButtonLambda$app() {
        // Returns the wrapper whose body may fill IconCache.deleteOutline on its first execution.
        return deleteIconButtonLambda;
    }

    public final ComposableFunction3 getRecentSectionLambda$app() {
        return recentSectionLambda;
    }

    public final ComposableFunction2 getRenameButtonLambda$app() {
        return renameButtonLambda;
    }

    public final ComposableFunction3 getCancelButtonLambda$app() {
        return cancelButtonLambda;
    }

    public final ComposableFunction2 getDeleteTitleLambda$app() {
        return deleteTitleLambda;
    }

    public final ComposableFunction2 getAddButtonLambda$app() {
        return addButtonLambda;
    }

    public final ComposableFunction2 getBackButtonLambda$app() {
        return backButtonLambda;
    }

    public final ComposableFunction3 getDeleteActionTextLambda$app() {
        return deleteActionTextLambda;
    }

    public final ComposableFunction2 getRemoveButtonLambda$app() {
        return removeButtonLambda;
    }

    public final ComposableFunction2 getCloseButtonLambda$app() {
        return closeButtonLambda;
    }

    public final ComposableFunction2 getEmptyIconLambda$app() {
        return emptyIconLambda;
    }

    public final ComposableFunction3 getFavoritesSectionLambda$app() {
        // Last accessor. The 22 getters correspond one-to-one with the 22 static fields.
        return favoritesSectionLambda;
    }
}
