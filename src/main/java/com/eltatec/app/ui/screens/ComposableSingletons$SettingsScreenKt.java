/*
 * Supplies the small composable bodies of the settings screen. Most of them are a single text or
 * icon, and a few are larger blocks: a clickable row that opens a help dialog, two cards that list
 * items, and two scrolling help texts. The static initializer wraps each slot in a
 * CachedComposableLambda keyed by a fixed number, and the instance getters at the end hand out
 * those shared slots, while public static forwarders give each private body a callable name. Every
 * composable body has the same shape: it derives a change flag and a force flag from the changed
 * mask, asks the composer whether to run, and then either emits its content or skips to the group
 * end. Most texts are AppSettings labels that fall back to a hard-coded French string when the
 * lookup comes back blank.
 */
package com.eltatec.app.ui.screens;

import android.content.Context;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import java.util.Iterator;
import java.util.List;

import unnamed.Action;
import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.Arrangements;
import unnamed.BackIcon;
import unnamed.CachedComposableLambda;
import unnamed.CarIcon;
import unnamed.ChevronIcon;
import unnamed.ClickModifiers;
import unnamed.ColumnContentScope;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.CommonUi;
import unnamed.ComposableContent;
import unnamed.ComposeSupport;
import unnamed.ComposerApi;
import unnamed.ComposerConstants;
import unnamed.ComposerImplementation;
import unnamed.EmptyMarker;
import unnamed.HorizontalArrangement;
import unnamed.IconViews;
import unnamed.KeyHashApplier;
import unnamed.LabelSupport;
import unnamed.LayoutSupport;
import unnamed.LocalValueMap;
import unnamed.ModifierRoot;
import unnamed.MutableValue;
import unnamed.NodeFactory;
import unnamed.NodeProperty;
import unnamed.NodeSupport;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.RowContentScope;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.ScopedComposableContent;
import unnamed.ScrollPosition;
import unnamed.SettingsContentLambda;
import unnamed.SettingsScopedContentLambda;
import unnamed.SharedScopedLambda;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import unnamed.StateFactory;
import unnamed.StateToggleLambda;
import unnamed.TextChecks;
import unnamed.TextUnits;
import unnamed.TextViews;
import unnamed.TextWeights;
import unnamed.UiModifier;
import unnamed.UiNodeSetters;
import unnamed.UiSupport;
import unnamed.UnitValue;
import unnamed.VectorIcon;
import unnamed.VerticalAlignment;
import unnamed.WatchIcon;
import unnamed.WeightModifier;

// Singleton holding the cached composable lambdas of the settings screen.
public final class ComposableSingletons$SettingsScreenKt {
    /**
     * Shared receiver for the getters at the end of the class. Those getters are instance methods
     * that only read static fields, so their result does not depend on which instance they are
     * called on.
     */
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    /**
     * The 48 slots split into 25 unscoped ComposableContent fields and 23 ScopedComposableContent
     * fields whose bodies also receive a row or column scope. A leading underscore in a name marks
     * a negative key, so _lambda$_486130574 holds the slot keyed -486130574. Each field is written
     * once, in the static block below, and nowhere else in this class.
     */
    private static ComposableContent lambda$855283758;
    private static ComposableContent _lambda$_486130574;
    private static ComposableContent lambda$1488686555;
    /**
     * First scoped slot. Scoped slots are filled from SettingsScopedContentLambda or
     * SharedScopedLambda, never from SettingsContentLambda, so their field type has to stay
     * ScopedComposableContent.
     */
    private static ScopedComposableContent lambda$1872502251;
    private static ScopedComposableContent _lambda$_666730131;
    private static ScopedComposableContent lambda$1768996039;
    private static ComposableContent _lambda$_513290820;
    private static ComposableContent lambda$331860403;
    private static ComposableContent lambda$1712744052;
    private static ScopedComposableContent lambda$597181636;
    private static ScopedComposableContent lambda$1936412930;
    private static ComposableContent _lambda$_496534547;
    private static ComposableContent _lambda$_792577332;
    private static ScopedComposableContent lambda$356749437;
    private static ScopedComposableContent _lambda$_1678540365;
    private static ScopedComposableContent lambda$576963444;
    private static ScopedComposableContent lambda$1147447195;
    private static ScopedComposableContent lambda$1341045585;
    private static ScopedComposableContent _lambda$_267784945;
    private static ComposableContent lambda$1784769770;
    private static ComposableContent lambda$980354505;
    private static ScopedComposableContent lambda$1475087647;
    private static ScopedComposableContent lambda$2146920541;
    private static ComposableContent lambda$1077063672;
    private static ComposableContent lambda$2097996039;
    private static ComposableContent lambda$1767548552;
    private static ScopedComposableContent _lambda$_541587713;
    private static ScopedComposableContent lambda$1691864212;
    private static ComposableContent lambda$250705371;
    private static ComposableContent lambda$2116622378;
    private static ComposableContent _lambda$_1898132376;
    private static ComposableContent lambda$236724534;
    private static ComposableContent lambda$1721336203;
    private static ScopedComposableContent _lambda$_363671646;
    private static ScopedComposableContent lambda$585720731;
    private static ComposableContent _lambda$_47895178;
    private static ComposableContent lambda$1665517740;
    private static ComposableContent lambda$1725387093;
    private static ScopedComposableContent lambda$1166086860;
    private static ScopedComposableContent _lambda$_829846306;
    private static ScopedComposableContent _lambda$_829747437;
    private static ScopedComposableContent _lambda$_760099563;
    private static ComposableContent lambda$153982106;
    private static ComposableContent lambda$188806043;
    private static ScopedComposableContent _lambda$_1385001633;
    private static ScopedComposableContent _lambda$_896954527;
    private static ComposableContent lambda$935788774;
    /**
     * Last of the 48 slots. Each field has exactly one assignment in the static block and exactly
     * one getter near the end of the class, so adding a slot means adding both.
     */
    private static ComposableContent _lambda$_967671321;

