package unnamed;

/** kotlin.jvm.functions.Function2: the body of a composable lambda (Composer, changed). */
public interface ComposableBody extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
