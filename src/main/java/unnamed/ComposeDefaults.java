package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AirKt;
import androidx.compose.runtime.Composer;

/** foundation CanvasKt, animation-core AnimationSpecKt and a material icon getter (statics that R8 merged). */
public final class ComposeDefaults {
    private ComposeDefaults() {
    }

    /** tween(durationMillis, easing = easing); the delay is left out (mask 2). */
    public static TweenSpec spring(int durationMillis, int mask, Easing easing) {
        return AnimationSpecKt.tween(durationMillis, 0, easing);
    }

    /** Canvas(modifier, onDraw): the block draws through the DrawScope adapter (DrawScope2, that is every name of it). */
    public static void Canvas(int changed, Composer composer, Callback onDraw, androidx.compose.ui.Modifier modifier) {
        CanvasKt.Canvas(Modifier2.unwrap(modifier), scope -> {
            onDraw.invoke(new DrawScope2(scope));
            return kotlin.Unit.INSTANCE;
        }, ComposerImpl.real(composer), changed);
    }

    public static ImageVector windIcon() {
        return ImageVector.of(AirKt.getAir(Icons.Filled.INSTANCE));
    }

    /** foundation Canvas(modifier, onDraw), the arguments reordered: the block gets the DrawingScope adapter. */
    public static void drawCanvas(int changed, Composer composer, kotlin.jvm.functions.Function1 onDraw, androidx.compose.ui.Modifier modifier) {
        UiHelpers.drawCanvas(changed, composer, onDraw::invoke, modifier);
    }

    /** spring(dampingRatio, stiffness); the visibility threshold left out (mask 4). */
    public static SpringSpec springSpec(float dampingRatio, float stiffness, Object threshold, int mask) {
        return new SpringSpec(AnimationSpecKt.spring(dampingRatio, stiffness, null));
    }

    /** spring(dampingRatio, stiffness), as springSpec. */
    public static SpringSpec spring$default(float dampingRatio, float stiffness, Object threshold, int mask) {
        return springSpec(dampingRatio, stiffness, threshold, mask);
    }

    /** padding(horizontal, vertical). */
    public static Modifier2 paddingHV(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return PaddingModifiers.padding(modifier, horizontal, vertical);
    }

    /** padding(horizontal.dp, vertical.dp). */
    public static Modifier2 paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return DpModifiers.padding(modifier, horizontal, vertical);
    }

    /** padding(start, top, end, bottom); the mask's defaulted sides are passed as 0. */
    public static Modifier2 paddingEdges(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return DpModifiers.padding(modifier, start, top, end, bottom);
    }

    public static ImageVector checkIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE));
    }

    /** tween(durationMillis, easing = easing); the delay is left out (mask 2). */
    public static TweenSpec tween(int durationMillis, int mask, Easing easing) {
        return AnimationSpecKt.tween(durationMillis, 0, easing);
    }

    private static final java.lang.invoke.MethodHandle INFINITE_REPEATABLE =
            LibraryCalls.find(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default");

    /** infiniteRepeatable(spec, repeatMode); the start offset is left out (mask 4). */
    public static InfiniteRepeatableSpec repeatForever(DurationBasedAnimationSpec spec, RepeatMode repeatMode, int mask) {
        return (InfiniteRepeatableSpec) LibraryCalls.get(INFINITE_REPEATABLE, spec, repeatMode, 0L, mask, null);
    }

    /** Canvas(modifier, onDraw): the block gets the DrawingScope adapter, a DrawScope under both names. */
    public static void canvas(int changed, Composer composer, kotlin.jvm.functions.Function1 onDraw, androidx.compose.ui.Modifier modifier) {
        CanvasKt.Canvas(Modifier2.unwrap(modifier), scope -> {
            onDraw.invoke(new DrawingScope(scope));
            return kotlin.Unit.INSTANCE;
        }, ComposerImpl.real(composer), changed);
    }

    /** ui Dialog(onDismissRequest, properties, content). */
    public static void dialog(Thunk onDismissRequest, ModalProperties properties, ComposableLambda content, Composer composer,
            int changed, int defaults) {
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) onDismissRequest, properties.real, (kotlin.jvm.functions.Function2) content,
                ComposerImpl.real(composer), changed, defaults);
    }

    /** padding(all.dp). */
    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, float all) {
        return DpModifiers.padding(modifier, all);
    }

    /** ui Dialog(onDismissRequest, properties, content). */
    public static void dialog(kotlin.jvm.functions.Function0 onDismissRequest, DialogOptions properties,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed, int defaults) {
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, properties.real, content,
                ComposerImpl.real(composer), changed, defaults);
    }

    /** Icons.Filled.ElectricBolt. */
    public static VectorIcon electricIcon() {
        return da1.of(androidx.compose.material.icons.filled.ElectricBoltKt.getElectricBolt(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** ui Dialog(onDismissRequest, properties, content), as dialog. */
    public static void dialogHost(ClickAction onDismissRequest, DialogOptions properties, ComposableLambda content, Composer composer,
            int changed, int defaults) {
        dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    /** padding(start, top, end, bottom); the mask's defaulted sides are passed as 0. */
    public static Modifier2 paddingSides(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return DpModifiers.padding(modifier, start, top, end, bottom);
    }

    /** padding(horizontal, vertical); mask 1 leaves horizontal at its default, 0. */
    public static Modifier2 paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int mask) {
        return DpModifiers.padding(modifier, horizontal, vertical);
    }
}
