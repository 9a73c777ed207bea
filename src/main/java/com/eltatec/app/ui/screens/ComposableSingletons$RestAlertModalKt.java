/*
 * Keeps the rest alert's OK button body in one static holder made at class load and returned by
 * the getter. okButton forwards to the private content function, which emits the button label or
 * skips to the end of its group.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import unnamed.ComposableLambdaHolder;
import unnamed.CompositionComposer;
import unnamed.CompositionComposerImpl;
import unnamed.ModifierCompanion;
import unnamed.PaddingModifiers;
import unnamed.RowContentLambdas;
import unnamed.RowContentScope;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.TextWeight;
import unnamed.ThreeArgFunction;
import unnamed.UnitValue;

public final class ComposableSingletons$RestAlertModalKt {
    public static final ComposableSingletons$RestAlertModalKt INSTANCE = new ComposableSingletons$RestAlertModalKt();
    private static ThreeArgFunction okButtonLambda;

    static {
        RowContentLambdas okButtonBody = new RowContentLambdas(27);
        okButtonLambda = new ComposableLambdaHolder(729927001, okButtonBody, false);
    }

    public static UnitValue okButton(RowContentScope scope, CompositionComposer composer, int changed) {
        return okButtonContent(scope, composer, changed);
    }

    private static final UnitValue okButtonContent(RowContentScope scope, CompositionComposer composer, int changed) {
        // Skip recomposition when the parameters are unchanged
        boolean shouldRender = (changed & 0x11) != 16;
        // Only values with bit 4 set and bit 0 clear, such as changed = 16, make shouldRender
        // false; 17 or 0 render.
        int forceFlag = changed & 1;
        CompositionComposerImpl composerImpl = (CompositionComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            String okLabel = AppSettings.INSTANCE.label("rest_alert_ok");
            long fontSize = TextUnits.sp(22);
            TextWeight weight = TextWeight.bold;
            // The label is drawn bold at 22 sp with a padding modifier built from 24 and 0; the
            // scope argument is never read.
            TextComposables.text(okLabel, PaddingModifiers.padding(ModifierCompanion.INSTANCE, 24.0F, 0.0F, 2), 0L, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    1597488, 0, 262060);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The getter name repeats the number given to the holder.
     */
    public final ThreeArgFunction getLambda$729927001$app() {
        return okButtonLambda;
    }
}
