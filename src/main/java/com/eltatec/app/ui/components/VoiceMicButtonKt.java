/*
 * Draws a round microphone button that opens the voice-command screen when tapped. It is drawn
 * only when the AI assistant setting, the voice-trigger setting and a stored AI key are all
 * present. VoiceMicButton_rAjV9yQ records which arguments changed and skips work when nothing did;
 * otherwise it builds a sized, padded, clickable box with a background and the mic icon inside.
 * Every exit path hands the runtime a ModifierSizeLambda built from the same arguments, and the
 * private lambda helpers and their public wrappers re-run the function with them.
 */
package com.eltatec.app.ui.components;

import android.content.Context;
import android.content.Intent;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.data.ai.AiKeyStore;
import com.eltatec.app.ui.voice.VoiceCommandActivity;

import unnamed.Alignment3;
import unnamed.BackgroundModifiers;
import unnamed.BoxMeasureHelper;
import unnamed.Callback0;
import unnamed.ClickableModifiers;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.CommonHelpers;
import unnamed.ComposeNodeSetters;
import unnamed.Composer2;
import unnamed.ComposerCore;
import unnamed.ComposerEmptyHolder;
import unnamed.ContextLambda;
import unnamed.ContextLocals;
import unnamed.DpFactory;
import unnamed.GraphicsHelper;
import unnamed.IconComposables;
import unnamed.LayoutPolicy;
import unnamed.LocalValueMap;
import unnamed.MathUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierSizeLambda;
import unnamed.NodeFactory;
import unnamed.PaddingHelper;
import unnamed.RecomposeUtils;
import unnamed.ScopeUpdateScope2;
import unnamed.StringUtil;
import unnamed.UiNode;
import unnamed.Unit2;
import unnamed.VectorIcon;