    // Each slot wraps one composable body; the index selects the body inside the lambda class.
    static {
        // Runs once when the class is loaded, so every slot is non-null before any getter can
        // return it. Within each lambda class every index is used only once: SettingsContentLambda
        // takes 1 through 25, SettingsScopedContentLambda takes 0 through 20, and
        // SharedScopedLambda takes 28 and 29. Reusing an index inside one class would give two
        // slots the same body selector.
        SettingsContentLambda backIconBody = new SettingsContentLambda(13);
        // The first argument is the slot key and repeats the digits of the field name. The third
        // argument is false for all 48 slots.
        lambda$855283758 = new CachedComposableLambda(855283758, backIconBody, false);
        SettingsContentLambda kmhBody = new SettingsContentLambda(2);
        // A negative key goes with an underscored field name: -486130574 is stored in
        // _lambda$_486130574. The getter getLambda$_486130574$app returns it under the same
        // digits.
        _lambda$_486130574 = new CachedComposableLambda(-486130574, kmhBody, false);
        SettingsContentLambda mphBody = new SettingsContentLambda(9);
        lambda$1488686555 = new CachedComposableLambda(1488686555, mphBody, false);
        // Scoped bodies come from a separate lambda class, so index 8 here does not collide with
        // the SettingsContentLambda(8) used further down for an unscoped slot.
        SettingsScopedContentLambda restartAppBody = new SettingsScopedContentLambda(8);
        lambda$1872502251 = new CachedComposableLambda(1872502251, restartAppBody, false);
        SettingsScopedContentLambda laterBody = new SettingsScopedContentLambda(14);
        _lambda$_666730131 = new CachedComposableLambda(-666730131, laterBody, false);
        SettingsScopedContentLambda androidAutoRowBody = new SettingsScopedContentLambda(15);
        lambda$1768996039 = new CachedComposableLambda(1768996039, androidAutoRowBody, false);
        SettingsContentLambda excludeMotorwayBody = new SettingsContentLambda(21);
        _lambda$_513290820 = new CachedComposableLambda(-513290820, excludeMotorwayBody, false);
        SettingsContentLambda excludeTollBody = new SettingsContentLambda(22);
        lambda$331860403 = new CachedComposableLambda(331860403, excludeTollBody, false);
        SettingsContentLambda excludeFerryBody = new SettingsContentLambda(23);
        lambda$1712744052 = new CachedComposableLambda(1712744052, excludeFerryBody, false);
        SettingsScopedContentLambda installVoiceBody = new SettingsScopedContentLambda(16);
        lambda$597181636 = new CachedComposableLambda(597181636, installVoiceBody, false);
        SettingsScopedContentLambda ttsSettingsBody = new SettingsScopedContentLambda(11);
        lambda$1936412930 = new CachedComposableLambda(1936412930, ttsSettingsBody, false);
        SettingsContentLambda vehicleHeightLabelBody = new SettingsContentLambda(24);
        _lambda$_496534547 = new CachedComposableLambda(-496534547, vehicleHeightLabelBody, false);
        SettingsContentLambda vehicleHeightHintBody = new SettingsContentLambda(25);
        _lambda$_792577332 = new CachedComposableLambda(-792577332, vehicleHeightHintBody, false);
        SettingsScopedContentLambda watchInstallBody = new SettingsScopedContentLambda(17);
        lambda$356749437 = new CachedComposableLambda(356749437, watchInstallBody, false);
        SettingsScopedContentLambda watchRoadmapBody = new SettingsScopedContentLambda(18);
        _lambda$_1678540365 = new CachedComposableLambda(-1678540365, watchRoadmapBody, false);
        SettingsScopedContentLambda watchCompatBody = new SettingsScopedContentLambda(19);
        lambda$576963444 = new CachedComposableLambda(576963444, watchCompatBody, false);
        SettingsScopedContentLambda tizenDownloadBody = new SettingsScopedContentLambda(20);
        lambda$1147447195 = new CachedComposableLambda(1147447195, tizenDownloadBody, false);
        // Only this slot and the next one use SharedScopedLambda, with indices 28 and 29. Every
        // other scoped slot is built from SettingsScopedContentLambda.
        SharedScopedLambda okAccentBody = new SharedScopedLambda(28);
        lambda$1341045585 = new CachedComposableLambda(1341045585, okAccentBody, false);
        SharedScopedLambda cancelBody = new SharedScopedLambda(29);
        _lambda$_267784945 = new CachedComposableLambda(-267784945, cancelBody, false);
        // SettingsContentLambda(1) and the SettingsScopedContentLambda(1) a few lines below are
        // different classes, so the shared number selects bodies in two separate index spaces.
        SettingsContentLambda clearDestinationsTitleBody = new SettingsContentLambda(1);
        lambda$1784769770 = new CachedComposableLambda(1784769770, clearDestinationsTitleBody, false);
        SettingsContentLambda clearDestinationsMessageBody = new SettingsContentLambda(3);
        lambda$980354505 = new CachedComposableLambda(980354505, clearDestinationsMessageBody, false);
        // Index 0 appears only in SettingsScopedContentLambda, because the unscoped lambda class
        // starts its indices at 1.
        SettingsScopedContentLambda sendLogsConfirmBody = new SettingsScopedContentLambda(0);
        lambda$1475087647 = new CachedComposableLambda(1475087647, sendLogsConfirmBody, false);
        SettingsScopedContentLambda backCancelBody = new SettingsScopedContentLambda(1);
        lambda$2146920541 = new CachedComposableLambda(2146920541, backCancelBody, false);
        SettingsContentLambda sendLogsTitleBody = new SettingsContentLambda(4);
        lambda$1077063672 = new CachedComposableLambda(1077063672, sendLogsTitleBody, false);
        SettingsContentLambda commentLabelBody = new SettingsContentLambda(5);
        lambda$2097996039 = new CachedComposableLambda(2097996039, commentLabelBody, false);
        SettingsContentLambda commentPlaceholderBody = new SettingsContentLambda(6);
        lambda$1767548552 = new CachedComposableLambda(1767548552, commentPlaceholderBody, false);
        SettingsScopedContentLambda closeAccentBody = new SettingsScopedContentLambda(2);
        _lambda$_541587713 = new CachedComposableLambda(-541587713, closeAccentBody, false);
        SettingsScopedContentLambda okBody = new SettingsScopedContentLambda(3);
        lambda$1691864212 = new CachedComposableLambda(1691864212, okBody, false);
        SettingsContentLambda chooseVoiceBody = new SettingsContentLambda(7);
        lambda$250705371 = new CachedComposableLambda(250705371, chooseVoiceBody, false);
        SettingsContentLambda chevronBody = new SettingsContentLambda(8);
        lambda$2116622378 = new CachedComposableLambda(2116622378, chevronBody, false);
        SettingsContentLambda trailingChevronBody = new SettingsContentLambda(10);
        _lambda$_1898132376 = new CachedComposableLambda(-1898132376, trailingChevronBody, false);
        SettingsContentLambda navigationBackBody = new SettingsContentLambda(11);
        lambda$236724534 = new CachedComposableLambda(236724534, navigationBackBody, false);
        SettingsContentLambda hintIconBody = new SettingsContentLambda(12);
        lambda$1721336203 = new CachedComposableLambda(1721336203, hintIconBody, false);
        SettingsScopedContentLambda okBoldBody = new SettingsScopedContentLambda(4);
        _lambda$_363671646 = new CachedComposableLambda(-363671646, okBoldBody, false);
        SettingsScopedContentLambda historyCancelBody = new SettingsScopedContentLambda(5);
        lambda$585720731 = new CachedComposableLambda(585720731, historyCancelBody, false);
        SettingsContentLambda adbTitleBody = new SettingsContentLambda(14);
        _lambda$_47895178 = new CachedComposableLambda(-47895178, adbTitleBody, false);
        SettingsContentLambda adbAddressBody = new SettingsContentLambda(15);
        lambda$1665517740 = new CachedComposableLambda(1665517740, adbAddressBody, false);
        SettingsContentLambda adbPortBody = new SettingsContentLambda(16);
        lambda$1725387093 = new CachedComposableLambda(1725387093, adbPortBody, false);
        SettingsScopedContentLambda manualInstallBody = new SettingsScopedContentLambda(6);
        lambda$1166086860 = new CachedComposableLambda(1166086860, manualInstallBody, false);
        SettingsScopedContentLambda firstInstallButtonBody = new SettingsScopedContentLambda(7);
        _lambda$_829846306 = new CachedComposableLambda(-829846306, firstInstallButtonBody, false);
        SettingsScopedContentLambda sendInstructionsBody = new SettingsScopedContentLambda(9);
        _lambda$_829747437 = new CachedComposableLambda(-829747437, sendInstructionsBody, false);
        SettingsScopedContentLambda firstInstallCloseBody = new SettingsScopedContentLambda(10);
        _lambda$_760099563 = new CachedComposableLambda(-760099563, firstInstallCloseBody, false);
        SettingsContentLambda firstInstallTitleBody = new SettingsContentLambda(17);
        lambda$153982106 = new CachedComposableLambda(153982106, firstInstallTitleBody, false);
        SettingsContentLambda firstInstallIntroBody = new SettingsContentLambda(18);
        lambda$188806043 = new CachedComposableLambda(188806043, firstInstallIntroBody, false);
        SettingsScopedContentLambda openAndroidAutoBody = new SettingsScopedContentLambda(12);
        _lambda$_1385001633 = new CachedComposableLambda(-1385001633, openAndroidAutoBody, false);
        SettingsScopedContentLambda androidAutoHelpCloseBody = new SettingsScopedContentLambda(13);
        _lambda$_896954527 = new CachedComposableLambda(-896954527, androidAutoHelpCloseBody, false);
        SettingsContentLambda androidAutoHelpTitleBody = new SettingsContentLambda(19);
        lambda$935788774 = new CachedComposableLambda(935788774, androidAutoHelpTitleBody, false);
        SettingsContentLambda androidAutoHelpBodyContent = new SettingsContentLambda(20);
        // Last assignment of the block. After it all 48 fields hold a CachedComposableLambda and
        // the getters are ready to use.
        _lambda$_967671321 = new CachedComposableLambda(-967671321, androidAutoHelpBodyContent, false);
    }

    /**
     * Public forwarders give each private body a callable name. Each passes its arguments through
     * unchanged and returns the body's UnitValue. Unscoped forwarders take only the composer and
     * the changed mask.
     */
    public static UnitValue sendLogsTitle(ComposerApi composer, int changed) {
        return lambda_1077063672$lambda$0(composer, changed);
    }

