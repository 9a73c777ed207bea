package unnamed;

/** kotlin.jvm.functions.Function3 under another name. */
public interface j01 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
