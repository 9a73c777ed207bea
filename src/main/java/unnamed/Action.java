package unnamed;

/** kotlin.jvm.functions.Function0 under another name. */
public interface Action extends kotlin.jvm.functions.Function0<Object> {
}
