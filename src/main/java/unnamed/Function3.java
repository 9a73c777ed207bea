package unnamed;

/** kotlin.jvm.functions.Function3 under another name; its values are composable lambdas, which InfoScreenKt hands on as ComposableContent. */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>, ComposableContent {
}