    /**
     * Scoped forwarders also take the scope and pass it on as is. None of the scoped bodies in
     * this class read their scope parameter.
     */
    public static UnitValue openAndroidAutoButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__1385001633$lambda$0(scope, composer, changed);
    }

    /**
     * Forwards to the emphasis title body of the first-install dialog. That body draws
     * primary-colored text with a French fallback.
     */
    public static UnitValue firstInstallTitle(ComposerApi composer, int changed) {
        return lambda_153982106$lambda$0(composer, changed);
    }

    public static UnitValue mphLabel(ComposerApi composer, int changed) {
        return lambda_1488686555$lambda$0(composer, changed);
    }

    public static UnitValue kmhLabel(ComposerApi composer, int changed) {
        return lambda__486130574$lambda$0(composer, changed);
    }

    /**
     * Forwards to the body that reads its label through labelOrBlank. That is one of only two
     * bodies using that lookup, the other being installVoiceButton.
     */
    public static UnitValue ttsSettingsButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_1936412930$lambda$0(scope, composer, changed);
    }

    public static UnitValue androidAutoHelpCloseButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__896954527$lambda$0(scope, composer, changed);
    }

    public static UnitValue okAccentButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_1341045585$lambda$0(scope, composer, changed);
    }

    public static UnitValue watchInstallButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_356749437$lambda$0(scope, composer, changed);
    }

    public static UnitValue chooseVoiceTitle(ComposerApi composer, int changed) {
        return lambda_250705371$lambda$0(composer, changed);
    }

    public static UnitValue adbInstallTitle(ComposerApi composer, int changed) {
        return lambda__47895178$lambda$0(composer, changed);
    }

    public static UnitValue hintIcon(ComposerApi composer, int changed) {
        return lambda_1721336203$lambda$0(composer, changed);
    }

    public static UnitValue excludeTollLabel(ComposerApi composer, int changed) {
        return lambda_331860403$lambda$0(composer, changed);
    }

    /**
     * Forwards to the row body that keeps a remembered visibility flag and composes the help
     * dialog after the row while that flag is true.
     */
    public static UnitValue androidAutoEnableRow(ColumnContentScope scope, ComposerApi composer, int changed) {
        return lambda_1768996039$lambda$0(scope, composer, changed);
    }

    public static UnitValue trailingChevronIcon(ComposerApi composer, int changed) {
        return lambda__1898132376$lambda$0(composer, changed);
    }

    /**
     * Not a composable: it sets the given state to false through the shared setter and returns
     * UnitValue. The state it receives is the MutableValue remembered by the enable-row body.
     */
    public static UnitValue hideAndroidAutoHelp(MutableValue helpVisible) {
        return lambda_1768996039$lambda$0$5$0(helpVisible);
    }

    public static UnitValue excludeFerryLabel(ComposerApi composer, int changed) {
        return lambda_1712744052$lambda$0(composer, changed);
    }

    public static UnitValue laterButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__666730131$lambda$0(scope, composer, changed);
    }

    /**
     * Forwards to the hint body. That body has no blank fallback and draws at size 12.
     */
    public static UnitValue vehicleHeightHint(ComposerApi composer, int changed) {
        return lambda__792577332$lambda$0(composer, changed);
    }

    public static UnitValue tizenDownloadButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_1147447195$lambda$0(scope, composer, changed);
    }

    public static UnitValue clearDestinationsMessage(ComposerApi composer, int changed) {
        return lambda_980354505$lambda$0(composer, changed);
    }

    /**
     * backIcon and navigationBackIcon forward to bodies with identical calls, so both produce the
     * same primary-colored back icon with no size modifier.
     */
    public static UnitValue backIcon(ComposerApi composer, int changed) {
        return lambda_855283758$lambda$0(composer, changed);
    }

    /**
     * Scoped by ColumnContentScope rather than RowContentScope, because the card body it reaches
     * builds its own padded column.
     */
    public static UnitValue watchCompatCard(ColumnContentScope scope, ComposerApi composer, int changed) {
        return lambda_576963444$lambda$0(scope, composer, changed);
    }

    /**
     * Forwards to the second card body, which is also column-scoped and lists seven bullet lines
     * under a title.
     */
    public static UnitValue watchRoadmapCard(ColumnContentScope scope, ComposerApi composer, int changed) {
        return lambda__1678540365$lambda$0(scope, composer, changed);
    }

    public static UnitValue excludeMotorwayLabel(ComposerApi composer, int changed) {
        return lambda__513290820$lambda$0(composer, changed);
    }

    public static UnitValue navigationBackIcon(ComposerApi composer, int changed) {
        return lambda_236724534$lambda$0(composer, changed);
    }

    public static UnitValue androidAutoHelpTitle(ComposerApi composer, int changed) {
        return lambda_935788774$lambda$0(composer, changed);
    }

    public static UnitValue okBoldButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__363671646$lambda$0(scope, composer, changed);
    }

    /**
     * Forwards to the scrolling help body: an intro text, six numbered steps and a closing note.
     */
    public static UnitValue androidAutoHelpBody(ComposerApi composer, int changed) {
        return lambda__967671321$lambda$0(composer, changed);
    }

    public static UnitValue clearDestinationsTitle(ComposerApi composer, int changed) {
        return lambda_1784769770$lambda$0(composer, changed);
    }

    public static UnitValue restartAppButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_1872502251$lambda$0(scope, composer, changed);
    }

    public static UnitValue okButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_1691864212$lambda$0(scope, composer, changed);
    }

    public static UnitValue firstInstallCloseButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__760099563$lambda$0(scope, composer, changed);
    }

    public static UnitValue firstInstallButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__829846306$lambda$0(scope, composer, changed);
    }

    public static UnitValue adbAddressPlaceholder(ComposerApi composer, int changed) {
        return lambda_1665517740$lambda$0(composer, changed);
    }

    /**
     * Forwards to the scrolling intro body, whose column scrolls vertically over a remembered
     * scroll position.
     */
    public static UnitValue firstInstallIntro(ComposerApi composer, int changed) {
        return lambda_188806043$lambda$0(composer, changed);
    }

    /**
     * Template for every unscoped body: take the two flags from changed, let shouldExecute decide,
     * then either emit the content or skip.
     */
    private static final UnitValue lambda_1077063672$lambda$0(ComposerApi composer, int changed) {
        // Only the low two bits matter here. For changed 2, 2 & 3 = 2, so parametersChanged is
        // false; for changed 0, 1 or 3 the result is not 2 and the flag is true.
        boolean parametersChanged = (changed & 3) != 2;
        // Bit 0 is handed over on its own: changed 3 gives forceFlag 1, and changed 2 gives 0.
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        // Content is emitted only when shouldExecute returns true. Otherwise none of the emit
        // calls run on this pass.
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            // The label is passed straight through with no blank fallback, so a blank lookup
            // result shows an empty title. The other arguments stay at their 0L or null defaults.
            TextViews.text(AppSettings.INSTANCE.label("settings_send_logs"), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            // Branch taken when shouldExecute returns false. The body emits nothing of its own and
            // hands control back to the composer at the group end.
            impl.skipToGroupEnd();
        }
        // Both branches return the shared UnitValue.INSTANCE. Callers get no other result from any
        // body.
        return UnitValue.INSTANCE;
    }

    /**
     * Button content laid out left to right: a download icon at 18, an 8-wide spacer, then the
     * label text.
     */
    private static final UnitValue lambda_1147447195$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        // Scoped bodies test bits 0 and 4 together (0x11). For changed 16 the masked value is 16,
        // so parametersChanged is false; changed 17 gives 17 and changed 0 gives 0, and both make
        // it true.
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            // The icon gets 0L as its color argument, unlike the themed icons elsewhere in this
            // class, which pass a TokensKt color.
            VectorIcon downloadIcon = UiSupport.downloadIcon();
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            IconViews.icon(downloadIcon, null, SizeModifiers.size(modifier, 18.0F), 0L, impl, 432, 8);
            Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
            String label = AppSettings.INSTANCE.label("tizen_download_btn");
            // TextChecks.isBlank swaps in the French fallback whenever the lookup returns a blank
            // string. The button therefore never shows an empty label.
            TextViews.text(TextChecks.isBlank(label) ? "T\u00e9l\u00e9charger le compagnon (.wgt)" : label, null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Accent-colored label in emphasis weight. The French fallback covers a blank lookup of
     * watch_adb_manual_install.
     */
    private static final UnitValue lambda_1166086860$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("watch_adb_manual_install");
            TextViews.text(TextChecks.isBlank(label) ? "Installer avec cette adresse" : label, null,
                    TokensKt.getAccent(), 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 1573248, 0, 262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Reads the shared ok key with an OK fallback, drawn in the accent color. okButton uses the
     * same key and fallback but leaves the color at 0L.
     */
    private static final UnitValue lambda_1341045585$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("ok");
            TextViews.text(TextChecks.isBlank(label) ? "OK" : label, null, TokensKt.getAccent(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, impl, 384, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Confirm label for sending logs. Default styling, and a French fallback used when
     * settings_send_logs_confirm is blank.
     */
    private static final UnitValue lambda_1475087647$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("settings_send_logs_confirm");
            TextViews.text(TextChecks.isBlank(label) ? "Envoyer" : label, null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The unit text is a fixed literal, not a looked-up label, so it reads the same whatever
     * labels AppSettings holds. kmhLabel follows the same pattern.
     */
    private static final UnitValue lambda_1488686555$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text("mph", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0,
                    262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Title in emphasis weight with a primary text color. The color is read through the composer
     * on every run.
     */
    private static final UnitValue lambda_153982106$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("watch_first_install_title");
            TextViews.text(TextChecks.isBlank(label) ? "Premi\u00e8re installation Wear OS" : label, null,
                    TokensKt.getTextPrimary(impl, 0), 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 1572864, 0, 262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Placeholder that shows a fixed literal at size 12. It reads nothing from AppSettings, so it
     * never reflects a stored value.
     */
    private static final UnitValue lambda_1665517740$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text("192.168.1.42", null, 0L, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, impl, 24582, 0, 262126);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same ok key and OK fallback as okAccentButton, but the default color 0L is passed instead of
     * the accent token.
     */
    private static final UnitValue lambda_1691864212$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("ok");
            TextViews.text(TextChecks.isBlank(label) ? "OK" : label, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Routing exclusion label. A blank lookup falls back to a French word with a leading
     * pictograph, as the toll and motorway labels also do.
     */
    private static final UnitValue lambda_1712744052$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("routing_exclude_ferry");
            TextViews.text(TextChecks.isBlank(label) ? "\u26f4\ufe0f Ferries" : label, null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Small muted icon at size 16 from CommonUi.hintIcon. The muted color is fetched from the
     * composer before the icon call.
     */
    private static final UnitValue lambda_1721336203$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            VectorIcon icon = CommonUi.hintIcon();
            long textMuted = TokensKt.getTextMuted(impl, 0);
            IconViews.icon(icon, null, SizeModifiers.size(ModifierRoot.INSTANCE, 16.0F), textMuted, impl, 432, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Another fixed literal placeholder at size 12, drawn like adbAddressPlaceholder. It reads no
     * setting.
     */
    private static final UnitValue lambda_1725387093$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text("5555", null, 0L, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 24582, 0, 262126);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Placeholder text in muted color at size 12. Its French fallback is a sample comment ending
     * in an ellipsis.
     */
    private static final UnitValue lambda_1767548552$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("settings_send_logs_comment_placeholder");
            TextViews.text(TextChecks.isBlank(label)
                    ? "Ex : la barre de pr\u00e9vision freezait dans le tunnel\u2026" : label, null,
                    TokensKt.getTextMuted(impl, 0), TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, impl, 24576, 0, 262122);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds a full-width clickable row with a leading icon, a two-line text column and a trailing
     * chevron, and composes the help dialog after the row while a remembered flag is true. Nodes
     * are opened and closed by hand: first the row, then the column inside it, and each is closed
     * by impl.end(true) in reverse order. Removing or reordering an end call would leave later
     * content attached to the wrong node.
     */
    private static final UnitValue lambda_1768996039$lambda$0(ColumnContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            // A new state holding FALSE is created and stored only when rememberedValue returns
            // the empty marker. Any other value is taken as the existing state and reused.
            Object remembered = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(remembered);
            }
            // The cast requires this slot to hold a MutableValue. The read helper further down
            // also requires that value to be a Boolean.
            MutableValue helpVisible = (MutableValue) remembered;
            VerticalAlignment centerVertically = Alignments.centerVertically;
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The click action is remembered in the same way: it is built around helpVisible once,
            // when its slot is empty, and reused after that.
            Object rememberedClick = impl.rememberedValue();
            if (rememberedClick == empty) {
                rememberedClick = new StateToggleLambda(helpVisible, 8);
                impl.updateRememberedValue(rememberedClick);
            }
            // Wrapping order: fillMaxWidth first, then clickable with the remembered action, then
            // symmetric padding of 16.0F and 14.0F.
            UiModifier rowModifier = PaddingModifiers.symmetricPadding(
                    ClickModifiers.clickable(fillWidth, false, null, (Action) rememberedClick, 15), 16.0F, 14.0F);
            // Children are laid out with start arrangement and centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48);
            // The composer's long compound key is folded to an int with Long.hashCode. For
            // example, a key of 1L << 32 becomes (int)(v ^ (v >>> 32)) = 1.
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(impl, rowModifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            // Opens the row node. It is matched by the impl.end(true) that follows the trailing
            // chevron.
            impl.startReusableNode();
            // A node is created only while the composer is inserting. Otherwise the current node
            // is reused, and the setters below update its properties.
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeProperty setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            // Properties are pushed in a fixed sequence: measure policy, composition locals, key
            // hash, key-hash application, then the materialized modifier. The nested column
            // repeats the same sequence.
            NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            NodeProperty setCompositionLocals = UiNodeSetters.setCompositionLocals;
            NodeUpdater.set(impl, setCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeProperty setKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdater.set(impl, setKeyHash, keyHashValue);
            KeyHashApplier applyKeyHash = UiNodeSetters.applyCompositeKeyHash;
            NodeUpdater.applyKeyHash(impl, applyKeyHash);
            NodeProperty setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(impl, setModifier, materialized);
            VectorIcon carIcon = CarIcon.get();
            long accent = TokensKt.getAccent();
            // Leading icon at size 22 in the accent color.
            IconViews.icon(carIcon, null, SizeModifiers.size(modifier, 22.0F), accent, impl, 3504, 0);
            // The text column's modifier comes from spacedWeight with 12.0F and weight 1.0. The
            // icons on either side use fixed sizes of 22 and 18.
            WeightModifier textModifier = LayoutSupport.spacedWeight(modifier, 12.0F, impl, 1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int columnKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap columnLocalMap = impl.currentLocalMap();
            UiModifier columnModifier = ComposeSupport.materialize(impl, textModifier);
            // Nested column node, opened inside the row and closed by the first impl.end(true)
            // below.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, setCompositionLocals, columnLocalMap);
            // NodeSupport.setKeyHash receives the same key-hash setter and applier the row used,
            // so the column gets its key hash through the same two properties.
            NodeSupport.setKeyHash(columnKeyHash, impl, setKeyHash, impl, applyKeyHash);
            NodeUpdater.set(impl, setModifier, columnModifier);
            AppSettings settings = AppSettings.INSTANCE;
            String title = settings.label("aa_enable_btn");
            // Title at size 15 in emphasis weight and primary color. Its French fallback is the
            // same text as the help dialog title fallback.
            TextViews.text(TextChecks.isBlank(title) ? "Activer EltaTec sur Android Auto" : title, null,
                    TokensKt.getTextPrimary(impl, 0), TextUnits.sp(15), null, TextWeights.emphasis, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
            String caption = settings.label("aa_enable_caption");
            // Caption at size 12 with line height 15 in muted color. A blank aa_enable_caption
            // falls back to a long French explanation.
            TextViews.text(TextChecks.isBlank(caption)
                    ? "Sideload n\u00e9cessite une activation manuelle dans l'app Android Auto (~30 s, une fois par t\u00e9l\u00e9phone)."
                    : caption, null, TokensKt.getTextMuted(impl, 0), TextUnits.sp(12), null, null, null, 0L, null, null,
                    TextUnits.sp(15), 0, false, 0, 0, null, impl, 24576, 48, 260074);
            // Closes the column, so the chevron that follows becomes the row's last child instead
            // of a third line of text.
            impl.end(true);
            VectorIcon chevron = ChevronIcon.get();
            long textMuted = TokensKt.getTextMuted(impl, 0);
            IconViews.icon(chevron, null, SizeModifiers.size(modifier, 18.0F), textMuted, impl, 432, 0);
            // Closes the row. Everything after this point, the dialog included, is emitted outside
            // the row.
            impl.end(true);
            // The flag is read on every pass; the dialog group is composed only while it is true.
            if (lambda_1768996039$lambda$0$1(helpVisible)) {
                // Both branches open a replace group with their own key and close it, so the shown
                // and hidden cases occupy distinct groups at this position.
                impl.startReplaceGroup(914199543);
                // The dialog needs an Android Context, which is read from the current composition
                // through AndroidLocals.localContext.
                Context context = (Context) impl.consume(AndroidLocals.localContext);
                // The dismiss action is remembered like the click action. It is a separate
                // StateToggleLambda over the same helpVisible state, built with index 9 instead of
                // 8.
                Object rememberedDismiss = impl.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateToggleLambda(helpVisible, 9);
                    impl.updateRememberedValue(rememberedDismiss);
                }
                // The dialog receives the context and the remembered dismiss action built over
                // helpVisible.
                SettingsScreenKt.AndroidAutoHelpDialog(context, (Action) rememberedDismiss, impl, 48);
                impl.end(false);
            } else {
                // Empty group used when the flag is false. It has no content but still keeps a
                // group at this position.
                impl.startReplaceGroup(914387899);
                impl.end(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Unboxes the state's value. A value that is not a Boolean fails the cast, and a null value
     * fails the unboxing.
     */
    private static final boolean lambda_1768996039$lambda$0$1(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * Both helpers below write the flag through this setter. The boolean is boxed when it is
     * stored.
     */
    private static final void lambda_1768996039$lambda$0$2(MutableValue state, boolean visible) {
        state.setValue(visible);
    }

    /**
     * Sets the flag to true; showAndroidAutoHelp forwards here.
     */
    private static final UnitValue lambda_1768996039$lambda$0$3$0(MutableValue state) {
        lambda_1768996039$lambda$0$2(state, true);
        return UnitValue.INSTANCE;
    }

    /**
     * Sets the flag to false; hideAndroidAutoHelp forwards here.
     */
    private static final UnitValue lambda_1768996039$lambda$0$5$0(MutableValue state) {
        lambda_1768996039$lambda$0$2(state, false);
        return UnitValue.INSTANCE;
    }

    /**
     * Title of the clear-destinations confirmation in primary color. The French fallback is used
     * for a blank lookup.
     */
    private static final UnitValue lambda_1784769770$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("nav_aids_clear_destinations");
            TextViews.text(TextChecks.isBlank(label) ? "Effacer toutes les destinations" : label, null,
                    TokensKt.getTextPrimary(impl, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Accent-colored action label with a French fallback for a blank eco_mode_restart_btn.
     */
    private static final UnitValue lambda_1872502251$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("eco_mode_restart_btn");
            TextViews.text(TextChecks.isBlank(label) ? "Red\u00e9marrer l'app" : label, null, TokensKt.getAccent(), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 384, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Scrolling intro: a column scrolled vertically over a remembered scroll position, holding one
     * long text.
     */
    private static final UnitValue lambda_188806043$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            // The scroll position is remembered through the composer before the column node is
            // started, and the vertical scroll modifier wraps the bare root modifier.
            UiModifier scrollModifier = UiSupport.verticalScroll(ModifierRoot.INSTANCE,
                    UiSupport.rememberScrollPosition(impl), true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(impl, scrollModifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            // Opens the column node. It is closed by impl.end(true) after the text.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, UiNodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, UiNodeSetters.setCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(impl, UiNodeSetters.setCompositeKeyHash, keyHashValue);
            NodeUpdater.applyKeyHash(impl, UiNodeSetters.applyCompositeKeyHash);
            NodeUpdater.set(impl, UiNodeSetters.setModifier, materialized);
            String label = AppSettings.INSTANCE.label("watch_first_install_intro_email");
            // Muted text at size 12 with line height 17. The multi-line French fallback uses \n
            // breaks and bullet characters.
            TextViews.text(TextChecks.isBlank(label)
                    ? "Pour la 1re installation, Wear OS demande une autorisation initiale via PC (\u00e9tape unique). Le bouton ci-dessous t'envoie un email avec :\n  \u2022 le lien de t\u00e9l\u00e9chargement de l'APK Wear,\n  \u2022 un script PowerShell pr\u00eat \u00e0 coller (Windows),\n  \u2022 la commande \u00e9quivalente pour macOS / Linux.\n\nOuvre l'email sur ton PC, suis les 3 lignes, et c'est fini. Toutes les MAJ suivantes se feront en un tap depuis ce t\u00e9l\u00e9phone, plus jamais besoin de PC."
                    : label, null, TokensKt.getTextMuted(impl, 0), TextUnits.sp(12), null, null, null, 0L, null, null,
                    TextUnits.sp(17), 0, false, 0, 0, null, impl, 24576, 48, 260074);
            // Closes the scrolling column opened above.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Looks up the label with labelOrBlank rather than label. The blank check still supplies the
     * French fallback, drawn at size 12.
     */
    private static final UnitValue lambda_1936412930$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.labelOrBlank("tts_settings_cta");
            TextViews.text(TextChecks.isBlank(label) ? "Param\u00e8tres syst\u00e8me" : label, null, 0L,
                    TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24576, 0,
                    262126);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Field label for the optional comment, with default styling and a French fallback for a blank
     * lookup.
     */
    private static final UnitValue lambda_2097996039$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("settings_send_logs_comment_label");
            TextViews.text(TextChecks.isBlank(label) ? "Commentaire (facultatif)" : label, null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same output as trailingChevronIcon: an 18-size chevron in muted color.
     */
    private static final UnitValue lambda_2116622378$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            VectorIcon chevron = ChevronIcon.get();
            long textMuted = TokensKt.getTextMuted(impl, 0);
            IconViews.icon(chevron, null, SizeModifiers.size(ModifierRoot.INSTANCE, 18.0F), textMuted, impl, 432, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Reads the cd_back key but falls back to Annuler, the same fallback as the cancel and
     * history-cancel labels.
     */
    private static final UnitValue lambda_2146920541$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("cd_back");
            TextViews.text(TextChecks.isBlank(label) ? "Annuler" : label, null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same call as backIcon: no size modifier and primary color.
     */
    private static final UnitValue lambda_236724534$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            IconViews.icon(BackIcon.get(), null, null, TokensKt.getTextPrimary(impl, 0), impl, 48, 4);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * No blank fallback; the title shows whatever alert_voice_choose returns, in primary color.
     */
    private static final UnitValue lambda_250705371$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text(AppSettings.INSTANCE.label("alert_voice_choose"), null, TokensKt.getTextPrimary(impl, 0),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Routing exclusion label. Its fallback begins with a surrogate-pair pictograph followed by a
     * French word.
     */
    private static final UnitValue lambda_331860403$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("routing_exclude_toll");
            TextViews.text(TextChecks.isBlank(label) ? "\ud83d\udcb0 P\u00e9ages" : label, null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Icon, an 8-wide spacer, then an emphasis label: the same layout as the download button, but
     * with WatchIcon.
     */
    private static final UnitValue lambda_356749437$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            VectorIcon watchIcon = WatchIcon.get();
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            IconViews.icon(watchIcon, null, SizeModifiers.size(modifier, 18.0F), 0L, impl, 432, 8);
            Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
            String label = AppSettings.INSTANCE.label("watch_install_btn");
            TextViews.text(TextChecks.isBlank(label) ? "Installer sur la montre" : label, null, 0L, 0L, null,
                    TextWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0, 262078);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Card made of a column padded by 16: a header row, an intro, a check-marked list of six
     * labels and a closing note.
     */
    private static final UnitValue lambda_576963444$lambda$0(ColumnContentScope scope, ComposerApi composer, int changed) {
        // Read before the run check, so the header row and every list row share the same
        // horizontal arrangement.
        HorizontalArrangement start = Arrangements.start;
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier padded = PaddingModifiers.padding(modifier, 16.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(impl, padded);
            NodeFactory constructor = UiNodeSetters.constructor;
            // Opens the outer column node. It is closed by the final impl.end(true) of this body.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeProperty setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeProperty setCompositionLocals = UiNodeSetters.setCompositionLocals;
            NodeUpdater.set(impl, setCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeProperty setKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdater.set(impl, setKeyHash, keyHashValue);
            KeyHashApplier applyKeyHash = UiNodeSetters.applyCompositeKeyHash;
            NodeUpdater.applyKeyHash(impl, applyKeyHash);
            NodeProperty setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(impl, setModifier, materialized);
            // Header row holding an icon and a title, centered vertically.
            RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(start, Alignments.centerVertically, impl, 48);
            int headerKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap headerLocalMap = impl.currentLocalMap();
            UiModifier headerModifier = ComposeSupport.materialize(impl, modifier);
            // Header row node, opened inside the outer column.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(impl, setCompositionLocals, headerLocalMap);
            NodeSupport.setKeyHash(headerKeyHash, impl, setKeyHash, impl, applyKeyHash);
            NodeUpdater.set(impl, setModifier, headerModifier);
            VectorIcon watchIcon = WatchIcon.get();
            long accent = TokensKt.getAccent();
            // Header icon at 20 in the accent color, followed by an 8-wide spacer before the
            // title.
            IconViews.icon(watchIcon, null, SizeModifiers.size(modifier, 20.0F), accent, impl, 3504, 0);
            Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
            AppSettings settings = AppSettings.INSTANCE;
            String title = settings.label("watch_compat_title");
            TextViews.text(TextChecks.isBlank(title) ? "Montres compatibles" : title, null,
                    TokensKt.getTextPrimary(impl, 0), TextUnits.sp(14), null, TextWeights.emphasis, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
            // No direct impl.end closes the header row before the intro text. This call sits where
            // that close belongs and receives true and 8.0F.
            NodeSupport.endWithSpacer(impl, true, modifier, 8.0F, impl);
            String intro = settings.label("watch_compat_intro");
            TextViews.text(TextChecks.isBlank(intro)
                    ? "EltaTec Wear OS fonctionne sur toute montre Wear OS 3 ou plus r\u00e9cent." : intro, null,
                    TokensKt.getTextMuted(impl, 0), TextUnits.sp(12), null, null, null, 0L, null, null,
                    TextUnits.sp(16), 0, false, 0, 0, null, impl, 24576, 48, 260074);
            // An 8-high gap between the intro and the list.
            Spacers.spacer(impl, SizeModifiers.height(modifier, 8.0F));
            // The list rows are placed inside a replace group keyed 616924544, opened before the
            // loop.
            impl.startReplaceGroup(616924544);
            // Six labels are fetched in a fixed order. Unlike the title and intro, they have no
            // blank fallback, so a blank label still gives a row that shows only the check mark.
            for (String item : (List<String>) CommonUi.listOf(new String[]{settings.label("watch_compat_pixel"),
                    settings.label("watch_compat_samsung"), settings.label("watch_compat_oneplus"),
                    settings.label("watch_compat_ticwatch"), settings.label("watch_compat_xiaomi"),
                    settings.label("watch_compat_other")})) {
                VerticalAlignment top = Alignments.top;
                UiModifier itemModifier = PaddingModifiers.symmetricPaddingWithDefaults(modifier, 0.0F, 1.0F, 1);
                // Top alignment keeps the check mark at the top of the row when the item text runs
                // onto more lines.
                RowPolicy itemPolicy = RowPolicies.rowMeasurePolicy(start, top, impl, 48);
                int itemKeyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValueMap itemLocalMap = impl.currentLocalMap();
                UiModifier itemMaterialized = ComposeSupport.materialize(impl, itemModifier);
                NodeFactory itemConstructor = UiNodeSetters.constructor;
                // One row node per list item, closed by impl.end(true) at the end of the loop
                // body.
                impl.startReusableNode();
                if (impl.inserting) {
                    impl.createNode(itemConstructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, UiNodeSetters.setMeasurePolicy, itemPolicy);
                NodeUpdater.set(impl, UiNodeSetters.setCompositionLocals, itemLocalMap);
                Integer itemKeyHashValue = itemKeyHash;
                NodeUpdater.set(impl, UiNodeSetters.setCompositeKeyHash, itemKeyHashValue);
                NodeUpdater.applyKeyHash(impl, UiNodeSetters.applyCompositeKeyHash);
                NodeUpdater.set(impl, UiNodeSetters.setModifier, itemMaterialized);
                // Fixed color literal converted by ComposeSupport.color instead of a theme token.
                long checkColor = ComposeSupport.color(4284922730L);
                long checkSize = TextUnits.sp(13);
                TextWeights strong = TextWeights.strong;
                // Check mark in an 18-wide box at size 13, strong weight.
                TextViews.text("\u2713", SizeModifiers.width(modifier, 18.0F), checkColor, checkSize, null, strong, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597878, 0, 262056);
                // Item text at size 13 with line height 18 in primary color.
                TextViews.text(item, null, TokensKt.getTextPrimary(impl, 0), TextUnits.sp(13), null, null, null, 0L,
                        null, null, TextUnits.sp(18), 0, false, 0, 0, null, impl, 24576, 48, 260074);
                impl.end(true);
            }
            // Called after the loop with false and 10.0F, where the replace group opened before
            // the loop has to close.
            NodeSupport.endWithSpacer(impl, false, modifier, 10.0F, impl);
            String excluded = AppSettings.INSTANCE.label("watch_compat_excluded");
            // Closing note at size 11 in muted color with line height 15, with a French fallback.
            TextViews.text(TextChecks.isBlank(excluded) ? "Non compatibles : Apple Watch, Garmin, Tizen." : excluded,
                    null, TokensKt.getTextMuted(impl, 0), TextUnits.sp(11), null, null, null, 0L, null, null,
                    TextUnits.sp(15), 0, false, 0, 0, null, impl, 24576, 48, 260074);
            // Closes the outer column that holds the whole card.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * history_cancel label in muted color, with Annuler as the fallback.
     */
    private static final UnitValue lambda_585720731$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("history_cancel");
            TextViews.text(TextChecks.isBlank(label) ? "Annuler" : label, null, TokensKt.getTextMuted(impl, 0), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Reads through labelOrBlank and draws at size 12 in emphasis weight. A blank result falls
     * back to the French text.
     */
    private static final UnitValue lambda_597181636$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.labelOrBlank("tts_install_cta");
            TextViews.text(TextChecks.isBlank(label) ? "Installer la voix" : label, null, 0L, TextUnits.sp(12), null,
                    TextWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0, 262062);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same call as navigationBackIcon: the back icon with no size modifier, in primary color.
     */
    private static final UnitValue lambda_855283758$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            IconViews.icon(BackIcon.get(), null, null, TokensKt.getTextPrimary(impl, 0), impl, 48, 4);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dialog title in emphasis weight. Its fallback is the same French text used for the
     * enable-row title.
     */
    private static final UnitValue lambda_935788774$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("aa_help_title");
            TextViews.text(TextChecks.isBlank(label) ? "Activer EltaTec sur Android Auto" : label, null,
                    TokensKt.getTextPrimary(impl, 0), 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 1572864, 0, 262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Muted warning text. The French fallback says the action clears the active route, recent
     * history and favorites and cannot be undone.
     */
    private static final UnitValue lambda_980354505$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("nav_aids_clear_destinations_confirm");
            TextViews.text(TextChecks.isBlank(label)
                    ? "Cette action efface le trajet actif, l'historique r\u00e9cent et les favoris. Action irr\u00e9versible."
                    : label, null, TokensKt.getTextMuted(impl, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Accent-colored, emphasis label with a French fallback for a blank aa_help_open_aa.
     */
    private static final UnitValue lambda__1385001633$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("aa_help_open_aa");
            TextViews.text(TextChecks.isBlank(label) ? "Ouvrir l'app Android Auto" : label, null, TokensKt.getAccent(),
                    0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1573248, 0,
                    262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Card made of a column padded by 16: a title, a 6-high gap, then seven muted bullet lines.
     */
    private static final UnitValue lambda__1678540365$lambda$0(ColumnContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier padded = PaddingModifiers.padding(modifier, 16.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(impl, padded);
            NodeFactory constructor = UiNodeSetters.constructor;
            // Opens the column node. It is closed by the last impl.end(true) of this body.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, UiNodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, UiNodeSetters.setCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(impl, UiNodeSetters.setCompositeKeyHash, keyHashValue);
            NodeUpdater.applyKeyHash(impl, UiNodeSetters.applyCompositeKeyHash);
            NodeUpdater.set(impl, UiNodeSetters.setModifier, materialized);
            AppSettings settings = AppSettings.INSTANCE;
            String title = settings.label("watch_roadmap_title");
            TextViews.text(TextChecks.isBlank(title) ? "Statistiques pr\u00e9vues sur la montre" : title, null,
                    TokensKt.getTextPrimary(impl, 0), TextUnits.sp(14), null, TextWeights.emphasis, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, impl, 1597440, 0, 262058);
            Spacers.spacer(impl, SizeModifiers.height(modifier, 6.0F));
            // Replace group around the bullet lines. The two end calls at the bottom close this
            // group first and the column second, in reverse order of opening.
            impl.startReplaceGroup(2036236002);
            // Each line's label gets its own blank fallback before the list is built, so all seven
            // lines always have text.
            String speedLabel = settings.label("watch_stat_speed");
            String speed = TextChecks.isBlank(speedLabel) ? "\u2022 Vitesse instantan\u00e9e + moyenne" : speedLabel;
            String paceLabel = settings.label("watch_stat_pace");
            String pace = TextChecks.isBlank(paceLabel) ? "\u2022 Allure (min/km) en mode course / marche" : paceLabel;
            String distanceLabel = settings.label("watch_stat_distance");
            String distance = TextChecks.isBlank(distanceLabel) ? "\u2022 Distance parcourue + restante" : distanceLabel;
            String elevationLabel = settings.label("watch_stat_elevation");
            String elevation = TextChecks.isBlank(elevationLabel)
                    ? "\u2022 D\u00e9nivel\u00e9 positif / n\u00e9gatif accumul\u00e9" : elevationLabel;
            String slopeLabel = settings.label("watch_stat_slope");
            String slope = TextChecks.isBlank(slopeLabel) ? "\u2022 Pente instantan\u00e9e %" : slopeLabel;
            String caloriesLabel = settings.label("watch_stat_calories");
            String calories = TextChecks.isBlank(caloriesLabel) ? "\u2022 Calories estim\u00e9es" : caloriesLabel;
            String turnLabel = settings.label("watch_stat_turn");
            // The seventh entry is resolved inline, inside the array, and the list is consumed
            // through its iterator.
            Iterator iterator = CommonUi.listOf(new String[]{speed, pace, distance, elevation, slope, calories,
                    TextChecks.isBlank(turnLabel) ? "\u2022 Notification turn-by-turn vibrante au poignet" : turnLabel})
                    .iterator();
            // Raw Iterator loop. Each next() is cast to String, which holds because the array
            // contains only Strings.
            while (iterator.hasNext()) {
                TextViews.text((String) iterator.next(), null, TokensKt.getTextMuted(impl, 0), TextUnits.sp(13), null,
                        null, null, 0L, null, null, TextUnits.sp(18), 0, false, 0, 0, null, impl, 24576, 48, 260074);
            }
            // Closes the replace group that wraps the bullets.
            impl.end(false);
            // Closes the column, ending the card.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same call as chevronIcon: an 18-size chevron in muted color.
     */
    private static final UnitValue lambda__1898132376$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            VectorIcon chevron = ChevronIcon.get();
            long textMuted = TokensKt.getTextMuted(impl, 0);
            IconViews.icon(chevron, null, SizeModifiers.size(ModifierRoot.INSTANCE, 18.0F), textMuted, impl, 432, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * cancel label in muted color, with Annuler as the fallback.
     */
    private static final UnitValue lambda__267784945$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("cancel");
            TextViews.text(TextChecks.isBlank(label) ? "Annuler" : label, null, TokensKt.getTextMuted(impl, 0), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Literal OK that is never looked up, in accent color and emphasis weight. okAccentButton
     * reads the ok key instead.
     */
    private static final UnitValue lambda__363671646$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text("OK", null, TokensKt.getAccent(), 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, impl, 1573254, 0, 262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Emphasis title in primary color with a French fallback for a blank watch_adb_install_title.
     */
    private static final UnitValue lambda__47895178$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("watch_adb_install_title");
            TextViews.text(TextChecks.isBlank(label) ? "Installer via Wi-Fi (ADB)" : label, null,
                    TokensKt.getTextPrimary(impl, 0), 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 1572864, 0, 262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Fixed unit literal, drawn the same way as mphLabel.
     */
    private static final UnitValue lambda__486130574$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text("km/h", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0,
                    262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * No blank fallback; a blank vehicle_height lookup shows empty text.
     */
    private static final UnitValue lambda__496534547$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text(AppSettings.INSTANCE.label("vehicle_height"), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Routing exclusion label with a pictograph-prefixed French fallback.
     */
    private static final UnitValue lambda__513290820$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("routing_exclude_motorway");
            TextViews.text(TextChecks.isBlank(label) ? "\ud83d\udee3\ufe0f Autoroutes" : label, null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Reads info_close with no fallback, in accent color. The other bodies that read info_close
     * fall back to Plus tard or Fermer.
     */
    private static final UnitValue lambda__541587713$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text(AppSettings.INSTANCE.label("info_close"), null, TokensKt.getAccent(), 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, impl, 384, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same info_close key as the close buttons, but the fallback is Plus tard, so a blank lookup
     * shows different text here than in those buttons.
     */
    private static final UnitValue lambda__666730131$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("info_close");
            TextViews.text(TextChecks.isBlank(label) ? "Plus tard" : label, null, TokensKt.getTextMuted(impl, 0), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * info_close label in muted color, with Fermer as the fallback.
     */
    private static final UnitValue lambda__760099563$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("info_close");
            TextViews.text(TextChecks.isBlank(label) ? "Fermer" : label, null, TokensKt.getTextMuted(impl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Hint at size 12 with no blank fallback.
     */
    private static final UnitValue lambda__792577332$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            TextViews.text(AppSettings.INSTANCE.label("vehicle_height_hint"), null, 0L, TextUnits.sp(12), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262126);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Accent-colored, emphasis label with a French fallback.
     */
    private static final UnitValue lambda__829747437$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("watch_first_install_send_email");
            TextViews.text(TextChecks.isBlank(label) ? "Envoyer les instructions par email" : label, null,
                    TokensKt.getAccent(), 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 1573248, 0, 262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Muted label at size 12. Its French fallback mentions a one-time step on a computer.
     */
    private static final UnitValue lambda__829846306$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("watch_first_install_btn");
            TextViews.text(TextChecks.isBlank(label)
                    ? "Premi\u00e8re installation ? (\u00e9tape PC requise une seule fois)" : label, null,
                    TokensKt.getTextMuted(impl, 0), TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, impl, 24576, 0, 262122);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same key, fallback and muted color as firstInstallCloseButton.
     */
    private static final UnitValue lambda__896954527$lambda$0(RowContentScope scope, ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            String label = AppSettings.INSTANCE.label("info_close");
            TextViews.text(TextChecks.isBlank(label) ? "Fermer" : label, null, TokensKt.getTextMuted(impl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Scrolling help: an intro, six numbered AaStep rows, then an accent note, all inside one
     * column.
     */
    private static final UnitValue lambda__967671321$lambda$0(ComposerApi composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImplementation impl = (ComposerImplementation) composer;
        if (impl.shouldExecute(forceFlag, parametersChanged)) {
            // The scroll position is remembered before the column node is started, and the
            // vertical scroll wraps the root modifier.
            ScrollPosition scrollPosition = UiSupport.rememberScrollPosition(impl);
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier scrollModifier = UiSupport.verticalScroll(modifier, scrollPosition, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentLocalMap();
            UiModifier materialized = ComposeSupport.materialize(impl, scrollModifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            // Opens the column node. It is closed by the impl.end(true) after the closing note.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, UiNodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, UiNodeSetters.setCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(impl, UiNodeSetters.setCompositeKeyHash, keyHashValue);
            NodeUpdater.applyKeyHash(impl, UiNodeSetters.applyCompositeKeyHash);
            NodeUpdater.set(impl, UiNodeSetters.setModifier, materialized);
            AppSettings settings = AppSettings.INSTANCE;
            String intro = settings.label("aa_help_intro");
            // Intro in muted color at size 12 with line height 16, with a long French fallback.
            TextViews.text(TextChecks.isBlank(intro)
                    ? "Les apps install\u00e9es hors Play Store n'apparaissent pas dans Android Auto par d\u00e9faut. Une activation manuelle est n\u00e9cessaire (~30 s, \u00e0 faire une seule fois par t\u00e9l\u00e9phone) :"
                    : intro, null, TokensKt.getTextMuted(impl, 0), TextUnits.sp(12), null, null, null, 0L, null, null,
                    TextUnits.sp(16), 0, false, 0, 0, null, impl, 24576, 48, 260074);
            // Step 1 and the closing note are fetched through LabelSupport.spacedLabel, which also
            // receives the modifier, 12.0F and the composer. Steps 2 to 6 call settings.label
            // directly.
            String step1 = LabelSupport.spacedLabel(modifier, 12.0F, impl, settings, "aa_help_step1");
            // AaStep receives the step number, the resolved text and the composer. Numbers run
            // from 1 to 6 in call order, each with its own French fallback.
            SettingsScreenKt.AaStep(1,
                    TextChecks.isBlank(step1) ? "Ouvre les R\u00e9glages Android \u2192 Applications \u2192 Android Auto." : step1,
                    impl, 6);
            String step2 = settings.label("aa_help_step2");
            SettingsScreenKt.AaStep(2,
                    TextChecks.isBlank(step2)
                    ? "Tout en bas de la fiche : tape 10\u00d7 rapidement sur la ligne \u00ab Version \u00bb \u2192 toast \u00ab Developer mode unlocked \u00bb."
                    : step2, impl, 6);
            String step3 = settings.label("aa_help_step3");
            SettingsScreenKt.AaStep(3,
                    TextChecks.isBlank(step3) ? "Ouvre l'app Android Auto (ic\u00f4ne AA) sur le t\u00e9l\u00e9phone." : step3,
                    impl, 6);
            String step4 = settings.label("aa_help_step4");
            SettingsScreenKt.AaStep(4,
                    TextChecks.isBlank(step4)
                    ? "Menu \u22ee en haut \u00e0 droite \u2192 Param\u00e8tres \u2192 tout en bas : \u00ab Param\u00e8tres pour les d\u00e9veloppeurs \u00bb (appara\u00eet gr\u00e2ce \u00e0 l'\u00e9tape 2)."
                    : step4, impl, 6);
            String step5 = settings.label("aa_help_step5");
            SettingsScreenKt.AaStep(5,
                    TextChecks.isBlank(step5) ? "Active le toggle \u00ab Sources inconnues \u00bb (Unknown sources)." : step5,
                    impl, 6);
            String step6 = settings.label("aa_help_step6");
            SettingsScreenKt.AaStep(6,
                    TextChecks.isBlank(step6)
                    ? "Branche au v\u00e9hicule (ou lance AA sans-fil). EltaTec appara\u00eet dans la liste des apps Android Auto."
                    : step6, impl, 6);
            String outro = LabelSupport.spacedLabel(modifier, 12.0F, impl, settings, "aa_help_outro");
            // Closing note in accent color at size 11, emphasis weight, line height 15.
            TextViews.text(TextChecks.isBlank(outro)
                    ? "Note : sur AA 11.x (2024+), si \u00ab Sources inconnues \u00bb n'appara\u00eet pas imm\u00e9diatement, force l'arr\u00eat de l'app Android Auto et relance-la apr\u00e8s l'\u00e9tape 2."
                    : outro, null, TokensKt.getAccent(), TextUnits.sp(11), null, TextWeights.emphasis, null, 0L, null,
                    null, TextUnits.sp(15), 0, false, 0, 0, null, impl, 1597824, 48, 260010);
            // Closes the scrolling column.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Forwards to the fixed literal placeholder drawn at size 12.
     */
    public static UnitValue adbPortPlaceholder(ComposerApi composer, int changed) {
        return lambda_1725387093$lambda$0(composer, changed);
    }

    /**
     * Forwards to the muted cancel label with its Annuler fallback.
     */
    public static UnitValue cancelButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__267784945$lambda$0(scope, composer, changed);
    }

    /**
     * Forwards to the accent close label, which has no blank fallback.
     */
    public static UnitValue closeAccentButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__541587713$lambda$0(scope, composer, changed);
    }

    public static UnitValue sendLogsCommentLabel(ComposerApi composer, int changed) {
        return lambda_2097996039$lambda$0(composer, changed);
    }

    public static UnitValue manualInstallButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_1166086860$lambda$0(scope, composer, changed);
    }

    public static UnitValue chevronIcon(ComposerApi composer, int changed) {
        return lambda_2116622378$lambda$0(composer, changed);
    }

    public static UnitValue sendInstructionsButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda__829747437$lambda$0(scope, composer, changed);
    }

    /**
     * Counterpart of hideAndroidAutoHelp: sets the given state to true and returns UnitValue.
     */
    public static UnitValue showAndroidAutoHelp(MutableValue helpVisible) {
        return lambda_1768996039$lambda$0$3$0(helpVisible);
    }

    /**
     * Forwards to the second body that uses labelOrBlank.
     */
    public static UnitValue installVoiceButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_597181636$lambda$0(scope, composer, changed);
    }

    public static UnitValue vehicleHeightLabel(ComposerApi composer, int changed) {
        return lambda__496534547$lambda$0(composer, changed);
    }

    public static UnitValue sendLogsCommentPlaceholder(ComposerApi composer, int changed) {
        return lambda_1767548552$lambda$0(composer, changed);
    }

    public static UnitValue sendLogsConfirmButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_1475087647$lambda$0(scope, composer, changed);
    }

    public static UnitValue backCancelButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_2146920541$lambda$0(scope, composer, changed);
    }

    public static UnitValue historyCancelButton(RowContentScope scope, ComposerApi composer, int changed) {
        return lambda_585720731$lambda$0(scope, composer, changed);
    }

    /**
     * The getters return the static slots. Each getter name carries the digits of its field, and
     * because every field is assigned in the static block, none of them returns null once the
     * class has loaded.
     */
    public final ScopedComposableContent getLambda$_1385001633$app() {
        return _lambda$_1385001633;
    }

    public final ScopedComposableContent getLambda$_1678540365$app() {
        return _lambda$_1678540365;
    }

    public final ComposableContent getLambda$_1898132376$app() {
        return _lambda$_1898132376;
    }

    public final ScopedComposableContent getLambda$_267784945$app() {
        return _lambda$_267784945;
    }

    public final ScopedComposableContent getLambda$_363671646$app() {
        return _lambda$_363671646;
    }

    public final ComposableContent getLambda$_47895178$app() {
        return _lambda$_47895178;
    }

    public final ComposableContent getLambda$_486130574$app() {
        return _lambda$_486130574;
    }

    public final ComposableContent getLambda$_496534547$app() {
        return _lambda$_496534547;
    }

    public final ComposableContent getLambda$_513290820$app() {
        return _lambda$_513290820;
    }

    public final ScopedComposableContent getLambda$_541587713$app() {
        return _lambda$_541587713;
    }

    public final ScopedComposableContent getLambda$_666730131$app() {
        return _lambda$_666730131;
    }

    public final ScopedComposableContent getLambda$_760099563$app() {
        return _lambda$_760099563;
    }

    public final ComposableContent getLambda$_792577332$app() {
        return _lambda$_792577332;
    }

    public final ScopedComposableContent getLambda$_829747437$app() {
        return _lambda$_829747437;
    }

    public final ScopedComposableContent getLambda$_829846306$app() {
        return _lambda$_829846306;
    }

    public final ScopedComposableContent getLambda$_896954527$app() {
        return _lambda$_896954527;
    }

    public final ComposableContent getLambda$_967671321$app() {
        return _lambda$_967671321;
    }

    /**
     * From here on the getters return the positive-keyed slots; the ones above return the
     * underscored, negative-keyed slots.
     */
    public final ComposableContent getLambda$1077063672$app() {
        return lambda$1077063672;
    }

    public final ScopedComposableContent getLambda$1147447195$app() {
        return lambda$1147447195;
    }

    public final ScopedComposableContent getLambda$1166086860$app() {
        return lambda$1166086860;
    }

    public final ScopedComposableContent getLambda$1341045585$app() {
        return lambda$1341045585;
    }

    public final ScopedComposableContent getLambda$1475087647$app() {
        return lambda$1475087647;
    }

    public final ComposableContent getLambda$1488686555$app() {
        return lambda$1488686555;
    }

    public final ComposableContent getLambda$153982106$app() {
        return lambda$153982106;
    }

    public final ComposableContent getLambda$1665517740$app() {
        return lambda$1665517740;
    }

    public final ScopedComposableContent getLambda$1691864212$app() {
        return lambda$1691864212;
    }

    public final ComposableContent getLambda$1712744052$app() {
        return lambda$1712744052;
    }

    public final ComposableContent getLambda$1721336203$app() {
        return lambda$1721336203;
    }

    public final ComposableContent getLambda$1725387093$app() {
        return lambda$1725387093;
    }

    public final ComposableContent getLambda$1767548552$app() {
        return lambda$1767548552;
    }

    public final ScopedComposableContent getLambda$1768996039$app() {
        return lambda$1768996039;
    }

    public final ComposableContent getLambda$1784769770$app() {
        return lambda$1784769770;
    }

    public final ScopedComposableContent getLambda$1872502251$app() {
        return lambda$1872502251;
    }

    public final ComposableContent getLambda$188806043$app() {
        return lambda$188806043;
    }

    public final ScopedComposableContent getLambda$1936412930$app() {
        return lambda$1936412930;
    }

    public final ComposableContent getLambda$2097996039$app() {
        return lambda$2097996039;
    }

    public final ComposableContent getLambda$2116622378$app() {
        return lambda$2116622378;
    }

    public final ScopedComposableContent getLambda$2146920541$app() {
        return lambda$2146920541;
    }

    public final ComposableContent getLambda$236724534$app() {
        return lambda$236724534;
    }

    public final ComposableContent getLambda$250705371$app() {
        return lambda$250705371;
    }

    public final ComposableContent getLambda$331860403$app() {
        return lambda$331860403;
    }

    public final ScopedComposableContent getLambda$356749437$app() {
        return lambda$356749437;
    }

    public final ScopedComposableContent getLambda$576963444$app() {
        return lambda$576963444;
    }

    public final ScopedComposableContent getLambda$585720731$app() {
        return lambda$585720731;
    }

    public final ScopedComposableContent getLambda$597181636$app() {
        return lambda$597181636;
    }

    public final ComposableContent getLambda$855283758$app() {
        return lambda$855283758;
    }

    public final ComposableContent getLambda$935788774$app() {
        return lambda$935788774;
    }

    /**
     * Last getter. The getters are ordered by name as strings, not in field declaration order, so
     * 153982106 comes between 1488686555 and 1665517740.
     */
    public final ComposableContent getLambda$980354505$app() {
        return lambda$980354505;
    }
}