public final class VoiceMicButtonKt {
    /**
     * In $default, bit value 1 means modifier was omitted and 2 means size was omitted. $changed
     * carries a low force bit, then a 6-mask slot for modifier and a 48-mask slot for size.
     */
    public static final void VoiceMicButton_rAjV9yQ(Modifier2 modifier, float size, Composer2 composer, int $changed, int $default) {
        ComposerCore $composer2 = (ComposerCore) composer;
        $composer2.startRestartGroup(1067528703);
        int i5 = $default & 1;
        int i4;
        if (i5 != 0) {
            // An omitted modifier gets both bits of its slot (6), which counts as static. If the
            // caller has not set the slot, the composer compares the modifier with its last value
            // and sets 4 for changed or 2 for same.
            i4 = $changed | 6;
        } else if (($changed & 6) == 0) {
            i4 = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            i4 = $changed;
        }
        int sizeDefault = $default & 2;
        if (sizeDefault != 0) {
            // Size follows the same scheme one slot higher: 48 if omitted, otherwise 32 if changed
            // or 16 if same.
            i4 |= 48;
        } else if (($changed & 48) == 0) {
            i4 |= $composer2.changedFloat(size) ? 32 : 16;
        }
        // (i4 & 19) equals 18 only when the force bit is clear and both slots read same or static.
        // For example, omitting both arguments gives 6 | 48 = 54, and 54 & 19 = 18, so the body
        // may be skipped.
        if ($composer2.shouldExecute(i4 & 1, (i4 & 19) != 18)) {
            Modifier2 modifierCompanion = ModifierCompanion.INSTANCE;
            if (i5 != 0) {
                modifier = modifierCompanion;
            }
            if (sizeDefault != 0) {
                // An omitted size falls back to 44. The icon below is drawn at 0.55 of it, which
                // is 24.2 at that default.
                size = 44.0f;
            }
            Context context = (Context) $composer2.consume(ContextLocals.localContext);
            AppSettings s = AppSettings.INSTANCE;
            // Nothing is shown unless the assistant, the voice trigger and an AI key are all available.
            if (!s.getAiAssistantEnabled()) {
                // Each early exit closes the restart group and still registers a restart lambda,
                // so the function can be re-run with the same arguments. No node is emitted on
                // these paths.
                ScopeUpdateScope2 scopeUpdateScopeU = $composer2.endRestartGroup();
                if (scopeUpdateScopeU != null) {
                    scopeUpdateScopeU.updateBlock = new ModifierSizeLambda(modifier, size, $changed, $default, 2);
                    return;
                }
                return;
            } else if (!s.getVoiceTriggerEnabled()) {
                ScopeUpdateScope2 scopeUpdateScopeU2 = $composer2.endRestartGroup();
                if (scopeUpdateScopeU2 != null) {
                    scopeUpdateScopeU2.updateBlock = new ModifierSizeLambda(modifier, size, $changed, $default, 3);
                    return;
                }
                return;
            } else if (!AiKeyStore.INSTANCE.hasAnyKey(context)) {
                ScopeUpdateScope2 scopeUpdateScopeU3 = $composer2.endRestartGroup();
                if (scopeUpdateScopeU3 != null) {
                    scopeUpdateScopeU3.updateBlock = new ModifierSizeLambda(modifier, size, $changed, $default, 4);
                    return;
                }
                return;
            }
            // Size is applied before padding and background, so the padding shrinks the content
            // area inside the given size instead of enlarging the button.
            Modifier2 m = BackgroundModifiers.background(
                    PaddingHelper.padding(ModifierExtensions.size(modifier, size), DpFactory.DEFAULT),
                    ColorFactory.fromArgb(3423554908L), GraphicsHelper.backgroundShape);
            // The click callback is kept in the composition and rebuilt only when the Context
            // instance changes, so later recompositions reuse the same callback object.
            boolean invalidInstance = $composer2.changedInstance(context);
            Object it$iv = $composer2.rememberedValue();
            if (invalidInstance || it$iv == ComposerEmptyHolder.EMPTY) {
                it$iv = new ContextLambda(context, 5);
                $composer2.updateRememberedValue(it$iv);
            }
            Modifier2 mw = ClickableModifiers.clickable(m, false, null, (Callback0) it$iv, 15);
            LayoutPolicy maybeCachedBoxMeasurePolicy = BoxMeasureHelper.measurePolicy(Alignment3.contentAlignment, false);
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            LocalValueMap localMap = $composer2.currentLocalMap();
            Modifier2 inspectableModifier = ColorFactory.materializeModifier($composer2, mw);
            UiNode.companion.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            // The box node is created on the first insertion and reused afterwards. Its measure
            // policy, locals, key hash, init listener and modifier are then updated, and
            // endNode(true) closes it once the icon child has been emitted.
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            CommonHelpers.updateValue($composer2, ComposeNodeSetters.setMeasurePolicy, maybeCachedBoxMeasurePolicy);
            CommonHelpers.updateValue($composer2, ComposeNodeSetters.setLocals, localMap);
            Integer keyHash = compositeKeyHash;
            CommonHelpers.updateValue($composer2, ComposeNodeSetters.setKeyHash, keyHash);
            CommonHelpers.attachListener($composer2, ComposeNodeSetters.initNode);
            CommonHelpers.updateValue($composer2, ComposeNodeSetters.setModifier, inspectableModifier);
            VectorIcon w = MathUtils.micIcon();
            String voice_mic_btn_cd = s.label("voice_mic_btn_cd");
            // A blank label falls back to a fixed French description, so the icon always has a
            // content description.
            String contentDescription = StringUtil.isBlank(voice_mic_btn_cd) ? "Commande vocale" : voice_mic_btn_cd;
            long iconTint = ColorUtils.iconTint;
            // The icon is sized from ModifierCompanion rather than from the caller's modifier, so
            // the caller's modifiers apply only to the outer box.
            IconComposables.icon(w, contentDescription, ModifierExtensions.size(modifierCompanion, 0.55f * size), iconTint, $composer2, 3072, 0);
            $composer2.endNode(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        // On the normal path and the skipped path alike, the restart lambda gets the original
        // $changed and $default.
        ScopeUpdateScope2 scopeUpdateScopeU4 = $composer2.endRestartGroup();
        if (scopeUpdateScopeU4 != null) {
            scopeUpdateScopeU4.updateBlock = new ModifierSizeLambda(modifier, size, $changed, $default, 5);
        }
    }

    private static final Unit2 VoiceMicButton_rAjV9yQ$lambda$0(Modifier2 modifier, float size, int $changed, int $default, Composer2 composer1, int flags) {
        // Sets the low bit of $changed before passing it through updateChangedFlags; that bit is
        // the first value shouldExecute reads. $default is passed unchanged.
        VoiceMicButton_rAjV9yQ(modifier, size, composer1, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit2.INSTANCE;
    }

    private static final Unit2 VoiceMicButton_rAjV9yQ$lambda$1(Modifier2 modifier, float size, int $changed, int $default, Composer2 composer1, int flags) {
        VoiceMicButton_rAjV9yQ(modifier, size, composer1, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit2.INSTANCE;
    }

    private static final Unit2 VoiceMicButton_rAjV9yQ$lambda$2(Modifier2 modifier, float size, int $changed, int $default, Composer2 composer1, int flags) {
        VoiceMicButton_rAjV9yQ(modifier, size, composer1, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit2.INSTANCE;
    }

    private static final Unit2 VoiceMicButton_rAjV9yQ$lambda$3$0(Context $ctx) {
        // Uses the context that was captured when the click callback was cached, both to build the
        // intent and to start the activity.
        Intent intent = VoiceCommandActivity.Companion.newIntent($ctx);
        $ctx.startActivity(intent);
        return Unit2.INSTANCE;
    }

    private static final Unit2 VoiceMicButton_rAjV9yQ$lambda$5(Modifier2 modifier, float size, int $changed, int $default, Composer2 composer1, int flags) {
        VoiceMicButton_rAjV9yQ(modifier, size, composer1, RecomposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit2.INSTANCE;
    }

    public static Unit2 onMicClick(Context context) {
        return VoiceMicButton_rAjV9yQ$lambda$3$0(context);
    }

    /**
     * Public entry points, each of which calls one private restart helper with its arguments
     * reordered.
     */
    public static Unit2 recomposeWhenAssistantOff(float size, int $changed, Modifier2 modifier, Composer2 composer, int $default, int flags) {
        return VoiceMicButton_rAjV9yQ$lambda$0(modifier, size, $changed, $default, composer, flags);
    }

    public static Unit2 recomposeWhenNoKey(float size, int $changed, Modifier2 modifier, Composer2 composer, int $default, int flags) {
        return VoiceMicButton_rAjV9yQ$lambda$2(modifier, size, $changed, $default, composer, flags);
    }

    public static Unit2 recomposeWhenTriggerOff(float size, int $changed, Modifier2 modifier, Composer2 composer, int $default, int flags) {
        return VoiceMicButton_rAjV9yQ$lambda$1(modifier, size, $changed, $default, composer, flags);
    }

    public static Unit2 recomposeVoiceMicButton(float size, int $changed, Modifier2 modifier, Composer2 composer, int $default, int flags) {
        return VoiceMicButton_rAjV9yQ$lambda$5(modifier, size, $changed, $default, composer, flags);
    }
}
