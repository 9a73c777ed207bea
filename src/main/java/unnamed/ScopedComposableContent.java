package unnamed;

/** kotlin.jvm.functions.Function3 holding a composable lambda with a scope (RowScope, ...). */
public interface ScopedComposableContent extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
