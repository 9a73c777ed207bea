package unnamed;

/** A ComposeUiNode.Set... property setter (Function2) under another name: the ComposeNodeSetters.Setter values. */
public interface ValueSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** Updater.set. */
    static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }

    /** Updater.reconcile. */
    static void init(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 block) {
        NodeUpdater.init(composer, block);
    }
}
