package unnamed;

/** Outlined instruction sequences shared by several app files. */
public class CanvasUtils {

    /** The cos(lat1)·cos(lat2) term of the haversine formula, lat2 in degrees. */
    public static double lonFactor(double lat2, double cosLat1) {
        return cosLat1 * Math.cos(Math.toRadians(lat2));
    }

    /** The draw scope's canvas, as an android.graphics.Canvas. */
    public static android.graphics.Canvas toCanvas(DrawScope scope) {
        return NativeCanvasAdapter.of(scope.getDrawContext().getCanvas());
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** startReplaceGroup(key), then Spacer(height(dp)). */
    public static void v(ComposerImpl composer, int key, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        ComposeShortcuts.beginGroupWithSpacer(composer, key, modifier, height, spacerComposer);
    }

    /** String concatenation as one outlined call. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The draw scope's canvas, as an android.graphics.Canvas (as toCanvas). */
    public static android.graphics.Canvas nativeCanvas(DrawScope scope) {
        return toCanvas(scope);
    }

    /** The draw scope's canvas, as an android.graphics.Canvas (as toCanvas). */
    public static android.graphics.Canvas getCanvas(DrawScope scope) {
        return toCanvas(scope);
    }

    /** canvas.restore(), then the size saved before the clip. */
    public static void restoreContext(DrawContextHolder context, long size) {
        DrawCompat.restoreAfterTransform(context, size);
    }

    /** Sets the composite key hash, then reconciles (see w13.r). */
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer c, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer c2, kotlin.jvm.functions.Function1 apply) {
        ComposeHelpers.setKeyHashAndApply(hash, c, setKeyHash, c2, apply);
    }

    /** R8's switch index of an unboxed MasterKey.KeyScheme (1 is AES256_GCM, index 0). */
    public static int keySchemeIndex(int scheme) {
        return scheme - 1;
    }

    /** The tail of remember { MutableInteractionSource() }. */
    public static Object newInteractionSource(androidx.compose.runtime.Composer composer) {
        Object source = new tz1.Of();
        composer.updateRememberedValue(source);
        return source;
    }

    /** remember { MutableInteractionSource() }, the remembering half. */
    public static InteractionHolder rememberInteraction(androidx.compose.runtime.Composer composer) {
        InteractionHolder source = new InteractionHolder(androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource());
        composer.updateRememberedValue(source);
        return source;
    }

    /** Sets the composite key hash, then reconciles. */
    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 apply) {
        setCompositeKeyHash(hash, composer, setKeyHash, composer2, apply);
    }

    /** Sets the composite key hash, then reconciles. */
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 apply) {
        NodeUpdater.set(composer, setKeyHash, hash);
        NodeUpdater.init(composer2, apply);
    }

    /** end(isNode), then a Spacer of height dp. */
    public static void endAndSpacer(ComposerImpl composer, boolean isNode, androidx.compose.ui.Modifier modifier, float dp,
            androidx.compose.runtime.Composer composer2) {
        composer.end(isNode);
        CommonHelpers.spacer(composer2, DpModifiers.height(modifier, dp));
    }

    public static void r(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 apply) {
        setCompositeKeyHash(hash, composer, setKeyHash, composer2, apply);
    }

    public static void x(ComposerImpl composer, boolean a, boolean b, boolean c) {
        endNodes(composer, a, b, c);
    }

    /** Three end() calls. */
    public static void endNodes(ComposerImpl composer, boolean a, boolean b, boolean c) {
        composer.end(a);
        composer.end(b);
        composer.end(c);
    }

    /** startReplaceGroup(key), then Spacer(height(dp)); the caller ends the group. */
    public static void startGroupThenSpacer(Composer2 composer, int key, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        ComposeShortcuts.beginGroupWithSpacer((ComposerImpl) composer, key, modifier, height, spacerComposer);
    }

    /** Ends a node or group, then Spacer(height(dp)). */
    public static void endNodeThenSpacer(Composer2 composer, boolean isNode, androidx.compose.ui.Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        ComposeShortcuts.endNodeWithSpacer((ComposerImpl) composer, isNode, modifier, height, spacerComposer);
    }

    /** Updater.set of the key hash, then the node check. */
    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer applier, NodeSetter applyKeyHash) {
        NodeKeys.setKeyHash(hash, composer, setKeyHash, applier, applyKeyHash);
    }
}
