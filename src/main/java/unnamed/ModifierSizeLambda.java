/*
 * Reruns one of the voice mic button's composable functions when the runtime restarts its group,
 * chosen by index. The captured size, modifier and flag ints are passed back together with the
 * composer, wrapped via ComposerImpl.of, and the runtime's int argument.
 */
package unnamed;

import com.eltatec.app.ui.components.VoiceMicButtonKt;

/**
 * App restart block (composer, force) of VoiceMicButtonKt.VoiceMicButton: indices 2 (assistant
 * off), 3 (voice trigger off), 4 (no AI key) and 5 (shown) all replay the button.
 */
public final class ModifierSizeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Modifier2 modifier;
    private final float size;
    private final int changed;
    private final int defaults;
    private final int index;

    public ModifierSizeLambda(Modifier2 modifier, float size, int changed, int defaults, int index) {
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        Composer2 c = ComposerImpl.of(composer);
        // The runtime's argument arrives boxed; anything but an Integer fails this cast, and null
        // fails the unboxing.
        int n = (Integer) arg;
        switch (index) {
            case 2: return VoiceMicButtonKt.recomposeWhenAssistantOff(size, changed, modifier, c, defaults, n);
            case 3: return VoiceMicButtonKt.recomposeWhenTriggerOff(size, changed, modifier, c, defaults, n);
            case 4: return VoiceMicButtonKt.recomposeWhenNoKey(size, changed, modifier, c, defaults, n);
            case 5: return VoiceMicButtonKt.recomposeVoiceMicButton(size, changed, modifier, c, defaults, n);
            // An index outside 2 to 5 is accepted by the constructor and fails only when the
            // runtime first invokes the block.
            default: throw new IllegalArgumentException("ModifierSizeLambda " + index);
        }
    }
}
