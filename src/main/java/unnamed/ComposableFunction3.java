package unnamed;

/** kotlin.jvm.functions.Function3 holding a composable lambda with a scope (scope, Composer, changed). */
public interface ComposableFunction3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
