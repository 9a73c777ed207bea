package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** androidx.compose.runtime.Updater: set and reconcile, written out as the inline originals. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set: applies the setter to the node when inserting or when the value changed. */
    public static void set(Composer composer, Function2 setter, Object value) {
        Composer c = ComposerImpl.real(composer);
        // The runtime casts the setter to a function of two arguments only.
        Function2 block = setter instanceof ComposeNodeSetters.Setter ? ((ComposeNodeSetters.Setter) setter).real : setter;
        value = MeasurePolicy2.unwrap(Modifier2.unwrap(CompositionLocalMap2.unwrap(value)));
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, block);
        }
    }

    /** Updater.reconcile: runs the block on the node on every composition. */
    public static void init(Composer composer, Function1 block) {
        ComposerImpl.real(composer).apply(kotlin.Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return kotlin.Unit.INSTANCE;
        });
    }

    // The same two steps under the other names the files call them by.
    public static void setProperty(Composer composer, Function2 setter, Object value) { set(composer, setter, value); }
    public static void apply(Composer composer, Function1 block) { init(composer, block); }
    public static void initialize(Composer composer, Function1 block) { init(composer, block); }
    public static void applyKeyHash(Composer composer, Function1 block) { init(composer, block); }
    public static void update(Composer composer, Function1 block) { init(composer, block); }
    public static void runCallback(Composer composer, Function1 block) { init(composer, block); }
    public static void runAction(Composer composer, Function1 block) { init(composer, block); }
    public static void applyCallback(Composer composer, Function1 block) { init(composer, block); }
}
