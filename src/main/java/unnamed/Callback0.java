package unnamed;

/** kotlin.jvm.functions.Function0 under another name. */
public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
