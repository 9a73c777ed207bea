package unnamed;

/** kotlin.jvm.functions.Function1 under another name. */
public interface uz0 extends kotlin.jvm.functions.Function1<Object, Object> {
}
