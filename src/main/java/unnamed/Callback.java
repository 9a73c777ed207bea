package unnamed;

/**
 * kotlin.jvm.functions.Function1 under another name; some files hold a no-argument callback under
 * the same name, so it is a Function0 too, called with no argument.
 */
public interface Callback extends kotlin.jvm.functions.Function1<Object, Object>, kotlin.jvm.functions.Function0<Object> {
    @Override
    default Object invoke() {
        return invoke(null);
    }
}
