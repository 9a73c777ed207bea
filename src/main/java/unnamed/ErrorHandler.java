package unnamed;

/** kotlin.jvm.functions.Function1 under another name. */
public interface ErrorHandler extends kotlin.jvm.functions.Function1<Object, Object> {
}
