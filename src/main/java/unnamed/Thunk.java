package unnamed;

/** kotlin.jvm.functions.Function0 under another name. */
public interface Thunk extends kotlin.jvm.functions.Function0<Object> {
}
