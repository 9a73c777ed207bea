package unnamed;

/** kotlin.jvm.functions.Function2 holding a composable lambda (Composer, changed). */
public interface ComposableFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, ComposableContent {
}
