/*
 * Keeps the report management screen's fixed composable bodies in static holders made once at
 * class load and handed out by the getters at the end: a back icon, a description text, and button
 * rows for delete, submit and save. The public static methods forward to private content
 * functions. Each of these tests the changed mask, passes bit 0 and the result to shouldExecute,
 * and then either emits its icon, spacer and text or calls skipToGroupEnd. The submit body also
 * builds its send arrow vector on first use and stores it in IconCache.send, which later runs
 * reuse.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import java.util.ArrayList;

import unnamed.AutoMirroredIcons;
import unnamed.Colors;
import unnamed.ComposableLambdaHolder;
import unnamed.CompositionComposer;
import unnamed.CompositionComposerImpl;
import unnamed.ContentLambdas;
import unnamed.DescriptionLambdas;
import unnamed.FilledIcons;
import unnamed.IconCache;
import unnamed.IconComposables;
import unnamed.ModifierCompanion;
import unnamed.PathClose;
import unnamed.PathLineTo;
import unnamed.PathMoveTo;
import unnamed.PathRelativeLineTo;
import unnamed.RowContentLambdas;
import unnamed.RowContentScope;
import unnamed.SizeModifiers;
import unnamed.SolidColorBrush;
import unnamed.SpacerComposables;
import unnamed.TextComposables;
import unnamed.ThreeArgFunction;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;
import unnamed.VectorDefaults;
import unnamed.VectorIcon;
import unnamed.VectorIconBuilder;

public final class ComposableSingletons$OsmReportManageScreenKt {
    public static final ComposableSingletons$OsmReportManageScreenKt INSTANCE = new ComposableSingletons$OsmReportManageScreenKt();
    /**
     * All five fields are set only in the static initializer and are never reassigned in this
     * class.
     */
    private static TwoArgFunction backIconLambda;
    private static TwoArgFunction descriptionLambda;
    private static ThreeArgFunction deleteButtonLambda;
    private static ThreeArgFunction submitButtonLambda;
    private static ThreeArgFunction saveButtonLambda;

    static {
        // Three holders share RowContentLambdas, distinguished only by the constructor arguments
        // 24, 25 and 26; the back icon and the description come from two other body classes.
        ContentLambdas backIconBody = new ContentLambdas(29);
        backIconLambda = new ComposableLambdaHolder(-717750405, backIconBody, false);
        DescriptionLambdas descriptionBody = new DescriptionLambdas(0);
        descriptionLambda = new ComposableLambdaHolder(484266539, descriptionBody, false);
        RowContentLambdas deleteButtonBody = new RowContentLambdas(24);
        deleteButtonLambda = new ComposableLambdaHolder(620836476, deleteButtonBody, false);
        RowContentLambdas submitButtonBody = new RowContentLambdas(25);
        submitButtonLambda = new ComposableLambdaHolder(70672830, submitButtonBody, false);
        RowContentLambdas saveButtonBody = new RowContentLambdas(26);
        saveButtonLambda = new ComposableLambdaHolder(-1415999008, saveButtonBody, false);
    }

    public static UnitValue backIcon(CompositionComposer composer, int changed) {
        return backIconContent(composer, changed);
    }

    /**
     * These forwarders add nothing beyond the call; the RowContentScope that the button forwarders
     * receive is passed on but never read by the content functions.
     */
    public static UnitValue description(CompositionComposer composer, int changed) {
        return descriptionContent(composer, changed);
    }

    public static UnitValue saveButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return saveButtonContent(scope, composer, changed);
    }

    public static UnitValue deleteButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return deleteButtonContent(scope, composer, changed);
    }

    public static UnitValue submitButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return submitButtonContent(scope, composer, changed);
    }

    private static final UnitValue descriptionContent(CompositionComposer composer, int changed) {
        // Skip recomposition when the parameters are unchanged
        boolean shouldRender = (changed & 3) != 2;
        // Bodies without a scope parameter test bits 0 and 1: changed = 2 gives 2 & 3 = 2 and
        // shouldRender false, while 3 or 0 give true.
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // The description text is tinted with the muted theme token, whereas the button labels
            // below pass 0L for the colour.
            TextComposables.text(AppSettings.INSTANCE.label("osm_description"), null, TokensKt.getTextMuted(composerImpl, 0), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue deleteButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        // Scoped bodies test bits 0 and 4 instead: only a value with bit 4 set and bit 0 clear,
        // such as changed = 16, makes shouldRender false.
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // Icon, 6-unit width spacer and label are emitted in that order, and the icon passes
            // null in the slot where the back icon below passes a label.
            IconComposables.icon(FilledIcons.delete(), null, null, 0L, composerImpl, 48, 12);
            SpacerComposables.spacer(composerImpl, SizeModifiers.width(ModifierCompanion.INSTANCE, 6.0F));
            TextComposables.text(AppSettings.INSTANCE.label("osm_delete"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue submitButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // Build the send icon once and cache it
            VectorIcon sendIcon = IconCache.send;
            // Only a run that finds the cache null builds the vector; later runs reuse the stored
            // icon, so a change to the path here takes effect only while the cache is still empty.
            if (sendIcon == null) {
                // The builder is named AutoMirrored.Filled.Send, with a 24 by 24 size and
                // viewport.
                VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColorBrush fill = new SolidColorBrush(Colors.black);
                ArrayList pathNodes = new ArrayList<>(32);
                // Traced, the outline starts at (2.01, 21), runs to (23, 12), back to (2.01, 3),
                // then to (2, 10). It moves relatively by (15, 2) to (17, 12) and by (-15, 2) to
                // (2, 14), then closes back to the start, forming an arrow whose tip points right
                // at x = 23.
                pathNodes.add(new PathMoveTo(2.01F, 21.0F));
                pathNodes.add(new PathLineTo(23.0F, 12.0F));
                pathNodes.add(new PathLineTo(2.01F, 3.0F));
                pathNodes.add(new PathLineTo(2.0F, 10.0F));
                pathNodes.add(new PathRelativeLineTo(15.0F, 2.0F));
                pathNodes.add(new PathRelativeLineTo(-15.0F, 2.0F));
                pathNodes.add(PathClose.INSTANCE);
                // The path is filled with a solid black brush, and the built icon is stored in the
                // cache only after build returns.
                VectorIconBuilder.addPath(builder, pathNodes, fill);
                sendIcon = builder.build();
                IconCache.send = sendIcon;
            }
            IconComposables.icon(sendIcon, null, null, 0L, composerImpl, 48, 12);
            SpacerComposables.spacer(composerImpl, SizeModifiers.width(ModifierCompanion.INSTANCE, 6.0F));
            TextComposables.text(AppSettings.INSTANCE.label("osm_submit"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue saveButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        boolean shouldRender = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // The save button shows text only, with no icon or spacer.
            TextComposables.text(AppSettings.INSTANCE.label("osm_save"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue backIconContent(CompositionComposer composer, int changed) {
        boolean shouldRender = (changed & 3) != 2;
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            // Unlike the button icons, this arrow carries the cd_back label in its description
            // slot and is tinted with the primary text colour.
            IconComposables.icon(AutoMirroredIcons.arrowBack(), AppSettings.INSTANCE.label("cd_back"), null, TokensKt.getTextPrimary(composerImpl, 0), composerImpl, 0, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Getter names carry the same number passed to each holder, with an underscore for a leading
     * minus.
     */
    public final ThreeArgFunction getLambda$_1415999008$app() {
        return saveButtonLambda;
    }

    public final TwoArgFunction getLambda$_717750405$app() {
        return backIconLambda;
    }

    public final TwoArgFunction getLambda$484266539$app() {
        return descriptionLambda;
    }

    public final ThreeArgFunction getLambda$620836476$app() {
        return deleteButtonLambda;
    }

    public final ThreeArgFunction getLambda$70672830$app() {
        return submitButtonLambda;
    }
}
